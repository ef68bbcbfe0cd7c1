/*
 * Computes a message digest of a string and renders the digest bytes as hex, in uppercase through
 * hashUpper or lowercase through hash.
 */
package unnamed;

import java.security.MessageDigest;

public class HashUtils2 {

    public static String hashUpper(String data) {
        return hashToHex(data, true);
    }

    public static String hash(String data) {
        return hashToHex(data, false);
    }

    public static String bytesToHex(byte[] bytes, boolean upper) {
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Bytes are signed, so adding 256 maps -1 to 255; the padding zero turns a value like
            // 10 into 0a, keeping two digits per byte.
            int val = bytes[i];
            if (val < 0) {
                val += 256;
            }
            if (val < 16)
                hexString.append("0");
            hexString.append(Integer.toHexString(val));
        }
        if (upper) {
            return hexString.toString().toUpperCase();
        }
        return hexString.toString().toLowerCase();
    }


    public static String hashToHex(String content, boolean upper) {
        // Any exception leaves this empty string as the result after its stack trace is printed.
        String msgDigest = "";
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] dataBytes = content.getBytes();
            md.update(dataBytes);
            msgDigest = bytesToHex(md.digest(), upper);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return msgDigest;
    }
}
