/*
 * Static helpers for packed ARGB colors: formatting a color as text, scaling its alpha, and
 * blending two colors channel by channel.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils {

    public static String formatColor(@ColorInt int color) {
        // The format pattern comes from StringDecoder, and the color is passed as its single
        // argument.
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), color);
    }

    public static int withAlpha(@ColorInt int color, float ratio) {
        return applyAlpha(color, ratio, true);
    }

    public static int applyAlpha(@ColorInt int color, float alphaRatio, boolean deduceAlpha) {
        int alpha = (color >> 24) & 0xff;
        // When deduceAlpha is true, the color's own alpha is ignored and scaling starts from 255.
        // For example, withAlpha(0x80FF0000, 0.5f) gives alpha 127 and returns 0x7FFF0000.
        if (deduceAlpha) {
            alpha = 0xff;
        }
        // The ratio is not clamped.
        alpha = (int) (alphaRatio * alpha);
        int newColor = (color & 0x00ffffff) | (alpha << 24);
        return newColor;
    }
    public static int interpolateColor(@ColorInt int a, @ColorInt int b, float progress) {
        // Each channel moves linearly and is truncated toward zero. For example, red 0 to 255 at
        // progress 0.5 gives 127.
        progress = CommonUtils.clamp(progress, 0, 1f);
        int av = Color.alpha(a);
        int alpha = av + (int) ((Color.alpha(b) - av) * progress);
        int rv = Color.red(a);
        int red = rv + (int) ((Color.red(b) - rv) * progress);
        int gv = Color.green(a);
        int green = gv + (int) ((Color.green(b) - gv) * progress);
        int bv = Color.blue(a);
        int blue = bv + (int) ((Color.blue(b) - bv) * progress);
        return Color.argb(alpha, red, green, blue);
    }
}
