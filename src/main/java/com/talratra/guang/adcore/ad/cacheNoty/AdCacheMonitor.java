package com.talratra.guang.adcore.ad.cacheNoty;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdCache2;
import unnamed.AdLoaderItem;
import unnamed.NumberConsumer;
import unnamed.ResultCallback5;
import unnamed.ThreadUtils2;

/**
 * Watches the shared pools for high-price ads left un-shown (AdCache2) while the global config turns it on
 * (CacheMonitorController): once a minute it refreshes and tells its listeners the best such ad of each position
 * type as (position type, eCPM, load time). AppBootstrap.showAd asks it for one position type.
 */
public class AdCacheMonitor {
    private static final long REFRESH_MILLIS = 60_000L;
    private static final List<NumberConsumer> listeners = new CopyOnWriteArrayList<>();
    private static volatile AdCache2 cache;
    private final Runnable refreshTask = this::refresh;
    private volatile boolean monitoring;

    public void init() {
        cache = new AdCache2(AdCacheMonitor::notifyListeners);
    }

    public void startMonitoring() {
        monitoring = true;
        ThreadUtils2.runInBackground(refreshTask);
    }

    public void stopMonitoring() {
        monitoring = false;
        ThreadUtils2.removeBackgroundCallbacks(refreshTask);
    }

    public void release() {
        cache = null;
    }

    private void refresh() {
        AdCache2 current = cache;
        if (monitoring && current != null) {
            current.refresh();
            ThreadUtils2.postToBackgroundDelayed(refreshTask, REFRESH_MILLIS);
        }
    }

    private static void notifyListeners(HashMap<Integer, AdLoaderItem> data) {
        for (Map.Entry<Integer, AdLoaderItem> entry : data.entrySet()) {
            AdLoaderItem item = entry.getValue();
            for (NumberConsumer listener : listeners) {
                ThreadUtils2.postToMainThread(() -> listener.accept(entry.getKey(), item.loader.getEcpm(), item.getLoadTime()));
            }
        }
    }

    /** The best un-shown high-price ad of the position type, or null (also while the monitor is off). */
    public static void queryCache(int type, ResultCallback5 callback) {
        AdCache2 current = cache;
        if (current == null) {
            callback.onResult(null);
        } else {
            ThreadUtils2.runInBackground(() -> current.fetchAd(type, callback));
        }
    }

    public static void addListener(NumberConsumer listener) {
        listeners.add(listener);
    }

    /** Adds the listener until the owner is destroyed. */
    public static void observe(LifecycleOwner owner, NumberConsumer listener) {
        addListener(listener);
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    listeners.remove(listener);
                }
            });
        }
    }
}
