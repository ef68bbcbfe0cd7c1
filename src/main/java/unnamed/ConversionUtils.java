/*
 * Wraps two DimensionUtils conversions and times each call in wall-clock milliseconds. The elapsed
 * time is printed with a decoded suffix only when it exceeds a fixed threshold. The converted
 * value is returned unchanged either way.
 */
package unnamed;

public class ConversionUtils {

    public static int toPixels(float dpValue) {
        long start = System.currentTimeMillis();
        int value = DimensionUtils.dpToPx(dpValue);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330918L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static int toDp(float pxValue) {
        long start = System.currentTimeMillis();
        int value = DimensionUtils.pxToDp(pxValue);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330918L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
