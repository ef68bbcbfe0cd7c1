/*
 * Sends POST requests through ApiRequest4 to endpoints whose URLs come from encrypt, which passes
 * a decoded path to DeviceInfoBuilder.buildUrl together with getSecretKey and a status hint. Each
 * request method builds its URL first, then a JSONObject body, then configures the builder and
 * calls execute, passing the caller's listeners through. The context field inherited from
 * ApiClient3 is handed to every builder. Each method also times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient extends ApiClient3 {

    /**
     * Posts an empty JSON object and hands the response to the caller as text; the error listener
     * is passed through unchanged.
     */
    public void fetchString(final Result3.SuccessListener<String> successListener,
                            Result3.ErrorListener errorListener) {
        long s = System.currentTimeMillis();
        String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ApiRequest4.newBuilder(context)
                .setUrl(url)
                .setParams(new JSONObject())
                .setSuccessListener(object -> {
                    long s1 = System.currentTimeMillis();
                    successListener.onResponse(object.toString());
                    long e1 = System.currentTimeMillis();
                    if(e1 - s1 > 1708929330936L) {
                        System.out.println((e1 - s1) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build().execute();
        // This measurement ends once execute returns, so it covers URL building and request setup,
        // not necessarily the arrival of a response.
        long e = System.currentTimeMillis();
        if(e - s > 1708929330936L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Posts key under one field and, when values has at least one element, the list as a JSON
     * array under a second field.
     */
    public void postParamList(String key, List<String> values,
                              Result3.SuccessListener<JSONObject> successListener,
                              Result3.ErrorListener errorListener) {
        long s = System.currentTimeMillis();
        String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            // A null or empty list leaves the array field out of the body rather than sending an
            // empty array.
            if(values != null && values.size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(values));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest4.newBuilder(context)
                .setUrl(url)
                .setParams(jsonObject)
                .setMethod(Request.Method.POST)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build().execute();
        long e = System.currentTimeMillis();
        if(e - s > 1708929330936L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same flow as postParamList, but the body carries only key.
     */
    public void postParam(String key,
                          Result3.SuccessListener<JSONObject> successListener,
                          Result3.ErrorListener errorListener) {
        long s = System.currentTimeMillis();
        String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest4.newBuilder(context)
                .setUrl(url)
                .setParams(jsonObject)
                .setMethod(Request.Method.POST)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build().execute();
        long e = System.currentTimeMillis();
        if(e - s > 1708929330936L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Supplies the key that encrypt passes to DeviceInfoBuilder.buildUrl; it is decoded again on
     * every call.
     */
    @Override
    public String getSecretKey() {
        long s = System.currentTimeMillis();
        String r = StringDecoder.decode(new byte[]{}, new byte[]{});
        long e = System.currentTimeMillis();
        if(e - s > 1708929330936L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    /**
     * Returns the URL built by DeviceInfoBuilder.buildUrl from the status hint, the secret key and
     * the given path, in that order, so every request URL depends on getSecretKey.
     */
    @Override
    public String encrypt(String pathName) {
        long s = System.currentTimeMillis();
        String r = DeviceInfoBuilder.buildUrl(DeviceInfoBuilder.resolveStatusHint(),
                getSecretKey(), pathName);
        long e = System.currentTimeMillis();
        if(e - s > 1708929330936L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    /**
     * Passes the context up to ApiClient3; the inherited context field is what every request
     * builder in this class receives.
     */
    public ApiClient(Context context) {
        super(context);
    }
}
