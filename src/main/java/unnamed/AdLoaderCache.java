/*
 * Keeps one shared instance that caches a loaded ad loader per position key, records when each was
 * loaded, and limits how many loads run at once. loadAdWithOptions skips a key that is cached and
 * fresh or already loading. When five loads are running, it queues the request; otherwise it
 * starts a position loader, marks the key active and initializes the loader. The listener
 * callbacks store the result with a timestamp on success. On success or failure they free the
 * key's slot, start the next queued request and may reload expired entries. takeLoader hands out a
 * fresh loader and removes it from the cache.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告 Loader 缓存
 */
public class AdLoaderCache {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Volatile so the double-checked locking in getInstance never returns a partly built instance
     * to another thread.
     */
    private static volatile AdLoaderCache instance = null;
    
    /**
     * Static and mutable, so setCacheDurationMinutes changes it for every caller. It sets both how
     * long an entry stays fresh and the minimum gap between refresh passes: 45 minutes is
     * 2,700,000 ms.
     */
    private static long CACHE_DURATION_MILLIS = TimeUnit.MINUTES.toMillis(45); // 默认缓存45分钟
    
    /**
     * loaders and loadTimes share the same key, the raw string of the request's TextValue, and an
     * entry is valid only while both agree it is fresh.
     */
    private ConcurrentMap<String, AdLoader> loaders = new java.util.concurrent.ConcurrentHashMap<String, AdLoader>();
    private ConcurrentMap<String, Long> loadTimes = new java.util.concurrent.ConcurrentHashMap<String, Long>();
    /**
     * Starts at 0, so the first refresh check passes the elapsed-time test.
     */
    private volatile long lastRefreshMillis = 0L;

    /**
     * A plain HashSet guarded by lock. Members are matched by their raw string rather than by
     * TextValue equality.
     */
    private volatile Set<TextValue> activeRequests = new HashSet<TextValue>();
    private ReadWriteLock lock = new ReentrantReadWriteLock(); // 并发控制
    private static final int MAX_ACTIVE_LOADS = 5; // 限制同时加载的广告数量
    /**
     * No duplicate check on insert, so one key can be queued several times. loadAd's cache and
     * in-flight checks drop the extra copies when they are dequeued.
     */
    private Queue<TextValue> pendingRequests = new LinkedBlockingQueue<TextValue>(); // 待加载的广告
    
    // 将构造函数设为私有，防止外部实例化
    private AdLoaderCache() {
    }
    
