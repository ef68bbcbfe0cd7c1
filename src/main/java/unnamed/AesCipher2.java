/*
 * Encrypts and decrypts strings with a symmetric cipher whose algorithm and transformation names
 * are decoded at run time, fitting the key and IV strings through normalizeTo16 first. encrypt
 * takes UTF-8 text and returns trimmed Base64 without line breaks; decrypt reverses that,
 * Base64-decoding with default flags before decrypting to UTF-8 text. Both sides must be given the
 * same key and IV strings.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher2 {

    public static String decrypt(String content, String key, String iv) throws Exception {
        String ivStr = normalizeTo16(iv);
        // getBytes uses the platform default charset, so non-ASCII characters can yield more bytes
        // than characters for both key and IV.
        byte[] keyBytes = normalizeTo16(key).getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(ivStr.getBytes()));
        return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    // Pads on the left or truncates so the result is exactly 16 characters long.
    private static String normalizeTo16(String value) {
        // Example: a 20-character value gives diff 4 and keeps its first 16 characters; a
        // 3-character value gives diff -13 and gets 13 copies of the decoded pad ahead of it.
        int diff = value.length() - 16;
        if (diff < 0) {
            StringBuilder preparedKey = new StringBuilder("");
            for (int i = 0; i < -diff; i++) {
                preparedKey.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            preparedKey.append(value);
            return preparedKey.toString();
        } else if (diff > 0) {
            return value.substring(0, 16);
        } else {
            return value;
        }
    }

    public static String encrypt(String content, String key, String iv) throws Exception {
        String ivStr = normalizeTo16(iv);
        byte[] keyBytes = normalizeTo16(key).getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(ivStr.getBytes()));
        // trim strips any surrounding whitespace from the Base64 text before it is returned.
        return new String(Base64.encode(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }
}
