package unnamed;

import android.content.res.Resources;

/**
 * dp 与像素的换算，按屏幕密度
 */
public class DimensionUtils {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
