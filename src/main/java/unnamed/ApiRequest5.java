/*
 * Builds Volley GET requests whose string responses are logged and then passed to listeners held
 * by the base builder. createBuilder gets a request queue from VolleyRequests and wraps it in the
 * nested Builder. build checks that queue and constructs the request object, and createRequest on
 * that object produces the StringRequest. When Volley completes, one of two private handlers logs
 * the method, URL, parameters, header and result if logging is enabled, then hands the raw result
 * or error to the registered listener. Each method except the constructors also times itself and
 * prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/**
 * Typed with String as the response type, matching the StringRequest it creates and the raw string
 * handed to successListener.
 */
public final class ApiRequest5 extends BaseRequestBuilder<ApiRequest5, String> {

    /**
     * Takes its configuration from the builder; build calls this only after confirming that the
     * queue is non-null.
     */
    public ApiRequest5(BuilderBase<ApiRequest5, String> builderBase) {
        super(builderBase);
    }

    public static BaseRequestBuilder.BuilderBase<ApiRequest5, String> createBuilder(Context context) {
        long start = System.currentTimeMillis();
        // The queue comes from VolleyRequests for this context, so build's null check fails only
        // if that call returns null.
        ApiRequest5.Builder builder = new ApiRequest5.Builder(context, VolleyRequests.getRequestQueue(context));
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1708929331087L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public Request<?> createRequest(final String header, JSONObject requestJson) {
        long start = System.currentTimeMillis();
        // The request always uses GET on the configured url; header is captured by both lambdas so
        // the handlers can log it beside the result.
        StringRequest request = new StringRequest(Request.Method.GET, this.url,
                response -> onSuccessResponse(header, response),
                error -> onErrorResponse(header, error));
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1708929331087L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    private void onSuccessResponse(String header, String response) {
        long start = System.currentTimeMillis();
        // All logging sits behind this check, so with logging off the handler only forwards the
        // response.
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // Null params are logged as an empty string rather than the text null that plain
            // concatenation would give.
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestParams != null ?
                    requestParams.toString() : ""));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + header);
            // A null response gets its own log line, but it is still forwarded to the listener
            // unchanged.
            if (response != null) {
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            } else {
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        //这里直接进行回调真正的请求结果  然后外部可以直接使用
        if (successListener != null) {
            // Reached only when a success listener is set; otherwise the response is dropped after
            // logging.
            successListener.onResponse(response);
        }
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1708929331087L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onErrorResponse(String header, VolleyError error) {
        long start = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestParams != null ?
                    requestParams.toString() : ""));
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + header);
            if (error != null) {
                // Only the error's message is logged, not its stack trace or network response.
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            } else {
                LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // As with success, a missing error listener means the error is only logged.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long end = System.currentTimeMillis();
        long costTime = end - start;
        if (costTime > 1708929331087L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //构建者模式
    public static class Builder extends BuilderBase {
        /**
         * Both the context and the queue go to BuilderBase; the queue is what build later checks.
         */
        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Same as build but typed as the base class, for callers that only need the
         * BaseRequestBuilder view.
         */
        public BaseRequestBuilder buildRequest() {
            long start = System.currentTimeMillis();
            BaseRequestBuilder b = build();
            long end = System.currentTimeMillis();
            long costTime = end - start;
            if (costTime > 1708929331087L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }

        public ApiRequest5 build() {
            long start = System.currentTimeMillis();
            // A null queue is rejected before any request object exists; the exception is thrown
            // after the timing check.
            if (requestQueue == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                long costTime = end - start;
                if (costTime > 1708929331087L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            // The builder itself is passed in so that the new request takes its configured fields.
            ApiRequest5 apiRequest = new ApiRequest5(this);
            long end = System.currentTimeMillis();
            long costTime = end - start;
            if (costTime > 1708929331087L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiRequest;
        }
    }
}
