/*
 * Extends Volley's JSON request to add a token header and to unwrap a server envelope. The request
 * body is serialised by the superclass. parseNetworkResponse turns the raw bytes into a JSONObject
 * on a worker thread, and deliverResponse passes that object to handleResponse. handleResponse
 * compares the envelope's code field with a configurable success code. On a match it hands only
 * the inner data object to the listener; otherwise it raises a YGServerError carrying the code and
 * message. Parse failures and exceptions from delivery reach the error listener as ParseError.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends com.android.volley.toolbox.JsonObjectRequest {

    /**
     * Default value that the response code field must equal for success.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_UNKNOWN_ERROR = -1;
    public static final int CODE_NETWORK_ERROR = -2;
    public static final int CODE_AUTH_ERROR = -3;
    public static final int CODE_TIMEOUT = -4;
    /**
     * Header value sent by getHeaders. After construction it may be a re-serialised copy of the
     * caller's JSON with one key removed.
     */
    private String token;
    /**
     * The code value handleResponse treats as success. Callers can pass another value through the
     * second constructor.
     */
    private int successCode = CODE_SUCCESS;

    /**
     * Convenience constructor that expects CODE_SUCCESS in responses.
     */
    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, String token,
                             Result3.SuccessListener<JSONObject> listener,
                             Result3.ErrorListener errorListener) {
        this(method, url, jsonRequest, token, listener, errorListener, CODE_SUCCESS);
    }

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, String token,
                             Result3.SuccessListener<JSONObject> listener,
                             Result3.ErrorListener errorListener,
                             int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.token = token;
        try {
            // A null token becomes an empty object here, so the key check fails and the token
            // field stays null. A token that is not JSON throws JSONException, which is printed
            // and leaves the caller's string unchanged.
            JSONObject object = token == null ? new JSONObject() : new JSONObject(token);
            // When the decoded key is present, it is removed and the field is replaced with the
            // re-serialised object. Otherwise the original string is kept as it is.
            if (object.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                object.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.token = object.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = successCode;
    }

    /**
     * The content type comes from a decoded constant instead of the superclass value.
     */
    @Override
    public String getBodyContentType() {
        long startTime = System.currentTimeMillis();
        String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }

    /**
     * A non-empty token replaces all headers with a fresh one-entry map holding the token. A null
     * or empty token falls back to the superclass headers.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(token)) {
            Map<String, String> header = new HashMap<>();
            header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return header;
        } else {
            Map<String, String> header = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return header;
        }
    }

    /**
     * Converts the body bytes to text with FileUtils4.gunzipToString and then parses that text as
     * JSON. Any exception from either step becomes a ParseError response instead of being thrown.
     * On success, the cache entry is built from the response headers by HttpHeaderParser.
     */
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        Response<JSONObject> result;
        try {
            String jsonString = FileUtils4.gunzipToString(response.data);
            JSONObject jsonObject = new JSONObject(jsonString);
            result = Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            Response<JSONObject> failure = Response.error(new ParseError(e));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return failure;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Routes through handleResponse instead of straight to the listener, so the listener sees only
     * the unwrapped data object.
     */
    @Override
    public void deliverResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        handleResponse(response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + response);

        try {
            // optInt yields 0 when the code field is missing or not numeric. With the default
            // successCode of 0, a response lacking the field is therefore treated as success.
            int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == successCode) {
                JSONObject jsonObject;
                String data = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A data value equal to the decoded marker or the empty string is replaced with an
                // empty object, so the listener gets {} instead of null. Any other data that is
                // not a JSON object makes optJSONObject return null, which is passed on unchanged.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) || "".equals(data)) {
                    jsonObject = new JSONObject();
                } else {
                    jsonObject = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                super.deliverResponse(jsonObject);
            } else {
                // A missing message becomes an empty string, because optString returns empty for
                // absent keys.
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError ygServerError = new YGServerError();
                ygServerError.setErrorCode(code);
                ygServerError.setMessage(message);
                deliverError(ygServerError);
            }
        } catch (Exception e) {
            // The catch also covers exceptions thrown by the success listener inside
            // super.deliverResponse. It converts them to a ParseError that keeps the original
            // stack trace, and prints the trace only when logging is enabled.
            if (LogHelper.isEnabled()) {
                e.printStackTrace();
            }
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        // The body is the JSON request serialised by the Volley superclass, unchanged.
        byte[] body = super.getBody();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }
}
