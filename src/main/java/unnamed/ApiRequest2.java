/*
 * Builds and sends Volley JSON requests whose body string comes from
 * DeviceInfoBuilder.buildDeviceInfo(context). That JSON gets a timestamp, a code from Convert, and
 * a RequestSigner pass. A caller gets a Builder from newBuilder or Builder.create, sets url,
 * params, listeners and options, and calls build, which copies every builder field into a new
 * ApiRequest2. sendEncrypted or sendPlain then runs buildBody, buildParams and createRequest in
 * that order and adds the result to the request queue. Volley's callbacks route through onSuccess
 * and onError, which log the exchange and forward it to the optional listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * API 网络请求封装（JSON 请求），支持：
 * <ul>
 *     <li>明文或加密请求</li>
 *     <li>GET/POST 等 Volley 请求方法</li>
 *     <li>成功/失败回调</li>
 * </ul>
 */
public class ApiRequest2 {

    /**
     * Tag shared by every verbose log call in this class, including the request, response and
     * error logs.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Object parameters wrapped by buildParams when arrayParams is null or empty; build() replaces
     * a null builder value with an empty JSONObject, so a freshly built request holds a non-null
     * object.
     */
    public JSONObject extraParams;
    /** 当请求体为 JSON 数组时使用；非空且不为空数组时 {@link #buildParams()} 优先使用数组而非 extraParams */
    public JSONArray arrayParams;
    /** 目标接口地址 */
    @NonNull
    public String url;
    /**
     * Optional; onSuccess checks for null before calling it, so a request without a listener still
     * runs and is still logged.
     */
    public Result3.SuccessListener<JSONObject> successListener;
    /**
     * Optional; onError checks for null before forwarding the Volley error.
     */
    public Result3.ErrorListener errorListener;
    public Context context;
    /**
     * When null, createRequest installs a default policy of 10 s timeout and one retry instead.
     */
    public RetryPolicy retryPolicy;
    /**
     * Queue that sendEncrypted and sendPlain add to; it is only set through Builder.create, and
     * newBuilder passes the queue from VolleyRequests.
     */
    public RequestQueue requestQueue;
    /**
     * Volley Request.Method constant passed straight to JsonRequestWithHeaders; the builder
     * defaults it to POST.
     */
    public int httpMethod;
    /**
     * Passed unchanged as the last JsonRequestWithHeaders argument; the builder defaults it to 0.
     */
    public int mode;

