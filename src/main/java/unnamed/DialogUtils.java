/*
 * Shows and dismisses dialogs only after finding the Activity behind the dialog's context by
 * unwrapping theme wrappers. Dismissal needs that Activity to exist and not be finishing. Showing
 * needs it to pass UiUtils.isActivityAlive; otherwise the call logs and returns.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

public class DialogUtils {

    public static void dismissSafely (Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            Activity activity = findActivity(dialog);
            // If no Activity is found, the dialog is left showing.
            if ((activity != null && !activity.isFinishing())) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Follows getBaseContext through ContextThemeWrapper layers until an Activity turns up.
     * Returns null at the first context that is neither, such as an application context.
     */
    private static Activity findActivity (Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity)) {
            if (!(context instanceof ContextThemeWrapper)) {
                return null;
            }
            context = ((ContextThemeWrapper) context).getBaseContext();
        }
        return ((Activity) context);
    }

    public static void showSafely (Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            Activity activity = findActivity(dialog);
            if (!UiUtils.isActivityAlive(activity)) {
                UpdateLog.logDebug("Dialog shown failed:%s", new Object[]{"The Dialog bind's Activity was recycled or finished!"});
                return;
            }
            dialog.show();
        }
    }
}
