/*
 * Converts dp to px and back using the system display density, which the static methods read on
 * each call and each instance caches once at construction.
 */
package unnamed;

import android.content.res.Resources;

public class DisplayUtil {

    public float density;

    {
        density = Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

    public int dpToPxByDensity(float dp) {
        return (int) (dp * density + 0.5f);
    }

    public static float pxToDp(int px) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return px / density;
    }

    public float pxToDpByDensity(int px) {
        return px / density;
    }
}
