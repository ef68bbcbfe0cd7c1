/*
 * Sends JSON POST requests asynchronously through one lazily built OkHttpClient and turns each
 * reply into a callback on one of two listeners. postJson can encode the request body with
 * GZEncodeUtils.aEn3; for such calls it decodes the reply with aDe3 unless the reply already
 * carries the expected plain-JSON markers. Each parsed reply must contain a nested error object
 * whose status and code decide the outcome: success needs status 1 and code 0, and anything else
 * becomes a CommonServerError built by parseServerError. Listeners run on OkHttp's callback
 * thread, and either may be null.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpPoster {

    /**
     * Shared by every request; built on first use by getClient.
     */
    private static OkHttpClient client;

    /**
     * The status the server must return, together with error code 0, for a reply to count as
     * success.
     */
    public static final int TYPE_SUCCESS = 1;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{(byte)210, (byte)39, (byte)155, (byte)22, (byte)194, (byte)193, (byte)20, (byte)170, (byte)183, (byte)115, (byte)213, (byte)47}, new byte[]{(byte)183, (byte)78, (byte)248, (byte)101});

    /**
     * Same as postJson with encryption turned on.
     */
    public static Call postEncrypted(String url, JSONObject params, final Result3.SuccessListener<JSONObject> successListener, final Result3.ErrorListener errorListener) {
        return postJson(true, url, params, successListener, errorListener);
    }

    /**
     * Returns the enqueued Call at once, so the caller can cancel it; the URL is first passed
     * through VolleyRequests.resolveUrl. With null params no body is attached and the builder
     * keeps its default GET method.
     */
    public static Call postJson(final boolean encrypt, final String url, final JSONObject params, final Result3.SuccessListener<JSONObject> successListener, final Result3.ErrorListener errorListener) {
        Request.Builder builder = new Request.Builder().url(VolleyRequests.resolveUrl(url));
        if (params != null) {
            // The media type is parsed from a decoded string and applies to both the encoded and
            // the plain body.
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{(byte)192, (byte)23, (byte)166, (byte)120, (byte)68, (byte)208, (byte)176, (byte)241, (byte)62, (byte)88, (byte)82, (byte)158, (byte)173, (byte)216, (byte)198, (byte)232, (byte)173, (byte)73, (byte)91, (byte)157, (byte)10, (byte)90, (byte)6, (byte)125}, new byte[]{(byte)224, (byte)224, (byte)185, (byte)165, (byte)0, (byte)131, (byte)154, (byte)149, (byte)62, (byte)3}));
            if (encrypt) {
                // The encoded form replaces the JSON text entirely, so the server must apply the
                // matching decoding.
                builder.post(RequestBody.create(mediaType, GZEncodeUtils.aEn3(params.toString())));
            } else {
                builder.post(RequestBody.create(mediaType, params.toString()));
            }
        }
        Request req = builder.build();
        Call call = getClient().newCall(req);
        // enqueue runs the request on OkHttp's dispatcher threads and later calls one of the two
        // callback methods below.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                logFailure(call, params, e);
                if (errorListener != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorListener.onErrorResponse(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                if (body != null) {
                    JSONObject resp = null;
                    CommonServerError commonServerError = null;
                    int errorCode = 0;
                    int status = 0;
                    JSONObject errorObj = null;
                    try {
                        // string() reads the whole body at once and can be called only once per
                        // response.
                        String respStr = body.string();
                        if (encrypt) {
                            // A reply that already starts and ends with the two decoded markers is
                            // taken as plain JSON. Otherwise the text goes through aDe3, and if
                            // that result is not valid JSON the raw text is parsed instead; raw
                            // text that is not JSON either throws and lands in the catch below.
                            if (respStr.startsWith(StringDecoder.decode(new byte[]{(byte)185, (byte)33, (byte)126, (byte)41, (byte)224, (byte)95, (byte)137, (byte)152, (byte)112, (byte)213}, new byte[]{(byte)223, (byte)69, (byte)10, (byte)71, (byte)133, (byte)59, (byte)186, (byte)248, (byte)61, (byte)93})) && respStr.endsWith(StringDecoder.decode(new byte[]{(byte)138, (byte)191, (byte)40, (byte)179, (byte)21, (byte)149, (byte)102, (byte)185}, new byte[]{(byte)226, (byte)201, (byte)75, (byte)194, (byte)115, (byte)224, (byte)4, (byte)205, (byte)61}))) {
                                resp = new JSONObject(respStr);
                            } else {
                                try {
                                    resp = new JSONObject(GZEncodeUtils.aDe3(respStr));
                                } catch (JSONException je) {
                                    resp = new JSONObject(respStr);
                                }
                            }
                        } else {
                            resp = new JSONObject(respStr);
                        }

                        // getJSONObject throws when the nested object is missing, which sends a
                        // reply that did parse as JSON to the catch with resp already set. A
                        // missing status defaults to 0, so such a reply can never count as
                        // success.
                        errorObj = resp.getJSONObject(StringDecoder.decode(new byte[]{(byte)10, (byte)116, (byte)31, (byte)23, (byte)17}, new byte[]{(byte)78, (byte)29, (byte)46, (byte)105}));
                        status = errorObj.optInt(StringDecoder.decode(new byte[]{(byte)228, (byte)223, (byte)201, (byte)54, (byte)243, (byte)167, (byte)116, (byte)86, (byte)56}, new byte[]{(byte)133, (byte)189, (byte)167, (byte)89, (byte)146, (byte)215, (byte)2, (byte)19}));
                        errorCode = errorObj.optInt(StringDecoder.decode(new byte[]{(byte)142, (byte)249, (byte)153, (byte)199, (byte)1, (byte)62}, new byte[]{(byte)230, (byte)151, (byte)248, (byte)170, (byte)119, (byte)67, (byte)100, (byte)99}), 0);
                    } catch (Exception e) {
                        // When resp is set, the error message carries the full reply so the caller
                        // can see what the server sent; otherwise it carries the parse exception's
                        // message.
                        commonServerError = new CommonServerError();
                        if (resp != null) {
                            commonServerError.setMessage(resp.toString());
                        } else {
                            commonServerError.setMessage(e.getMessage());
                        }
                    }

                    if (commonServerError != null) {
                        logFailure(call, params, commonServerError);
                        if (errorListener != null) {
                            errorListener.onErrorResponse(commonServerError);
                        }
                    } else if (status == TYPE_SUCCESS && errorCode == 0) {
                        logSuccess(call, params, resp);
                        if (successListener != null) {
                            successListener.onResponse(resp);
                        }
                    } else {
                        // The exchange is logged as completed even though the listener gets an
                        // error, since the reply itself was well formed.
                        logSuccess(call, params, resp);
                        if (errorListener != null) {
                            // errorObj is non-null here because this branch is reached only when
                            // no exception was thrown.
                            errorListener.onErrorResponse(parseServerError(errorObj, resp.toString(), status));
                        }
                    }

                } else {
                    CommonServerError error = new CommonServerError();
                    // A response without a body is reported with a fixed decoded message and never
                    // reaches parsing.
                    error.setMessage(StringDecoder.decode(new byte[]{(byte)38, (byte)142, (byte)217, (byte)96, (byte)148, (byte)83, (byte)248, (byte)49, (byte)2, (byte)59, (byte)20, (byte)41, (byte)102, (byte)113, (byte)165, (byte)151, (byte)238, (byte)67}, new byte[]{(byte)87, (byte)237, (byte)189, (byte)63, (byte)228, (byte)59, (byte)151, (byte)6, (byte)82}));
                    logFailure(call, params, error);
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                }
            }
        });

        return call;
    }

    public static void logSuccess(Call call, JSONObject req, JSONObject resp) {
        logExchange(call, req, resp);
    }

    /**
     * Reads code and message from the error object with opt defaults of 0 and an empty string, so
     * missing fields do not throw. The exception text is a decoded prefix followed by the whole
     * error object, and the response field holds errMsg, which postJson fills with the full reply
     * text.
     */
    private static CommonServerError buildServerError(JSONObject errorObject, String errMsg, int status) {
        int errorCode = errorObject.optInt(StringDecoder.decode(new byte[]{(byte)31, (byte)13, (byte)193, (byte)4, (byte)125, (byte)123}, new byte[]{(byte)95, (byte)100, (byte)168, (byte)98}));
        String errorMessage = errorObject.optString(StringDecoder.decode(new byte[]{(byte)217, (byte)52, (byte)125, (byte)32, (byte)32, (byte)142, (byte)25, (byte)163, (byte)89, (byte)53, (byte)115, (byte)80, (byte)51, (byte)143, (byte)57, (byte)176, (byte)156}, new byte[]{(byte)187, (byte)67, (byte)24, (byte)97, (byte)94, (byte)241, (byte)118, (byte)192}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{(byte)13, (byte)224, (byte)82, (byte)117, (byte)86, (byte)193, (byte)62, (byte)216, (byte)99, (byte)122, (byte)251}, new byte[]{(byte)22, (byte)178, (byte)98, (byte)54, (byte)35, (byte)235}) + errorObject);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(errorMessage);
        error.setResponse(errMsg);
        return error;
    }

    public static void logFailure(Call call, JSONObject reqParams, Exception e) {
        logError(call, reqParams, e);
    }

    private static void logExchange(@NonNull Call call, JSONObject params, JSONObject resp) {
        // Runs only when FeatureFlags.isDebug returns true; otherwise the call does nothing.
        if (FeatureFlags.isDebug()) {
            final String TAG = StringDecoder.decode(new byte[]{(byte)67, (byte)69, (byte)142, (byte)103, (byte)65, (byte)22, (byte)93, (byte)205, (byte)205, (byte)77, (byte)95}, new byte[]{(byte)155, (byte)7, (byte)6, (byte)105, (byte)174, (byte)59, (byte)184, (byte)140});
            final String SEPARATOR = StringDecoder.decode(new byte[]{(byte)250, (byte)92, (byte)123, (byte)143, (byte)105, (byte)161, (byte)78, (byte)211, (byte)145, (byte)20, (byte)116, (byte)9, (byte)3, (byte)237, (byte)28, (byte)75, (byte)142}, new byte[]{(byte)127, (byte)45, (byte)32, (byte)185, (byte)6, (byte)209, (byte)47, (byte)167});
            Request request = call.request();
            String methodLine = StringDecoder.decode(new byte[]{(byte)60, (byte)224, (byte)162, (byte)147, (byte)199, (byte)154, (byte)255, (byte)163, (byte)87, (byte)180, (byte)120}, new byte[]{(byte)69, (byte)142, (byte)208, (byte)197, (byte)164, (byte)244, (byte)155, (byte)210}) + request.method();
            String urlLine = StringDecoder.decode(new byte[]{(byte)33, (byte)237, (byte)60, (byte)171, (byte)45, (byte)29}, new byte[]{(byte)65, (byte)143, (byte)83, (byte)223, (byte)92, (byte)200, (byte)6, (byte)246, (byte)32}) + request.url();
            String requestLine = StringDecoder.decode(new byte[]{(byte)44, (byte)154, (byte)151, (byte)113, (byte)174, (byte)52, (byte)102, (byte)48, (byte)236, (byte)170}, new byte[]{(byte)71, (byte)52, (byte)11, (byte)112, (byte)68, (byte)83, (byte)33, (byte)4, (byte)116}) + (params == null ? "" : params.toString());
            String responseBodyLine = StringDecoder.decode(new byte[]{(byte)17, (byte)161, (byte)187, (byte)122, (byte)55, (byte)152, (byte)11, (byte)26, (byte)204, (byte)22}, new byte[]{(byte)100, (byte)201, (byte)209, (byte)14, (byte)82, (byte)188, (byte)121, (byte)87, (byte)135}) + resp;

        }
    }

    private static void logError(@NonNull Call call, JSONObject reqParams, Exception e) {
        // Also gated by FeatureFlags.isDebug; it takes the request from the call, so it also works
        // for failures that happen before any reply exists.
        if (FeatureFlags.isDebug()) {
            String TAG = StringDecoder.decode(new byte[]{(byte)51, (byte)75, (byte)217, (byte)202, (byte)28, (byte)178, (byte)34, (byte)37, (byte)144, (byte)29, (byte)152}, new byte[]{(byte)122, (byte)4, (byte)170, (byte)173, (byte)113, (byte)198, (byte)71, (byte)84, (byte)230, (byte)81});
            String SEPARATOR = StringDecoder.decode(new byte[]{(byte)62, (byte)205, (byte)51, (byte)204, (byte)183, (byte)235, (byte)111, (byte)182, (byte)94, (byte)212, (byte)79, (byte)158, (byte)215, (byte)18, (byte)78, (byte)171, (byte)49}, new byte[]{(byte)91, (byte)162, (byte)92, (byte)168, (byte)218, (byte)131, (byte)44, (byte)223});
            Request request = call.request();
            String methodLine = StringDecoder.decode(new byte[]{(byte)19, (byte)190, (byte)242, (byte)25, (byte)77, (byte)16, (byte)43, (byte)83, (byte)208, (byte)34, (byte)190}, new byte[]{(byte)50, (byte)88, (byte)159, (byte)120, (byte)40, (byte)96, (byte)77, (byte)38}) + request.method();
            String urlLine = StringDecoder.decode(new byte[]{(byte)4, (byte)193, (byte)193, (byte)245, (byte)38, (byte)92}, new byte[]{(byte)102, (byte)175, (byte)176, (byte)152, (byte)79, (byte)16, (byte)30, (byte)175, (byte)180}) + request.url();
            String requestLine = StringDecoder.decode(new byte[]{(byte)60, (byte)8, (byte)17, (byte)138, (byte)172, (byte)107, (byte)94, (byte)219, (byte)16, (byte)66}, new byte[]{(byte)73, (byte)108, (byte)113, (byte)227, (byte)200, (byte)30, (byte)58, (byte)191}) + (reqParams == null ? "" : reqParams.toString());
            String errorLine = StringDecoder.decode(new byte[]{(byte)121, (byte)35, (byte)228, (byte)202, (byte)121, (byte)62, (byte)233, (byte)166, (byte)193, (byte)193, (byte)133, (byte)128}, new byte[]{(byte)28, (byte)75, (byte)137, (byte)174, (byte)25, (byte)81, (byte)141, (byte)206, (byte)181}) + e.getMessage();

        }
    }

    /**
     * Public entry that delegates to buildServerError, so code outside this class can build the
     * same error shape from an error object.
     */
    public static CommonServerError parseServerError(JSONObject errorObject, String errMsg, int status) {
        return buildServerError(errorObject, errMsg, status);
    }

    /**
     * The connect timeout is 10 seconds and retrying on connection failure is on; read and write
     * timeouts stay at OkHttp's defaults.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }
}
