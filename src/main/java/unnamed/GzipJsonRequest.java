/*
 * A Volley request that sends a JSON object as its body after passing its text through
 * GZEncodeUtils.aEn3. The response is gunzipped, decoded with aDe3 and checked before reaching the
 * caller. An inner String listener parses the delivered text into a JSONObject for the caller's
 * listener. deliverResponse accepts only replies whose nested object has status 1 and errno 0;
 * other replies become a CommonServerError from buildServerError and go straight to the
 * superclass. Network errors and a null body instead pass through the overridden deliverError,
 * which replaces them with a CommonServerError carrying a small JSON summary.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class GzipJsonRequest extends JsonRequest<String> {
    public static final int METHOD_POST = 1;
    private static final String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String url;
    private String requestBody;
    /**
     * Defaults to true, so getUrl uses the first decoded prefix unless setUseTestHost(false) is
     * called before Volley reads the URL.
     */
    private boolean useTestHost = true;

    public GzipJsonRequest(String url, JSONObject data, Result3.SuccessListener<JSONObject> listener, Result3.ErrorListener errorListener) {
        // DEPRECATED_GET_OR_POST lets Volley pick the verb from whether a body is present.
        this(Request.Method.DEPRECATED_GET_OR_POST, url, data, listener, errorListener);
    }

    public GzipJsonRequest(int method, String url, JSONObject data, Result3.SuccessListener<JSONObject> listener, Result3.ErrorListener errorListener) {
        // data.toString() runs twice: once encoded as the body, and once kept raw in requestBody
        // for logging. A null data throws here, before the request exists.
        super(method, url, GZEncodeUtils.aEn3(data.toString()), new Result3.SuccessListener<String>() {
            @Override
            public void onResponse(String response) {
                if (listener != null) {
                    try {
                        listener.onResponse(new JSONObject(response));
                    } catch (JSONException e) {
                        // Delivered text that is not a JSON object goes to errorListener instead
                        // of the caller's success listener.
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
            }
        }, errorListener);
        this.url = url;
        requestBody = data.toString();
        setRetryPolicy();
    }

    public static CommonServerError buildServerError(String url, String requestBody, JSONObject jsonObject, String response, int code) {
        // optInt and optString give 0 and an empty string for missing keys, so a malformed error
        // object still produces an error.
        int errno = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errmsg = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        error.setStatus(code);
        error.setErrorCode(errno);
        error.setMessage(errmsg);
        error.setResponse(response);
        // As a side effect, building the error logs the URL, the raw request and the object
        // through LogWriter2.
        LogWriter2.getInstance().logJsonObject(url, requestBody, jsonObject);
        return error;
    }

    private void setRetryPolicy() {
        // 10 s timeout, no retries
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0F));
    }

    @Override
    public String getUrl() {
        if (useTestHost) {
            // The two branches differ only in which decoded prefix goes in front of the URL passed
            // to the constructor.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl();
        }
    }

    public void setUseTestHost(boolean useTestHost) {
        this.useTestHost = useTestHost;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is gunzipped first and then decoded with aDe3. A failure in either step
            // becomes a ParseError.
            String decompressed = FileUtils4.gunzipToString(response.data);
            String jsonString = GZEncodeUtils.aDe3(decompressed);
            return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
        } catch (java.lang.Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(String data) {
        try {
            if (data == null) {
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }

            JSONObject jsonObject = new JSONObject(data);
            if (FeatureFlags.isDebug()) {
                String text = "\n" + String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, jsonObject.toString());
            }
            // The status fields sit in a nested object under a decoded key. If that object is
            // missing, a JSONException is thrown and the catch delivers a ParseError.
            jsonObject = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

            int status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errno = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // For example, status 1 with errno absent is a success, because errno defaults to 0.
            // Status 1 with errno 5, or status 0, is a server error that carries status as its
            // code.
            if (status == 1 && errno == 0) {
                // The success path passes the whole original text, not the nested object, so the
                // caller's listener receives the full reply.
                super.deliverResponse(data);
            } else {
                super.deliverError(buildServerError(url, requestBody, jsonObject, data, status));
            }
            // Runs after either outcome has been delivered.
            LogWriter2.getInstance().logLargeResponse(url, requestBody, jsonObject);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The summary always holds the value 1 under a decoded key. When the failed response
            // has a body, that body parsed as JSON is added under a second key; a body that does
            // not parse is left out.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception ignored) {
        }
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception ignored) {
            }
        }

        // The original VolleyError is not passed on. Listeners see only the summary string in the
        // response field.
        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(jsonObject.toString());
        super.deliverError(serverError);
        // In debug builds the URL, the raw request and the original error text are written through
        // LogWriter2 after delivery.
        if (FeatureFlags.isDebug()) {
            String text = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            String logText = "\n" + text;
            LogWriter2.getInstance().writeLog(url, text);
        }
    }
}
