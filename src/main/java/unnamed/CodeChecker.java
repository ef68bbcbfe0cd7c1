/*
 * Derives small check numbers from hexadecimal codes and from the last character of the device ID,
 * and builds codes that match a given check. generateCode and formatCode are inverses over the
 * same "check<separator>block" text, with the separator supplied by StringDecoder: formatCode
 * reads the check from a code's last character and the block from its last three hex digits.
 * containsCurrentCode compares getCurrentCheck, taken from the device ID, against a separated list
 * of such checks.
 */
package unnamed;

import android.text.TextUtils;

public class CodeChecker {
    /**
     * Same value getCurrentCheck returns when the device ID is empty.
     */
    public static final int NO_VALUE = -1;

    public static boolean containsCurrentCode(String codes) {
        if (TextUtils.isEmpty(codes)) {
            return false;
        }
        // An empty or null codes string never matches, and neither does a split that throws; both
        // give false.
        String currentCheck = String.valueOf(getCurrentCheck());
        try {
            for (String code :
                    codes.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (currentCheck.equals(code)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static int charToValue(char ch) {
        int charValue;
        int charValue2 = ch;
        // Characters from 'a' upward are shifted down by 87, so 'a'..'f' become 10..15, while
        // digits keep their character codes (48..57).
        if (charValue2 >= 97) {
            charValue = charValue2 - 87;
        } else {
            charValue = charValue2;
        }
        try {
            // For any non-negative input the result is 1..8; for example '0' (48) gives 0+1=1, '7'
            // (55) gives 7+1=8, and 'f' (15) gives 7+1=8.
            return (charValue % 8) + 1;
        } catch (Exception e) {
            return 1;
        }
    }

    public static int computeChecksum(String code) {
        try {
            // Reads the last three characters as a three-digit hex number (0..4095), then maps it
            // to a block 1..100 of width 41; for example "...1f4" gives 256+240+4=500, 500/41=12,
            // plus 1 is 13.
            if (!TextUtils.isEmpty(code) && code.length() >= 3) {
                char c = code.charAt(code.length() - 3);
                return ((((hexDigitValue(c) * 256) + (hexDigitValue(code
                        .charAt(code.length() - 2)) * 16)) + hexDigitValue(code
                        .charAt(code.length() - 1))) / 41) + 1;
            }
            // Codes that are null, empty or shorter than three characters all fall into block 1.
            return 1;
        } catch (Exception e) {
            return 1;
        }
    }

    public static int hexDigitValue(char c) {
        int hexValue;
        int hexValue2 = c;
        // For '0'..'9' the character code mod 16 gives 0..9, and 'a'..'f' give 10..15, so
        // lowercase hex digits map to their digit values.
        if (hexValue2 >= 97) {
            hexValue = hexValue2 - 87;
        } else {
            hexValue = hexValue2;
        }
        try {
            return hexValue % 16;
        } catch (Exception e) {
            return 1;
        }
    }

    // Looks in the 41-wide block given by the second part for a hex value whose
    // last digit maps to the check value given by the first part.
    public static String generateCode(String expectedValue) {
        String formattedCode = "";
        try {
            // parts[0] is the wanted check and parts[1] the 1-based block; a missing part or
            // non-numeric text throws and yields the empty string.
            String[] parts = expectedValue.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int expectedValue2 = Integer.parseInt(parts[0]);
            // Block n covers (n-1)*41 up to (n-1)*41+40; for "3<separator>13" that is 492..532.
            int computedChecksum = (Integer.parseInt(parts[1]) - 1) * 41;
            int lastCandidate = computedChecksum + 41 - 1;
            for (; computedChecksum <= lastCandidate; computedChecksum++) {
                String hex = Integer.toHexString(computedChecksum);
                // Because 41 consecutive values include every last hex digit 0..9, each check from
                // 1 to 8 is found; in block 13, 498 is 0x1f2 and '2' gives 3, so "1f2" is picked.
                if (charToValue(hex.charAt(hex.length() - 1)) == expectedValue2) {
                    // The timestamp prefix is followed by the hex digits, so when they are three
                    // long formatCode reads back the same check and block.
                    return System.currentTimeMillis() + hex;
                }
            }
            return formattedCode;
        } catch (Exception e) {
            return formattedCode;
        }
    }

    public static int getCheckValue(String code) {
        if (!TextUtils.isEmpty(code) && code.length() >= 1) {
            return charToValue(code.charAt(code.length() - 1));
        }
        // An empty or null code gives this value, which charToValue never returns.
        return 777;
    }

    public static String formatCode(String inputCode) {
        return getCheckValue(inputCode) + StringDecoder.decode(new byte[]{}, new byte[]{}) + computeChecksum(inputCode);
    }

    public static int getCurrentCheck() {
        // Any character of the device ID gives 1..8, matching the checks produced by
        // getCheckValue.
        String deviceId = DeviceInfo.getDeviceId(AppHelper.getApplication());
        if (!TextUtils.isEmpty(deviceId) && deviceId.length() >= 1) {
            return charToValue(deviceId.charAt(deviceId.length() - 1));
        }
        return -1;
    }
}
