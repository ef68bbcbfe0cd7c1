/*
 * Drives a retry flow for an update download. createProgressListener shows a non-cancelable
 * horizontal progress dialog and returns a callback that updates it. The callback dismisses the
 * dialog when the file is ready, or on error dismisses it and shows the retry prompt. The prompt's
 * negative button starts the download again through startDownload. The neutral button calls
 * restart on AppContextHolder for a forced update and otherwise only closes the prompt. The static
 * accessors let the anonymous listeners reach the instance's updateInfo and methods.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class RedownloadDialog extends AdActionBase {
  private void showDialog() {
    new AlertDialog.Builder(AppContextHolder.getInstance().getContext())
        .setCancelable(!updateInfo.isForced())
        .setTitle("")
        .setMessage("\u662f\u5426\u91cd\u65b0\u4e0b\u8f7d\uff1f")
        .setNeutralButton(updateInfo.isForced() ? "" : "", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // The forced flag is read again at click time rather than captured when the dialog
                // was built.
                if (getUpdateInfo(RedownloadDialog.this).isForced()) {
                    AppContextHolder.getInstance().restart();
                } else {
                    dialog.dismiss();
                }
                // The tracking call runs after the click is handled, in both branches.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
          }).setNegativeButton("", new DialogInterface.OnClickListener() {
              @Override
              @SensorsDataInstrumented
              public void onClick(DialogInterface dialog, int which) {
                  redownload(RedownloadDialog.this);
                  SensorsDataAutoTrackHelper.trackDialog(dialog, which);
              }
          }).show();
  }

  public static void showDialogFor(RedownloadDialog converter) {
      converter.showDialog();
  }

  public static UpdateInfo getUpdateInfo(RedownloadDialog converter) {
      return converter.updateInfo;
  }

  public static void redownload(RedownloadDialog converter) {
      converter.startDownload();
  }

  @Override public DownloadCallback2 createProgressListener(UpdateInfo item, Activity activity) {
    final ProgressDialog progressDialog = new ProgressDialog(activity);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setMax(100);
    progressDialog.setProgress(0);
    // Both cancel paths are disabled, so the dialog stays until onFileReady or onError dismisses
    // it.
    progressDialog.setCancelable(false);
    progressDialog.setCanceledOnTouchOutside(false);
    DialogUtils.showSafely(progressDialog);
    return new DownloadCallback2() {
        @Override public void onFileReady(File file) {
            DialogUtils.dismissSafely(progressDialog);
        }

        @Override public void onProgress(long downloadedSize, long totalSize) {
            // Computes the percentage in float: 512 of 1024 bytes gives 0.5 × 100 = 50. A
            // totalSize of 0 gives infinity or NaN, which the int cast turns into
            // Integer.MAX_VALUE or 0.
            progressDialog.setProgress((int) (downloadedSize * 1.0f / totalSize * 100));
        }

        @Override public void onStart() {

        }

        @Override public void onError(Throwable e) {
            DialogUtils.dismissSafely(progressDialog);
            // The progress dialog is removed first, then the retry prompt is shown again, so a
            // failed retry returns the user to the same choice.
            showDialogFor(RedownloadDialog.this);
        }
    };
  }
}
