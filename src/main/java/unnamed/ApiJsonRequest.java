/*
 * Builds Volley JSON requests through a fluent builder and sends their results to listeners.
 * ApiRequestBuilder puts the URL, method, body, array items, flags, retry policy and error
 * listener into a wrapped ApiRequest2.Builder, but keeps the success and cache listeners itself.
 * build passes the builder to the constructor, which hands the wrapped builder to the superclass
 * and copies the two listeners. createRequest makes a JsonRequestWithHeaders whose callbacks go to
 * onSuccess and onError; these log the request and forward to the inherited listener fields. On
 * success, a wrapper set in the constructor calls the cache listener first and then the success
 * listener.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiJsonRequest
extends ApiRequest2 {

	/**
	 * Copied from the builder at construction and never reassigned. It may be null, in which case
	 * the wrapper skips it.
	 */
	private final Result3.SuccessListener<JSONObject> cacheListener;
	/**
	 * The caller's own success listener, kept apart from the inherited successListener field
	 * because the constructor overwrites that field with the wrapper. It may be null.
	 */
	private final Result3.SuccessListener<JSONObject> successListener2;
	/**
	 * Holds whatever the last buildParams call returned. It stays null until buildParams has run,
	 * so the cache listener gets null if a response arrives before that.
	 */
	private JSONObject lastResponse;

	/**
	 * The superclass gets only the wrapped ApiRequest2.Builder. Listeners set on the builder after
	 * this call do not reach this request.
	 */
	public ApiJsonRequest(ApiRequestBuilder builder) {
		super(ApiRequestBuilder.getParams(builder));
		successListener2 = ApiRequestBuilder.getSuccessListener(builder);
		cacheListener = ApiRequestBuilder.getCacheListener(builder);
		// Replaces the inherited listener that onSuccess calls, so every success passes through
		// this wrapper. The wrapper uses a raw type, so the incoming Object is cast by hand.
		successListener = new Result3.SuccessListener() {
			@Override
			public void onResponse(Object object) {
				long start = System.currentTimeMillis();
				// A response that is not a JSONObject would throw ClassCastException here before
				// any listener runs.
				this.handleResponse((JSONObject)object);
				long end = System.currentTimeMillis();
				long elapsed = end - start;
				if (elapsed > 1708929330412L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			public void handleResponse(JSONObject object) {
				long start = System.currentTimeMillis();
				// The cache listener always runs before the success listener. It receives the
				// object stored by buildParams, not the incoming response.
				if (ApiJsonRequest.getCacheListener(ApiJsonRequest.this) != null) {
					ApiJsonRequest.getCacheListener(ApiJsonRequest.this).onResponse(ApiJsonRequest.getLastResponse(ApiJsonRequest.this));
				}
				if (ApiJsonRequest.getSuccessListener(ApiJsonRequest.this) != null) {
					ApiJsonRequest.getSuccessListener(ApiJsonRequest.this).onResponse(object);
				}
				long end = System.currentTimeMillis();
				long elapsed = end - start;
				if (elapsed > 1708929330412L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		};
	}

	/**
	 * Returns the cache listener field unchanged, possibly null. The wrapper above reads it
	 * through this accessor.
	 */
	public static Result3.SuccessListener getCacheListener(ApiJsonRequest apiJsonRequest) {
		long start = System.currentTimeMillis();
		Result3.SuccessListener<JSONObject> successListener = apiJsonRequest.cacheListener;
		long end = System.currentTimeMillis();
		long elapsed = end - start;
		if (elapsed > 1708929330413L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return successListener;
	}

	/**
	 * Reached from the Volley success callback built in createRequest. It logs the method, URL,
	 * extra params, tag and response, using an empty string when a value is null. It then forwards
	 * to the inherited listener, which the constructor set to the wrapper.
	 */
	private void onSuccess(String requestTag, JSONObject response) {
		long start = System.currentTimeMillis();
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + this.httpMethod);
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.extraParams != null ? this.extraParams.toString() : ""));
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		// The field is read once into a local, so the null check and the call use the same
		// reference.
		Result3.SuccessListener<JSONObject> listener = this.successListener;
		if (listener != null) {
			listener.onResponse(response);
		}
		long end = System.currentTimeMillis();
		long elapsed = end - start;
		if (elapsed > 1708929330413L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Mirrors onSuccess for failures. It logs the same request details plus the error message, or
	 * an empty string for a null error, and forwards to the inherited error listener if one was
	 * set.
	 */
	private void onError(String requestTag, VolleyError error) {
		long start = System.currentTimeMillis();
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + this.httpMethod);
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.extraParams != null ? this.extraParams.toString() : ""));
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		Result3.ErrorListener listener = this.errorListener;
		if (listener != null) {
			listener.onErrorResponse(error);
		}
		long end = System.currentTimeMillis();
		long elapsed = end - start;
		if (elapsed > 1708929330413L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns the object saved by buildParams, or null if buildParams has not been called yet.
	 */
	public static JSONObject getLastResponse(ApiJsonRequest apiJsonRequest) {
		long start = System.currentTimeMillis();
		JSONObject lastResponse = apiJsonRequest.lastResponse;
		long end = System.currentTimeMillis();
		long elapsed = end - start;
		if (elapsed > 1708929330413L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return lastResponse;
	}

	/**
	 * Returns the caller's success listener, not the inherited wrapper field. Returning the
	 * wrapper here would make the wrapper call itself without end.
	 */
	public static Result3.SuccessListener getSuccessListener(ApiJsonRequest apiJsonRequest) {
		long start = System.currentTimeMillis();
		Result3.SuccessListener<JSONObject> successListener = apiJsonRequest.successListener2;
		long end = System.currentTimeMillis();
		long elapsed = end - start;
		if (elapsed > 1708929330413L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return successListener;
	}

	@Override
	public Request<?> createRequest(String requestTag, JSONObject body) {
		long start = System.currentTimeMillis();
		Request<JSONObject> jsonRequestWithHeaders = new JsonRequestWithHeaders(this.httpMethod, this.url, body, requestTag, object -> this.onSuccess(requestTag, object), error -> this.onError(requestTag, error), this.mode);
		RetryPolicy retryPolicy = this.retryPolicy;
		// A retry policy set on the builder wins. Otherwise Volley's DefaultRetryPolicy(30000, 0,
		// 1.0f) applies: a 30000 ms timeout, 0 retries and a multiplier of 1.0, so a failed
		// request is tried only once.
		if (retryPolicy != null) {
			jsonRequestWithHeaders.setRetryPolicy(retryPolicy);
		} else {
			RetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(30000, 0, 1.0f);
			jsonRequestWithHeaders.setRetryPolicy(defaultRetryPolicy);
		}
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + this.httpMethod);
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
		// Array params take priority in the log: when arrayParams is set, extraParams is not
		// logged at all.
		if (this.arrayParams != null) {
			LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + this.arrayParams.toString());
		} else {
			LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.extraParams != null ? this.extraParams.toString() : ""));
		}
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
		LogHelper.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		long end = System.currentTimeMillis();
		long elapsed = end - start;
		if (elapsed > 1708929330413L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return jsonRequestWithHeaders;
	}

	@Override
	public JSONObject buildParams() {
		long start = System.currentTimeMillis();
		JSONObject params = super.buildParams();
		this.lastResponse = params;
		long end = System.currentTimeMillis();
		long elapsed = end - start;
		if (elapsed > 1708929330413L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return params;
	}

	/**
	 * Each setter returns this, so calls can be chained. Most setters forward straight to the
	 * wrapped ApiRequest2.Builder; only the success and cache listeners are kept here until build.
	 */
	public static class ApiRequestBuilder {
		private final ApiRequest2.Builder requestBuilder;
		private Result3.SuccessListener<JSONObject> successListener;
		private Result3.SuccessListener<JSONObject> cacheListener;

		/**
		 * The context is passed only to ApiRequest2.newBuilder and is not stored in this class.
		 */
		public ApiRequestBuilder(Context context) {
			this.requestBuilder = ApiRequest2.newBuilder(context);
		}

		/**
		 * Gives the constructor the wrapped builder. The same instance is shared by every request
		 * this builder creates.
		 */
		public static ApiRequest2.Builder getParams(ApiRequestBuilder apiRequestBuilder) {
			long start = System.currentTimeMillis();
			ApiRequest2.Builder builder = apiRequestBuilder.requestBuilder;
			long end = System.currentTimeMillis();
			long elapsed = end - start;
			if (elapsed > 1708929330412L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return builder;
		}

		public static Result3.SuccessListener getSuccessListener(ApiRequestBuilder apiRequestBuilder) {
			long start = System.currentTimeMillis();
			Result3.SuccessListener<JSONObject> successListener = apiRequestBuilder.successListener;
			long end = System.currentTimeMillis();
			long elapsed = end - start;
			if (elapsed > 1708929330412L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return successListener;
		}

		public static Result3.SuccessListener getCacheListener(ApiRequestBuilder apiRequestBuilder) {
			long start = System.currentTimeMillis();
			Result3.SuccessListener<JSONObject> successListener = apiRequestBuilder.cacheListener;
			long end = System.currentTimeMillis();
			long elapsed = end - start;
			if (elapsed > 1708929330412L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return successListener;
		}

		/**
		 * Each call creates a new request, but all of them share the wrapped builder. A setter
		 * called between two builds therefore affects what the later constructor passes to the
		 * superclass.
		 */
		public ApiJsonRequest build() {
			long start = System.currentTimeMillis();
			ApiJsonRequest apiJsonRequest = new ApiJsonRequest(this);
			long end = System.currentTimeMillis();
			long elapsed = end - start;
			if (elapsed > 1708929330412L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return apiJsonRequest;
		}

		public ApiRequestBuilder setUrl(String url) {
			long start = System.currentTimeMillis();
			this.requestBuilder.setUrl(url);
			long end = System.currentTimeMillis();
			long elapsed = end - start;
			if (elapsed > 1708929330412L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * The body is stored as the wrapped builder's params, which the superclass later draws on
		 * in buildParams.
		 */
		public ApiRequestBuilder setBody(JSONObject body) {
			long start = System.currentTimeMillis();
			this.requestBuilder.setParams(body);
			long end = System.currentTimeMillis();
			long elapsed = end - start;
			if (elapsed > 1708929330412L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public ApiRequestBuilder setMethod(int method) {
			long start = System.currentTimeMillis();
			this.requestBuilder.setMethod(method);
			long end = System.currentTimeMillis();
			long elapsed = end - start;
			if (elapsed > 1708929330412L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public ApiRequestBuilder setRetryPolicy(RetryPolicy retryPolicy) {
			long start = System.currentTimeMillis();
			this.requestBuilder.setRetryPolicy(retryPolicy);
			long end = System.currentTimeMillis();
			long elapsed = end - start;
			if (elapsed > 1708929330412L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Despite its general name, this sets only the error listener. Success and cache listeners
		 * have their own setters below.
		 */
		public ApiRequestBuilder setListener(Result3.ErrorListener errorListener) {
			long start = System.currentTimeMillis();
			this.requestBuilder.setErrorListener(errorListener);
			long end = System.currentTimeMillis();
			long elapsed = end - start;
			if (elapsed > 1708929330412L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * The value is stored as the wrapped builder's mode and later reaches
		 * JsonRequestWithHeaders as its last argument.
		 */
		public ApiRequestBuilder setFlags(int flags) {
			long start = System.currentTimeMillis();
			this.requestBuilder.setMode(flags);
			long end = System.currentTimeMillis();
			long elapsed = end - start;
			if (elapsed > 1708929330412L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Stores array params. When they are set, createRequest logs them instead of the extra
		 * params.
		 */
		public ApiRequestBuilder setItems(JSONArray items) {
			long start = System.currentTimeMillis();
			this.requestBuilder.setArrayParams(items);
			long end = System.currentTimeMillis();
			long elapsed = end - start;
			if (elapsed > 1708929330412L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Stored here rather than in the wrapped builder. The constructor reads it once, so it
		 * must be set before build.
		 */
		public ApiRequestBuilder setSuccessListener(Result3.SuccessListener<JSONObject> successListener) {
			long start = System.currentTimeMillis();
			this.successListener = successListener;
			long end = System.currentTimeMillis();
			long elapsed = end - start;
			if (elapsed > 1708929330412L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Like the success listener, it is read only at construction. Its argument is the object
		 * saved by buildParams, and it runs before the success listener.
		 */
		public ApiRequestBuilder setCacheListener(Result3.SuccessListener<JSONObject> successListener) {
			long start = System.currentTimeMillis();
			this.cacheListener = successListener;
			long end = System.currentTimeMillis();
			long elapsed = end - start;
			if (elapsed > 1708929330412L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}
	}
}
