/*
 * Sends JSON payloads through the ApiClient3 request machinery. postJson wraps the payload under
 * one key and builds an encrypted request with method 1 and the given listeners; the value passed
 * to setUrl comes from encryptWithSecondKey. storeJson hands the payload to the ForegroundFlusher
 * singleton. Each method times its own body and prints a message only when the elapsed
 * milliseconds exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStorage extends ApiClient3 {
    /**
     * Log tag used when building the payload throws.
     */
    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonStorage(Context context) {
        super(context);
    }

    public void postJson(JSONObject json, Result3.SuccessListener<JSONObject> successListener, Result3.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String secret = encryptWithSecondKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject finalPayload = new JSONObject();
            // If put throws JSONException, no request is sent and neither listener is called; the
            // exception is only logged and printed.
            finalPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            createCacheManager()
                    .setUrl(secret)
                    .setParams(finalPayload)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .build()
                    .sendEncrypted();
        } catch (JSONException e) {
            LogHelper.logThrowable(TAG, e);
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        // The message prints only when the elapsed time exceeds this constant.
        if (diff > 1708929330699L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void storeJson(String secret, JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Uses the context held by the ApiClient3 superclass to get the singleton.
        ForegroundFlusher.getInstance(context).send(secret, json);
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1708929330699L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        // The key is a decoded constant rather than being read from a field.
        String secretKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1708929330698L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }
}
