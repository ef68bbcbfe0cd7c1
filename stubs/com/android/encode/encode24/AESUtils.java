// Stand-in for com.android.encode.encode24.AESUtils (an encoding SDK that no registry serves): encrypt seals a text
// with AES (CBC, PKCS5 padding, random IV put before the cipher text) and returns it as Base64. The SDK's key is not
// known here: this stand-in uses a key of its own, so only the shape of the result matches the SDK's.
package com.android.encode.encode24;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AESUtils {
    private static final byte[] KEY = "encode24-stand-in-key-0123456789".substring(0, 16).getBytes(StandardCharsets.US_ASCII);

    private AESUtils() {
    }

    public static String encrypt(String text) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
