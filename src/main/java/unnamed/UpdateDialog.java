/*
 * Builds a non-cancelable update prompt that shows the update content and version name from
 * updateInfo, with a positive button that starts the download. An ignore button is added only when
 * updating may be ignored and is not forced. A cancel button is added only when the update is not
 * forced. A forced update therefore leaves the download as the only choice. Each button handler
 * runs its action, dismisses the dialog through DialogUtils, and reports the click to Sensors
 * Analytics.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateDialog extends BaseAdDialog{

    @Override
    public Dialog createDialog(Activity activity) {
        StringBuilder sb = new StringBuilder();
        sb.append(updateInfo.getUpdateContent());
        // Three line breaks separate the update content from the version name in the message.
        sb.append("\n\n\n");
        sb.append(updateInfo.getVersionName());
        AlertDialog.Builder positiveButton = new AlertDialog.Builder(activity).setMessage(sb.toString()).setTitle("你有新版本需要更新").setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialogInterface, int i) {
                // The download starts before the dialog is dismissed; trackDialog then records
                // which button index was pressed.
                UpdateDialog.this.startDownload();
                DialogUtils.dismissSafely((Dialog) dialogInterface);
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            }
        });
        // isIgnore alone is not enough; a forced update never shows the ignore option, even when
        // isIgnore is true.
        if (updateInfo.isIgnore() && !updateInfo.isForced()) {
            positiveButton.setNeutralButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialogInterface, int i) {
                    UpdateDialog.handleNeutral(UpdateDialog.this);
                    DialogUtils.dismissSafely((Dialog) dialogInterface);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }
            });
        }
        if (!updateInfo.isForced()) {
            positiveButton.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialogInterface, int i) {
                    UpdateDialog.handleNegative(UpdateDialog.this);
                    DialogUtils.dismissSafely((Dialog) dialogInterface);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }
            });
        }
        // With cancel disabled, a back press or a touch outside cannot close the dialog, so the
        // buttons are the only way out.
        positiveButton.setCancelable(false);
        return positiveButton.create();
    }

    /**
     * Routes the neutral click to ignoreUpdate on the given dialog.
     */
    public static void handleNeutral(UpdateDialog updateDialog) {
        updateDialog.ignoreUpdate();
    }

    /**
     * Routes the negative click to cancelUpdate on the given dialog.
     */
    public static void handleNegative(UpdateDialog updateDialog) {
        updateDialog.cancelUpdate();
    }
}
