package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the ad SDK's start-ups (AppBootstrap.initAds); the count goes with the global config request
 * (GlobalConfigRequester) and is written down when an ad position follows the server's algorithm strategy.
 */
public class SyncState {

    private static final String PREFS = "sdk_sync_state";
    private static final String KEY_COUNTER = "counter";
    private static final SyncState instance = new SyncState();

    private long counter = -1;

    private SyncState() {
    }

    public static SyncState getInstance() {
        return instance;
    }

    private static SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized long getCounter() {
        if (counter < 0) {
            counter = prefs().getLong(KEY_COUNTER, 0);
        }
        return counter;
    }

    public synchronized void incrementCounter() {
        counter = getCounter() + 1;
    }

    public synchronized void sync() {
        prefs().edit().putLong(KEY_COUNTER, getCounter()).apply();
    }
}