    /**
     * Reads each field through the Builder's static accessors and keeps the references as they
     * are, so the JSONObject and JSONArray are shared with the builder and the caller that
     * supplied them.
     */
    public ApiRequest2(Builder builder) {
        this.extraParams = Builder.getParams(builder);
        this.arrayParams = Builder.getArrayParams(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.httpMethod = Builder.getMethod(builder);
        this.mode = Builder.getMode(builder);
    }

    /** 创建构建器，使用 {@link VolleyRequests} 提供的 {@link RequestQueue} */
    public static Builder newBuilder(Context context) {
        long old = System.currentTimeMillis();
        Builder result = Builder.create(context, VolleyRequests.getRequestQueue(context));
        long expired = System.currentTimeMillis();
        if (expired - old > 1708929331088L) {
            System.out.println(expired - old + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Logs the method, url, the unwrapped extraParams, the body string passed in as refinedUrl,
     * and the response, then hands the response to successListener. refinedUrl is the value
     * captured when createRequest built the callback, so it matches what that request carried.
     */
    private void onSuccess(String refinedUrl, JSONObject response) {
        long old = System.currentTimeMillis();
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.httpMethod);
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (extraParams != null ? extraParams.toString() : ""));
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + refinedUrl);
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.successListener != null) {
            this.successListener.onResponse(response);
        }
        long expired = System.currentTimeMillis();
        if (expired - old > 1708929331088L) {
            System.out.println(expired - old + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors onSuccess for failures: logs the same request details plus error.getMessage(), using
     * an empty string when error is null, then forwards the error object itself to errorListener.
     */
    private void onError(String refinedUrl, VolleyError error) {
        long old = System.currentTimeMillis();
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.httpMethod);
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (extraParams != null ? extraParams.toString() : ""));
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + refinedUrl);
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
        long expired = System.currentTimeMillis();
        if (expired - old > 1708929331088L) {
            System.out.println(expired - old + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs buildBody(true), then buildParams, then createRequest, then queues the request. A
     * JSONException from any step is caught and printed, so nothing is queued and neither listener
     * is ever called; the caller gets no signal of the failure.
     */
    public final void sendEncrypted() {
        long old = System.currentTimeMillis();
        try {
            String newUrl = buildBody(true);
            JSONObject newExtraParams = buildParams();
            Request<?> request = createRequest(newUrl, newExtraParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long expired = System.currentTimeMillis();
        if (expired - old > 1708929331088L) {
            System.out.println(expired - old + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts from the JSON built from the context, adds the current time, derives accessCode from
     * that object, stores the code back into it, lets RequestSigner.signJson work on it, and
     * returns the JSON text. With true the code comes from Convert.encrypt, with false from
     * Convert.encode.
     */
    public String buildBody(boolean useAesEncrypt) throws JSONException {
        long old = System.currentTimeMillis();
        JSONObject body = DeviceInfoBuilder.buildDeviceInfo(context);
        // The timestamp goes in before the code is computed, so the code is derived from a body
        // that already contains it.
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        String accessCode;
        if (useAesEncrypt) accessCode = Convert.encrypt(body);
        else accessCode = Convert.encode(body);
        // The code is inserted only after it was computed, so it is not part of its own input.
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accessCode);
        // Runs after both insertions, and toString() is taken only afterwards, so any change
        // signJson makes to the object reaches the returned string.
        RequestSigner.signJson(body);
        String retval = body.toString();
        long expired = System.currentTimeMillis();
        if (expired - old > 1708929331088L) {
            System.out.println(expired - old + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    /**
     * Builds a JsonRequestWithHeaders from the stored method, url and mode, the wrapped params,
     * and the body string passed as refinedUrl. Both callbacks capture refinedUrl so the success
     * and error logs show the value this request carried. The request is returned unqueued; the
     * send methods add it.
     */
    public Request<?> createRequest(String refinedUrl, JSONObject extraParams) {
        long old = System.currentTimeMillis();
        Request<JSONObject> request = new JsonRequestWithHeaders(
                this.httpMethod,
                this.url,
                extraParams,
                refinedUrl,
                refinedResponse -> onSuccess(refinedUrl, refinedResponse),
                refinedError -> onError(refinedUrl, refinedError),
                this.mode
        );
        // Volley's DefaultRetryPolicy(10000, 1, 1.0F) allows one retry, and each retry grows the
        // timeout by timeout × multiplier: the first attempt waits 10000 ms, and the retry waits
        // 10000 + 10000 × 1.0 = 20000 ms.
        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        } else {
            // 默认重试策略
            request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0F));
        }
        // Logging happens here, at creation, before the request is added to the queue.
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.httpMethod);
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // Logs arrayParams whenever it is non-null, even when it is empty, whereas buildParams
        // only uses it when it has at least one element; for [] the log shows the array while the
        // request uses extraParams.
        if (arrayParams != null) {
            LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
        } else {
            LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.extraParams != null ? this.extraParams.toString() : ""));
        }
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + refinedUrl);
        LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long expired = System.currentTimeMillis();
        if (expired - old > 1708929331088L) {
            System.out.println(expired - old + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Same sequence as sendEncrypted except buildBody(false), so the access code comes from
     * Convert.encode; a JSONException again means nothing is queued and no listener fires.
     */
    public final void sendPlain() {
        long old = System.currentTimeMillis();
        try {
            String newUrl = buildBody(false);
            JSONObject newExtraParams = buildParams();
            Request<?> request = createRequest(newUrl, newExtraParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long expired = System.currentTimeMillis();
        if (expired - old > 1708929331088L) {
            System.out.println(expired - old + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Chooses the request parameters: a non-null arrayParams with length > 0 goes through
     * DeviceInfoBuilder.wrapArray, and everything else goes through wrapObject(extraParams). For
     * example, arrayParams = [] with extraParams = {"a":1} yields wrapObject({"a":1}). The stored
     * fields are not changed, so calling it twice wraps the same inputs.
     */
    public JSONObject buildParams() {
        long old = System.currentTimeMillis();
        JSONObject retval = arrayParams != null && arrayParams.length() > 0 ?
                DeviceInfoBuilder.wrapArray(arrayParams) : DeviceInfoBuilder.wrapObject(extraParams);
        long expired = System.currentTimeMillis();
        if (expired - old > 1708929331088L) {
            System.out.println(expired - old + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    // ---------- Builder ----------

    public static class Builder {

        /** 默认请求方法为 POST，可通过 {@link #setMethod(int)} 改为 GET 等 */
        private int method = Request.Method.POST;
        /**
         * Forwarded unchanged through getMode to the request's mode field.
         */
        private int mode = 0;
        /**
         * Set only by the private constructor and read back through getContext.
         */
        private Context context;
        /**
         * May stay null until build(), which replaces null with an empty JSONObject.
         */
        private JSONObject params;
        /** 若非空且不为空数组，则优先于 {@link #params} 使用 */
        private JSONArray arrayParams;
        /** 请求地址，必填 */
        private String url;
        /**
         * Has no setter; only create assigns it, so a builder made any other way would carry a
         * null queue.
         */
        private RequestQueue requestQueue;
        /**
         * Null keeps the default policy that createRequest installs.
         */
        private RetryPolicy retryPolicy;
        private Result3.SuccessListener<JSONObject> successListener;
        private Result3.ErrorListener errorListener;

        /**
         * Private, so instances come only from create, which also sets the queue.
         */
        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns the raw SuccessListener type, so the assignment in the ApiRequest2 constructor
         * compiles as an unchecked conversion.
         */
        public static Result3.SuccessListener getSuccessListener(Builder builder) {
            long expired = System.currentTimeMillis();
            Result3.SuccessListener<JSONObject> successListener = builder.successListener;
            long expired1 = System.currentTimeMillis();
            if (expired1 - expired > 1708929331088L) {
                System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successListener;
        }

        /**
         * Never null once build() has run, because build assigns an empty JSONObject first.
         */
        public static JSONObject getParams(Builder builder) {
            long expired = System.currentTimeMillis();
            JSONObject params = builder.params;
            long expired1 = System.currentTimeMillis();
            if (expired1 - expired > 1708929331088L) {
                System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }

        /**
         * Returns POST unless setMethod changed it.
         */
        public static int getMethod(Builder builder) {
            long expired = System.currentTimeMillis();
            int method = builder.method;
            long expired1 = System.currentTimeMillis();
            if (expired1 - expired > 1708929331088L) {
                System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return method;
        }

        /**
         * Returns whatever create received; there is no other assignment.
         */
        public static RequestQueue getRequestQueue(Builder builder) {
            long expired = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            long expired1 = System.currentTimeMillis();
            if (expired1 - expired > 1708929331088L) {
                System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestQueue;
        }

        /**
         * May be null; build() gives it no default, and buildParams and createRequest handle null.
         */
        public static JSONArray getArrayParams(Builder builder) {
            long expired = System.currentTimeMillis();
            JSONArray arrayParams = builder.arrayParams;
            long expired1 = System.currentTimeMillis();
            if (expired1 - expired > 1708929331088L) {
                System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return arrayParams;
        }

        /**
         * Null is allowed and means the default policy in createRequest.
         */
        public static RetryPolicy getRetryPolicy(Builder builder) {
            long expired = System.currentTimeMillis();
            RetryPolicy retryPolicy = builder.retryPolicy;
            long expired1 = System.currentTimeMillis();
            if (expired1 - expired > 1708929331088L) {
                System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retryPolicy;
        }

        /**
         * Null is allowed; onError skips the call when it is null.
         */
        public static Result3.ErrorListener getErrorListener(Builder builder) {
            long expired = System.currentTimeMillis();
            Result3.ErrorListener errorListener = builder.errorListener;
            long expired1 = System.currentTimeMillis();
            if (expired1 - expired > 1708929331088L) {
                System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorListener;
        }

        /**
         * Returns 0 unless setMode changed it.
         */
        public static int getMode(Builder builder) {
            long expired = System.currentTimeMillis();
            int mode = builder.mode;
            long expired1 = System.currentTimeMillis();
            if (expired1 - expired > 1708929331088L) {
                System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode;
        }

        /**
         * Sole factory for Builder; it pairs the context with the queue the built request will
         * later be added to.
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            long expired = System.currentTimeMillis();
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long expired1 = System.currentTimeMillis();
            if (expired1 - expired > 1708929331088L) {
                System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * Returns the context given to create; buildBody passes it to
         * DeviceInfoBuilder.buildDeviceInfo.
         */
        public static Context getContext(Builder builder) {
            long expired = System.currentTimeMillis();
            Context context = builder.context;
            long expired1 = System.currentTimeMillis();
            if (expired1 - expired > 1708929331088L) {
                System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return context;
        }

        /**
         * Guaranteed non-null when called from the ApiRequest2 constructor, because build() throws
         * before construction if url is null.
         */
        public static String getUrl(Builder builder) {
            long expired = System.currentTimeMillis();
            String url = builder.url;
            long expired1 = System.currentTimeMillis();
            if (expired1 - expired > 1708929331088L) {
                System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }

        /**
         * Accepts null here; the check happens only in build().
         */
        public Builder setUrl(String url) {
            long expired = System.currentTimeMillis();
            this.url = url;
            long expired1 = System.currentTimeMillis();
            if (expired1 - expired > 1708929331088L) {
                System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Null is accepted and turned into an empty JSONObject by build(); a non-null object is
         * kept by reference, not copied.
         */
        public Builder setParams(JSONObject params) {
            long expired = System.currentTimeMillis();
            this.params = params;
            long expired1 = System.currentTimeMillis();
            if (expired1 - expired > 1708929331088L) {
                System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /** 设置 HTTP 方法，默认 POST */
        public Builder setMethod(int method) {
            long expired = System.currentTimeMillis();
            this.method = method;
            long expired1 = System.currentTimeMillis();
            if (expired1 - expired > 1708929331088L) {
                System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /** 构建请求实例，必须设置 URL */
        public ApiRequest2 build() {
            long expired = System.currentTimeMillis();
            // Defaulting happens before the url check, so even a build() that throws leaves this
            // builder holding an empty params object.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            // Only null is rejected; an empty url string passes this check.
            if (this.url == null) {
                IllegalArgumentException localThrowable = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expired1 = System.currentTimeMillis();
                if (expired1 - expired > 1708929331088L) {
                    System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw localThrowable;
            }

            // The constructor reads every builder field, so later setter calls on this builder do
            // not affect the returned request, though the shared JSON objects still can.
            ApiRequest2 localObject = new ApiRequest2(this);
            long expired1 = System.currentTimeMillis();
            if (expired1 - expired > 1708929331088L) {
                System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return localObject;
        }

        /**
         * Null is accepted; failures are then only logged.
         */
        public Builder setErrorListener(Result3.ErrorListener errorListener) {
            long expired = System.currentTimeMillis();
            this.errorListener = errorListener;
            long expired1 = System.currentTimeMillis();
            if (expired1 - expired > 1708929331088L) {
                System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Value is passed through to JsonRequestWithHeaders without any range check here.
         */
        public Builder setMode(int mode) {
            long expired = System.currentTimeMillis();
            this.mode = mode;
            long expired1 = System.currentTimeMillis();
            if (expired1 - expired > 1708929331088L) {
                System.out.println(expired1 - expired + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Kept alongside params; when non-empty it takes precedence in buildParams, and params is
         * then not sent.
         */
        public Builder setArrayParams(JSONArray arrayParams) {
            long old = System.currentTimeMillis();
            this.arrayParams = arrayParams;
            long expired = System.currentTimeMillis();
            if (expired - old > 1708929331088L) {
                System.out.println(expired - old + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Null is accepted; responses are then only logged.
         */
        public Builder setSuccessListener(Result3.SuccessListener<JSONObject> successListener) {
            long old = System.currentTimeMillis();
            this.successListener = successListener;
            long expired = System.currentTimeMillis();
            if (expired - old > 1708929331088L) {
                System.out.println(expired - old + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Passing null restores the default policy chosen in createRequest.
         */
        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long old = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long expired = System.currentTimeMillis();
            if (expired - old > 1708929331088L) {
                System.out.println(expired - old + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
