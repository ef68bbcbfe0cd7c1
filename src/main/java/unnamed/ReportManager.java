package unnamed;

import android.content.Context;

/**
 * The launch report of AppBootstrap.checkLoginAndReport: it reports the start (AdEventTracker) and keeps the time
 * of each launch; the trace id the app sets goes with the launch data.
 */
public class ReportManager {
    public static final String KEY_LAUNCH_TIME = "launch_time";
    public static final String KEY_TRACE_ID = "trace_id";
    private static final ReportManager INSTANCE = new ReportManager();
    private PrefsStore prefs;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    private synchronized PrefsStore prefs() {
        if (prefs == null) {
            prefs = new PrefsStore(AppBootstrap.getApplication(), "launch_report");
        }
        return prefs;
    }

    public void setTraceId(String traceId) {
        prefs().saveString(KEY_TRACE_ID, traceId);
    }

    public void start(Context context) {
        prefs().saveLong(KEY_LAUNCH_TIME, System.currentTimeMillis());
        AdEventTracker.getInstance(context).reportStartup();
    }

    public long getLong(String key) {
        return prefs().getLong(key);
    }
}
