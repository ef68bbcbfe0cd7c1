/*
 * Writes debug messages to Android's Log under one fixed tag; logIf writes only when its condition
 * is true.
 */
package unnamed;

import android.util.Log;

public class CacheWebViewLog {

    private static final String TAG = "CacheWebView";

    public static void logIf(String msg, boolean condition) {
        if (condition) {
            log(msg);
        }
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
