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

@SuppressWarnings("ALL")
public class WebViewUtils {

    public static void removeJsInterfaces(WebView webView) {
        long b = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT < 17) {
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean openUrl(Context context, String url) {
        long b = System.currentTimeMillis();
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long l = System.currentTimeMillis() - b;
            if (l > 1708929330922L) {
                System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isSpecialUrl(url)) {
            long l = System.currentTimeMillis() - b;
            if (l > 1708929330922L) {
                System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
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

        boolean isSpecialUrl = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSpecialUrl;
    }

    public static String fillPlaceholders(String sql, Object... args) {
        long b = System.currentTimeMillis();

        if (sql != null && !TextUtils.isEmpty(sql.trim()) && args != null) {
            int q_index = sql.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (q_index != -1) {
                StringBuffer realSql = new StringBuffer();
                realSql.append(sql.substring(0, q_index + 1));
                int index = 0;
                for (Object arg : args) {
                    if (arg != null) {
                        if (arg instanceof String) {
                            arg = StringDecoder.decode(new byte[]{}, new byte[]{}) + arg + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        if (index == 0) {
                            realSql.append(arg);
                        } else {
                            realSql.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            realSql.append(arg);
                        }
                        index++;
                    }
                }

                sql = realSql.append(sql.substring(q_index + 1, sql.length())).toString();
            }
        }

        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sql;
    }

    public static void evaluateJsBoolean(WebView webView, String js, final ValueCallback<Boolean> callback) {
        long b = System.currentTimeMillis();
        if (TextUtils.isEmpty(js) && callback != null) {
            callback.onReceiveValue(false);
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                js = js.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                        .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                js = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), js, js);

                webView.evaluateJavascript(js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        long b = System.currentTimeMillis();
                        if (callback != null) {
                            callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                        }
                        long l = System.currentTimeMillis() - b;
                        if (l > 1708929330922L) {
                            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } catch (Exception e) {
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

    private static ArrayList<WeakReference<WebView>> webViews;
    public static synchronized void setBlockNetworkImage(boolean block) {   // 是否阻塞网络图片
        long b = System.currentTimeMillis();
        try {
            if (webViews != null) {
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

    public static String insertParam(String url, Object param) {
        long b = System.currentTimeMillis();
        if (url != null && !TextUtils.isEmpty(url.trim()) && param != null) {
            int q_index = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (q_index != -1) {
                if (param instanceof String) {
                    param = StringDecoder.decode(new byte[]{}, new byte[]{}) + param + StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                url = url.substring(0, q_index + 1) + param + url.substring(q_index + 1, url.length());
            }
        }
        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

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

    public synchronized static void addWebView(WebView webView) {  // 添加缓冲的webView
        long b = System.currentTimeMillis();
        try {
            if (webView == null) {
                return;
            }

            if (webViews == null) {
                webViews = new ArrayList<>();
            }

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

    public static void destroyWebView(WebView webView) {
        long b = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                ViewParent viewParent = webView.getParent();
                if (viewParent != null)
                    ((ViewGroup)viewParent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        webSettings.setTextZoom(100);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        addWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeJsInterfaces(webView);
        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postJsonData(WebView webView, String url, JSONObject params) {
        long b = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] dataBytes = json.toString().getBytes();
        webView.postUrl(url, dataBytes);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, dataBytes);
        long l = System.currentTimeMillis() - b;
        if (l > 1708929330922L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
