/*
 * Configures Android WebViews, runs JavaScript in them, hands URLs to other apps through intents
 * and splices values into strings after a marker. Two static lists of weak references, webViews
 * for plain WebViews and dWebViews for DWebView instances, are filled by addWebView and
 * registerWebView. setBlockNetworkImage and setBlockImages walk those lists to toggle
 * network-image blocking on every live view, and all four lock on the WebViewUtils class object.
 * setupWebView(Context, ...) and initWebView register the view they configure, so the image
 * toggles reach only views set up that way or registered directly. Many methods also time
 * themselves and print the elapsed milliseconds only past a fixed threshold, which never changes a
 * result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;
import android.view.View;
import android.webkit.WebViewClient;
import androidx.annotation.NonNull;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

@SuppressWarnings("ALL")
public class WebViewUtils {

    /**
     * Removes three named JavaScript interfaces, but only below API 17; from API 17 on, and for a
     * null view, it does nothing.
     */
    public static void removeJsInterfaces(WebView webView) {
        long b = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT < 17) {
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The elapsed-time check only prints when the duration exceeds the fixed threshold; it has
        // no effect on control flow or the result.
        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false, without launching anything, for URLs with either of two prefixes. Returns
     * true for URLs that isSpecialUrl accepts, also without launching. Every other URL is sent to
     * startActivity as an intent and returns true even if no activity handles it. url must be
     * non-null, because startsWith runs before any null check.
     */
    public static boolean openUrl(Context context, String url) {
        long b = System.currentTimeMillis();
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long l = System.currentTimeMillis() - b;
            if (l > 1708929330922L) {
                System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Checked only after the two "return false" prefixes, so a URL matching both lists is
        // answered false.
        if (isSpecialUrl(url)) {
            long l = System.currentTimeMillis() - b;
            if (l > 1708929330922L) {
                System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // A failed launch, such as ActivityNotFoundException, is swallowed and the method still
        // reports true.
        try {
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
        } catch (Exception e) {

        }
        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true for null or for a URL starting with any of four prefixes, testing them in order
     * and stopping at the first hit.
     */
    private static boolean isSpecialUrl(String url) {
        long b = System.currentTimeMillis();
        if (url == null)  {
            long l = System.currentTimeMillis() - b;
            if (l > 1708929330922L) {
                System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
        {
            long l = System.currentTimeMillis() - b;
            if (l > 1708929330922L) {
                System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long l = System.currentTimeMillis() - b;
            if (l > 1708929330922L) {
                System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long l = System.currentTimeMillis() - b;
            if (l > 1708929330922L) {
                System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // The last prefix test decides the result directly instead of branching.
        boolean isSpecialUrl = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSpecialUrl;
    }

    /**
     * Finds the first occurrence of a marker and inserts the args right after its first character,
     * joined by a separator. For example, if the marker is found at index 5, sql[0..5] is kept,
     * then the args, then sql from index 6 on. Null, blank or arg-less input, or sql without the
     * marker, is returned unchanged.
     */
    public static String fillPlaceholders(String sql, Object... args) {
        long b = System.currentTimeMillis();

        if (sql != null && !TextUtils.isEmpty(sql.trim()) && args != null) {
            // Only the first occurrence is used, so later markers stay in the output untouched.
            int q_index = sql.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (q_index != -1) {
                StringBuffer realSql = new StringBuffer();
                // Copying up to q_index + 1 keeps exactly one character of the marker, so the
                // splice assumes a marker one character long.
                realSql.append(sql.substring(0, q_index + 1));
                int index = 0;
                for (Object arg : args) {
                    // Null args are skipped without advancing index. With args (1, null, 2), the
                    // output gets 1, one separator, then 2, with no doubled separator.
                    if (arg != null) {
                        if (arg instanceof String) {
                            arg = StringDecoder.decode(new byte[]{}, new byte[]{}) + arg + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        // The separator goes before every appended arg except the first, so n
                        // appended args get n - 1 separators.
                        if (index == 0) {
                            realSql.append(arg);
                        } else {
                            realSql.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            realSql.append(arg);
                        }
                        index++;
                    }
                }

                // The text after the kept marker character is appended last, so the args sit
                // between the marker and the rest of the original string.
                sql = realSql.append(sql.substring(q_index + 1, sql.length())).toString();
            }
        }

        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sql;
    }

    /**
     * Reports a boolean result of a script through callback. Empty js yields false; on API 19+ the
     * script is cleaned and wrapped, then evaluated asynchronously. Below API 19, or if setup
     * throws, callback gets true instead. callback may be null, and then nothing is reported.
     */
    public static void evaluateJsBoolean(WebView webView, String js, final ValueCallback<Boolean> callback) {
        long b = System.currentTimeMillis();
        // This shortcut only fires when a callback exists; with a null callback, empty js falls
        // through to the evaluation path.
        if (TextUtils.isEmpty(js) && callback != null) {
            callback.onReceiveValue(false);
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // replaceAll treats both patterns as regular expressions, not literal text.
                js = js.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                        .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // The template receives js twice, so it must contain two %s slots; fewer or more
                // conversions change or break the output.
                js = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), js, js);

                webView.evaluateJavascript(js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        long b = System.currentTimeMillis();
                        if (callback != null) {
                            // True only when the evaluated result string equals the expected
                            // decoded text exactly; any other value, including null, gives false.
                            callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                        }
                        long l = System.currentTimeMillis() - b;
                        if (l > 1708929330922L) {
                            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } catch (Exception e) {
                // Failures while preparing or starting evaluation are reported as true, not false,
                // matching the pre-API-19 path.
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else {
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        }
        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registry for setBlockNetworkImage, filled by addWebView. WeakReference lets destroyed or
     * unreferenced views be collected; cleared entries are purged lazily on each pass. Created on
     * first addWebView, so it stays null until then.
     */
    private static ArrayList<WeakReference<WebView>> webViews;
    /**
     * Applies block to every live registered WebView and purges cleared references. Does nothing
     * if no view was ever added. Static synchronized, so it cannot interleave with addWebView.
     */
    public static synchronized void setBlockNetworkImage(boolean block) {   // 是否阻塞网络图片
        long b = System.currentTimeMillis();
        try {
            if (webViews != null) {
                // Dead entries are gathered and removed after the loop, because removing inside
                // the for-each would throw ConcurrentModificationException.
                ArrayList<WeakReference<WebView>> removeWebViews = new ArrayList<>();
                for (WeakReference<WebView> webViewWeakReference : webViews) {
                    if (webViewWeakReference == null) {
                        removeWebViews.add(webViewWeakReference);
                        continue;
                    }
                    WebView webView = webViewWeakReference.get();
                    if (webView == null) {
                        removeWebViews.add(webViewWeakReference);
                        continue;
                    }

                    WebSettings webSettings = webView.getSettings();
                    if (webSettings != null) {
                        webSettings.setBlockNetworkImage(block);
                    }
                }

                // The return inside try still runs the finally block, so timing is reported on
                // both paths.
                webViews.removeAll(removeWebViews);
                return;
            }

        } finally {
            long l = System.currentTimeMillis() - b;
            if (l > 1708929330922L) {
                System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Wraps code and url in a CodedException and posts it on the default EventBus; a null url
     * posts nothing. Only subscribers registered for CodedException receive it.
     */
    public static void postEvent(int code, String url) {
        long b = System.currentTimeMillis();
        if (url == null) {
            long l = System.currentTimeMillis() - b;
            if (l > 1708929330922L) {
                System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        CodedException exception = new CodedException(code, url);
        EventBus.getDefault().post(exception);
        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single-value form of fillPlaceholders: param goes right after the first character of the
     * first marker, with String params wrapped in a prefix and suffix. Null or blank url, null
     * param, or no marker returns url unchanged.
     */
    public static String insertParam(String url, Object param) {
        long b = System.currentTimeMillis();
        if (url != null && !TextUtils.isEmpty(url.trim()) && param != null) {
            int q_index = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (q_index != -1) {
                if (param instanceof String) {
                    param = StringDecoder.decode(new byte[]{}, new byte[]{}) + param + StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                // For a marker at index 3 in a 10-character url, this yields url[0..4] + param +
                // url[4..10].
                url = url.substring(0, q_index + 1) + param + url.substring(q_index + 1, url.length());
            }
        }
        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Runs js through DWebView's single-argument evaluateJavascript, skipping null or
     * whitespace-only scripts and printing rather than throwing any exception.
     */
    public static void evaluateJs(DWebView webView, String js) {
        long b = System.currentTimeMillis();
        if (webView != null && js != null) {
            try {
                if (!TextUtils.isEmpty(js.trim())) {
                    webView.evaluateJavascript(js);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds webView to the weak registry unless the same instance is already there, compared by
     * identity. Dead entries are purged on the same pass. A null view is ignored, and the finally
     * block still reports timing.
     */
    public synchronized static void addWebView(WebView webView) {  // 添加缓冲的webView
        long b = System.currentTimeMillis();
        try {
            if (webView == null) {
                return;
            }

            if (webViews == null) {
                webViews = new ArrayList<>();
            }

            // Dead references are collected here and removed after the loop to avoid modifying
            // webViews while iterating it.
            ArrayList<WeakReference<WebView>> scanWebviews = new ArrayList<>();
            for (WeakReference<WebView> w : webViews) {
                if (w == null) {
                    scanWebviews.add(w);
                    continue;
                }

                WebView v = w.get();
                if (v == null) {
                    scanWebviews.add(w);
                    continue;
                }

                // Returning early on a duplicate also skips the purge, so dead entries seen so far
                // stay until a later call.
                if (v == webView) { // 已经存在。
                    return;
                }
            }

            webViews.removeAll(scanWebviews);
            webViews.add(new WeakReference<>(webView));
        } finally {
            long l = System.currentTimeMillis() - b;
            if (l > 1708929330922L) {
                System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Detaches webView from its parent, then clears its children and destroys it. The view cannot
     * be used after this call. A null view is ignored.
     */
    public static void destroyWebView(WebView webView) {
        long b = System.currentTimeMillis();
        if (webView != null) {
            // The parent is cast to ViewGroup, so a parent that is some other ViewParent type
            // would throw ClassCastException.
            if (Build.VERSION.SDK_INT >= 15) {
                ViewParent viewParent = webView.getParent();
                if (viewParent != null)
                    ((ViewGroup)viewParent).removeView(webView);
            }
            webView.removeAllViews();
            // destroy() comes last, after the view is out of the layout and emptied.
            webView.destroy();
        }
        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Configures a plain WebView for scripted pages and registers it in webViews. Does nothing
     * when either argument is null, or when getSettings returns null; in that case the view is not
     * registered.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webView, boolean debug) { // 设置WEBVIEW
        long b = System.currentTimeMillis();
        if (webView == null || context == null) {
            long l = System.currentTimeMillis() - b;
            if (l > 1708929330922L) {
                System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The database directory below is resolved through the application context.
        context = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            long l = System.currentTimeMillis() - b;
            if (l > 1708929330922L) {
                System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        final String dbPath = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dbPath);
        webSettings.setGeolocationEnabled(true);
        // Fixes text scaling at 100 percent, regardless of the default text zoom the settings
        // would otherwise apply.
        webSettings.setTextZoom(100);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        // Registering here is what lets setBlockNetworkImage reach this view later.
        addWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Only has an effect below API 17; see removeJsInterfaces.
        removeJsInterfaces(webView);
        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * POSTs a JSON body to url in webView. The body holds two integer fields set to 0 and params
     * under a third key, and the same URL and bytes are then passed to
     * SensorsDataAutoTrackHelper.postUrl2. webView must be non-null.
     */
    public static void postJsonData(WebView webView, String url, JSONObject params) {
        long b = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // A failed put is only printed, so the request still goes out with whatever fields
            // were added before the failure.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getBytes() without a charset uses the platform default encoding.
        byte[] dataBytes = json.toString().getBytes();
        webView.postUrl(url, dataBytes);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, dataBytes);
        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callbacks installed by setupWebView(DWebView, boolean, PageListener). shouldOverride
     * returning true stops the WebView from loading the URL itself; onFinished runs before the
     * default onPageFinished.
     */
    public interface PageListener {
        boolean shouldOverride(WebView view, String url);
        void onFinished(WebView view, String url);
    }
    /**
     * Registry for DWebView instances, filled by registerWebView and walked by setBlockImages. It
     * is separate from webViews, so setBlockNetworkImage does not touch these views.
     */
    private static ArrayList<WeakReference<DWebView>> dWebViews;
    /**
     * Returns true for null or a URL starting with any of four prefixes; handleIntentUrl treats
     * these as handled without launching.
     */
    private static boolean isIgnoredScheme(String url) {
        if (url == null) {
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }

        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returned by toEncodedUrl when URL encoding fails.
     */
    public final static String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Decides whether url is handled outside the page. URLs with either of two prefixes are
     * launched only when they also end with a given suffix, returning true only if startActivity
     * succeeds; otherwise false. All other URLs return true, after launching an intent unless
     * isIgnoredScheme matches. url must be non-null.
     */
    public static boolean handleIntentUrl(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // A prefixed URL without the suffix falls through to return false.
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                    context.startActivity(intent);
                    return true;
                } catch (Exception ignored) {
                }
            }
        } else {
            // Ignored schemes are reported as handled without starting any activity.
            if (isIgnoredScheme(url)) {
                return true;
            }

            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
            // Reports true even if the launch above threw and was swallowed.
            return true;
        }
        return false;
    }

    /**
     * URL-encodes url with a named charset and puts a fixed prefix in front. If that charset is
     * unsupported, it returns DEFAULT_VALUE instead.
     */
    public static String toEncodedUrl(@NonNull String url) {
        try {
            url = URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return DEFAULT_VALUE;
    }

    /**
     * Optionally prepends a prefix, then returns url as is if it fully matches the URL pattern;
     * otherwise returns the encoded form from toEncodedUrl. The pattern check sees the prefixed
     * string.
     */
    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }

        if (matchesUrlPattern(url)) {
            return url;
        }

        return toEncodedUrl(url);
    }

    /**
     * These runners each pass a fixed script to evaluateScript, which adds the prefix and picks
     * the evaluation route by API level.
     */
    public static void runDefaultScript(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public static void runPageScript(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void runInitScript(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * flag chooses which of two fixed scripts is evaluated.
     */
    public static void runScriptByFlag(DWebView webView, boolean flag) {
        evaluateScript(webView, flag ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Configures a DWebView and registers it in dWebViews. It blocks mixed content, hooks up
     * analytics tracking and allows media playback without a user gesture. A null view is ignored;
     * a null context is not checked and would throw at the getDir call.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, DWebView webView, boolean enableDebug) {
        if (webView == null) {
            return;
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(enableDebug);
        }

        webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // getDir creates the named private directory if it does not exist yet.
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        // Registering here lets setBlockImages reach this view later.
        registerWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Unlike setupWebView(Context, ...), which uses compatibility mode, this blocks all
            // mixed content on API 21+.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        removeJsInterfaces(webView);
        // Called after settings are applied, so the tracker sees the configured view.
        SensorsTracker.enableWebViewTracking(webView);
        final String userAgent = settings.getUserAgentString();
        DeviceInfo2.setChannel(userAgent);
        // setMediaPlaybackRequiresUserGesture exists from API 17, and this call runs without a
        // version check.
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Compiles the pattern on every call and requires the whole trimmed url to match, not just a
     * substring. url must be non-null.
     */
    public static boolean matchesUrlPattern(String url) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim());
        return pattern.matcher(url.trim()).matches();
    }

    /**
     * Adds webView to dWebViews unless the same instance is already registered, and purges cleared
     * references. Locking on WebViewUtils.class uses the same monitor as the static synchronized
     * methods, so all registry access is serialized.
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }

        synchronized (WebViewUtils.class) {
            if (dWebViews == null) {
                dWebViews = new ArrayList<>();
            }

            ArrayList<WeakReference<DWebView>> delWebViews = new ArrayList<>();

            for (WeakReference<DWebView> item : dWebViews) {
                if (item == null) {
                    delWebViews.add(item);
                    continue;
                }
                DWebView webView1 = item.get();
                if (webView1 == null) {
                    delWebViews.add(item);
                    continue;
                }

                // 避免添加重复的WebView对象
                if (webView1 == webView) {
                    // An early return on a duplicate skips the purge below.
                    return;
                }
            }

            // 清理无用的引用
            dWebViews.removeAll(delWebViews);
            // 注册WebView实例
            dWebViews.add(new WeakReference<>(webView));
        }
    }

    /**
     * On API 19+, runs prefix + script through the two-argument evaluateJavascript and ignores the
     * result. Older versions load prefix + script as a URL instead and report that load to
     * SensorsDataAutoTrackHelper.loadUrl2. webView must be non-null.
     */
    private static void evaluateScript(DWebView webView, String script) {
        // 安卓4.4以上支持这种方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + script, null);
        } else {
            // On this path the script runs as a page load, so no result comes back to the caller.
            String url =  StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    /**
     * A stricter DWebView setup: file access, databases and geolocation are off, and mixed content
     * is blocked. It installs a WebViewClient that forwards page events to listener. The view is
     * not registered, so setBlockImages skips it unless registerWebView is also called. A null
     * view is ignored.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(DWebView webView, boolean enableDebug, PageListener listener) {
        if (webView == null) {
            return;
        }

        // Turns off the overscroll edge effect for this view.
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(enableDebug);
        }

        webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);

        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // File access is disabled here, while the other two setup methods enable it.
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        removeJsInterfaces(webView);
        final String userAgent = settings.getUserAgentString();
        DeviceInfo2.setChannel(userAgent);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Replaces any WebViewClient set earlier. listener is captured, so the client keeps it as
        // long as the view holds the client.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The listener is told before the superclass handler runs.
                if (listener != null) {
                    listener.onFinished(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (listener != null) {
                    // The listener decides first; when it declines or is null, the default
                    // WebViewClient decision applies.
                    if (listener.shouldOverride(view, url)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }


    /**
     * Sets network-image blocking on every live registered DWebView and purges cleared references.
     * Does nothing if registerWebView was never called.
     */
    public static void setBlockImages(boolean blockImages) {
        synchronized (WebViewUtils.class) {
            if (dWebViews == null) {
                return;
            }

            ArrayList<WeakReference<DWebView>> delWebViews = new ArrayList<>();

            for (WeakReference<DWebView> item : dWebViews) {
                if (item == null) {
                    delWebViews.add(item);
                    continue;
                }

                DWebView webView = item.get();
                if (webView == null) {
                    delWebViews.add(item);
                    continue;
                }

                WebSettings webSettings = webView.getSettings();
                if (webSettings != null) {
                    webSettings.setBlockNetworkImage(blockImages);
                }
            }

            // 清理无用的引用
            dWebViews.removeAll(delWebViews);
        }
    }

    /**
     * Returns true when url contains either of two substrings; null gives false.
     */
    public static boolean containsKeyword(String url) {
        return url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Navigates one step back in history when possible and reports whether it did. webView must be
     * non-null.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
