/*
 * Static logging front end over android.util.Log. Every call goes through println, which does
 * nothing while enabled is false. debug also needs debugEnabled to be true. Messages are formatted
 * only when arguments are given and are always written under ImageLoader.TAG.
 */
package unnamed;

import android.util.Log;

public final class Logger6 {

    private Logger6() {
    }

    private static final String TAG = "";

    /**
     * The flags are volatile, so a change made on one thread is seen by logging calls on other
     * threads; logging starts enabled and debug output starts off.
     */
    private static volatile boolean enabled = true;
    private static volatile boolean debugEnabled;

    public static void setEnabled(boolean enabled) {
        Logger6.enabled = enabled;
    }

    private static void println(int priority, Throwable throwable, String s, Object... args) {
        if (!enabled) return;

        // Formats only when arguments are present, so a message that contains a literal '%' but
        // has no arguments is printed as it is.
        if (args.length > 0) s = String.format(s, args);
        if (throwable != null) {
            // When error(Throwable) passes a null message, the throwable's own message is used in
            // its place.
            if (s == null) s = throwable.getMessage();
            s = String.format(TAG, s, Log.getStackTraceString(throwable));
        }
        Log.println(priority, ImageLoader.TAG, s);
    }

    public static void info(String s, Object... args) {
        println(Log.INFO, null, s, args);
    }

    public static void warn(String s, Object... args) {
        println(Log.WARN, null, s, args);
    }

    @Deprecated
    public static void disable() {
        setEnabled(false);
    }

    public static void error(Throwable throwable) {
        println(Log.ERROR, throwable, null);
    }

    public static void debug(String s, Object... args) {
        if (debugEnabled) {
            println(Log.DEBUG, null, s, args);
        }
    }

    @Deprecated
    public static void enable() {
        setEnabled(true);
    }

    public static void error(String s, Object... args) {
        println(Log.ERROR, null, s, args);
    }

    public static void error(Throwable throwable, String s, Object... args) {
        println(Log.ERROR, throwable, s, args);
    }

    public static void setDebugEnabled(boolean enabled) {
        Logger6.debugEnabled = enabled;
    }
}
