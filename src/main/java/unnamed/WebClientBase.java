/*
 * Declares, with no state or logic of its own, what a cache must answer: enabling and clearing it,
 * finding a cached response or stream by URL, and saving a response body with its headers. It also
 * declares page start, page finish and request-interception hooks that match WebView client
 * callbacks.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/** What a web page's cache offers its WebView client (CacheWebViewClient hands each call to its WebViewHandler). */
public abstract class WebClientBase {

    public abstract void setEnabled(boolean enabled);

    public abstract void clearCache();

    public abstract WebResourceResponse interceptRequest(String url);

    public abstract InputStream openCachedResource(String url);

    public abstract void saveResponse(String path, Map<String, String> headers, String responseBody);

    public abstract void addHeader(String requestUrl, String tag);

    public abstract void reset();

    public abstract File getCacheDir();

    public abstract void onPageStarted(WebView view, String url, Map<String, String> headers);

    public abstract void onPageFinished(WebView view, String url);

    /**
     * The request-object form of interception, beside interceptRequest, which takes a plain URL
     * string.
     */
    public abstract WebResourceResponse shouldInterceptRequest(WebResourceRequest request);
}
