/*
 * Static helpers for null-tolerant equality and emptiness checks, Chinese-locale number
 * formatting, digit counting, quiet closing, and clamping.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {
    
    public static boolean equalsSafe(Object o1, Object o2){
        // Returns true for the same reference, including two nulls. Otherwise it delegates to
        // o1.equals, so a null o1 with a non-null o2 gives false.
        return (o1 == o2) || (o1 != null && o1.equals(o2));
    }

    public static boolean isEmpty(@Nullable CharSequence str){
        return null == str || str.length() == 0;
    }

    public static String formatDouble(double d) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), d);
    }

    public static String repeatDigits(int i, int length) {
        // Example: i=12345 and length=3 gives 5 digits, which is more than 3. The loop then
        // appends the decoded piece three times, plus one final piece. When i fits within length,
        // its plain decimal form is returned.
        int digeitCount = digitCount(i);
        if(digeitCount > length){
            StringBuilder builder = new StringBuilder();
            for (int index = 1; index <= length; index++){
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return builder.toString();
        }
        return String.valueOf(i);
    }

    public static void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                // Only IOException is caught and printed. Any other exception from close still
                // propagates to the caller.
                closeable.close();
            } catch (IOException i) {
                i.printStackTrace();
            }
        }
    }

    public static int digitCount(long number) {
        // Zero and negative numbers count as 0 digits. Example: 999 gives log10 ≈ 2.9996, plus 1
        // is 3.9996, truncated to 3. 1000 gives exactly 4.
        if (number <= 0) return 0;
        return (int) (Math.log10(number) + 1);
    }

    public static int digitCount(int number) {
        if (number <= 0) return 0;
        return (int) (Math.log10(number) + 1);
    }

    public static String formatFloat(float f) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), f);
    }

    public static float clamp(float f, float min, float max) {
        // Example: clamp(5, 0, 3) returns 3, clamp(-1, 0, 3) returns 0, and values inside the
        // range come back unchanged.
        if (f < min) f = min;
        else if (f > max) f = max;
        return f;
    }

    public static int clamp(int i, int min, int max) {
        if (i < min) i = min;
        else if (i > max) i = max;
        return i;
    }
}
