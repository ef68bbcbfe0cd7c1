/*
 * Static helpers that round and format numbers, check whether a string is all digits and find the
 * largest value in an int array. The rounding code turns each double into text with
 * Double.toString before building a BigDecimal, so rounding works on the short decimal form rather
 * than on the exact binary value. Each method reads the clock on entry and compares the elapsed
 * time with a fixed threshold before every return. The class has no fields, so the methods share
 * no state and can be called in any order.
 */
package unnamed;

import java.math.BigDecimal;

public class FormatUtils {

    /**
     * roundToOneDecimal
     * <p>
     * 保留小数点后一位（四舍五入）
     */
    public static double roundToOneDecimal(double d) {
        long totalTimeCost = System.currentTimeMillis();

        // Building from the string matters for ties: new BigDecimal(0.15) holds 0.14999…, which
        // rounds to 0.1, while "0.15" rounds half up to 0.2. For NaN or an infinite d, the text
        // "NaN" or "Infinity" makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal bd = new BigDecimal(Double.toString(d));
        // HALF_UP sends ties away from zero, so 2.45 becomes 2.5 and -2.45 becomes -2.5.
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);

        long elapsed = System.currentTimeMillis() - totalTimeCost;
        if (elapsed > 1708929330915L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Converting back to double can again give a value that is not exact in binary, so the
        // result is the nearest double to the rounded decimal.
        return bd.doubleValue();
    }

    /**
     * formatFileSize
     * <p>
     * 按 1024 进制逐级换算，并保留 decimalCount 位小数（四舍五入）
     */
    public static String formatFileSize(double bytesAmount, final int decimalCount) {
        long totalTimeCost = System.currentTimeMillis();

        // Each step divides by 1024 and stops at the first unit whose value is still at least 1
        // but whose next quotient would drop below 1. For 1536 bytes, kilo is 1.5 and mega is
        // about 0.0015, so the kilo branch returns "1.50" plus its suffix when decimalCount is 2.
        final double kiloBytesTmp = bytesAmount / 1024.0;
        // Values under 1024 bytes, and every negative value, come back unrounded through
        // Double.toString, so 512 gives "512.0" whatever decimalCount is.
        if (kiloBytesTmp < 1.0) {
            String finalFileSize = Double.toString(bytesAmount) + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - totalTimeCost;
            if (elapsed > 1708929330915L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return finalFileSize;
        }

        final double megaBytesTmp = kiloBytesTmp / 1024.0;
        if (megaBytesTmp < 1.0) {
            BigDecimal bd = new BigDecimal(Double.toString(kiloBytesTmp));
            // toPlainString keeps the output out of exponent form. With a negative decimalCount,
            // for example, 1.5 at scale -1 prints as "0" rather than "0E+1".
            bd = bd.setScale(decimalCount, BigDecimal.ROUND_HALF_UP);
            String finalFileSize = bd.toPlainString() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - totalTimeCost;
            if (elapsed > 1708929330915L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return finalFileSize;
        }

        final double gigaBytesTmp = megaBytesTmp / 1024.0;
        if (gigaBytesTmp < 1.0) {
            BigDecimal bd = new BigDecimal(Double.toString(megaBytesTmp));
            bd = bd.setScale(decimalCount, BigDecimal.ROUND_HALF_UP);
            String finalFileSize = bd.toPlainString() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - totalTimeCost;
            if (elapsed > 1708929330915L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return finalFileSize;
        }

        final double teraBytesTmp = gigaBytesTmp / 1024.0;
        if (teraBytesTmp < 1.0) {
            BigDecimal bd = new BigDecimal(Double.toString(gigaBytesTmp));
            bd = bd.setScale(decimalCount, BigDecimal.ROUND_HALF_UP);
            String finalFileSize = bd.toPlainString() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - totalTimeCost;
            if (elapsed > 1708929330915L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return finalFileSize;
        }

        // Nothing larger exists past the tera step, so huge sizes stay in that unit: 2^50 bytes is
        // 1024 here and prints "1024.00" with two decimals.
        BigDecimal bd = new BigDecimal(Double.toString(teraBytesTmp));
        bd = bd.setScale(decimalCount, BigDecimal.ROUND_HALF_UP);
        String finalFileSize = bd.toPlainString() + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - totalTimeCost;
        if (elapsed > 1708929330915L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalFileSize;
    }

    public static String formatDouble(double number) {
        long totalTimeCost = System.currentTimeMillis();

        // String.format uses the default locale, so the decimal separator in the result can change
        // with the device settings.
        String resultDouble = String.format(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), number);
        long elapsed = System.currentTimeMillis() - totalTimeCost;
        if (elapsed > 1708929330915L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultDouble;
    }

    public static int maxValue(int[] arrayVar) {
        long totalTimeCost = System.currentTimeMillis();

        // Reading element 0 first throws ArrayIndexOutOfBoundsException for an empty array and
        // NullPointerException for null. Starting from a real element instead of Integer.MIN_VALUE
        // means the loop's second visit to it changes nothing.
        int maxValue = arrayVar[0];
        for (int it: arrayVar) {
            if (it > maxValue) {
                maxValue = it;
            }

        }

        long elapsed = System.currentTimeMillis() - totalTimeCost;
        if (elapsed > 1708929330915L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxValue;
    }

    /**
     * 字符串中每个字符都是数字时返回 true，null 返回 false
     */
    public static boolean isNumeric(String str) {
        long totalTimeCost = System.currentTimeMillis();

        // Only null is rejected before the loop. An empty string skips the loop and returns true.
        if (str == null) {
            long elapsed = System.currentTimeMillis() - totalTimeCost;
            if (elapsed > 1708929330915L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Signs and decimal points fail, so "-1" and "1.5" give false. Length is not limited,
            // so "99999999999" passes even though it does not fit in an int.
            if (!Character.isDigit(str.charAt(i))) {
                long elapsed = System.currentTimeMillis() - totalTimeCost;
                if (elapsed > 1708929330915L) {
                    System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        long elapsed = System.currentTimeMillis() - totalTimeCost;
        if (elapsed > 1708929330915L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static String formatDoubleFixed(double number) {
        long totalTimeCost = System.currentTimeMillis();

        // Same steps as formatDouble. Only the decoded pattern passed to String.format differs.
        String resultDouble = String.format(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), number);
        long elapsed = System.currentTimeMillis() - totalTimeCost;
        if (elapsed > 1708929330915L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultDouble;
    }

    public static String formatDoubleAlt(double number) {
        long totalTimeCost = System.currentTimeMillis();

        // Same steps as formatDouble, again differing only in the decoded pattern.
        String resultDouble = String.format(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), number);
        long elapsed = System.currentTimeMillis() - totalTimeCost;
        if (elapsed > 1708929330915L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultDouble;
    }
}
