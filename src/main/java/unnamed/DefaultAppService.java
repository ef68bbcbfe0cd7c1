package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The app service ServiceHolder hands out when the app config names none (or it can't be made): it only logs. */
public class DefaultAppService implements ResultCallback2 {
    @Override
    public void onResult(Context context, String methodName, JSONObject result) {
        LogHelper.logDebug(getClass().getSimpleName(), methodName + " " + result);
    }
}
