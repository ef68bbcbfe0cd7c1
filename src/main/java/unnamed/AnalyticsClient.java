package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app server requests of ConfigManager: the app config (sent with the device's info), and the event codes it
 * records.
 * The first commit names no path, secret key or field name for these requests (they are the server's): they stay
 * empty (""), so each request goes to the server address alone, as every hidden one does here.
 * With the field names empty, each put replaces the one before it (a null value removes it): only the last value goes.
 */
public class AnalyticsClient extends ApiClient3 {

    public AnalyticsClient(Context context) {
        super(context);
    }

    public void sendDeviceInfo(Result3.SuccessListener<JSONObject> success, Result3.ErrorListener error) {
        post(DeviceInfoBuilder.buildDeviceInfo(context), success, error);
    }

    public void sendRecordRequest(int eventCode, String extra) {
        JSONObject params = new JSONObject();
        try {
            params.put("", eventCode);
            params.put("", extra);
        } catch (JSONException e) {
            LogHelper.logThrowable(getSimpleClassName(), e);
        }
        post(params, null, null);
    }

    public void reportStatus(int eventCode) {
        sendRecordRequest(eventCode, null);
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
