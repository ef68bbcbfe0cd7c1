package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The phone-number login request of ConfigManager.login. */
public class BaseUrlRequest extends ApiClient3 {

    public BaseUrlRequest(Context context) {
        super(context);
    }

    public void postJson(String phoneNum, Result3.SuccessListener<JSONObject> success, Result3.ErrorListener error) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), phoneNum);
        } catch (JSONException e) {
            LogHelper.logThrowable(getSimpleClassName(), e);
        }
        ApiRequest4.newBuilder(context)
                .setUrl(encrypt(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setParams(params)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build()
                .execute();
    }

    @Override
    public String getSecretKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