    private void trackActiveRequest(TextValue ids) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock(); // 获取写锁
        try {
            activeRequests.add(ids);
        } finally {
            lock.writeLock().unlock(); // 释放写锁
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Two different TextValue objects with the same raw string count as the same request, so
     * deduplication is by text alone.
     */
    private boolean containsRequest(TextValue ids) {
        long start = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            for (TextValue existing : activeRequests) {
                if (existing.getRawValue().equals(ids.getRawValue())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Matches are gathered first and removed after the loop, because removing from a HashSet while
     * iterating it would throw ConcurrentModificationException. Every entry with that raw string
     * is removed, not just one.
     */
    private void removeByKey(String key) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<TextValue> toRemove = new ArrayList<TextValue>();
            for (TextValue existing : activeRequests) {
                if (existing.getRawValue().equals(key)) {
                    toRemove.add(existing);
                }
            }
            activeRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static AdLoaderCache getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdLoaderCache.class) {
                if (instance == null) {
                    instance = new AdLoaderCache();
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
        return instance;
    }
    
    // 验证缓存是否有效
    private boolean isExpired(String key) {
        long start = System.currentTimeMillis();
        Long loadTime = loadTimes.get(key);
        // An entry with no recorded time counts as expired. Otherwise it expires once its age
        // reaches the duration: with 45 minutes, an entry loaded at t=0 is fresh at 44:59 and
        // expired at 45:00.
        boolean expired = loadTime == null || (System.currentTimeMillis() - loadTime >= CACHE_DURATION_MILLIS);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
        return expired;
    }
    
    // 从缓存获取广告 Loader
    public AdLoader getValidLoader(String key) {
        // Returns the cached loader only if it is present and fresh. A stale entry is left in the
        // map, not removed.
        long start = System.currentTimeMillis();
        AdLoader loader = loaders.get(key);
        if (loader != null && !isExpired(key)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
            return loader;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }
    
    public void loadAd(Activity act, TextValue ids) {
        long start = System.currentTimeMillis();
        loadAdWithOptions(act, ids, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void loadAdWithOptions(Activity act, TextValue ids, boolean showReady) {
        long start = System.currentTimeMillis();
        // With no usable activity the request is dropped, not queued, so a later call must retry
        // it.
        if (act == null || act.getApplicationContext() == null) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        // The raw string becomes the cache key, so ids must be non-null.
        final String key = ids.getRawValue();

        if (loaders.get(key) != null && !isExpired(key)) {
            LogHelper.logVerbose(LOG_TAG, 
                StringDecoder.decode(new byte[]{},new byte[]{})+key);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        if (containsRequest(ids)) {
            LogHelper.logVerbose(LOG_TAG, 
            StringDecoder.decode(new byte[]{},new byte[]{})+key);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        // Example: five distinct keys are loading, and a sixth goes to pendingRequests until one
        // of the five finishes and loadNextPending polls it.
        if (activeRequests.size() >= MAX_ACTIVE_LOADS) {
            enqueuePending(ids);
            LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+key);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        LogHelper.logVerbose(LOG_TAG, 
            StringDecoder.decode(new byte[]{},new byte[]{})+key);

        // 开始异步加载广告
        AdSlotState state = new AdSlotState();
        state.setClosed(true);
        state.setReady(showReady);
        final AdPositionLoader positionLoader = new AdPositionLoader(act, ids, state);
        final TimingAdListener listener = new TimingAdListener() {
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                // 取出加载完成的 Loader 并存入缓存
                AdLoader loader = positionLoader.getActiveLoader();
                if (loader != null) {
                    // Stores the loader's getLoadedLoader() result, and the timestamp is taken
                    // here, so freshness is counted from completion, not from the start of the
                    // request.
                    AdLoaderCache.getLoaders(AdLoaderCache.this).put(key, loader.getLoadedLoader());
                    AdLoaderCache.getLoadTimes(AdLoaderCache.this).put(key, System.currentTimeMillis());
                    LogHelper.logVerbose(StringDecoder.decode(new byte[]{},new byte[]{}), 
                        StringDecoder.decode(new byte[]{},new byte[]{})+key);
                }
                // The key is freed first so the active count drops below the limit before the next
                // queued request is tried. Otherwise that request could be queued again.
                triggerRemoveByKey(AdLoaderCache.this, key);
                triggerLoadNextPending(AdLoaderCache.this);
                triggerRefreshAll(AdLoaderCache.this);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            @Override
            public void onAdFailed(String error) {
                long start = System.currentTimeMillis();
                triggerRemoveByKey(AdLoaderCache.this, key);
                triggerLoadNextPending(AdLoaderCache.this);
                LogHelper.logErrorLocal(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+key);
                triggerRefreshAll(AdLoaderCache.this);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        };

        // The listener is attached and the key marked active before initialize runs. A callback
        // fired during initialize then finds the key in the active set to remove.
        positionLoader.startLoad(listener);
        trackActiveRequest(ids);
        positionLoader.initialize();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private void enqueuePending(TextValue ids) {
        long start = System.currentTimeMillis();
        pendingRequests.add(ids);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Polls at most one request, and only when a current activity exists; otherwise the queue is
     * left untouched. A request with an empty raw string is discarded. The rest go through loadAd,
     * so showReady is false whatever the original call asked for.
     */
    private void loadNextPending() {
        long start = System.currentTimeMillis();
        Activity act = AppBootstrap.getCurrentActivity();
        if (act != null) { // 检查当前 Activity 是否有效
            TextValue ids = pendingRequests.poll();
            if (ids != null && !TextUtils.isEmpty(ids.getRawValue())) {
                loadAd(act, ids);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    
    // 获取有效的广告 Loader，取走后从缓存移除
    public AdLoader takeLoader(String key) {
        // Removing the loader leaves its entry in loadTimes. A later successful load for the key
        // overwrites that entry.
        long start = System.currentTimeMillis();
        if (key == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
            return null;
        }
        
        // 检查是否有效
        if (getValidLoader(key) != null) {
            // Returns whatever is mapped at the moment of removal, which is the loader just found
            // valid unless another thread changed the entry in between.
            AdLoader loader = loaders.remove(key);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
            return loader;
        }
        
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    // 批量加载广告
    public void loadAdsForKeys(Activity act, List<String> keys) {
        // Each key goes through loadAd's checks and limit. Example: with eight uncached keys and
        // no loads running, five start and three are queued, assuming no load finishes during the
        // loop.
        long start = System.currentTimeMillis();
        if (keys == null || keys.isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        for (String key : keys) {
            loadAd(act, new TextValue(key));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    
    public void releaseLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Compares by identity, so a newer loader cached under the same key is kept and only this
        // exact instance is dropped.
        if (loaders.get(key) == loader) {
            loaders.remove(key);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private void performRefreshIfNeeded() {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Example: with 45 minutes and a last pass 30 minutes ago, this returns at once. Refresh
        // runs at most once per cache duration.
        if (now - lastRefreshMillis < CACHE_DURATION_MILLIS) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        // Refresh waits until no load is running or queued, so it never competes with outstanding
        // requests.
        if (activeRequests.size() != 0 || pendingRequests.size() != 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        // Stamped before the loop, so callbacks from the reloads started below return at the first
        // check instead of starting another pass.
        lastRefreshMillis = now;
        for (String key : loaders.keySet()) {
            // Fresh entries are skipped; only entries still cached but expired, or lacking a
            // timestamp, are reloaded.
            if (loaders.get(key) != null && !isExpired(key)) {
                continue;
            }
            Activity act = AppBootstrap.getCurrentActivity();
            if (act != null) {
                AdLoader loader = loaders.get(key);
                if (loader != null) {
                    // Reloads by the loader's own position id rather than by the map key.
                    loadAd(act, new TextValue(loader.getPositionId()));
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    
    // 设置缓存时间
    public void setCacheDurationMinutes(int minutes) {
        long start = System.currentTimeMillis();
        // Expiry is checked on each read, so the new value applies at once to entries already
        // cached. For example, 10 minutes becomes 600,000 ms.
        CACHE_DURATION_MILLIS = TimeUnit.MINUTES.toMillis(minutes);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns the live map, not a copy, so the listener's put calls write straight into the cache.
     */
    public static ConcurrentMap getLoaders(AdLoaderCache adLoaderCache) {
        long start = System.currentTimeMillis();
        ConcurrentMap<String, AdLoader> loaders = adLoaderCache.loaders;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
        return loaders;
    }

    public static ConcurrentMap getLoadTimes(AdLoaderCache adLoaderCache) {
        long start = System.currentTimeMillis();
        ConcurrentMap<String, Long> loadTimes = adLoaderCache.loadTimes;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
        return loadTimes;
    }

    /**
     * Static forwarders that let the listener's callbacks reach the private maintenance methods of
     * the instance passed in.
     */
    public static void triggerRemoveByKey(AdLoaderCache adLoaderCache, String key) {
        long start = System.currentTimeMillis();
        adLoaderCache.removeByKey(key);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void triggerLoadNextPending(AdLoaderCache adLoaderCache) {
        long start = System.currentTimeMillis();
        adLoaderCache.loadNextPending();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void triggerRefreshAll(AdLoaderCache adLoaderCache) {
        long start = System.currentTimeMillis();
        adLoaderCache.performRefreshIfNeeded();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929330679L) System.out.println(cost+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
