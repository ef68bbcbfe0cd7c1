/*
 * Builds a non-cancelable install prompt for the update held in the inherited request, with its
 * buttons chosen by the request's forced and ignore flags. Each button listener does its action
 * (install, ignore or cancel), handles closing, and reports the click for tracking. For a forced
 * update, the install button does not dismiss the dialog: it clears the dialog's internal showing
 * flag through reflection so the prompt stays on screen.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

public class InstallPromptDialog extends DialogAdTask {
    /**
     * These static accessors let the anonymous listeners below reach the inherited request and the
     * private flag-clearing method.
     */
    public static UpdateInfo getUpdateInfo(InstallPromptDialog self) {
        return self.request;
    }

    public static void forceHideDialog(InstallPromptDialog self, DialogInterface dialog) {
        self.clearShowingFlag(dialog);
    }

    // Marks the dialog as not showing, so the dismiss that follows a button click does nothing.
    private void clearShowingFlag(DialogInterface dialog) {
        try {
            // The field is looked up on the direct superclass of the dialog's runtime class. Any
            // failure, including a missing field, is swallowed and leaves the flag unchanged.
            Field mShowing = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            mShowing.setAccessible(true);
            mShowing.set(dialog, Boolean.FALSE);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public Dialog createDialog(Activity activity) {
        String message = String.format("", request.getVersionName(), request.getUpdateContent());

        String positiveBtnName = "";
        String thirdBtnName = "";
        String secondBtnName = "";

        DialogInterface.OnClickListener installListener = new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For a forced update the dialog is kept showing. Otherwise it is dismissed before
                // install() starts.
                if (getUpdateInfo(InstallPromptDialog.this).isForced()) {
                    forceHideDialog(InstallPromptDialog.this, dialog);
                } else {
                    DialogUtils.dismissSafely((Dialog) dialog);
                }
                install();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        };
        DialogInterface.OnClickListener ignoreListener = new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ignoreUpdate();
                DialogUtils.dismissSafely((Dialog) dialog);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        };
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelInstall();
                DialogUtils.dismissSafely((Dialog) dialog);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("\u5b89\u88c5\u5305\u5df2\u5c31\u7eea\uff0c\u662f\u5426\u5b89\u88c5\uff1f")
                .setMessage(message)
                .setPositiveButton(positiveBtnName, installListener);

        // This gives three button sets: forced shows only install; not forced with ignore allowed
        // shows install, ignore and cancel; not forced without ignore shows install and cancel.
        if (!request.isForced() && request.isIgnore()) {
            builder.setNeutralButton(thirdBtnName, ignoreListener);
        }
        if (!request.isForced()) {
            builder.setNegativeButton(secondBtnName, cancelListener);
        }
        final AlertDialog dialog = builder.create();
        // The back key and outside touches are both disabled, so only the button listeners can
        // close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
