package unnamed;

import android.content.Intent;

import org.json.JSONObject;

/** Puts a message's payload on the intent that opens its page (WebPageHandler). */
public final class PushPayloadHelper {
    public static final String EXTRA_DATA = "data";

    private PushPayloadHelper() {
    }

    public static void putJsonExtra(Intent intent, JSONObject data) {
        if (data != null) {
            intent.putExtra(EXTRA_DATA, data.toString());
        }
    }

    public static void addExtras(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }
}
