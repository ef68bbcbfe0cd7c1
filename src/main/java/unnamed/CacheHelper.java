package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the time the SDK first started on this device (AppBootstrap.init stores it once).
 */
public class CacheHelper {

    private static final String PREFS = "sdk_cache_helper";
    private static final String KEY_FIRST_START = "first_start_time";

    public static void initTimestampIfMissing(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_FIRST_START)) {
            prefs.edit().putLong(KEY_FIRST_START, System.currentTimeMillis()).apply();
        }
    }
}
