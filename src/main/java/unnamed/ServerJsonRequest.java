/*
 * Sends a JSON request through Volley and turns the server's reply into either a success or a
 * CommonServerError. The body is kept as a string for logging, retries are turned off with a
 * 10-second timeout, and getUrl prepends a prefix chosen by urlAppendEnabled. parseNetworkResponse
 * gunzips and parses each reply. deliverResponse then checks a nested status object and sends the
 * reply to the success or the error listener. buildServerError creates the error for server-level
 * failures; it may show a toast and passes the reply to LogWriter2.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求
 */
public class ServerJsonRequest extends JsonObjectRequest {

    /**
     * Equals Volley's Request.Method.POST value, for callers of the constructor that takes a
     * method.
     */
    public final static int METHOD_POST = 1;
    private boolean urlAppendEnabled = false;
    /**
     * String form of the body, "{}" when none was given; read only by the logging and
     * error-building code.
     */
    private String requestBody; // 请求
    private String url;
    /**
     * @param url  请求地址
     * @param requestBody 请求body
     * @param listener    数据回调
     * @param errorListener 错误回调
     */
    public ServerJsonRequest(String url, JSONObject requestBody, Result3.SuccessListener<JSONObject> listener, Result3.ErrorListener errorListener) {
        // The superclass receives the caller's body as given, possibly null; the empty-object
        // substitution below affects only the stored string.
        super(url, requestBody, listener, errorListener);
        this.url = url;
        if (requestBody == null) {
            requestBody = new JSONObject();
        }
        this.requestBody = requestBody.toString();
        Logger4.info(requestBody.toString());
        //防止重试机制
        setRetryPolicy();
    }

    /**
     * Works like the first constructor, but takes an explicit HTTP method and does not log the
     * body.
     */
    public ServerJsonRequest(int method, String url, JSONObject requestBody, Result3.SuccessListener<JSONObject> listener, Result3.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        this.url = url;
        if (requestBody == null) {
            requestBody = new JSONObject();
        }
        this.requestBody = requestBody.toString();
        //防止重试机制
        setRetryPolicy();
    }

    /**
     * 超时 10 秒，不重试
     */
    private void setRetryPolicy() {
        // 10000 ms timeout, zero retries and a zero backoff multiplier, so a timed-out request
        // fails at once instead of being sent again.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0F));
    }

    /**
     * 新建1个请求,并启用 URL 拼接
     *
     * @param url  请求地址
     * @param requestBody 请求body
     * @param listener    数据回调
     * @param errorListener 错误回调
     * @return ServerJsonRequest
     */
    public static ServerJsonRequest newAppendRequest(String url, JSONObject requestBody, Result3.SuccessListener<JSONObject> listener, Result3.ErrorListener errorListener) {
        ServerJsonRequest serverJsonRequest = new ServerJsonRequest(url, requestBody, listener, errorListener);
        // Switches getUrl to its other prefix; the flag stays false for requests built directly
        // with a constructor.
        serverJsonRequest.setUrlAppendEnabled(true);
        return serverJsonRequest;
    }

    @Override
    public String getUrl() {
        // Both branches prepend a StringDecoder result to the URL given at construction; the flag
        // only chooses which one.
        if (urlAppendEnabled) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl();
        }
    }

    /**
     * 选择 getUrl 使用的前缀
     *
     * @param urlAppendEnabled
     */
    public void setUrlAppendEnabled(boolean urlAppendEnabled) {
        this.urlAppendEnabled = urlAppendEnabled;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Expects a gzip-compressed body; any failure while decompressing or parsing, not only
            // a JSONException, becomes a ParseError.
            String jsonString = FileUtils4.gunzipToString(response.data);
            JSONObject jsonObject = new JSONObject(jsonString);
            return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            Logger4.info(response.toString());
            if (FeatureFlags.isDebug()) {
                String text = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logText = "\n" + text;
            }

            // getJSONObject throws when the nested object is missing, which reaches the catch
            // below and delivers a ParseError instead.
            JSONObject                                 jsonObject = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optInt yields 0 for a missing code, so a reply without one counts as an error.
            int  errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int  subErrorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Success needs errorCode 1 and subErrorCode 0; for example, code 1 with sub-code 3,
            // or code 0 with any sub-code, goes to the error listener. super.deliverError is
            // called directly, so this path skips the debug log written by the deliverError
            // override below.
            if (errorCode != 1 || subErrorCode != 0) {
                super.deliverError(buildServerError(url, requestBody, response, jsonObject, errorCode));
            } else {
                super.deliverResponse(response);
            }

            if (FeatureFlags.isDebug()) {
                int      bodySize =
                        response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Debug-only: logs the request body when the size field read from the reply
                // exceeds 500.
                if (bodySize > 500) {
                    android.util.Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bodySize + "   " + requestBody);
                }
            }

            // Runs after delivery, for both success and server-error replies.
            LogWriter2.getInstance().logLargeResponse(url, requestBody, response);

        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    /**
     * 错误回调
     * @param error volley错误
     */
    @Override
    public void deliverError(VolleyError error) {
        // Delivers the error first, then in debug builds writes the formatted url, body and error
        // to LogWriter2.
        super.deliverError(error);
        if (FeatureFlags.isDebug()) {
            String text = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = "\n" + text;
            LogWriter2.getInstance().writeLog(url, text);
        }
    }

    /**
     * status is stored as given, separate from the errorCode read from jsonObject; deliverResponse
     * passes its own parsed error code.
     */
    public static CommonServerError buildServerError(String url, String requestBody, JSONObject response, JSONObject jsonObject, int status) {
        int errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMessage = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Error code 4 also shows the server message as a short toast on the application context.
        if (errorCode == 4) {
            ToastHelper.showShortToast(AppHelper.getApplication(), errorMessage);
        }
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        CommonServerError serverError = new CommonServerError(str + jsonObject.toString());
        serverError.setStatus(status);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(errorMessage);

        if (FeatureFlags.isDebug()){
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + errorMessage + "   " + url);
        }

        // The full reply goes to LogWriter2 before the error is returned, for each server error
        // built here.
        LogWriter2.getInstance().logJsonObject(url, requestBody, response);
        return serverError;
    }

}
