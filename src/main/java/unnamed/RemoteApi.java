package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The app server's user API (UserInfoRepository): reads the signed-in user's info and posts the account fields the
 * repository sends. Its paths and field names are not known here (the other API clients keep theirs among the
 * hidden strings), so they are empty, as hidden strings are at run time.
 */
public class RemoteApi extends ApiClient3 {

    private static final String USER_INFO_PATH = "";
    private static final String USER_QUERY_PATH = "";
    private static final String BIND_PATH = "";
    private static final String UPDATE_PATH = "";
    private static final String[] FIELD_NAMES = {"", "", "", ""};

    public RemoteApi(Context context) {
        super(context);
    }

    public void sendGetRequest(Result3.SuccessListener<JSONObject> successListener, Result3.ErrorListener errorListener) {
        send(USER_INFO_PATH, null, Request.Method.GET, successListener, errorListener);
    }

    public void sendGetWithQuery(Result3.SuccessListener<JSONObject> successListener, Result3.ErrorListener errorListener) {
        send(USER_QUERY_PATH, null, Request.Method.GET, successListener, errorListener);
    }

    public void postFourFields(String first, String second, String third, String fourth,
                               Result3.SuccessListener<JSONObject> successListener, Result3.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        String[] values = {first, second, third, fourth};
        try {
            for (int i = 0; i < values.length; i++) {
                body.put(FIELD_NAMES[i], values[i]);
            }
        } catch (JSONException e) {
            // the values are strings
        }
        send(BIND_PATH, body, Request.Method.POST, successListener, errorListener);
    }

    public void postMapEntries(Map<String, String> entries, Result3.SuccessListener<JSONObject> successListener,
                               Result3.ErrorListener errorListener) {
        send(UPDATE_PATH, new JSONObject(entries), Request.Method.POST, successListener, errorListener);
    }

    private void send(String path, JSONObject body, int method, Result3.SuccessListener<JSONObject> successListener,
                      Result3.ErrorListener errorListener) {
        ApiRequest4.newBuilder(context)
                .setUrl(encrypt(path))
                .setParams(body)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(method)
                .build().execute();
    }

    @Override
    public String getSecretKey() {
        return "";
    }
}
