package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts the app's starts per day (the Application records each start; AppLaunchTracker reports today's count).
 * Callers reach it as {@code AppStartStatsStore.Companion}.
 */
public class AppStartStatsStore {

    public static final AppStartStatsStore Companion = new AppStartStatsStore();

    private static final String PREFS = "app_start_stats";
    private static final String KEY_DAY = "day";
    private static final String KEY_COUNT = "count";

    private AppStartStatsStore() {
    }

    private static SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** Today's starts; null before the first start today. */
    public AppStartStats getStats() {
        SharedPreferences prefs = prefs();
        String day = prefs.getString(KEY_DAY, null);
        return today().equals(day) ? new AppStartStats(day, prefs.getInt(KEY_COUNT, 0)) : null;
    }

    public void recordStart() {
        AppStartStats stats = getStats();
        prefs().edit().putString(KEY_DAY, today()).putInt(KEY_COUNT, stats == null ? 1 : stats.todayStartCount + 1).apply();
    }
}
