package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {
    public interface PageListener {
        boolean shouldOverride(WebView view, String url);
        void onFinished(WebView view, String url);
    }
    private static ArrayList<WeakReference<DWebView>> webViews;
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

    public final static String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean handleIntentUrl(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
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
            if (isIgnoredScheme(url)) {
                return true;
            }

            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
            return true;
        }
        return false;
    }

    public static String toEncodedUrl(@NonNull String url) {
        try {
            url = URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return DEFAULT_VALUE;
    }

    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }

        if (matchesUrlPattern(url)) {
            return url;
        }

        return toEncodedUrl(url);
    }

    public static void runDefaultScript(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void removeJsInterfaces(WebView webView) {
        if (webView == null) {
            return;
        }

        if (Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runPageScript(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void runInitScript(DWebView webView) {
        evaluateScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void runScriptByFlag(DWebView webView, boolean flag) {
        evaluateScript(webView, flag ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void postJsonData(WebView webView, String url, JSONObject jsonObject) {
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = postData.toString();
        byte[] postDataBytes = s.getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postDataBytes);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postDataBytes);
    }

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
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        registerWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        removeJsInterfaces(webView);
        SensorsTracker.enableWebViewTracking(webView);
        final String userAgent = settings.getUserAgentString();
        DeviceInfo2.setChannel(userAgent);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    public static boolean matchesUrlPattern(String url) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim());
        return pattern.matcher(url.trim()).matches();
    }

    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }

        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }

            ArrayList<WeakReference<DWebView>> delWebViews = new ArrayList<>();

            for (WeakReference<DWebView> item : webViews) {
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
                    return;
                }
            }

            // 清理无用的引用
            webViews.removeAll(delWebViews);
            // 注册WebView实例
            webViews.add(new WeakReference<>(webView));
        }
    }

    private static void evaluateScript(DWebView webView, String script) {
        // 安卓4.4以上支持这种方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + script, null);
        } else {
            String url =  StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(DWebView webView, boolean enableDebug, PageListener listener) {
        if (webView == null) {
            return;
        }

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
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        removeJsInterfaces(webView);
        final String userAgent = settings.getUserAgentString();
        DeviceInfo2.setChannel(userAgent);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onFinished(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (listener != null) {
                    if (listener.shouldOverride(view, url)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }

            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static void evaluateJs(BaseWebView webView, String js) {
        try {
            if (webView == null) {
                return;
            }

            if (js == null) {
                return;
            }

            String trimmed = js.trim();
            if (TextUtils.isEmpty(trimmed)) {
                return;
            }

            webView.evaluateJavascript(js);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setBlockImages(boolean blockImages) {
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                return;
            }

            ArrayList<WeakReference<DWebView>> delWebViews = new ArrayList<>();

            for (WeakReference<DWebView> item : webViews) {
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
            webViews.removeAll(delWebViews);
        }
    }

    public static boolean containsKeyword(String url) {
        return url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
