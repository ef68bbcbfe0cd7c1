package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Tells the stats server of the app's state changes, one event each (EventReporter5, as UsageReporter's periodic
 * report): the daily status reset (base), a host attached (custom) or detached (preferred).
 */
public class AppReporter {

    public static void sendBase(Context context) {
        EventReporter5.reportJson("base_info", new JSONObject());
    }

    public static void sendCustomInfo(Context context) {
        EventReporter5.reportJson("custom_info", new JSONObject());
    }

    public static void sendPreferredInfo(Context context) {
        EventReporter5.reportJson("preferred_info", new JSONObject());
    }
}
