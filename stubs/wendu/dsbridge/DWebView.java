// Stand-in for DSBridge's wendu.dsbridge.DWebView (JitPack only, not served): a WebView with DSBridge's one-argument
// evaluateJavascript.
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
}
