/*
 * Schedules a repeating usage report. When both the app's target SDK and the device are Android 12
 * (S) or newer, schedulePeriodicReport uses a java.util.Timer. Otherwise it uses an AlarmScheduler
 * with alarm ID 4. Both first fire after 5 minutes and then repeat every 25 minutes, each firing
 * calling reportUsage. reportUsage notifies AdLoaderManager7, posts an empty JSON object through
 * EventReporter5 and logs a timestamped line. The timer and scheduler are static and shared, and
 * they are cancelled before rescheduling.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 定时上报调度类
 */
public class UsageReporter {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used only on the Android 12+ path; it holds the single active Timer between calls.
     */
    private static Timer timer;
    /**
     * Created lazily on the first pre-Android 12 scheduling and reused afterwards.
     */
    private static AlarmScheduler alarmScheduler;
    private static final int INITIAL_DELAY_MS = 300000; // 5分钟
    private static final int REPEAT_INTERVAL_MS = 1500000; // 25分钟

    public static String currentTimeString() {
        final long startTime = System.currentTimeMillis();
        Date now = new Date();
        // A new SimpleDateFormat is built per call because that class is not thread-safe, and
        // reports can run on a timer thread.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String datetime = sdf.format(now);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330941L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return datetime;
    }

    public static void reportUsage() {
        final long startTime = System.currentTimeMillis();
        Application application = AppBootstrap.getApplication();
        // Without an Application nothing is sent, but the timestamped log line below is still
        // written.
        if (application != null) {
            AdLoaderManager7.getInstance().onLoadFailed();
            // The report carries an empty JSON object; only the event name passed alongside it
            // differs between reports.
            JSONObject postData = new JSONObject();
            EventReporter5.reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), postData);

            recordEvent(application);
        }
        logMessage(currentTimeString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330941L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void recordEvent(Context context) {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330941L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void logMessage(final String message) {
        final long startTime = System.currentTimeMillis();
        // Debug mode writes the line to logcat. The file log below is controlled separately by the
        // app config.
        if (AppBootstrap.isDebugMode()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        }
        // A missing config counts as logging disabled, so no NullPointerException is raised here.
        if (AppBootstrap.getAppConfig() == null ? false : AppBootstrap.getAppConfig().isLogEnabled()) {
            LogHelper.createTag(TAG).writeLine(message);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330941L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void schedulePeriodicReport() {
        final long startTime = System.currentTimeMillis();
        logMessage(currentTimeString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike reportUsage, this line needs a non-null Application and throws if bootstrap has
        // not set one.
        if (AppBootstrap.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Cancelling the old timer before replacing it keeps repeated calls from leaving two
            // timers reporting in parallel.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            // The first run comes 5 minutes after scheduling, then at 30, 55, 80 minutes and so
            // on, on the Timer's background thread.
            timer = new Timer();
            // 首次延迟5分钟，之后每25分钟执行一次
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    final long startTime = System.currentTimeMillis();
                    reportUsage();
                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330941L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, INITIAL_DELAY_MS, REPEAT_INTERVAL_MS);
        } else {
            // Re-registering alarm 4 first cancels the existing one, so only one repeating alarm
            // stays active.
            if (alarmScheduler != null) {
                alarmScheduler.cancelAlarm(4);
            } else {
                // The scheduler is fetched from StoreRegistry by name, so every call after the
                // first shares the same instance.
                alarmScheduler = StoreRegistry.getInstance(AppBootstrap.getApplication())
                        .getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 首次延迟5分钟，之后每25分钟执行一次
            alarmScheduler.setRepeatingAlarm(4, INITIAL_DELAY_MS,
                    REPEAT_INTERVAL_MS, true,
                    new AlarmScheduler.AlarmCallback() {
                        @Override
                        public void onAlarm(int tag) {
                            final long startTime = System.currentTimeMillis();
                            reportUsage();
                            final long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1708929330941L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
            );
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330941L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
