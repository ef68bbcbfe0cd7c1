/*
 * Wrappers that forward window, activity, view and resource calls to StatusBarUtil and return its
 * results unchanged. Each one times the forwarded call with the wall clock and prints the elapsed
 * milliseconds only when they exceed a fixed threshold. No state is kept here, so the wrappers
 * share nothing with one another.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class TimedWindowUtils {

    public static void applyWindowStyle(Window window) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.setFullScreen(window);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // Elapsed time is printed only above this threshold; every wrapper below ends with the
        // same check.
        if (duration > 1708929330918L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setActivityFlag(Activity activity, boolean flag) {
        long startTime = System.currentTimeMillis();
        // The boolean goes straight to setStatusBarTint; nothing here reads or stores it.
        StatusBarUtil.setStatusBarTint(activity, flag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330918L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // The height is captured before the timing check, so the optional print cannot change what
        // is returned.
        int height = StatusBarUtil.getStatusBarHeight(resources);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330918L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static void applyViewInsets(Context context, View view) {
        long startTime = System.currentTimeMillis();
        // Takes any Context rather than an Activity and hands the view to applyStatusBarPadding,
        // which performs all the padding work.
        StatusBarUtil.applyStatusBarPadding(context, view);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330918L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyFullscreen(Activity activity) {
        long startTime = System.currentTimeMillis();
        // No window flags are set here directly; the whole effect is that of
        // setLightStatusBarIcons.
        StatusBarUtil.setLightStatusBarIcons(activity);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330918L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtil.setTransparentStatusBar(activity);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330918L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getNavigationBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // The value comes from getStatusBarHeightOrZero, so this wrapper computes nothing about a
        // navigation bar itself.
        int height = StatusBarUtil.getStatusBarHeightOrZero(resources);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330918L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static void setBarColors(@NonNull Activity activity, boolean flag, int i, int i2) {
        long startTime = System.currentTimeMillis();
        // flag, i and i2 pass through in the same order; setStatusBarColorCompat alone decides how
        // they are used.
        StatusBarUtil.setStatusBarColorCompat(activity, flag, i, i2);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330918L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
