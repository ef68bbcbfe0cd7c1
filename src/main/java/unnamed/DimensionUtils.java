package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 与像素的换算，按屏幕密度
 */
public class DimensionUtils {

    private static float density = Resources.getSystem().getDisplayMetrics().density;

    /** Converts with the app's own display metrics from now on (AppInitializer3.init). */
    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        return (int) (dp * density + 0.5f);
    }

    public static int pxToDp(float px) {
        return (int) (px / density + 0.5f);
    }
}
