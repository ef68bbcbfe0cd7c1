/*
 * Counts the app's started activities through lifecycle callbacks on the application. When the
 * count rises from zero, which happens on the first activity start or on a return from the
 * background, it asks ConfigManager2 to check its daily refresh. register installs a single
 * observer for the process, and the other callbacks do nothing.
 */
package com.talratra.guang.adcore.core.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import unnamed.AppBootstrap;
import unnamed.ConfigManager2;

/** Watches the app come to the foreground (its first started activity): the ad config then refreshes if it is due. */
public final class ProcessLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    /**
     * Set once an observer is installed, so later register calls add no second one.
     */
    private static boolean registered;
    private int started;

    private ProcessLifecycleObserver() {
    }

    /**
     * Does nothing until AppBootstrap has an application, and is synchronized so two callers can't
     * both pass the check.
     */
    public static synchronized void register() {
        if (!registered && AppBootstrap.getApplication() != null) {
            registered = true;
            AppBootstrap.getApplication().registerActivityLifecycleCallbacks(new ProcessLifecycleObserver());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old count, so only the start that takes it from 0 to 1
        // triggers the check.
        if (started++ == 0) {
            ConfigManager2.obtainInstance().checkDailyRefresh();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at 0 so that a stop without a counted start, from an activity begun before
        // registering, can't push the count negative and hide the next return to the foreground.
        started = Math.max(0, started - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
