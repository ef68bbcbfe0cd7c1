/*
 * Creates a ProgressDialog that cannot be cancelled and returns it unshown, so the caller decides
 * when to show and dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class LoadingDialogs {
    public static AlertDialog create(Context context){
        long startTime = System.currentTimeMillis();
        AlertDialog progressDialog = new ProgressDialog(context);
        // With cancelling disabled, the back key does not close the dialog, so code must call
        // dismiss itself.
        progressDialog.setCancelable(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return progressDialog;
    }
}
