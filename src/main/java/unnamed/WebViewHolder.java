/*
 * Keeps a WebView and its listener behind weak references, with the context held strongly, so the
 * holder itself does not keep the WebView or the listener alive. Getters return null once a
 * referent is collected or after release, so callers must check the result. release marks the
 * holder released and drops every reference, and it can be called more than once. Each method
 * times itself and prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set by release and never reset; it is public so callers can test it before using the holder.
     */
    public boolean released = false;

    public WeakReference<WebView> webViewRef;

    public Context context;

    public WeakReference<WebViewListener> listenerRef;

    public WebViewHolder(Context context, WebView webView, WebViewListener listener) {
        this.context = context;
        webViewRef = new WeakReference<WebView>(webView);
        listenerRef = new WeakReference<WebViewListener>(listener);
    }

    public WebViewListener getListener() {
        long startTime = System.currentTimeMillis();
        // Null if release already dropped the reference or the listener has been garbage
        // collected.
        WebViewListener tmpReturn = listenerRef != null ? listenerRef.get() : null;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708929331076L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tmpReturn;
    }

    /**
     * 销毁时清理资源
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        released = true;
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }
        context = null;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708929331076L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public WebView getWebView() {
        long startTime = System.currentTimeMillis();
        WebView tmpReturn = webViewRef != null ? webViewRef.get() : null;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708929331076L) {System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tmpReturn;
    }
}
