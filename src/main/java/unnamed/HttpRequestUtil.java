/*
 * Sends signed, encoded JSON POST requests through one shared OkHttp client and turns the replies
 * into Volley-style success or error callbacks. postJson builds a header object from
 * DeviceInfoBuilder, adds a timestamp and a Convert.sign signature, and sends it as a single
 * header. It wraps the params in an outer object and encodes the body with Convert.encode. Each
 * reply is decoded with Convert.decode, and a status field picks success or YGServerError. Every
 * callback is posted through UiThreadUtils.runImmediately, and the request is logged just before
 * the callback runs.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestUtil {

    /**
     * Tag shared by every verbose log line written by logRequestInfo and logFailureDetails.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static, so all calls to postJson share one client, its connection pool and its event
     * listener; read it only through getClient.
     */
    private static OkHttpClient client;

    /**
     * Public entry for logging a request that got a parsed JSON reply, whether the status was
     * success or a server error; it delegates to logRequestInfo.
     */
    public static void logRequest(Call call, String header, JSONObject params, JSONObject response) {
        long startTime = System.currentTimeMillis(); 
        logRequestInfo(call, header, params, response);
        long endTime = System.currentTimeMillis(); 
        if (endTime - startTime > 1708929331096L) {
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the method, URL, params, header string and exception message of a failed call, but
     * only when LogHelper reports logging enabled; otherwise it does nothing.
     */
    private static void logFailureDetails(@NonNull Call call, String header, JSONObject params, Exception exception) {
        long startTime = System.currentTimeMillis(); 
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            LogHelper.logVerbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogHelper.logVerbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            // A null params object is logged as an empty string rather than the text null.
            LogHelper.logVerbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            LogHelper.logVerbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}) + header);
            LogHelper.logVerbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{})+ exception.getMessage());
            LogHelper.logVerbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis(); 
        if (endTime - startTime > 1708929331096L) {
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry used by the callbacks for transport failures, missing bodies and parse
     * exceptions; it delegates to logFailureDetails.
     */
    public static void logFailure(Call call, String header, JSONObject params, Exception exception) {
        long startTime = System.currentTimeMillis(); 
        logFailureDetails(call, header, params, exception);
        long endTime = System.currentTimeMillis(); 
        if (endTime - startTime > 1708929331096L) {
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once after queueing the call; the result arrives later through exactly one of the
     * two listeners, either of which may be null, and a null listener also skips that outcome's
     * logging.
     */
    public static void postJson(Context context, final String url, final JSONObject params, final Result3.SuccessListener<JSONObject> successCallback, final Result3.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis(); 
        JSONObject headerJson = DeviceInfoBuilder.buildDeviceInfo(context);
        try {
            // The timestamp is put before signing, so the signature covers it; the signature field
            // itself is added afterwards and is not part of what was signed.
            headerJson.put( StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // Signature over the device info, added to the same header object
            String signString = Convert.sign(headerJson);
            headerJson.put( StringDecoder.decode(new byte[]{}, new byte[]{}), signString);
        } catch (JSONException unused) {
        }
        // A JSONException above is swallowed, so the header still goes out with whatever fields
        // were put before the failure.
        final String headerString = headerJson.toString();
        final Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii skips OkHttp's usual check on header values, so device info holding
        // non-ASCII text does not throw here.
        builder.addUnsafeNonAscii( StringDecoder.decode(new byte[]{}, new byte[]{}), headerString);
        final Request.Builder requestBuilder = new Request.Builder().url(url);
        requestBuilder.headers(builder.build());
        // With null params no body is set, and OkHttp sends the request as a GET instead of a
        // POST.
        if (params != null) {
            JSONObject bodyJson = new JSONObject();
            try {
                // The params are nested under one key of a new outer object rather than sent as
                // the top-level body.
                bodyJson.put( StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The whole outer JSON text is passed through Convert.encode, so the server receives
            // the encoded form, not plain JSON.
            requestBuilder.post(RequestBody.create(MediaType.parse( StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encode(bodyJson.toString())));
        }
        final Request request = requestBuilder.build();
        getClient().newCall(request).enqueue(new Callback() {
            // Transport-level failure such as a timeout or an unreachable host; the IOException
            // message becomes a plain VolleyError.
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException iOException) {
                long startTime = System.currentTimeMillis(); 
                Result3.ErrorListener errorCallback1 = errorCallback;
                // Both logging and the callback sit inside the lambda, so with no error listener
                // this failure is not logged at all.
                if (errorCallback1 != null) {
                    UiThreadUtils.runImmediately(() -> {
                        long lambdaStartTime = System.currentTimeMillis(); 
                        HttpRequestUtil.logFailure(call, headerString, params, iOException);
                        errorCallback1.onErrorResponse(new VolleyError(iOException.getMessage()));
                        long lambdaEndTime = System.currentTimeMillis(); 
                        if (lambdaEndTime - lambdaStartTime > 1708929331095L) {
                            System.out.println(lambdaEndTime - lambdaStartTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long endTime = System.currentTimeMillis(); 
                if (endTime - startTime > 1708929331095L) {
                    System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A reply with an HTTP error status still comes here; only the decoded status field
            // decides success or failure.
            @Override
            public void onResponse(@NonNull final Call call, @NonNull Response response) {
                long startTime = System.currentTimeMillis(); 
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // body.string() reads the whole body and closes it; a decode or JSON
                        // failure throws into the catch below and becomes a ParseError.
                        final JSONObject responseJson = new JSONObject(Convert.decode(body.string()));
                        // optInt yields 0 when the field is missing or not numeric, so a reply
                        // without a status field is treated as success.
                        final int optInt = responseJson.optInt( StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (optInt == 0) {
                            Result3.SuccessListener<JSONObject> successCallback1 = successCallback;
                            if (successCallback1 != null) {
                                UiThreadUtils.runImmediately(() -> {
                                    long lambdaStartTime = System.currentTimeMillis(); 
                                    HttpRequestUtil.logRequest(call, headerString, params, responseJson);
                                    // The listener gets only one nested object; optJSONObject
                                    // returns null if that key is absent or not an object, so the
                                    // listener may receive null.
                                    successCallback1.onResponse(responseJson.optJSONObject( StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long lambdaEndTime = System.currentTimeMillis(); 
                                    if (lambdaEndTime - lambdaStartTime > 1708929331095L) {
                                        System.out.println(lambdaEndTime - lambdaStartTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // Any nonzero status is copied with the reply's message into
                            // YGServerError; a missing message becomes an empty string through
                            // optString.
                            final String optString = responseJson.optString( StringDecoder.decode(new byte[]{}, new byte[]{}));
                            final YGServerError yGServerError = new YGServerError();
                            yGServerError.setErrorCode(optInt);
                            yGServerError.setMessage(optString);
                            final Result3.ErrorListener errorCallback1 = errorCallback;
                            if (errorCallback1 != null) {
                                UiThreadUtils.runImmediately(() -> {
                                    long lambdaStartTime = System.currentTimeMillis(); 
                                    HttpRequestUtil.logRequest(call, headerString, params, responseJson);
                                    errorCallback1.onErrorResponse(yGServerError);
                                    long lambdaEndTime = System.currentTimeMillis(); 
                                    if (lambdaEndTime - lambdaStartTime > 1708929331095L) {
                                        System.out.println(lambdaEndTime - lambdaStartTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // No body at all is reported as a ParseError wrapping a
                        // NullPointerException, so listeners see the same error type as for
                        // unparsable bodies.
                        final NullPointerException exc = new NullPointerException( StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final VolleyError parseError = new ParseError(exc);
                        // Copies the cause's trace onto the wrapper so error logs point where the
                        // failure was built.
                        parseError.setStackTrace(exc.getStackTrace());
                        final Result3.ErrorListener errorCallback1 = errorCallback;
                        if (errorCallback1 != null) {
                            UiThreadUtils.runImmediately(() -> {
                                long lambdaStartTime = System.currentTimeMillis(); 
                                HttpRequestUtil.logFailure(call, headerString, params, exc);
                                errorCallback1.onErrorResponse(parseError);
                                long lambdaEndTime = System.currentTimeMillis(); 
                                if (lambdaEndTime - lambdaStartTime > 1708929331095L) {
                                    System.out.println(lambdaEndTime - lambdaStartTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (Exception exc2) {
                    // Catches anything thrown while reading, decoding or parsing the reply; the
                    // stack trace is printed only when logging is enabled.
                    if (LogHelper.isEnabled()) {
                        exc2.printStackTrace();
                    }
                    final VolleyError parseError2 = new ParseError(exc2);
                    parseError2.setStackTrace(exc2.getStackTrace());
                    final Result3.ErrorListener errorCallback2 = errorCallback;
                    if (errorCallback2 != null) {
                        UiThreadUtils.runImmediately(() -> {
                            long lambdaStartTime = System.currentTimeMillis(); 
                            HttpRequestUtil.logFailure(call, headerString, params, exc2);
                            errorCallback2.onErrorResponse(parseError2);
                            long lambdaEndTime = System.currentTimeMillis(); 
                            if (lambdaEndTime - lambdaStartTime > 1708929331095L) {
                                System.out.println(lambdaEndTime - lambdaStartTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long endTime = System.currentTimeMillis(); 
                if (endTime - startTime > 1708929331095L) {
                    System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis(); 
        if (endTime - startTime > 1708929331096L) {
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the client on the first call and returns the same instance afterwards; postJson calls
     * it for every request.
     */
    public static OkHttpClient getClient() {
        long startTime = System.currentTimeMillis(); 
        // Shared client, created lazily on first use
        if (client == null) {
            // Only the connect timeout is set to 30 seconds; other timeouts keep OkHttp defaults,
            // and failed connections are retried by the client itself.
            client = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS)
                    .eventListenerFactory(TimingEventListener.get()).retryOnConnectionFailure(true).build();
        }
        OkHttpClient okHttpClient = client;
        long endTime = System.currentTimeMillis(); 
        if (endTime - startTime > 1708929331096L) {
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return okHttpClient;
    }

    /**
     * Mirrors logFailureDetails but writes the parsed reply where that one writes the exception
     * message, again only when logging is enabled.
     */
    private static void logRequestInfo(@NonNull Call call, String header, JSONObject params, JSONObject response) {
        long startTime = System.currentTimeMillis(); 
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logVerbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            LogHelper.logVerbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogHelper.logVerbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogHelper.logVerbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            LogHelper.logVerbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}) + header);
            // The reply is the full decoded object, including the status field, not only the
            // nested object given to the success listener.
            LogHelper.logVerbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            LogHelper.logVerbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis(); 
        if (endTime - startTime > 1708929331096L) {
            System.out.println(endTime - startTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
