/*
 * Formats one byte as two characters taken from hexDigits, one for each four-bit half, and
 * left-pads with '0' characters up to a requested length.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class HexUtils {
    public static final byte[] hexDigits = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};

    public HexUtils() {
    }

    public static String toHex(byte value, int minLen) {
        // Masking with 255 before the unsigned shift keeps a negative byte from sign-extending; -1
        // gives indices 15 and 15.
        byte[] img = new byte[]{hexDigits[(value & 255) >>> 4], hexDigits[value & 15]};

        try {
            String str = new String(img, "ASCII");
            StringBuilder stringBuilder = new StringBuilder();
            // The string is always two characters, so padding is added only when minLen is above
            // 2; minLen 4 prepends two zeros.
            if (str.length() < minLen) {
                for(int padding = minLen - str.length(); padding > 0; --padding) {
                    stringBuilder.append('0');
                }
            }

            stringBuilder.append(str);
            return stringBuilder.toString();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
