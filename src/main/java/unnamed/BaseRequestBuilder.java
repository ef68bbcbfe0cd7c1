package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;

import org.json.JSONObject;

/**
 * A request to the app server, made by a {@link BuilderBase}: {@link #execute()} signs the device header, lets the
 * subclass make the Volley request ({@link #createRequest}) and queues it. S is the request's own type, T what its
 * listener receives.
 */
public abstract class BaseRequestBuilder<S extends BaseRequestBuilder<S, T>, T> {
    public final Context context;
    public final RequestQueue requestQueue;
    public final Object tag;
    public final String url;
    public final int method;
    /** The parameters as the caller gave them. */
    public final JSONObject requestParams;
    /** The parameters as they are sent. */
    public JSONObject sentParams;
    public final RetryPolicy retryPolicy;
    public final Result3.SuccessListener<T> successListener;
    public final Result3.ErrorListener errorListener;
    /** Whether the server answers in {@link com.talratra.guang.convert.Convert}'s encoding. */
    public boolean encrypted;
    /** The result code of a successful answer. */
    public int successCode;

    public BaseRequestBuilder(BuilderBase<S, T> builder) {
        this.context = builder.context;
        this.requestQueue = builder.requestQueue;
        this.tag = builder.tag;
        this.url = builder.url;
        this.method = builder.method;
        this.requestParams = builder.params;
        this.retryPolicy = builder.retryPolicy;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
    }

    /** Makes the Volley request; header is the signed device header, params the body. */
    public abstract Request<?> createRequest(String header, JSONObject params);

    public void execute() {
        sentParams = DeviceInfoBuilder.wrapObject(requestParams);
        Request<?> request = createRequest(AppBootstrap.buildReport(context), sentParams);
        request.setTag(tag);
        requestQueue.add(request);
    }

    public abstract static class BuilderBase<S extends BaseRequestBuilder<S, T>, T> {
        public final Context context;
        public final RequestQueue requestQueue;
        public Object tag;
        public String url;
        public int method = Request.Method.POST;
        public JSONObject params;
        public RetryPolicy retryPolicy;
        public Result3.SuccessListener<T> successListener;
        public Result3.ErrorListener errorListener;

        public BuilderBase(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.tag = context;
        }

        public BuilderBase<S, T> setUrl(String url) {
            this.url = url;
            return this;
        }

        public BuilderBase<S, T> setMethod(int method) {
            this.method = method;
            return this;
        }

        public BuilderBase<S, T> setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        public BuilderBase<S, T> setRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public BuilderBase<S, T> setSuccessListener(Result3.SuccessListener<T> successListener) {
            this.successListener = successListener;
            return this;
        }

        public BuilderBase<S, T> setErrorListener(Result3.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public abstract S build();
    }
}
