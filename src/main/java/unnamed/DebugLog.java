package unnamed;

import android.util.Log;

/**
 * Used for logging debug messages.
 */
public class DebugLog {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Logs a message if logging is enabled.
     *
     * @param message The message to DebugLog
     * @param isOn    Whether logging is enabled
     */
    public static void logIf(String message, boolean isOn) {
        if (isOn) {
            DebugLog.log(message);
        }
    }

    /**
     * @param message The message to DebugLog
     */
    public static void log(String message) {
        Log.d(tag, message);
    }
}
