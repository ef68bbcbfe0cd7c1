/*
 * Static helpers that do decimal arithmetic, rounding, comparison, formatting and random integers
 * through BigDecimal. Double inputs are turned into BigDecimal via Double.toString, so each is
 * taken at its shortest printed value rather than its exact binary expansion, and results go back
 * out as double or String. String inputs go through the BigDecimal constructor, so malformed text
 * throws NumberFormatException. Most methods that take a scale reject a negative one with an
 * exception before any arithmetic, and every rounding step uses HALF_UP.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalMath {

    private static final int DEFAULT_SCALE = 10; // 默认精度（小数位）
    /**
     * Delegates with min 0, so for max >= 0 the result lies in 0..max inclusive.
     */
    public static int randomInt(int max) {
        return randomIntInRange(0, max);
    }
    /**
     * Divides at DEFAULT_SCALE, e.g. "1" / "3" gives "0.3333333333"; a zero divisor throws
     * ArithmeticException.
     */
    public static String divideStrings(String value1, String value2) {
        return divideStringsScaled(value1, value2, DEFAULT_SCALE);
    }
    public static double divideDouble(double value1, double value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Going through Double.toString keeps 0.1 as exactly 0.1, where new BigDecimal(0.1)
            // would carry the full binary expansion into the quotient.
            BigDecimal bd1 = new BigDecimal(Double.toString(value1));
            BigDecimal bd2 = new BigDecimal(Double.toString(value2));
            // HALF_UP at the given scale, e.g. 2 / 3 with scale 2 gives 0.67; converting back to
            // double drops any digits beyond double precision.
            BigDecimal result = bd1.divide(bd2, scale, RoundingMode.HALF_UP);
            return result.doubleValue();
        }
    }
    /**
     * Returns the exact product, whose scale is the sum of both input scales, e.g. "1.5" * "0.25"
     * gives 0.375.
     */
    public static BigDecimal multiplyBigDecimal(String value1, String value2) {
        BigDecimal bd1 = new BigDecimal(value1);
        BigDecimal bd2 = new BigDecimal(value2);
        return bd1.multiply(bd2);
    }
    public static String multiplyStrings(String value1, String value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            BigDecimal bd1 = new BigDecimal(value1);
            BigDecimal bd2 = new BigDecimal(value2);
            BigDecimal result = bd1.multiply(bd2);
            // Only the final product is rounded, e.g. "1.25" * "3" = 3.75 gives "3.8" at scale 1.
            return result.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        }
    }
    /**
     * Subtracting decimal forms makes 0.3 - 0.1 give 0.2 rather than the plain double result
     * 0.19999999999999998.
     */
    public static double subtractDoubles(double value1, double value2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        BigDecimal result = bd1.subtract(bd2);
        return result.doubleValue();
    }
    public static String divideStringsScaled(String value1, String value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            BigDecimal bd1 = new BigDecimal(value1);
            BigDecimal bd2 = new BigDecimal(value2);
            BigDecimal result = bd1.divide(bd2, scale, RoundingMode.HALF_UP);
            // The quotient always has exactly scale digits after the point, e.g. "10" / "4" with
            // scale 3 gives "2.500".
            return result.toString();
        }
    }
    /**
     * Rounds the exact sum with HALF_UP like the other scaled methods, but a negative scale is
     * reported as the checked IllegalAccessException, so callers must declare or catch it.
     */
    public static String addStringsScaled(String value1, String value2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            BigDecimal bd1 = new BigDecimal(value1);
            BigDecimal bd2 = new BigDecimal(value2);
            BigDecimal result = bd1.add(bd2);
            return result.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        }
    }
    public static String addStringsFormatted(String value1, String value2) {
        BigDecimal bd1 = new BigDecimal(value1);
        BigDecimal bd2 = new BigDecimal(value2);
        BigDecimal sum = bd1.add(bd2);
        // The exact sum is passed to the formatter as a double, so a total with more significant
        // digits than a double holds is rounded before the pattern applies.
        DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(sum.doubleValue());
    }

    public static double multiplyDoublesRounded(double value1, double value2, int scale) {
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        BigDecimal result = bd1.multiply(bd2);
        // The exact product becomes a double before roundDouble runs, so a negative scale is only
        // rejected after the multiplication.
        return roundDouble(result.doubleValue(), scale);
    }
    public static BigDecimal remainderBigDecimal(BigDecimal value1, BigDecimal value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // BigDecimal.remainder takes the dividend's sign, e.g. -7 remainder 3 is -1; a zero
            // divisor throws ArithmeticException.
            BigDecimal result = value1.remainder(value2);
            return result.setScale(scale, BigDecimal.ROUND_HALF_UP);
        }
    }
    public static int randomIntInRange(int min, int max) {
        if (max == min) {
            return max;
        } else {
            double random = Math.random();
            // Math.random lies in [0, 1), so scaling by the count max - min + 1 and truncating
            // gives min..max inclusive when min >= 0, e.g. min 3 and max 5 give random * 3 + 3 in
            // [3, 6), cast to 3, 4 or 5.
            int result = (int)(random * (double)(max - min + 1) + (double)min);
            return result;
        }
    }

    public static String formatCount(long value) {
        // Zero and negative counts map to one fixed decoded string, and counts below 10000 are
        // printed as plain digits.
        if (value <= 0L) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (value < 10000L) {
            return String.valueOf(value);
        } else {
            // Larger counts are shown in units of 10000 rounded to one decimal and followed by a
            // decoded suffix; Double.toString prints the value, so 20000 gives "2.0" and 12345
            // gives "1.2" before the suffix.
            double wanValue = (double)value / 10000.0D;
            BigDecimal bigDecimal = new BigDecimal(wanValue);
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.doubleValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
    public static double roundDouble(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Rounds the shortest decimal form of the value, e.g. 1.005 at scale 2 gives 1.01,
            // whereas rounding the binary value would give 1.00.
            BigDecimal bd = new BigDecimal(Double.toString(value));
            BigDecimal result = bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
            return result.doubleValue();
        }
    }
    public static double addDoubles(double value1, double value2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        BigDecimal result = bd1.add(bd2);
        return result.doubleValue();
    }
    public static String roundString(String value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Keeps the input's digits exactly, then pads or rounds to scale, e.g. "2.345" at
            // scale 2 gives "2.35" and "7" gives "7.00".
            BigDecimal bd = new BigDecimal(value);
            BigDecimal result = bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
            return result.toString();
        }
    }
    /**
     * Subtraction counterpart of addStringsScaled, with the same checked exception for a negative
     * scale.
     */
    public static String subtractStringsScaled(String value1, String value2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            BigDecimal bd1 = new BigDecimal(value1);
            BigDecimal bd2 = new BigDecimal(value2);
            BigDecimal result = bd1.subtract(bd2);
            return result.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        }
    }
    /**
     * Returns a double quotient at DEFAULT_SCALE, e.g. 1.0 / 3.0 gives 0.3333333333.
     */
    public static double divideDoubleDefault(double value1, double value2) {
        return divideDouble(value1, value2, DEFAULT_SCALE);
    }
    public static String remainderStringsScaled(String value1, String value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            BigDecimal bd1 = new BigDecimal(value1);
            BigDecimal bd2 = new BigDecimal(value2);
            BigDecimal result = bd1.remainder(bd2);
            // The remainder is exact before rounding, e.g. "7.5" remainder "2" is 1.5, returned as
            // "1.50" at scale 2.
            return result.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        }
    }
    public static BigDecimal addBigDecimal(String value1, String value2) {
        BigDecimal bd1 = new BigDecimal(value1);
        BigDecimal bd2 = new BigDecimal(value2);
        return bd1.add(bd2);
    }
    public static boolean isGreaterThan(String value1, String value2) {
        BigDecimal bd1 = new BigDecimal(value1);
        BigDecimal bd2 = new BigDecimal(value2);
        // compareTo ignores scale, so "2.0" is not greater than "2".
        return bd1.compareTo(bd2) > 0;
    }
    public static String formatDecimal(double value) {
        // The pattern comes from a decoded string, and DecimalFormat uses the default locale's
        // symbols, so the decimal separator can differ between devices.
        DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(value);
    }
    public static double multiplyDoubles(double value1, double value2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        BigDecimal result = bd1.multiply(bd2);
        return result.doubleValue();
    }
    public static String formatString(String value) {
        try {
            // Double.parseDouble also accepts forms such as "1e3", which then get formatted; a
            // null value throws NullPointerException, which this catch does not handle.
            double d = Double.parseDouble(value);
            DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return formatter.format(d);
        } catch (NumberFormatException ex) {
            return value; // 非数字字符串，返回原字符串
        }
    }
    public static String formatDouble(final double d)
    {
        return formatDecimal(d);
    }
    public static BigDecimal subtractBigDecimal(String value1, String value2) {
        BigDecimal bd1 = new BigDecimal(value1);
        BigDecimal bd2 = new BigDecimal(value2);
        return bd1.subtract(bd2);
    }
}
