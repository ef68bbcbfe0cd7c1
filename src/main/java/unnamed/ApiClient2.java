/*
 * Sends requests to several fixed endpoints. Every post method follows the same path: it passes a
 * fixed path string through the inherited encrypt, builds a JSON body from its arguments, then
 * builds an ApiRequest4 with that url, body, both listeners and method code 1 and executes it.
 * Results reach the caller only through the listeners. getDeviceToken and getSecretKey override
 * the parent's versions, supplying a value from DeviceInfoBuilder and a fixed decoded string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 extends ApiClient3 {
    /**
     * Each path is decoded once when the class loads and is passed through encrypt again on every
     * request that uses it.
     */
    private static final String nullableParamPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fullParamPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String optionalParamPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String noParamPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String multiParamPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String emptyPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String requiredParamPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The request builders below read the inherited context field.
     */
    public ApiClient2(Context context) {
        super(context);
    }

    /**
     * Sends an empty JSON object rather than null. In contrast, postNullable and postConditional
     * send null params when their argument is empty.
     */
    public void postEmpty(Result3.SuccessListener<JSONObject> successListener,
                          Result3.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String encryptedPath = encrypt(emptyPath);
        JSONObject requestBody = new JSONObject();

        ((ApiRequest4) ApiRequest4.newBuilder(context)
                .setUrl(encryptedPath)
                .setParams(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()).execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929331162L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The argument is put without an emptiness check. Because JSONObject.put with a null value
     * removes the key, a null argument produces an empty body.
     */
    public void postRequired(String requiredParam,
                             Result3.SuccessListener<JSONObject> successListener,
                             Result3.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String encryptedPath = encrypt(requiredParamPath);
        JSONObject requestBody = new JSONObject();
        try {
            // A JSONException is swallowed here, and the request is still sent with whatever
            // fields were set before the failure.
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requiredParam);
        } catch (JSONException e) {
            // Ignore
        }
        ((ApiRequest4) ApiRequest4.newBuilder(context)
                .setUrl(encryptedPath)
                .setParams(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()).execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929331162L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null or empty argument sends null params instead of an empty object; how null params are
     * encoded is decided inside ApiRequest4.
     */
    public void postNullable(String optionalParam,
                             Result3.SuccessListener<JSONObject> successListener,
                             Result3.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String encryptedPath = encrypt(nullableParamPath);
        JSONObject requestBody = null;
        if (!TextUtils.isEmpty(optionalParam)) {
            requestBody = new JSONObject();
            try {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionalParam);
            } catch (JSONException e) {
                // Ignore
            }
        }
        ((ApiRequest4) ApiRequest4.newBuilder(context)
                .setUrl(encryptedPath)
                .setParams(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()).execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929331162L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * extraPrefix is included only when it is non-empty, while requestId and totalChunks are
     * always put. A null requestId leaves its key out, since put with null removes the mapping.
     */
    public void postMulti(String extraPrefix, String requestId, int totalChunks,
                          Result3.SuccessListener<JSONObject> successListener,
                          Result3.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String encryptedPath = encrypt(multiParamPath);
        JSONObject requestBody = new JSONObject();
        try {
            if (!TextUtils.isEmpty(extraPrefix)) {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraPrefix);
            }
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalChunks);
            // This field is always sent with the fixed value 1, whatever the arguments are.
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException e) {
            // Ignore
        }
        ((ApiRequest4) ApiRequest4.newBuilder(context)
                .setUrl(encryptedPath)
                .setParams(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()).execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929331162L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getDeviceToken() {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoBuilder.resolveStatusDetail();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929331162L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Works like postMulti, except that chunkSize and totalComponents are always put as numbers.
     * The String totalChunks is included only when it is non-empty, so an empty value is left out
     * rather than sent as "". extraPrefix follows the same non-empty rule.
     */
    public void postFull(String extraPrefix, String requestId, int chunkSize,
                         int totalComponents, String totalChunks,
                         Result3.SuccessListener<JSONObject> successListener,
                         Result3.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String encryptedPath = encrypt(fullParamPath);
        JSONObject requestBody = new JSONObject();
        try {
            if (!TextUtils.isEmpty(extraPrefix)) {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraPrefix);
            }
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), chunkSize);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalComponents);
            // The emptiness check means callers can pass null or "" to leave this field out of the
            // body entirely.
            if (!TextUtils.isEmpty(totalChunks)) {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalChunks);
            }
        } catch (JSONException e) {
            // Ignore
        }
        ((ApiRequest4) ApiRequest4.newBuilder(context)
                .setUrl(encryptedPath)
                .setParams(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()).execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929331162L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929331162L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The body is an empty JSON object when extraPrefix is null or empty, and otherwise holds that
     * one field. The request goes to the endpoint held in noParamPath.
     */
    public void postOptional(String extraPrefix,
                             Result3.SuccessListener<JSONObject> successListener,
                             Result3.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String encryptedPath = encrypt(noParamPath);
        JSONObject requestBody = new JSONObject();
        try {
            if (!TextUtils.isEmpty(extraPrefix)) {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraPrefix);
            }
        } catch (JSONException e) {
            // Ignore
        }
        ((ApiRequest4) ApiRequest4.newBuilder(context)
                .setUrl(encryptedPath)
                .setParams(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()).execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929331162L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same shape as postNullable, but sent to the endpoint held in optionalParamPath: an empty id
     * gives null params, and any other id gives a one-field body.
     */
    public void postConditional(String optionalUserId,
                                Result3.SuccessListener<JSONObject> successListener,
                                Result3.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String encryptedPath = encrypt(optionalParamPath);
        JSONObject requestBody = null;
        if (!TextUtils.isEmpty(optionalUserId)) {
            requestBody = new JSONObject();
            try {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionalUserId);
            } catch (JSONException e) {
                // Ignore
            }
        }
        ((ApiRequest4) ApiRequest4.newBuilder(context)
                .setUrl(encryptedPath)
                .setParams(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()).execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929331162L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
