/*
 * Client calls that each build an endpoint URL through DeviceInfoBuilder.buildUrl, put any
 * arguments into a JSONObject under decoded key names, and send it with one builder chain from
 * createCacheManager(). fetchConfig and postCredentials hand the result to the caller's success
 * and error listeners. submitData handles both outcomes with its own listeners, so its caller gets
 * no callback. getSecretKey overrides the ApiClient3 hook and returns a decoded string.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiClient extends ApiClient3 {
    /**
     * These four values are decoded once, when the class is initialized. configUrl, loginUrl and
     * registerUrl are passed as the last argument of buildUrl by fetchConfig, postCredentials and
     * submitData respectively.
     */
    private static final String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String configUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String loginUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String registerUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public JsonApiClient(Context context) {
        super(context);
    }

    /**
     * Sends a request with null params to the config endpoint, and the caller's listeners receive
     * the JSONObject result or the error.
     */
    public void fetchConfig(Result3.SuccessListener<JSONObject> successListener, Result3.ErrorListener errorListener) {
        long elapsedString = System.currentTimeMillis();
        String str = DeviceInfoBuilder.buildUrl(DeviceInfoBuilder.resolveStatusDetail(), StringDecoder.decode(new byte[]{},
                new byte[]{}), configUrl);
        // The same chain appears in every request method here: set the URL, body and listeners,
        // setMethod(1), build(), then sendEncrypted(); each call makes a fresh cache manager.
        createCacheManager().setUrl(str).setParams(null).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build().sendEncrypted();
        long currentTimeMillis = System.currentTimeMillis() - elapsedString;
        if (currentTimeMillis > 1708929331158L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends str and str2 as a two-field JSON body to the login endpoint and reports the result to
     * the caller's listeners.
     */
    public void postCredentials(String str, String str2, Result3.SuccessListener<JSONObject> successListener, Result3.ErrorListener errorListener) {
        long elapsedString = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The str parameter is reused here to hold the built URL, so the first credential value is
        // no longer reachable below this line.
        str = DeviceInfoBuilder.buildUrl(DeviceInfoBuilder.resolveStatusDetail(), StringDecoder.decode(new byte[]{}, new byte[]{}), loginUrl);
        createCacheManager().setUrl(str).setParams(jSONObject).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build().sendEncrypted();
        elapsedString = System.currentTimeMillis() - elapsedString;
        if (elapsedString > 1708929331158L) {
            System.out.println(elapsedString + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends str and str2 as a two-field JSON body to the register endpoint; the caller gets no
     * result because both listeners are created inside this method.
     */
    public void submitData(String str, String str2) {
        long elapsedString = System.currentTimeMillis();
        String url = DeviceInfoBuilder.buildUrl(DeviceInfoBuilder.resolveStatusDetail(), StringDecoder.decode(new byte[]{},
                new byte[]{}), registerUrl);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
        } catch (JSONException e) {
        }
        createCacheManager().setUrl(url).setParams(jSONObject).setSuccessListener(new Result3.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jSONObject) {
                long elapsedString = System.currentTimeMillis();
                handleResponse(jSONObject);
                long currentTimeMillis = System.currentTimeMillis() - elapsedString;
                if (currentTimeMillis > 1708929331158L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject jSONObject) {
                long elapsedString = System.currentTimeMillis();
                long currentTimeMillis = System.currentTimeMillis() - elapsedString;
                if (currentTimeMillis > 1708929331158L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Result3.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long elapsedString = System.currentTimeMillis();
                long currentTimeMillis = System.currentTimeMillis() - elapsedString;
                if (currentTimeMillis > 1708929331157L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setMethod(1).build().sendEncrypted();
        long currentTimeMillis = System.currentTimeMillis() - elapsedString;
        if (currentTimeMillis > 1708929331158L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decodes the key again on every call instead of storing it in a field.
     */
    @Override
    public String getSecretKey() {
        long elapsedString = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis = System.currentTimeMillis() - elapsedString;
        if (currentTimeMillis > 1708929331158L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
