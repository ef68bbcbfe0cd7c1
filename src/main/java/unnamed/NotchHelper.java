/*
 * Reads the display cutout of an activity's window through its decor view's root insets. From that
 * cutout it tells whether there is a notch, gives the top safe inset and gives the size of the
 * first bounding rect; it also tells whether an activity or view asks for fullscreen. Each cutout
 * query goes through getCutout, which returns null below API 28 or while the decor view has no
 * insets, so the results fall back to false, 0 or {0, 0}.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * The display cutout ("notch") of an activity's window, as the platform reports it (API 28+).
 */
public class NotchHelper {

    private static DisplayCutout getCutout(Activity activity) {
        if (Build.VERSION.SDK_INT < 28) {
            return null;
        }
        // getRootWindowInsets is null while the decor view is not attached, so a call made too
        // early in the activity's life sees no notch.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }

    public static boolean hasNotch(Activity activity) {
        return getCutout(activity) != null;
    }

    public static int getNotchHeight(Activity activity) {
        DisplayCutout cutout = getCutout(activity);
        // A cutout only on a side edge gives a top inset of 0.
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    /** Width and height of the cutout of the context's activity window ({0, 0} when there is none). */
    public static int[] getNotchSize(Context context) {
        DisplayCutout cutout = context instanceof Activity ? getCutout((Activity) context) : null;
        if (cutout == null || cutout.getBoundingRects().isEmpty()) {
            return new int[]{0, 0};
        }
        // Only the first bounding rect counts, so a device with cutouts on two edges reports just
        // one of them.
        Rect rect = cutout.getBoundingRects().get(0);
        return new int[]{rect.width(), rect.height()};
    }

    public static boolean isFullscreenActivity(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static boolean isFullscreenView(View view) {
        // True if the view hides the status bar by its own UI flags, or if its context is an
        // Activity whose window has FLAG_FULLSCREEN; when the context is not an Activity, only the
        // view's flags are checked.
        return (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0
                || view.getContext() instanceof Activity && isFullscreenActivity((Activity) view.getContext());
    }
}
