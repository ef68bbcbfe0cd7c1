package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page config requests of ConfigCache (web pages' JS bridge): a page's config, and a page's request.
 * The first commit names no path, secret key or field name for these requests (they are the server's): they stay
 * empty (""), so each request goes to the server address alone, as every hidden one does here.
 * With the field names empty, each put replaces the one before it (a null value removes it): only the last value goes.
 */
public class ApiRequest extends ApiClient3 {

    public ApiRequest(Context context) {
        super(context);
    }

    public void fetchConfig(String pageName, String fail, Result3.SuccessListener<JSONObject> success, Result3.ErrorListener error) {
        JSONObject params = new JSONObject();
        try {
            params.put("", pageName);
            params.put("", fail);
        } catch (JSONException e) {
            LogHelper.logThrowable(getSimpleClassName(), e);
        }
        post(params, success, error);
    }

    public void sendRequest(String pageName, Result3.SuccessListener<JSONObject> success, Result3.ErrorListener error) {
        JSONObject params = new JSONObject();
        try {
            params.put("", pageName);
        } catch (JSONException e) {
            LogHelper.logThrowable(getSimpleClassName(), e);
        }
        post(params, success, error);
    }

    private void post(JSONObject params, Result3.SuccessListener<JSONObject> success, Result3.ErrorListener error) {
        ApiRequest4.newBuilder(context)
                .setUrl(encrypt(""))
                .setParams(params)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build()
                .execute();
    }

    @Override
    public String getSecretKey() {
        return "";
    }
}
