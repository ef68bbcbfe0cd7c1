/*
 * Declares the callbacks an image load reports to: started, completed with the Bitmap, failed with
 * a FailReason, or cancelled. Each callback also gets a string and the View.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface ImageLoadingListener {
    void onLoadingFailed(String str, View view, FailReason failReason);
    void onLoadingCancelled(String str, View view);
    void onLoadingComplete(String str, View view, Bitmap bitmap);
    void onLoadingStarted(String str, View view);
}
