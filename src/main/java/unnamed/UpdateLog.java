/*
 * Logging helpers that write under one tag and format messages with String.format only while the
 * shared enabled flag is true.
 */
package unnamed;

import android.util.Log;

public final class UpdateLog {

    /**
     * Public and mutable, so any caller can switch this logging off for the whole process.
     */
    public static boolean enabled = true;

    private static final String TAG = "UpdatePluginLog";

    public static void logError(final Throwable throwable, final String format, final Object... args) {
        if (enabled) {
            Log.e(TAG, String.format(format, args), throwable);
        }
    }

    public static void logDebug(final String format, final Object... args) {
        if (enabled) {
            Log.d(TAG, String.format(format, args));
        }
    }



}
