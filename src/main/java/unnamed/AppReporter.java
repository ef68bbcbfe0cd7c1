package unnamed;

import android.content.Context;

/**
 * Called on the app's state changes: the daily status reset (base), a host attached (custom) or detached
 * (preferred). The first commit names no event for them, so they send nothing.
 */
public class AppReporter {

    public static void sendBase(Context context) {
    }

    public static void sendCustomInfo(Context context) {
    }

    public static void sendPreferredInfo(Context context) {
    }
}
