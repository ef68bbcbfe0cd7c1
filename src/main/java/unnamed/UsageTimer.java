/*
 * Measures foreground usage time and keeps a running total in session prefs. startTiming records
 * the uptime and posts this runnable for 60 s later. If it fires, run credits a full minute and
 * restarts, so long sessions are banked minute by minute. onBackground credits the partial
 * interval and cancels the pending run. getTotalTime adds the open interval to the stored total.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer implements AdStateListener2, Runnable {
    private static final int idleTimeoutMs = 60_000; // 1分钟
    private static final String totalTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private TimerHandler handler;

    private long startTime;
    private long accumulatedMs;

    public static UsageTimer getInstance(){
        return UsageTimerHolder.getInstance();
    }

    public static class UsageTimerHolder {
        private final static UsageTimer instance = new UsageTimer();

        private UsageTimerHolder() {
        }

        public static UsageTimer getInstance() {
            return instance;
        }
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    @Override
    public void startTiming() {
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, idleTimeoutMs);
    }

    @Override
    public void stopTiming() {
        onBackground();
    }

    @Override
    public void onForeground() {
        startTiming();
    }

    @Override
    public void onBackground() {
        if(startTime != 0){
            long duration = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // Intervals of a minute or more are not added here, since run credits those in
            // whole-minute steps.
            if(duration < idleTimeoutMs){
                addElapsed(duration);
            }
        }
        handler.removeCallbacks(this);
    }

    private void addElapsed(long elapsed){
        PrefsHelper prefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        accumulatedMs += elapsed;
        prefs.putLong(totalTimeKey, accumulatedMs);
        prefs.commit2();
    }

    public long getTotalTime() {
        long totalTime = 0;
        if (startTime != 0) {
            totalTime += (SystemClock.uptimeMillis() - startTime);
        }
        PrefsHelper prefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        // Example: a stored total of 120000 and an open interval started 20000 ms ago give 140000.
        return totalTime + prefs.getLong(totalTimeKey, 0);
    }

    @Override
    public void run() {
        startTime = 0;
        addElapsed(idleTimeoutMs);
        //重新开始计时
        startTiming();
    }

    private UsageTimer() {
        PrefsHelper prefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        accumulatedMs = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handlerThread.start();
        // The handler runs on its own HandlerThread, so run executes off the calling thread. It is
        // created before the holder hands out the instance, so startTiming never sees a null
        // handler.
        handler = new TimerHandler(handlerThread.getLooper());
    }
}
