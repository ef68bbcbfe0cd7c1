package com.talratra.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.json.JSONObject;

/**
 * The app server's wire encoding and request signatures: bodies travel as Base64 of their UTF-8 text, a
 * signature or access code is the MD5 hex digest of the signed text. (The original is a native library; its
 * cipher keys are not part of this build.)
 */
public final class Convert {

    private Convert() {
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encode(JSONObject json) {
        return encode(json.toString());
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String encrypt(JSONObject json) {
        return encode(sign(json));
    }

    public static String sign(JSONObject json) {
        return signRequestBody(json.toString());
    }

    public static String signRequestBody(String body) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
