/*
 * Registered as an application lifecycle callback, it keeps a weak reference to the latest
 * created, started or resumed activity, which can be read statically, and counts started
 * activities to detect foreground and background changes. When the count rises to one it schedules
 * the daily config refresh, posts StateEvent(1) on the default EventBus and asks the user service
 * to refresh. When the count falls to zero it posts StateEvent(2). An optional reporter, built
 * only from a non-empty report URL, is given each created activity and the count on every start
 * and stop.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

final public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Counts activities between start and stop; a switch starts the next activity before the
     * previous one stops, so it stays above zero while moving inside the app.
     */
    private int startedCount;
    /**
     * Static, so every tracker instance and getCurrentActivity share one reference.
     */
    private static WeakReference<Activity> currentActivity;
    private boolean firstCreate = true;
    private final ActivityUsageTracker reporter;

    public ActivityTracker(AdConfig5 config) {
        String reportUrl = config == null ? null : config.getReportUrl();

        if (TextUtils.isEmpty(reportUrl))
            reporter = null;
        else
            reporter = new ActivityUsageTracker(reportUrl);
    }

    /**
     * Replaces the reference only when the activity differs or the old one was collected; the old
     * reference is cleared first so it is not returned afterward.
     */
    private void trackActivity(@NonNull Activity activity) {
        if (null != currentActivity && activity != currentActivity.get()) {
            currentActivity.clear();
        }

        if (null == currentActivity || null == currentActivity.get()) {
            currentActivity = new WeakReference<Activity>(activity);
        }
    }

    @Nullable
    public static Activity getCurrentActivity() {
        return null == currentActivity ? null : currentActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);

        if (null != reporter)
            reporter.countActivity(activity);
        if (firstCreate)
            firstCreate = false;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying an activity that is not the tracked one leaves the reference untouched.
        if (null != currentActivity && currentActivity.get() == activity) {
            currentActivity.clear();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);
        StandardCheckManager.showStandardCheck(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        trackActivity(activity);
        // For example, switching from A to B raises the count from 1 to 2 on B's start and lowers
        // it back to 1 on A's stop, so neither event fires.
        ++startedCount;
        // first started activity: the app came to the foreground
        if (startedCount == 1) {
            ConfigManager.getInstance().scheduleDailyRefresh();
            EventBus.getDefault().post(new StateEvent(1));
            ComponentRegistry.getComponent(UserService.class).refreshIfPending();
        }
        if (null != reporter)
            reporter.onActivityStarted(activity, startedCount);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        --startedCount;
        // no started activity left: the app went to the background
        if (startedCount == 0) {
            EventBus.getDefault().post(new StateEvent(2));
        }
        if (null != reporter)
            reporter.onActivityEvent(activity, startedCount);
    }
}
