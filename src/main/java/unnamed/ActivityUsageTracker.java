/*
 * Measures how long the user stays in the app once a chosen activity has appeared, and keeps a
 * count per day that is stored in PrefsStore. onActivityStarted creates a PeriodicTimer when the
 * target activity shows up and opens a session. onActivityEvent updates the duration, and for
 * event type 0 it marks the session to end and runs the timer at once. Each timer run calls
 * recordSession, which saves the counters and hands a ReportTask to TaskExecutor2. It then posts
 * flushRunnable, so that reportSession either restarts the session clock or closes the session
 * when pendingReset is set.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class ActivityUsageTracker {

    
    /**
     * Canonical class name that isTarget compares against; only an activity with exactly this name
     * creates the timer or raises the daily count.
     */
    private final String targetActivityName;
    
    /**
     * Today's count. It is loaded in initCounters, written by saveCounters and sent with each
     * ReportTask.
     */
    private int dailyCount;
    
    /**
     * Day of the year that dailyCount belongs to; when it differs from the calendar, the count
     * restarts.
     */
    private int dayOfYear;
    
    /**
     * Milliseconds since sessionStartMs, refreshed by events and flushes; getSessionSeconds
     * truncates it to seconds.
     */
    private long sessionDurationMs;
    private PrefsStore prefs;
    private PeriodicTimer timer;
    /**
     * Wall-clock start of the open session; 0 means no session is open, which onActivityStarted
     * checks before opening one.
     */
    private long sessionStartMs;
    /**
     * Set by an event of type 0 so that the next reportSession ends the session instead of
     * restarting its clock; it is cleared there.
     */
    private boolean pendingReset;

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    /**
     * Together with MAX_DELAY_MS, passed to PeriodicTimer.schedule as 60,000 and 180,000 ms.
     */
    private static final int MIN_DELAY_MS =60*1000;
    
    private static final int MAX_DELAY_MS = 3*60*1000;
    /**
     * Built once in the constructor and posted after each flush; getFlushRunnable hands it to
     * UsageFlushTask.
     */
    private final Runnable flushRunnable;



    public static final String EVENT_CATEGORY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EVENT_ACTION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    // Simple class names for which no session is started
    public static final String[] IGNORED_NAMES = {};


    /**
     * initCounters runs last, so the counters come from storage before any callback uses them.
     */
    public ActivityUsageTracker(String activityName) {
        targetActivityName = activityName;
        flushRunnable = () -> reportSession();
        sessionStartMs = 0L;
        sessionDurationMs = 0L;
        pendingReset = false;
        initCounters();
    }


    
    /**
     * Compares the canonical name, so a subclass or a class with the same simple name in another
     * package does not match.
     */
    private boolean isTarget(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean result = activity.getClass().getCanonicalName().equals(targetActivityName);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929330678L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * Substring test on the simple name, so "MainActivity" matches an entry "Main"; it returns at
     * the first match.
     */
    private boolean shouldIgnore(String activityName) {
        long startTime = System.currentTimeMillis();
        for (String name : IGNORED_NAMES) {
            if (activityName.contains(name)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708929330678L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929330678L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * A pending reset sets sessionStartMs to 0, which closes the session so the next
     * onActivityStarted opens a new one. Otherwise the clock restarts at now, so each report
     * covers one interval. The duration is cleared in both cases.
     */
    private void resetSession() {
        long startTime = System.currentTimeMillis();
        if (pendingReset) {
            pendingReset = false;
            sessionStartMs = 0L;
        } else {
            sessionStartMs = System.currentTimeMillis();
        }
        sessionDurationMs = 0L;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929330678L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called on each timer run. updateDailyCount(false) only rolls the count over on a new day:
     * stored day 40 with count 5 becomes day 41 with count 1. The count is saved before the
     * ReportTask carries it along with the duration.
     */
    private void recordSession() {
        long startTime = System.currentTimeMillis();
        sessionDurationMs = elapsedSinceStart();
        updateDailyCount(false);
        saveCounters();
        TaskExecutor2.executeTimed(new ReportTask(sessionDurationMs, dailyCount));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929330678L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * True once onActivityStarted has created the timer, whether or not a session is open.
     */
    private boolean isTimerRunning() {
        long startTime = System.currentTimeMillis();
        boolean result = timer != null;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929330677L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public static Runnable getFlushRunnable(ActivityUsageTracker instance) {
        long startTime = System.currentTimeMillis();
        Runnable result = instance.flushRunnable;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929330678L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Wall-clock difference from sessionStartMs, so it is meaningful only while a session is open.
     */
    private long elapsedSinceStart() {
        long startTime = System.currentTimeMillis();
        long result = System.currentTimeMillis() - sessionStartMs;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929330678L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static entry that UsageFlushTask uses to record the session of its outer instance.
     */
    public static void flushSession(ActivityUsageTracker instance) {
        long startTime = System.currentTimeMillis();
        instance.recordSession();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929330678L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scheduled by onActivityStarted. It records first and then posts flushRunnable, so the report
     * is made before resetSession clears the duration.
     */
    public class UsageFlushTask implements Runnable {
        private UsageFlushTask() {}

        @Override
        public void run() {
            long startTime = System.currentTimeMillis();
            ActivityUsageTracker.flushSession(ActivityUsageTracker.this);
            ThreadUtils2.postToMainThread(ActivityUsageTracker.getFlushRunnable(ActivityUsageTracker.this));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708929330677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
    /**
     * A new day sets the count to 0 here, in memory only, until saveCounters runs. For example,
     * stored day 40 with count 3 on day 41 gives count 0 and day 41.
     */
    private void initCounters() {
        long startTime = System.currentTimeMillis();
        // The store is opened on the application object from AppBootstrap; saveCounters writes
        // through the same prefs field.
        prefs = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailyCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dayOfYear = prefs.getInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        // A new day starts the count over
        if (this.dayOfYear != dayOfYear) {
            this.dailyCount = 0;
            this.dayOfYear = dayOfYear;

        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929330677L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveCounters() {
        long startTime = System.currentTimeMillis();
        prefs.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
        prefs.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayOfYear);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929330677L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * On the same day, hasLog true adds one and hasLog false leaves the count as it is. On a new
     * day the count becomes 1 either way, counting the call that found the change.
     */
    private void updateDailyCount(boolean hasLog) {
        long startTime = System.currentTimeMillis();
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (this.dayOfYear == dayOfYear) {
            if (hasLog) {
                this.dailyCount++;
            }
        } else {
            this.dailyCount = 1;
            this.dayOfYear = dayOfYear;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;

        if (elapsedTime > 1708929330677L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Integer division truncates, so 125,999 ms gives 125 s.
     */
    private int getSessionSeconds() {
        long startTime = System.currentTimeMillis();
        int result = (int) (sessionDurationMs / 1000L);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929330678L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Runs through flushRunnable after each flush: it logs, then resetSession closes or restarts
     * the session.
     */
    private void reportSession() {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        resetSession();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929330678L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing before the timer exists. The duration is refreshed first so that the final log
     * line shows the current seconds.
     */
    public void onActivityEvent(Activity activity, int eventType) {
        long startTime = System.currentTimeMillis();
        if (!isTimerRunning()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708929330678L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        sessionDurationMs = elapsedSinceStart();
        if (eventType == 0) {
            String activityName = activity.getClass().getSimpleName();
            if (shouldIgnore(activityName)) {
                LogHelper.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1708929330678L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before runNow so that the flush it triggers ends the session instead of
            // restarting its clock.
            pendingReset = true;
            timer.runNow();
        }
        LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + getSessionSeconds()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929330678L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Other activities leave the count untouched; the target activity raises it and saves it at
     * once.
     */
    public void countActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (!isTarget(activity)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1708929330677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        updateDailyCount(true);
        saveCounters();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929330677L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityStarted(Activity activity, int eventType) {
        long startTime = System.currentTimeMillis();
        // Only the first start of the target activity creates the timer; later calls reuse it.
        if (timer == null && isTarget(activity)) {
            timer = new PeriodicTimer();
            timer.schedule(new UsageFlushTask(), MIN_DELAY_MS, MAX_DELAY_MS);
            LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        if (isTimerRunning()) {
            LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With a session already open, the duration is only refreshed and logged; nothing
            // restarts.
            if (sessionStartMs != 0L) {
                sessionDurationMs = elapsedSinceStart();
                LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getSessionSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String activityName = activity.getClass().getSimpleName();
                // An activity that is not ignored opens a session and starts the timer; an ignored
                // one only logs a warning, and the session stays closed.
                if (!shouldIgnore(activityName)) {
                    sessionStartMs = System.currentTimeMillis();
                    if (timer != null) {
                        timer.start();
                    }
                    LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    LogHelper.logWarn(LOG_TAG, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + activityName);
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708929330678L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
