/*
 * Sends JSON POST requests through the request builder inherited from ApiClient3. Each post method
 * wraps the caller's params in a new body object under runtime-decoded keys. It gets the endpoint
 * by passing a decoded string through encryptWithThirdKey and sends with a fixed retry policy via
 * sendEncrypted. The three post methods differ only in how they build the body: with a true flag,
 * plain, or with a tag plus Base64-encrypted params. getSecretKey supplies the value ApiClient3
 * requests through its override.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
* posts http json requests
*/
public class JsonPoster extends ApiClient3 {

    /**
     * Decoded once, when the class initialises, and shared by every log call below.
     */
    private static final  String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public  JsonPoster(Context context) {
        super(context);
    }

    /**
     * Same as postJson, except that a boolean true entry is put into the body before the params.
     */
    public void postJsonWithFlag(JSONObject params, Result3.SuccessListener<JSONObject> successCallback, Result3.ErrorListener errorCallback) {
        long encrypt_start_time = System.currentTimeMillis();
        String url = encryptWithThirdKey(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
            postData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), params);
        } catch (JSONException e) {
            // A failed put is only printed, so the request still goes out with whatever entries
            // were added before the failure.
            e.printStackTrace();
        }
        LogHelper.logDebug(LOG_TAG, JsonUtils2.formatJson(postData.toString()));
        // The timeout starts at 15000 ms, with one retry. Volley's DefaultRetryPolicy adds timeout
        // times the multiplier on each retry, so the retry waits 15000 + 15000 × 1.0 = 30000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(15000, 1, 1.0f);
        // The builder must receive the URL, body, policy, listeners and method before build().
        // sendEncrypted then hands the result to the two callbacks.
        createCacheManager()
                .setUrl(url)
                .setParams(postData)
                .setRetryPolicy(policy)
                .setSuccessListener(successCallback)
                .setErrorListener(errorCallback)
                .setMethod(Request.Method.POST)
                .build()
                .sendEncrypted();
        long encrypt_end_time = System.currentTimeMillis();
        // Elapsed milliseconds, with a decoded suffix, are printed only when they exceed this
        // constant.
        if (encrypt_end_time - encrypt_start_time > 1708929330999L) {
            System.out.println(encrypt_end_time - encrypt_start_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The body holds just one entry, which is the caller's params object unchanged. The whole body
     * is logged.
     */
    public void postJson(JSONObject params, Result3.SuccessListener<JSONObject> successCallback, Result3.ErrorListener errorCallback) {
        long encrypt_start_time = System.currentTimeMillis();
        String url = encryptWithThirdKey(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogHelper.logDebug(LOG_TAG, JsonUtils2.formatJson(postData.toString()));
        RetryPolicy policy = new DefaultRetryPolicy(15000, 1, 1.0f);
        createCacheManager()
                .setUrl(url)
                .setParams(postData)
                .setRetryPolicy(policy)
                .setSuccessListener(successCallback)
                .setErrorListener(errorCallback)
                .setMethod(Request.Method.POST)
                .build()
                .sendEncrypted();
        long encrypt_end_time = System.currentTimeMillis();
        if (encrypt_end_time - encrypt_start_time > 1708929330999L) {
            System.out.println(encrypt_end_time - encrypt_start_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The tag is always added. Params, when present, are sent only as an encrypted string.
     */
    public void postWithTag(String tag, JSONObject params, Result3.SuccessListener<JSONObject> successCallback, Result3.ErrorListener errorCallback) {
        long encrypt_start_time = System.currentTimeMillis();
        String url = encryptWithThirdKey(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), tag);
            // With null params, the body carries only the tag, and neither the encrypted entry nor
            // the flag is added.
            if (params != null) {
                String enStr = TextCodec.encryptToBase64(params.toString());
                postData.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), enStr);
                postData.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true);
            }
        } catch (Exception e) {
            // Any exception is caught here, including one from encryptToBase64. In that case the
            // flag put was skipped, and params are stored raw, next to the tag already in the
            // body.
            e.printStackTrace();
            try {
                postData.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), params);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // In debug mode this logs the plaintext params with the tag, not the encrypted body.
        // Failures are swallowed so that logging cannot stop the send.
        if (AppBootstrap.isDebugMode()) {
            try {
                if (params != null) {
                    JSONObject dbgData = new JSONObject();
                    dbgData.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), tag);
                    dbgData.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), params);
                    LogHelper.logDebug(LOG_TAG, JsonUtils2.formatJson(dbgData.toString()));
                }
            } catch (Exception ignore) {}
        }
        RetryPolicy policy = new DefaultRetryPolicy(15000, 1, 1.0f);
        createCacheManager()
                .setUrl(url)
                .setParams(postData)
                .setRetryPolicy(policy)
                .setSuccessListener(successCallback)
                .setErrorListener(errorCallback)
                .setMethod(Request.Method.POST)
                .build()
                .sendEncrypted();
        long encrypt_end_time = System.currentTimeMillis();
        if (encrypt_end_time - encrypt_start_time > 1708929330999L) {
            System.out.println(encrypt_end_time - encrypt_start_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The key string is decoded again on every call, not cached.
     */
    @Override
    public String getSecretKey() {
        long encrypt_start_time = System.currentTimeMillis();
        String base64Key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long encrypt_end_time = System.currentTimeMillis();
        if (encrypt_end_time - encrypt_start_time > 1708929330999L) {
            System.out.println(encrypt_end_time - encrypt_start_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return base64Key;
    }
}
