// Stand-in for DSBridge's wendu.dsbridge.DWebView (JitPack only, not served): a WebView with DSBridge's one-argument
// evaluateJavascript, and the JS API objects a page's dsBridge.call reaches (addJavascriptObject).
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    /** Makes the object's @JavascriptInterface methods callable from the page under the namespace (null: the default). */
    public void addJavascriptObject(Object object, String namespace) {
        addJavascriptInterface(object, namespace == null ? "" : namespace);
    }
}
