package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The phone-number login request of ConfigManager.login.
 * The first commit names no path, secret key or field name for these requests (they are the server's): they stay
 * empty (""), so each request goes to the server address alone, as every hidden one does here.
 */
public class BaseUrlRequest extends ApiClient3 {

    public BaseUrlRequest(Context context) {
        super(context);
    }

    public void postJson(String phoneNum, Result3.SuccessListener<JSONObject> success, Result3.ErrorListener error) {
        JSONObject params = new JSONObject();
        try {
            params.put("", phoneNum);
        } catch (JSONException e) {
            LogHelper.logThrowable(getSimpleClassName(), e);
        }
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
