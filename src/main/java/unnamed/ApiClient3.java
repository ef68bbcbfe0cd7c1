/*
 * Serves as an abstract base for a network client that keeps the application context and a Volley
 * request queue, and sends typed GET and POST requests through ApiRequestHelper.requestModel,
 * passing itself in. It also builds strings with DeviceInfoBuilder.buildUrl from a device-derived
 * value, the subclass's secret key and the caller's data. The encrypt variants differ only in
 * which DeviceInfoBuilder value goes first. release cancels the queue's requests and nulls both
 * fields, so every call that needs the context or queue must come before it.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class ApiClient3 {
    /**
     * Comes from VolleyRequests for the application context, and becomes null after release.
     */
    public RequestQueue requestQueue;
    /**
     * Holds the application context, not the one passed in, so the client outlives no single
     * Activity it was built from; null after release.
     */
    public Context context;

    /**
     * The argument must be non-null, since getApplicationContext is called on it before anything
     * else, and the queue is then looked up with that same application context.
     */
    public ApiClient3(final Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = VolleyRequests.getRequestQueue(this.context);
    }

    /**
     * Supplied by each subclass and used as the key argument of encrypt and of the second, third
     * and fourth key variants.
     */
    public abstract String getSecretKey();

    /**
     * getClass resolves the runtime type, so a subclass instance returns the subclass's simple
     * name, not ApiClient3.
     */
    public String getSimpleClassName() {
        long t = System.currentTimeMillis();
        String simpleClassName = getClass().getSimpleName();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929331087L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleClassName;
    }

    /**
     * Hands this client, the tag, GET, the path, the model class and both callbacks to
     * ApiRequestHelper.requestModel, and returns nothing itself; onRawSuccess may be null, while
     * onResult is required.
     */
    public <T extends BaseModel> void requestGet(final Object tag, final String path,
                                                 final Class<T> clazz,
                                                 @Nullable final ThrowingConsumer<JSONObject> onRawSuccess,
                                                 @NonNull final ThrowingConsumer<OptionalValue<T>> onResult) {
        long t = System.currentTimeMillis();
        ApiRequestHelper.requestModel(
                this, tag, Request.Method.GET, path, clazz, onRawSuccess, onResult
        );
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929331087L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as requestGet except that the method passed on is POST.
     */
    public <T extends BaseModel> void requestPost(final Object tag, final String path,
                                                  final Class<T> clazz,
                                                  @Nullable final ThrowingConsumer<JSONObject> onRawSuccess,
                                                  @NonNull final ThrowingConsumer<OptionalValue<T>> onResult) {
        long t = System.currentTimeMillis();
        ApiRequestHelper.requestModel(
                this, tag, Request.Method.POST, path, clazz, onRawSuccess, onResult
        );
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929331087L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls buildUrl with the device token first, then the key and value, so the result depends on
     * whatever resolveStatusName yields at call time.
     */
    public String transformWithKey(final String key, final String value) {
        long t = System.currentTimeMillis();
        String s = DeviceInfoBuilder.buildUrl(getDeviceToken(), key, value);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929331087L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Equivalent to transformWithKey(getSecretKey(), data), so the device token from
     * getDeviceToken is the first buildUrl argument.
     */
    public String encrypt(final String data) {
        long t = System.currentTimeMillis();
        String secretKey = getSecretKey();
        String s = transformWithKey(secretKey, data);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929331087L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Same shape as encrypt, but the first buildUrl argument is resolveStatusText instead of the
     * device token.
     */
    public String encryptWithSecondKey(final String data) {
        long t = System.currentTimeMillis();
        String statusText = DeviceInfoBuilder.resolveStatusText();
        String secretKey = getSecretKey();
        String s = DeviceInfoBuilder.buildUrl(statusText, secretKey, data);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929331087L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Uses resolveStatusDetail as the first buildUrl argument, with the same secret key and data
     * order.
     */
    public String encryptWithThirdKey(final String data) {
        long t = System.currentTimeMillis();
        String s = DeviceInfoBuilder.resolveStatusDetail();
        String secretKey = getSecretKey();
        String s1 = DeviceInfoBuilder.buildUrl(s, secretKey, data);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929331087L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s1;
    }

    /**
     * Uses resolveStatusSummary as the first buildUrl argument, with the same secret key and data
     * order.
     */
    public String encryptWithFourthKey(final String data) {
        long t = System.currentTimeMillis();
        String s = DeviceInfoBuilder.resolveStatusSummary();
        String secretKey = getSecretKey();
        String s1 = DeviceInfoBuilder.buildUrl(s, secretKey, data);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929331087L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s1;
    }

    /**
     * Returns DeviceInfoBuilder.resolveStatusName, which is also what transformWithKey and encrypt
     * pass first to buildUrl.
     */
    public String getDeviceToken() {
        long t = System.currentTimeMillis();
        String token = DeviceInfoBuilder.resolveStatusName();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929331087L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Creates a new builder on every call, bound to the current context and queue, so after
     * release it would receive null for both.
     */
    public ApiRequest2.Builder createCacheManager() {
        long t = System.currentTimeMillis();
        ApiRequest2.Builder builder = ApiRequest2.Builder.create(
                context, requestQueue
        );
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929331087L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public void release() {
        long t = System.currentTimeMillis();
        // The null check makes a second release call do nothing to the queue.
        if (requestQueue != null) {
            // cancel every pending request
            requestQueue.cancelAll(ApiClient3.this::acceptAllRequests);
            // The queue is dropped only after cancelAll, because cancelling needs the reference.
            requestQueue = null;
        }
        context = null;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929331087L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts as the Volley RequestFilter for release and returns true for every request.
     */
    private boolean acceptAllRequests(Request<?> request) {
        long t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1708929331086L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
