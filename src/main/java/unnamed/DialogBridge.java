/*
 * Declares showing dialogs and opening links for an Activity or Context. It extends
 * ApplicationProvider, so implementers must also meet that contract.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface DialogBridge extends ApplicationProvider {
    void showDialog(Activity activity, boolean flag, LoadCallback4 callback);
    void showTitledDialog(Activity activity, String title, String content, DialogCallback callback);
    void openLink(Context activity, String url);
}
