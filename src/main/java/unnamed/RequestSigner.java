/*
 * Adds a key field and a signature field to a JSON request body. signJson takes the key from
 * getCachedKey, which loads a secondary token once, decodes it with Convert and keeps it in a
 * volatile static. It takes the signature from computeSignature, which signs a payload built from
 * fields of the same JSON with an HMAC keyed by the primary token and returns it as uppercase hex.
 * If either value is empty or null, the JSON is left unchanged. Each method measures its own
 * duration and prints it only when it exceeds a fixed threshold.
 */
package unnamed;

import com.talratra.guang.convert.Convert;
import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {
    /**
     * Volatile so that a value written inside the synchronized block is seen by threads reading it
     * outside the lock.
     */
    private static volatile String cachedKey;
    private static final String keyFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String macAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The primary token is fetched on every signature, unlike the secondary token, which is
     * cached.
     */
    private static String loadSecretKey() {
        long startTime = System.currentTimeMillis();
        String result = ComponentRegistry.getComponent(AppConfig2.class).getToken();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929331091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Both values are computed before the check, so the HMAC work is done even when the key turns
     * out to be empty.
     */
    public static void signJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        String key = getCachedKey();
        String sign = computeSignature(json);
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(sign)) {
            try {
                // Both fields are written in place on the caller's object, so signing the same
                // object again overwrites them.
                json.put(keyFieldName, key);
                json.put(signFieldName, sign);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929331091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String loadEncryptedKey() {
        long startTime = System.currentTimeMillis();
        String result = ComponentRegistry.getComponent(AppConfig2.class).getSecondaryToken();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929331091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String computeHmacHex(String key, String data) throws Exception {
        long startTime = System.currentTimeMillis();
        // The same configured charset encodes both the key and the payload, so they must match on
        // the server side for signatures to agree.
        byte[] keyBytes = key.getBytes(charsetName);
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(secretKeySpec);
        byte[] signBytes = mac.doFinal(data.getBytes(charsetName));
        StringBuilder hexBuilder = new StringBuilder();

        // Each byte as two hex digits: the 256 bit keeps a leading zero and is cut off by the substring
        for (byte b : signBytes) {
            // A byte of -1 gives 255 | 256 = 511, hex 1ff, kept as ff; a byte of 10 gives 266, hex
            // 10a, kept as 0a, so the output has two characters per MAC byte.
            hexBuilder.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
        }
        String hexResult = hexBuilder.toString().toUpperCase();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929331091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hexResult;
    }

    private static String buildSignPayload(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // The first field wins when it is non-empty; only otherwise is the second field read and
        // passed through Convert.encode.
        String fieldValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(fieldValue)) {
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fieldValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                try {
                    fieldValue = Convert.encode(fieldValue);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // optString yields an empty string and optLong yields 0 for absent fields, so a missing
        // field still produces a payload instead of an exception.
        String payload = StringDecoder.decode(new byte[]{}, new byte[]{}) + json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + fieldValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929331091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return payload;
    }

    private static String getCachedKey() {
        long startTime = System.currentTimeMillis();
        // An empty token or a failed decode leaves cachedKey null, so the next call tries the load
        // again.
        if (cachedKey == null) {
            synchronized (RequestSigner.class) {
                try {
                    String valueEncrypted = loadEncryptedKey();

                    try {
                        cachedKey = TextUtils.isEmpty(valueEncrypted) ? null : Convert.decode(valueEncrypted);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } catch (Throwable t) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1708929331091L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw t;
                }
            }
        }

        String result = cachedKey;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929331091L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private static String computeSignature(JSONObject json) {
        long startTime = System.currentTimeMillis();
        String key = loadSecretKey();
        // Returns null without building a payload, which makes signJson leave the JSON untouched.
        if (TextUtils.isEmpty(key)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708929331091L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            String payload = buildSignPayload(json);
            String hmac = null;

            try {
                hmac = computeHmacHex(key, payload);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708929331091L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return hmac;
        }
    }
}
