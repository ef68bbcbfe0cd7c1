/*
 * Helpers that set the status bar style or color through StatusBarUtils2 and set fitsSystemWindows
 * on the first child of an activity's content view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtils {
    public static void setStatusBarTranslucent(Activity activity, boolean translucent) {
        if (activity == null) {
            return;
        }
        // The flag is inverted before it reaches setStatusBarStyle. A non-translucent bar gets the
        // fixed nonzero color constant; a translucent bar gets 0.
        int color = !translucent ? 855638016 : 0;
        StatusBarUtils2.setStatusBarStyle(activity, !translucent, 0, color);
    }

    /**
     * Unlike the other two helpers, this one needs a non-null activity. It changes only the first
     * child and does nothing when the content view is not a ViewGroup or has no children.
     */
    public static void setContentFitsSystemWindows(Activity activity, boolean fitsSystemWindows) {
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View childAt = ((ViewGroup) contentView).getChildAt(0);
            if (childAt != null) {
                childAt.setFitsSystemWindows(fitsSystemWindows);
            }
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        StatusBarUtils2.setStatusBarColor2(activity, color);
    }

}
