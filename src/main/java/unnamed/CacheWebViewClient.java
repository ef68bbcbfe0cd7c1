/*
 * Acts as a single shared WebView client that forwards cache, interception and page-lifecycle
 * calls to a WebViewHandler built from a WebCache.CacheConfig. Until setCacheConfig supplies a
 * handler, each forwarding method does nothing or returns null, so pages load without the cache
 * instead of failing. reset alone works without a handler, preloading through AssetLoader.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class CacheWebViewClient extends WebClientBase {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private static volatile CacheWebViewClient instance;
    /**
     * Null until setCacheConfig runs; each guarded method checks it first.
     */
    private WebViewHandler delegate;

    public static CacheWebViewClient getInstance() {
        if (instance == null) {
            synchronized (CacheWebViewClient.class) {
                // Checked again under the lock so two threads racing past the first check still
                // create one instance.
                if (instance == null) {
                    instance = new CacheWebViewClient();
                }
            }
        }
        return instance;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (delegate == null) {
            return;
        }
        delegate.setDebug(enabled);
    }

    public void setCacheConfig(WebCache.CacheConfig config) {
        // A null config keeps any earlier handler rather than clearing it.
        if (config == null) {
            return;
        }
        // Each call replaces the handler with a fresh one from the config.
        delegate = config.createHandler();
    }

    @Override
    public void clearCache() {
        if (delegate == null) {
            return;
        }
        delegate.clearAll();
    }

    @Override
    public WebResourceResponse interceptRequest(String key) {
        if (delegate == null) {
            return null;
        }

        return delegate.interceptRequest(key);
    }

    @Override
    public InputStream openCachedResource(String currentPath) {
        if (delegate == null) {
            return null;
        }
        return delegate.openStream(currentPath);
    }

    @Override
    public void saveResponse(String path, Map<String, String> headers, String responseBody) {
        if (delegate == null) {
            return;
        }
        delegate.callJsMethod(path, headers, responseBody);
    }

    @Override
    public void addHeader(String requestUrl, String tag) {
        if (delegate == null) {
            return;
        }
        delegate.evaluateJs(requestUrl, tag);
    }

    @Override
    public void reset() {
        AssetLoader.getInstance().preload();
    }

    @Override
    public File getCacheDir() {
        if (delegate == null) {
            return null;
        }
        return delegate.getCacheDir();
    }

    @Override
    public void onPageStarted(WebView view, String url, Map<String, String> headers) {
        if (delegate == null) {
            return;
        }

        delegate.onPageStarted(view, url, headers);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate == null) {
            return;
        }
        delegate.onPageFinished(view, url);
    }

    /**
     * WebResourceRequest exists only from API 21, so this overload is limited to Lollipop and
     * above.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        if (delegate == null) {
            // A null response tells the WebView to load the request normally.
            return null;
        }

        return delegate.interceptWebRequest(request);
    }
}
