/*
 * Builds a one-entry JSON object and passes it to SensorsTracker.uploadProfile with false as its
 * second argument. Every key, and each state value in sendDeviceState, comes from
 * StringDecoder.decode. The methods share no state and can be called in any order.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {

    public static void sendString(String str) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            SensorsTracker.uploadProfile(json, false);
        } catch (Exception e) {}
    }

    /**
     * Unlike sendString, this catches only JSONException, so any other runtime exception from
     * decoding or uploading reaches the caller.
     */
    public static void sendStringStrict(String str) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            SensorsTracker.uploadProfile(json, false);
        } catch (JSONException e) {}
    }

    public static void sendNonEmpty(String str) {
        // TextUtils.isEmpty treats null and a zero-length string alike, so neither one is
        // uploaded.
        if (TextUtils.isEmpty(str)) return;
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            SensorsTracker.uploadProfile(json, false);
        } catch (Exception e) {}
    }

    public static void sendBoolean(boolean flag) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            SensorsTracker.uploadProfile(json, false);
        } catch (JSONException e) {}
    }

    public static void sendDeviceState() {
        try {
            String state;
            // The root or emulator check runs first, so a rooted device reports that value even
            // when ads could be shown.
            if (DeviceInfo3.isRootedOrEmulator()) {
                state = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (SettingsManager.getInstance().canShowAds()) {
                state = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                state = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            SensorsTracker.uploadProfile(json, false);
        } catch (Exception e) {}
    }

}
