/*
 * Static numeric helpers. Rounding goes through BigDecimal built from Double.toString, so it works
 * on the decimal text rather than the binary value. formatBytes divides by 1024 until the value
 * fits the next unit. The format helpers use pattern strings decoded at runtime. There is also an
 * int-array maximum and an all-digits check.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtil {
    /**
     * 四舍五入保留一位小数
     */
    public static double roundToOneDecimal(double value) {
        // Building from the string matters: 0.15 is stored slightly below 0.15, but "0.15" rounds
        // HALF_UP to 0.2.
        BigDecimal bd = new BigDecimal(Double.toString(value));
        return bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 格式化流量字符串
     */
    public static String formatBytes(double bytes, int scale) {
        // The unit is the first level where dividing once more by 1024 would give less than 1. For
        // example, 1536 bytes at scale 1 gives 1.5 plus that unit's suffix. Values under 1024 are
        // not rounded: 512.0 becomes "512.0" plus its suffix.
        if (bytes / 1024 < 1) {
            return bytes + StringDecoder.decode(new byte[]{},new byte[]{});
        }
        if (bytes / 1024 / 1024 < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(bytes / 1024));
            return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
        }
        if (bytes / 1024 / 1024 / 1024 < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(bytes / 1024 / 1024));
            return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
        }
        if (bytes / 1024 / 1024 / 1024 / 1024 < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(bytes / 1024 / 1024 / 1024));
            return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
        }
        // At 1024⁴ bytes or more, the value is divided by 1024⁴ and no larger unit is used.
        BigDecimal bd = new BigDecimal(Double.toString(bytes / 1024 / 1024 / 1024 / 1024));
        return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{},new byte[]{});
    }

    public static String formatDouble(double value) {
        String numToStr = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), value);
        return numToStr;
    }

    /**
     * 求数组最大值
     */
    public static int max(int[] values) {
        // The array must be non-empty: an empty array throws ArrayIndexOutOfBoundsException and
        // null throws NullPointerException.
        int max = values[0];
        for (int item : values) {
            if (item > max) {
                max = item;
            }
        }
        return max;
    }

    /**
     * 判断字符串是否为数字
     */
    public static boolean isNumeric(String str) {
        // An empty string returns true because the loop never runs. Signs and decimal points
        // return false. Character.isDigit also accepts non-ASCII digits.
        if (str == null) return false;
        for (int charIndex = 0; charIndex < str.length(); charIndex++) {
            if (!Character.isDigit(str.charAt(charIndex))) {
                return false;
            }
        }

        return true;
    }

    public static String formatPlain(double value) {
        String numToStr = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), value);
        return numToStr;
    }

    public static String formatScaled(double value) {
        String numToStr = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), value);
        return numToStr;
    }
}
