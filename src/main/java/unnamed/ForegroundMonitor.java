/*
 * Tracks whether the app is in the foreground by counting started activities through Activity
 * lifecycle callbacks registered on the Application. When the count goes from zero to one, it
 * records the launch time and checks whether the app was in the background longer than a
 * configured timeout; if settings allow, it routes to an ARouter path with no transition
 * animation. When the count drops to zero, it records the pause time and may schedule delayed
 * tasks, which the next foreground start cancels. It also keeps ActivityStackManager up to date on
 * create, resume and destroy. launchTime, pausedTime and activityCount are shared by all
 * callbacks, so registerLifecycleCallbacks must run once per process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ForegroundMonitor {
    /**
     * Static fields initialize in textual order, so this instance is built before the exclusion
     * list below is filled; the constructor and field initializers never read that list.
     */
    private final static ForegroundMonitor instance = InstanceHolder.getInstance();
    private long launchTime = System.currentTimeMillis();
    /**
     * -1 means no background period is waiting to be checked; a real timestamp is stored only when
     * the last activity stops.
     */
    private long pausedTime = -1L;
    /**
     * Started but not yet stopped activities; zero means the app is in the background.
     */
    private int activityCount;
    private static final List<String> excludedActivityNames = new ArrayList<>();
    private int tickCounter = 0;
    /**
     * Posted on the background handler when the app goes to the background and cancelled on the
     * next foreground start, both through this same field reference.
     */
    private Runnable emptyTask = () -> {
    };
    private Runnable tickTask = () -> {
        tick();
    };

    private ForegroundMonitor() {
    }

    public static ForegroundMonitor getInstance() {
        return instance;
    }

    /**
     * Adds 10 on each run and reposts itself 10 seconds later, so it repeats until
     * onActivityStarted cancels it; after three runs tickCounter is 30.
     */
    private void tick() {
        tickCounter += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCounter;
        UiThreadUtils.postMainDelayed(tickTask, 10000L);
    }

    /**
     * Registering twice would count every start and stop twice, so the zero and one checks below
     * would never match as intended.
     */
    public void registerLifecycleCallbacks(Application application) {

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                String activityName = activity.getLocalClassName();
                // Only activities whose local class name contains one of the two marker substrings
                // are pushed, and the provider's own activity is left out by the exact-name check.
                if (activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getAppProvider().getActivityName(), activityName)) {
                        return;
                    }

                    ActivityStackManager.getInstance().push(activity);
                }

                // MainActivity is created before it starts, so clearing pausedTime here makes its
                // first onActivityStarted skip the timeout redirect.
                if (activity instanceof MainActivity) {
                    setPausedTime(-1L);
                    if (!SettingsManager.getInstance().getBooleanSetting()) {
                        AppInitializer3.getInstance().start();
                    }
                }

            }

            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                ++activityCount;
                // Runs only on the transition into the foreground, not when one activity hands
                // over to another while the app stays visible.
                if (activityCount == 1) {
                    UsageTimer.getInstance().onForeground();
                    setLaunchTime(System.currentTimeMillis());
                    if (pausedTime != -1L) {
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + isActivitySkipped(activity);
                        if (!isActivitySkipped(activity)) {
                            // The setting counts seconds: a value of 30 gives 30000 ms, and a
                            // negative product falls back to configLong01.
                            long timeoutMs = SettingsManager.getInstance().getCountInMemory() * 1000L;
                            if (timeoutMs < 0L) {
                                timeoutMs = AppConstants.configLong01;
                            }

                            // With pausedTime 1000 and launchTime 46000, the gap of 45000 ms
                            // exceeds a 30000 ms timeout and triggers the redirect; a timeout of 0
                            // redirects after any positive gap.
                            if (launchTime - pausedTime > timeoutMs) {
                                if (SettingsManager.getInstance().isSwitchOn() && SettingsManager.getInstance().getBooleanSetting()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    if (!ComponentManager.Companion.getInstance().getLifecycleProvider().isNavigationDisabled()) {
                                        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
                                        ARouter.getInstance().build(path).withTransition(0, 0).navigation(activity);
                                    }
                                }
                            }
                        }

                        // Cleared whether or not the redirect happened, so each background period
                        // is checked at most once.
                        setPausedTime(-1L);
                    }

                    // Stops the delayed work scheduled by onActivityStopped if the user returns
                    // before it fires.
                    UiThreadUtils.cancelBackground(emptyTask);
                    UiThreadUtils.cancelMain(tickTask);

                    // isActivitySkipped repeats the reflective lookup on every call, since its
                    // result is not stored.
                    if (!isActivitySkipped(activity)) {
                        ComponentManager.Companion.getInstance().getLifecycleProvider().onForeground();
                    }
                }

            }

            public void onActivityResumed(Activity activity) {
                ActivityStackManager.getInstance().setCurrentActivity(activity);
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                --activityCount;
                // Runs only when the last visible activity stops, which is the switch to the
                // background.
                if (activityCount == 0) {
                    UsageTimer.getInstance().onBackground();
                    setPausedTime(System.currentTimeMillis());
                    PrefsHelper prefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
                    boolean prefFlag = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int delaySeconds = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + prefFlag + delaySeconds;
                    // Delayed tasks are scheduled only when the session flag is false, the server
                    // setting is off and the stored delay is positive; a stored delay of 0
                    // schedules nothing.
                    if (!prefFlag && !SettingsManager.getInstance().isServerEnabled() && delaySeconds > 0) {
                        // Seconds to milliseconds in int arithmetic: a delay of 5 becomes 5000.
                        int delayMillis = delaySeconds * 1000;
                        UiThreadUtils.postBackgroundDelayed(emptyTask, delayMillis);
                        UiThreadUtils.postMainDelayed(tickTask, 10000L);
                    }

                    ComponentManager.Companion.getInstance().getLifecycleProvider().onBackground();
                }

            }

            // Removal is done for every destroyed activity, including ones never pushed because
            // their names did not match in onActivityCreated.
            public void onActivityDestroyed(Activity activity) {
                ActivityStackManager.getInstance().remove(activity);
            }
        });
    }

    private boolean shouldSkipActivity(Activity activity) {
        // Exact match on the local class name against the seven names loaded in the static block.
        if (excludedActivityNames.contains(activity.getLocalClassName())) {
            return true;
        } else if (activity.getClass().getName().contains(AppConstants.configText57)) {
            // Calls a public static method of the configured class, passing the Activity; any
            // failure, including a missing class or method or a null result that cannot unbox, is
            // printed and counts as not skipped.
            try {
                Class<?> clz = Class.forName(AppConstants.configText54);
                String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
                Method method = clz.getMethod(methodName, Activity.class);
                return (Boolean) method.invoke(null, activity);
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    private void setPausedTime(long pausedTime) {
        this.pausedTime = pausedTime;
    }

    private void setLaunchTime(long currentTimeMillis) {
        launchTime = currentTimeMillis;
    }

    private boolean isActivitySkipped(Activity activity) {
        return shouldSkipActivity(activity);
    }

    static {
        // Fills the exclusion list when the class loads, before any lifecycle callback can query
        // it.
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Holds the single ForegroundMonitor; its instance is created when ForegroundMonitor's own
     * static field reads it.
     */
    public static class InstanceHolder {
        private final static ForegroundMonitor instance = new ForegroundMonitor();

        private InstanceHolder() {
        }

        public static ForegroundMonitor getInstance() {
            return instance;
        }
    }

}
