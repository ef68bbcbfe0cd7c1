/*
 * Sends JSON API calls through Volley and unwraps a result envelope before handing a JSONObject to
 * the caller. createRequest wraps the builder's listeners in logging handlers and builds a
 * JsonRequest with a retry policy. Volley then runs parseNetworkResponse, which turns the raw
 * bytes into a string and decodes it with Convert.decode when the encrypted flag is set.
 * deliverResponse passes that string to parseJsonBody, which compares the envelope's integer code
 * with the expected code. On a match the envelope's data string is parsed into a JSONObject for
 * the success listener; otherwise a YGServerError reaches the error listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the base request builder to JSON results: createRequest supplies the Volley request, and
 * handleSuccess and handleError are the callbacks it installs.
 */
public final class ApiRequest4 extends BaseRequestBuilder<ApiRequest4, JSONObject> {

    public ApiRequest4(BaseRequestBuilder.BuilderBase<ApiRequest4, JSONObject> builder) {
        super(builder);
        // Runs after the base constructor, so whatever success code the builder carried is
        // replaced by 0 for every ApiRequest4.
        successCode = 0;
    }

    /**
     * A Volley request typed on String, so the raw and decoded body moves as text and becomes a
     * JSONObject only in the response lambda, after parseJsonBody has unwrapped it.
     */
    public static class JsonRequest extends com.android.volley.toolbox.JsonRequest<String> {

        /**
         * Chooses only how the response body is read in parseNetworkResponse; the outgoing body
         * goes through Convert.encode whatever this flag holds.
         */
        private boolean encrypted;
        /**
         * Holds the caller's header JSON, which the constructor may rewrite without one key;
         * getHeaders sends it as a single header value.
         */
        private String headerJson;
        /**
         * The envelope code that counts as success in parseJsonBody; the constructor overwrites it
         * with its successCode argument.
         */
        private int expectedCode = 0; // 期望的返回码
        public static final int DEFAULT_CODE = 0;


