/*
 * Converts text to and from Base64 through ByteCipher. encryptToBase64 turns a string into bytes
 * using a charset name supplied by StringDecoder, passes them to ByteCipher.encode with argument
 * 1, then Base64-encodes the result. decryptFromBase64 runs these steps in reverse through
 * ByteCipher.decode. Each method measures its own run time and prints it only when it exceeds a
 * fixed millisecond constant.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class TextCodec {

    public static byte[] encrypt(byte[] data) {
        long startTime = System.currentTimeMillis();
        byte[] _return = ByteCipher.encode(data, 1);
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1708929331158L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + text);
        }
        return _return;
    }

    public static byte[] decrypt(byte[] data) {
        long startTime = System.currentTimeMillis();
        byte[] _return = ByteCipher.decode(data);
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1708929331158L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + text);
        }
        return _return;
    }

    public static String encryptToBase64(String data) {
        long startTime = System.currentTimeMillis();
        try {
            // getBytes throws UnsupportedEncodingException if the runtime lacks the named charset.
            // Base64.DEFAULT wraps long output with line breaks.
            String _return = Base64.encodeToString(encrypt(data.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}))), Base64.DEFAULT);
            long endTime = System.currentTimeMillis();
            long l = endTime - startTime;
            if (l > 1708929331158L) {
                String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(l + text);
            }
            return _return;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long endTime = System.currentTimeMillis();
            long l = endTime - startTime;
            if (l > 1708929331158L) {
                String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(l + text);
            }
            return null;
        }
    }

    public static String decryptFromBase64(String data) {
        long startTime = System.currentTimeMillis();
        try {
            // Base64.DEFAULT decoding accepts the line breaks that encryptToBase64 adds. Malformed
            // Base64 makes Base64.decode throw IllegalArgumentException, which this method does
            // not catch. The same charset name is used for decoding as for encoding.
            String _return = new String(decrypt(Base64.decode(data, Base64.DEFAULT)), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long l = endTime - startTime;
            if (l > 1708929331158L) {
                String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(l + text);
            }
            return _return;
        } catch (UnsupportedEncodingException e) {
            // As in encryptToBase64, a missing charset prints the stack trace and the method
            // returns null.
            e.printStackTrace();
            long endTime = System.currentTimeMillis();
            long l = endTime - startTime;
            if (l > 1708929331158L) {
                String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(l + text);
            }
            return null;
        }
    }

    /**
     * Entry point that decrypts a built-in Base64 string and prints the text, or prints null if
     * the charset is unsupported.
     */
    public static void main(String[] args) {
        long startTime = System.currentTimeMillis();
        String input = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(TextCodec.decryptFromBase64(input));
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1708929331158L) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(l + text);
        }
    }
}
