package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Watches the activities a shown reward ad opens: a rule names, per shown ad, the ad activities it should open
 * (putRule); consumeMatch tells whether one of them did; checkDuplicate whether an activity is open twice;
 * isStable whether the app still has an activity in front.
 */
public final class AdCacheManager implements Application.ActivityLifecycleCallbacks {
    private static volatile AdCacheManager instance;
    private final Map<String, List<String>> rules = new HashMap<>();
    private final Set<String> matched = new HashSet<>();
    private final Map<String, Integer> open = new HashMap<>();
    private int resumed;

    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                    Utils.getApp().registerActivityLifecycleCallbacks(instance);
                }
            }
        }
        return instance;
    }

    public synchronized void putRule(String key, List<String> activityNames) {
        rules.put(key, activityNames);
        matched.remove(key);
    }

    /** Whether an activity of the key's rule opened since the rule was put; the rule ends here. */
    public synchronized boolean consumeMatch(String key) {
        rules.remove(key);
        return matched.remove(key);
    }

    /** Whether the named activity is open more than once (zone: the stats zone the check is made for). */
    public synchronized boolean checkDuplicate(String activityName, String zone) {
        Integer count = open.get(activityName);
        return count != null && count > 1;
    }

    public synchronized boolean isStable() {
        return resumed > 0;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String name = activity.getClass().getName();
        open.merge(name, 1, Integer::sum);
        for (Map.Entry<String, List<String>> rule : rules.entrySet()) {
            if (rule.getValue() != null && rule.getValue().contains(name)) {
                matched.add(rule.getKey());
            }
        }
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        open.computeIfPresent(activity.getClass().getName(), (k, v) -> v > 1 ? v - 1 : null);
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        resumed++;
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        resumed = Math.max(0, resumed - 1);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