        /**
         * jsonRequest must not be null, because its toString() is encoded for the body before any
         * other step runs.
         */
        public JsonRequest(int method, String url, JSONObject jsonRequest,
                           String headerJson, boolean encrypted,
                           final Result3.SuccessListener<JSONObject> listener,
                           final Result3.ErrorListener errorListener, int successCode) {
            super(
                    method,
                    url,
                    Convert.encode(jsonRequest.toString()),
                    response -> { // 处理返回结果
                        long now = System.currentTimeMillis();
                        // A null listener means a successful response is dropped without a
                        // callback.
                        if (listener != null) { // 回调监听
                            try {
                                // The unwrapped data string must hold a JSON object; an array or
                                // plain text throws JSONException and reaches the error listener
                                // instead.
                                listener.onResponse(new JSONObject(response));
                            } catch (JSONException e) {
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                        long delay = System.currentTimeMillis() - now;
                        if (delay > 1708929331092L) {
                            System.out.println(delay
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    errorListener
            );

            this.encrypted = encrypted;
            if (LogHelper.isEnabled()) {
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(jsonRequest.toString()));
            }
            // Copied here so parseJsonBody, which runs long after construction, compares against
            // the code fixed when the request was built.
            this.expectedCode = successCode;
            this.headerJson = headerJson;
            // Strips one key from the header JSON before it is sent. headerJson is re-serialized
            // only when that key was present, so other header strings keep their original
            // formatting.
            try {
                // A null header becomes an empty object, which never has the key, so headerJson
                // stays null and getHeaders falls back to the default headers.
                JSONObject json = headerJson == null ? new JSONObject() : new JSONObject(headerJson);
                // Malformed header JSON throws before this test, and the empty catch leaves
                // headerJson as the caller passed it.
                if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.headerJson = json.toString();
                }
            } catch (JSONException e) {
            }
        }

        /**
         * Returns a fixed decoded content type, so Volley labels the encoded body with it instead
         * of the JSON type the toolbox superclass would report.
         */
        @Override
        public String getBodyContentType() {
            long now = System.currentTimeMillis();
            final String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            final long delay = System.currentTimeMillis() - now;
            if ((delay > 1708929331092L)) {
                System.out.println(delay
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long now = System.currentTimeMillis();
            // A non-empty header string replaces the default headers entirely rather than adding
            // to them; both null and "" take the fallback path below.
            if (!TextUtils.isEmpty(this.headerJson)) {
                final Map<String, String> hashMap = new HashMap<>();
                // The whole header JSON travels as the value of one HTTP header.
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.headerJson);
                final long delay = System.currentTimeMillis() - now;
                if ((delay > 1708929331092L)) {
                    System.out.println(delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return hashMap;
            }
            final Map<String, String> headers =super.getHeaders();
            final long delay = System.currentTimeMillis() - now;
            if ((delay > 1708929331092L)) {
                System.out.println(delay
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * Volley calls this off the main thread. Any failure here, such as Convert.decode throwing
         * on a body that is not in its format, becomes a ParseError so the error listener is told
         * instead of the request thread crashing.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long now = System.currentTimeMillis();
            try {
                // The bytes are read with the platform default charset. The cache entry comes from
                // the HTTP headers, so the stored string is the already-decoded body.
                final Response<String> success = Response.success(
                        this.encrypted ?
                                Convert.decode(new String(response.data)) :
                                new String(response.data),
                        HttpHeaderParser.parseCacheHeaders(response));
                final long delay = System.currentTimeMillis() - now;
                if ((delay > 1708929331092L)) {
                    System.out.println(delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return success;
            } catch (Exception e) {
                final Response<String> error = Response.error(new ParseError(e));
                final long delay = System.currentTimeMillis() - now;
                if ((delay > 1708929331092L)) {
                    System.out.println(delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
        }

        /**
         * Replaces the direct hand-off to the listener so that every delivery first goes through
         * the envelope check in parseJsonBody.
         */
        @Override
        public void deliverResponse(String response) {
            long now = System.currentTimeMillis();
            parseJsonBody(response);
            final long delay = System.currentTimeMillis() - now;
            if ((delay > 1708929331092L)) {
                System.out.println(delay
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        /**
         * Unwraps the envelope and delivers its data through super.deliverResponse. Exceptions
         * thrown by the listener chain that this triggers are also caught below and reported as a
         * ParseError.
         */
        public void parseJsonBody(String response) {
            long now = System.currentTimeMillis();
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);

            // A null body still produces a success delivery, using a fixed decoded fallback string
            // in place of the data.
            if (response == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));

                final long delay = System.currentTimeMillis() - now;
                if ((delay > 1708929331092L)) {
                    System.out.println(delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);


                // optInt yields 0 when the field is missing or not numeric, so with the default
                // expected code of 0 an envelope without a code is treated as success.
                int resultCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (resultCode == expectedCode) {
                    // optString yields "" for a missing field, so the null test never fails here
                    // and an absent data field takes the fallback branch like an empty one.
                    String data = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (data != null && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) && !"".equals(data)) {
                        // Only a non-empty data value that differs from the decoded sentinel
                        // string is handed on as the payload.
                        super.deliverResponse(data);
                    } else {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    //业务返回的异常
                    String errorMsg = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Example: with expectedCode 0, an envelope whose code field is 5 yields a
                    // YGServerError with errorCode 5 and the envelope's message text, and the
                    // success listener is not called.
                    YGServerError error = new YGServerError();
                    error.setErrorCode(resultCode);
                    error.setMessage(errorMsg);

                    deliverError(error);

                }

            } catch (Exception e) {
                if (LogHelper.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError pe = new ParseError(e);
                // Copies the original stack trace so logs point to where parsing failed rather
                // than to this line.
                pe.setStackTrace(e.getStackTrace());
                deliverError(pe);
            }

            final long delay = System.currentTimeMillis() - now;
            if ((delay > 1708929331092L)) {
                System.out.println(delay
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Logs the method, url, sent parameters, header and error message when logging is on, then
     * forwards the error. The header is the one createRequest received, before JsonRequest removed
     * any key from its copy.
     */
    private void handleError(String header, VolleyError error) {
        long now = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (sentParams != null ? sentParams.toString() : ""));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + header);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No error listener means the failure is logged at most and otherwise dropped.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        final long delay = System.currentTimeMillis() - now;
        if (delay > 1708929331092L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors handleError for success: it logs the same request details plus the parsed response,
     * then calls the builder's success listener if one was set.
     */
    private void handleSuccess(String header, JSONObject response) {
        long now = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (sentParams != null ? sentParams.toString() : ""));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + header);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (successListener != null) {
            successListener.onResponse(response);
        }
        final long delay = System.currentTimeMillis() - now;
        if (delay > 1708929331092L) {
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static BaseRequestBuilder.BuilderBase<ApiRequest4, JSONObject> newBuilder(final Context context) {
        long now = System.currentTimeMillis();
        // Builders draw their queue from VolleyRequests.getRequestQueue(context), the queue their
        // requests are meant to be added to.
        final Builder builder = new Builder(context, VolleyRequests.getRequestQueue(context));
        final long delay = System.currentTimeMillis() - now;
        if ((delay > 1708929331092L)) {
            System.out.println(delay
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Builds the Volley request but does not enqueue it; the caller submits the returned request.
     */
    @Override
    public Request<?> createRequest(String header, JSONObject params) {
        long now = System.currentTimeMillis();
        // The raw listener type lets the lambda pass where JsonRequest expects
        // Result3.SuccessListener of JSONObject; header is captured so both handlers can log it
        // later.
        Result3.SuccessListener onSuccess = (Result3.SuccessListener<JSONObject>) response -> handleSuccess(header, response);
        Result3.ErrorListener onError = error -> handleError(header, error);
        Request<String> request = new JsonRequest(method, url, params, header, encrypted, onSuccess, onError, successCode);
        RetryPolicy policy = retryPolicy;
        if (policy != null) {
            request.setRetryPolicy(policy);
        } else {
            // Fallback when the builder set no policy. With Volley's DefaultRetryPolicy the first
            // attempt times out after 10000 ms and the one retry gets 10000 + 10000 × 1.0 = 20000
            // ms.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // Logs requestParams when present and only otherwise falls back to sentParams, or ""
            // when both are null.
            if (requestParams != null) {
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestParams.toString());
            } else {
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (sentParams != null ? sentParams.toString() : ""));
            }
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + header);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long delay = System.currentTimeMillis() - now;
        if ((delay > 1708929331092L)) {
            System.out.println(delay
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }



    /**
     * -------------------------------- Builder class------------------------------------------------
     */
    public static class Builder extends BaseRequestBuilder.BuilderBase {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Fills in an empty JSONObject when no params were set, so the body encoder always has an
         * object to serialize; a missing tag is refused outright.
         */
        public ApiRequest4 build() {
            long now = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            // The check throws before any request object exists, so an untagged builder never
            // produces a request.
            if (tag == null) {

                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long delay = System.currentTimeMillis() - now;
                if ((delay > 1708929331092L)) {
                    System.out.println(delay
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }
            ApiRequest4 request = new ApiRequest4(this);

            final long delay = System.currentTimeMillis() - now;
            if ((delay > 1708929331092L)) {
                System.out.println(delay
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Calls build() and returns the result typed as the base builder, so build's defaulting
         * and tag check apply here as well.
         */
        public BaseRequestBuilder create() {
            long now = System.currentTimeMillis();
            final ApiRequest4 build = build();

            final long delay = System.currentTimeMillis() - now;
            if ((delay > 1708929331092L)) {
                System.out.println(delay
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return build;
        }
    }
}
