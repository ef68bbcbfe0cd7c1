/*
 * Preloads ads for each position type named in a high-eCPM position config, which comes from
 * AdConfigCache or from a network fetch through AdConfigManager. collectConfigItems flattens the
 * config into one list. startLoading stores that list in pendingItems and starts up to count loads
 * through AdPositionLoader; each batch load's callback clears its key from loadedKeys, starts the
 * next pending item and calls scheduleLoad. scheduleLoad posts a delayed reload for that type,
 * with a delay that grows with attemptCounts, until the loader count reaches the item's
 * minCacheCount. loadedKeys, guarded by the read-write lock, stops one type loading twice at once,
 * inFlightKeys allows only one posted retry per key, and loadingFlag marks a running batch, during
 * which loadPosition does nothing. Listeners receive an AdState after each successful load, and
 * the shared instance comes from getInstance.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 配置缓存管理器：统一负责广告配置的拉取、本地缓存、预加载调度、状态通知。
 */
public final class PositionConfigCache {

    /**
     * Twelve hours in milliseconds, 12*60*60*1000 = 43,200,000, which still fits in an int;
     * isConfigExpired compares the age of lastConfigUpdate against it.
     */
    private static final int CONFIG_MAX_AGE_MS = 12 * 60 * 60 * 1000;

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys are String.valueOf(adPositionType). startLoad and loadItem add a key right after
     * starting a load, and both load callbacks remove it, so a key is present only while a load
     * for that type is outstanding.
     */
    private final Set<String> loadedKeys = new HashSet<>();  //类型记录，避免重复预加载
    /**
     * Holds the number of the last delayed retry for each key. getAttemptCount creates missing
     * entries as 0, recordAttempt stores the attempt that just ran, and resetAttempts sets it back
     * to 0. It is a plain HashMap with no lock.
     */
    private final Map<String, Integer> attemptCounts = new HashMap<>();  //类型-尝试次数映射
    /**
     * scheduleLoad adds a key after posting a delayed loadAfterDelay, and loadAfterDelay removes
     * it on both of its branches, so at most one delayed retry per key is pending at a time.
     */
    private final Set<String> inFlightKeys = Collections.synchronizedSet(new HashSet<>());  //已提交的重试key，避免重复提交
    /**
     * Guards only loadedKeys. Reads take the read lock and add or remove take the write lock; the
     * other collections do not use it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();  //loadedKeys 并发控制
    /**
     * notifyListeners iterates this ArrayList directly, so listeners should not be added or
     * removed from inside accept while a notification is running.
     */
    private final List<ValueCallback5<AdState>> listeners = new ArrayList<>();
    /**
     * Set by startLoading and cleared when a batch ends: in loadPending when nothing is left to
     * load, in advanceLoading when nothing is pending or outstanding, or when the config request
     * fails. While it is true, loadPosition returns at once.
     */
    private final AtomicBoolean loadingFlag = new AtomicBoolean(false);  //预缓存任务状态
    /**
     * Replaced as a whole by setPendingItems with the list built by collectConfigItems. loadItem
     * removes each item it handles, so the head of the list is always the next item to load.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems =
            new ArrayList<>();  //预缓存任务列表
    /**
     * Set only after a successful network fetch. It starts at 0, so the first isConfigExpired
     * check after creation reports expired even when a cached bean exists.
     */
    private long lastConfigUpdate;
    /**
     * Set at the start of requestConfig and fetchPositionConfigs, then passed to every
     * loadEcpmPool call together with cachedFetchTime.
     */
    private long requestStartTime;
    /**
     * Set when a config result becomes usable: on network success, on network error, or on a cache
     * hit in requestConfig.
     */
    private long cachedFetchTime;


    /**
     * 遍历获取广告配置列表
     * @param bean 广告配置对象
     * @return 广告配置列表
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItems(HighEcpmPositionConfigBean bean) {
        long now = System.currentTimeMillis();
        // Builds a fresh list with the success pool items first and the error pool items after
        // them. A null or empty list adds nothing, so a bean with neither yields an empty list.
        // The order matters because loadPending and advanceLoading always start from index 0,
        // which makes success items preload before error items. bean itself must be non-null.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> all = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> success = bean.poolConfigs;
        if (success != null && !success.isEmpty()) {
            all.addAll(success);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> error = bean.errorPoolConfigs;
        if (error != null && !error.isEmpty()) {
            all.addAll(error);
        }
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return all;
    }

    /**
     * 判断是否已加载
     */
    private boolean isLoaded(String key) {
        long now = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            // Returns true only while a load for this type, started by startLoad or loadItem, has
            // not yet reported success or failure.
            return loadedKeys.contains(key);
        } finally {
            lock.readLock().unlock();
            now = System.currentTimeMillis() - now;
            if (now > 1708929330816L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断缓存是否充足
     * @param item 广告配置项
     */
    private boolean isCacheSufficient(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long now = System.currentTimeMillis();
        // The item's position type, as a string, is the key under which loaders are counted.
        String adType = String.valueOf(item.getAdPositionType());
        int currentCount = AdLoaderCache3.getStatsFactoryAlt().countLoaders(adType, true);
        // The cache counts as sufficient once the loader count reaches minCacheCount. For example,
        // minCacheCount 2 with 1 loader gives false, so more loading follows. A minCacheCount of 0
        // or less always gives true.
        boolean sufficient = currentCount >= item.minCacheCount;
        LogHelper.logDebug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sufficient;
    }

    /**
     * 记录已加载
     */
    private void markLoaded(String key) {
        long now = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // A HashSet add, so marking the same type twice leaves one entry, and a single
            // removeLoaded clears it.
            loadedKeys.add(key);
        } finally {
            lock.writeLock().unlock();
            now = System.currentTimeMillis() - now;
            if (now > 1708929330816L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 移除已加载
     */
    private void removeLoaded(String key) {
        long now = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Removing a key that is absent has no effect, so both load callbacks can call this
            // unconditionally.
            loadedKeys.remove(key);
        } finally {
            lock.writeLock().unlock();
            now = System.currentTimeMillis() - now;
            if (now > 1708929330816L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 是否已有预加载记录
     */
    private boolean hasLoaded() {
        long now = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            // advanceLoading uses this to tell whether any load from the batch is still
            // outstanding before it ends the batch.
            return loadedKeys.size() > 0;
        } finally {
            lock.readLock().unlock();
            now = System.currentTimeMillis() - now;
            if (now > 1708929330816L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取广告配置：无缓存或缓存过期会直接请求
     * @param callback 回调
     */
    private void requestConfig(LoadCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long now = System.currentTimeMillis();
        // Recorded before the cache-or-network decision, so the time passed to loadEcpmPool also
        // covers the fetch itself.
        requestStartTime = System.currentTimeMillis();
        // Read once and captured by the anonymous callback below, which uses it as the fallback if
        // the fetch fails.
        HighEcpmPositionConfigBean cached = AdConfigCache.getHighEcpmConfig();
        // Expiry depends on this instance's lastConfigUpdate as well as on cached being null, so
        // the first request after the instance is created goes to the network even when a saved
        // bean exists.
        if (isConfigExpired(cached)) {
            AdConfigManager.getInstance(AppBootstrap.getApplication()).loadHighEcpmConfig(new LoadCallback2<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean data) {
                    long start = System.currentTimeMillis();
                    // Recording the update time lets later calls within 12 hours take the cache
                    // branch below instead of fetching again.
                    setLastConfigUpdate(PositionConfigCache.this, System.currentTimeMillis());
                    setCachedFetchTime(PositionConfigCache.this, System.currentTimeMillis());
                    BottomAdCacheManager.getInstance().setHighEcpmConfig(data);
                    // The callback runs before saveHighEcpmConfig, so code reached from the
                    // callback that reads AdConfigCache still sees the previous bean.
                    callback.onSuccess(collectConfigItemsTimed(PositionConfigCache.this, data));
                    AdConfigCache.saveHighEcpmConfig(data);
                    start = System.currentTimeMillis() - start;
                    if (start > 1708929330815L) {
                        System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String error) {
                    long start = System.currentTimeMillis();
                    // Only cachedFetchTime moves here; lastConfigUpdate stays unchanged, so the
                    // next request tries the network again.
                    setCachedFetchTime(PositionConfigCache.this, System.currentTimeMillis());
                    // Reports the failure message through EventReporter5 before choosing the
                    // fallback.
                    ConfigErrorInfo payload = new ConfigErrorInfo();
                    payload.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    payload.message = error;
                    EventReporter5.reportObject(payload);

                    // Falls back to the saved bean even if it is older than 12 hours. The caller
                    // receives onSuccess, so it cannot tell a fallback from a fresh fetch.
                    if (cached != null) {
                        BottomAdCacheManager.getInstance().setHighEcpmConfig(cached);
                        callback.onSuccess(collectConfigItemsTimed(PositionConfigCache.this, cached));
                    } else {
                        // onError is passed on only when there is neither a fresh config nor a
                        // saved one.
                        callback.onError(error);
                    }
                    start = System.currentTimeMillis() - start;
                    if (start > 1708929330815L) {
                        System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Cache-hit path: the callback runs synchronously on the caller's thread, before
            // requestConfig returns.
            cachedFetchTime = System.currentTimeMillis();
            BottomAdCacheManager.getInstance().setHighEcpmConfig(cached);
            callback.onSuccess(collectConfigItems(cached));
        }
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     *  预加载指定position type配置
     * @param item 广告配置项
     */
    private void startLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long now = System.currentTimeMillis();
        // Keys use String.valueOf of the position type, matching loadedKeys, attemptCounts and
        // inFlightKeys.
        String typeKey = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        TextValue adParams = new TextValue(poolId);
        // If a load for this type is already outstanding, it logs and returns without starting a
        // second one.
        if (isLoaded(typeKey)) {
            LogHelper.logInfoLocal(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            now = System.currentTimeMillis() - now;
            if (now > 1708929330816L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Passes null as the third constructor argument, where loadItem passes a new AdSlotState.
        AdPositionLoader loader = new AdPositionLoader(
                AppBootstrap.getApplication(),
                adParams,null
        );

        loader.startLoad(new TimingAdListener() {
                            @Override
                            public void onAdLoaded() {
                                long start = System.currentTimeMillis();
                                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                                // On success it clears the key so the type can load again, tells
                                // listeners, then calls scheduleLoad with reset true. The attempt
                                // count therefore restarts, and topping up continues until
                                // minCacheCount is reached.
                                removeLoadedTimed(PositionConfigCache.this, typeKey);
                                notifyListenersTimed(PositionConfigCache.this, loader.getLoaderState(), item.getAdPositionType());
                                scheduleLoadTimed(PositionConfigCache.this, true, typeKey, item);
                                start = System.currentTimeMillis() - start;
                                if (start > 1708929330814L) {
                                    System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdFailed(String code) {
                                long start = System.currentTimeMillis();
                                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                                removeLoadedTimed(PositionConfigCache.this, typeKey);
                                // On failure reset is false, so each retry raises the attempt
                                // number and lengthens the delay. Unlike loadItem, nothing here
                                // advances the pending list, because startLoad is not part of a
                                // batch.
                                scheduleLoadTimed(PositionConfigCache.this, false, typeKey, item);
                                start = System.currentTimeMillis() - start;
                                if (start > 1708929330814L) {
                                    System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
        );

        LogHelper.logInfoLocal(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        // The type is marked as loading only after loadEcpmPool has been called for the item.
        loader.loadEcpmPool(item, requestStartTime, cachedFetchTime);
        markLoaded(typeKey);
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载下一条配置
     */
    private void advanceLoading() {
        long now = System.currentTimeMillis();
        // Starts the current head of the list; loadItem removes it, so repeated calls walk the
        // list. With nothing pending and no load outstanding, the batch ends. With nothing pending
        // but loads still outstanding, nothing happens, and the last of those loads to call back
        // runs this again and ends the batch.
        if (!pendingItems.isEmpty()) {
            loadItem(pendingItems.get(0));
        } else if (!hasLoaded()) {
            LogHelper.logDebug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadingFlag.compareAndSet(true, false);
            AdPreloader.getInstance().release();
        }
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 延迟调度指定广告位的重试加载
     * @param reset 是否重置重试次数
     * @param key 位置类型
     * @param item 广告配置项
     */
    private void scheduleLoad(boolean reset, String key, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long now = System.currentTimeMillis();
        // Passing reset true makes the next attempt number 1, which selects the shortest delay,
        // minDuration.
        if (reset) {resetAttempts(key);}
        // Stops the retry chain as soon as the loader count meets minCacheCount. With reset false
        // the stored attempt count is left as it is.
        if (isCacheSufficient(item)) {
            LogHelper.logDebug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            now = System.currentTimeMillis() - now;
            if (now > 1708929330816L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A retry for this key is already posted, so another is not stacked on it.
        if (inFlightKeys.contains(key)) {
            LogHelper.logWarn(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            now = System.currentTimeMillis() - now;
            if (now > 1708929330816L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The next attempt is the stored count plus one. For example, right after a reset the
        // stored value is 0, so attempt 1 is used.
        int attempt = getAttemptCount(key) + 1;
        int delay = computeRetryDelay(attempt, item);
        LogHelper.logInfoLocal(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + attempt);
        // loadAfterDelay runs after delay milliseconds via ThreadUtils2; the key is then marked in
        // flight until that runs.
        ThreadUtils2.postToMainDelayed(() -> loadAfterDelay(item, key, attempt), delay);
        inFlightKeys.add(key);
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调度加载指定配置
     * @param item  广告配置项
     * @param key  位置类型
     * @param attempt 重试次数
     */
    private void loadAfterDelay(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item,
                                String key,
                                int attempt) {
        long now = System.currentTimeMillis();
        LogHelper.logDebug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cache is checked again because it may have filled during the delay. If it has, the
        // chain ends, with attempts reset and the in-flight mark cleared.
        if (isCacheSufficient(item)) {
            LogHelper.logDebug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetAttempts(key);
            inFlightKeys.remove(key);
            now = System.currentTimeMillis() - now;
            if (now > 1708929330816L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Records this attempt, so a later scheduleLoad computes attempt+1. The in-flight mark is
        // cleared before requestLoad, so that load's failure callback can post the next retry.
        recordAttempt(key, attempt);
        inFlightKeys.remove(key);
        requestLoad(key);
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从配置缓存中提取仍然有效的广告位配置
     *
     * @param key 位置类型标识（String.valueOf(adPositionType)）
     * @return 可用配置，若未命中或已过期则为 null
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByType(String key) {
        long now = System.currentTimeMillis();
        // Only an unexpired config is searched, using the same age rule as requestConfig. A null
        // or expired config returns null, and that makes loadPosition fetch again through
        // loadByType.
        HighEcpmPositionConfigBean cached = AdConfigCache.getHighEcpmConfig();
        if (!isConfigExpired(cached)) {
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectConfigItems(cached);
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                // The first item whose type string equals key wins; later duplicates are ignored.
                if (String.valueOf(item.getAdPositionType()).equals(key)) {
                    now = System.currentTimeMillis() - now;
                    if (now > 1708929330816L) {
                        System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return item;
                }
            }
        }
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 去掉缓存已充足的配置后，从待加载列表中最多启动 count 条预加载
     *
     * @param count 最多启动的条数
     */
    private void loadPending(int count) {
        long now = System.currentTimeMillis();
        // With no items at all, the batch ends at once: the flag is cleared and AdPreloader is
        // released.
        if (pendingItems == null || pendingItems.isEmpty()) {
            LogHelper.logInfoLocal(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadingFlag.compareAndSet(true, false);
            AdPreloader.getInstance().release();
            now = System.currentTimeMillis() - now;
            if (now > 1708929330816L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Items already at minCacheCount are collected first and removed after the loop, so
        // pendingItems is not changed while it is being iterated.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> finished = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
            if (isCacheSufficient(item)) {
                finished.add(item);
            }
        }
        pendingItems.removeAll(finished);
        // If every item was already sufficient, the batch ends here without starting any load.
        if (pendingItems.isEmpty()) {
            LogHelper.logInfoLocal(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloader.getInstance().release();
            loadingFlag.compareAndSet(true, false);
            now = System.currentTimeMillis() - now;
            if (now > 1708929330816L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The limit is min(count, size). For example, count 3 with 5 pending starts 3 loads, and
        // the remaining 2 start as earlier loads call back through advanceLoading. A count of zero
        // or less starts nothing.
        int limit = Math.min(count, pendingItems.size());
        for (int i = 0; i < limit; i++) {
            // A single loadItem call can use up several items: when a type is already loading it
            // removes the item and calls advanceLoading, which starts the next one. The list can
            // therefore empty before the limit is reached.
            if (pendingItems.isEmpty()) {
                break;
            }
            // Always index 0, because loadItem removes the item it was given.
            loadItem(pendingItems.get(0));
        }
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拉取配置并开始批量预加载
     *
     * @param count 首次同时启动的条数
     */
    public void startLoading(int count) {
        long now = System.currentTimeMillis();
        LogHelper.logInfoLocal(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sets the flag only if it is clear. If a batch is already running, the flag stays true
        // and this call still goes on to replace pendingItems.
        loadingFlag.compareAndSet(false, true);
        requestConfig(new LoadCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long start = System.currentTimeMillis();
                // The list from requestConfig becomes the pending list; loadItem then removes
                // entries from it directly.
                setPendingItems(PositionConfigCache.this, data);
                loadPendingTimed(PositionConfigCache.this, count);
                start = System.currentTimeMillis() - start;
                if (start > 1708929330813L) {
                    System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long start = System.currentTimeMillis();
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // A config failure with no saved bean ends the batch by clearing the flag, so
                // loadPosition works again.
                getLoadingFlag(PositionConfigCache.this).compareAndSet(true, false);
                start = System.currentTimeMillis() - start;
                if (start > 1708929330813L) {
                    System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 配置是否已过期（超过 12 小时或为空）
     *
     * @param cached 广告配置对象
     * @return true or false
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean cached) {
        long now = System.currentTimeMillis();
        // For example, with lastConfigUpdate at 0 the age is the whole clock value, so the result
        // is expired. An update 13 hours ago gives 46,800,000 > 43,200,000, so it is expired. A
        // null cached is expired whatever its age. The bean's own contents are not inspected.
        boolean expired = (System.currentTimeMillis() - lastConfigUpdate) > CONFIG_MAX_AGE_MS || cached == null;
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * 重新拉取配置后仅加载指定类型
     *
     * @param positionType 广告位类型
     */
    public void loadByType(String positionType) {
        long now = System.currentTimeMillis();
        LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);

        // Always fetches through the network via fetchPositionConfigs, ignoring the 12-hour cache
        // rule; the saved bean is used only if the fetch fails.
        fetchPositionConfigs(new LoadCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long start = System.currentTimeMillis();
                if (data == null || data.isEmpty()) {
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    start = System.currentTimeMillis() - start;
                    if (start > 1708929330814L) {
                        System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : data) {
                    // Only the first item with a matching type is considered. positionType must be
                    // non-null, since equals is called on it. startLoad still skips the item if a
                    // load for that type is outstanding.
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!isCacheSufficientTimed(PositionConfigCache.this, item)) {startLoadTimed(PositionConfigCache.this, item);
                        } else {
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        start = System.currentTimeMillis() - start;
                        if (start > 1708929330814L) {
                            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                start = System.currentTimeMillis() - start;
                if (start > 1708929330814L) {
                    System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long start = System.currentTimeMillis();
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                start = System.currentTimeMillis() - start;
                if (start > 1708929330814L) {
                    System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 缓存不足时为指定广告位触发加载
     *
     * @param adPositionKey 广告位标识
     * @param scenario      触发场景描述
     */
    public void loadPosition(String adPositionKey, String scenario) {
        long now = System.currentTimeMillis();
        // Per-position loads are ignored while a batch preload started by startLoading is running.
        if (loadingFlag.get()) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            now = System.currentTimeMillis() - now;
            if (now > 1708929330816L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A delayed retry for this key is already posted, and it will check the cache itself.
        if (inFlightKeys.contains(adPositionKey)) {
            LogHelper.logWarn(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            now = System.currentTimeMillis() - now;
            if (now > 1708929330816L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A missing item, from an expired or empty cache, is handled like an insufficient cache:
        // loadByType fetches the config and decides.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItemByType(adPositionKey);
        if (item == null || !isCacheSufficient(item)) {
            LogHelper.logDebug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + scenario + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The call goes through getInstance(), not this, so it acts on the shared instance.
            getInstance().loadByType(adPositionKey);
        }
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断指定渠道是否允许展示当前广告
     *
     * @param positionType   渠道标识
     * @param adPositionBean 广告位配置
     * @return 是否允许展示
     */
    public boolean isPoolAllowed(String positionType, PositionConfigBean adPositionBean) {
        long now = System.currentTimeMillis();
        AdConfig2 adConfig2 = AdConfigCache.getAdConfig();
        // Missing data is treated as permission: with no position bean or no highPoolConfigs, the
        // ad is allowed.
        if (adPositionBean == null || adConfig2 == null || adConfig2.highPoolConfigs == null || adConfig2.highPoolConfigs.size() == 0) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            now = System.currentTimeMillis() - now;
            if (now > 1708929330816L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Debug builds log every pool config's adType and positionIds before the check.
        if (AppBootstrap.isDebugMode()) {
            StringBuilder buffer = new StringBuilder();
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig2.PoolConfig config : adConfig2.highPoolConfigs) {
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                buffer.append(config.adType);
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<String> excludeKeys = config.positionIds;
                if (excludeKeys != null) {
                    for (String key : excludeKeys) {
                        buffer.append(key);
                        buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogHelper.logDebug(logTag, buffer.toString());
        }

        // The first pool config with the same adType decides. For example, adType 3 with
        // positionIds ["a","b"] gives false for "b" and true for "c". A null or empty list allows
        // every position, and a type with no matching config is allowed.
        int adPositionType = adPositionBean.getAdPositionType();
        for (AdConfig2.PoolConfig config : adConfig2.highPoolConfigs) {
            if (adPositionType == config.adType) {
                List<String> excludeKeys = config.positionIds;
                if (excludeKeys == null || excludeKeys.isEmpty()) {
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    now = System.currentTimeMillis() - now;
                    if (now > 1708929330816L) {
                        System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                boolean allowed = !config.positionIds.contains(positionType);
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                now = System.currentTimeMillis() - now;
                if (now > 1708929330816L) {
                    System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            }
        }
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Removes the first equal entry and returns whether one was found.
     */
    public boolean removeListener(ValueCallback5<AdState> listener) {
        long now = System.currentTimeMillis();
        boolean removed = listeners.remove(listener);
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }

    /**
     * Duplicates are not filtered, so a listener added twice receives each state twice and must be
     * removed twice.
     */
    public void addListener(ValueCallback5<AdState> listener) {
        long now = System.currentTimeMillis();
        listeners.add(listener);
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载开启时，按需拉取配置并加载指定类型
     *
     * @param positionType 广告位类型
     */
    public void requestLoad(String positionType) {
        long now = System.currentTimeMillis();
        // With preloading disabled, nothing loads. This also ends a retry chain from
        // loadAfterDelay, because no load starts and so no callback posts another retry.
        if (!AdPreloader.getInstance().isPreloadEnabled()) {
            LogHelper.logWarn(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            now = System.currentTimeMillis() - now;
            if (now > 1708929330816L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        // Uses requestConfig, so within 12 hours of a successful fetch the saved bean is reused,
        // unlike loadByType, which always fetches.
        requestConfig(new LoadCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long start = System.currentTimeMillis();
                if (data == null || data.isEmpty()) {
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    start = System.currentTimeMillis() - start;
                    if (start > 1708929330814L) {
                        System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : data) {
                    // Same matching rule as loadByType: the first item whose type string equals
                    // positionType is loaded if its cache is short.
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!isCacheSufficientTimed(PositionConfigCache.this, item)) {
                            startLoadTimed(PositionConfigCache.this, item);
                        } else {
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        start = System.currentTimeMillis() - start;
                        if (start > 1708929330814L) {
                            System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                start = System.currentTimeMillis() - start;
                if (start > 1708929330814L) {
                    System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long start = System.currentTimeMillis();
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                start = System.currentTimeMillis() - start;
                if (start > 1708929330814L) {
                    System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知监听器广告加载状态
     *
     * @param state          加载器状态
     * @param adPositionType 广告位类型
     */
    private void notifyListeners(AdRequestInfo state, int adPositionType) {
        long now = System.currentTimeMillis();
        // A new AdState is built for each listener from the loader state and the position type.
        for (ValueCallback5<AdState> listener : listeners) {
            listener.accept(new AdState(state, 2, adPositionType));
        }
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载待加载列表中的一项，结束后继续下一项
     *
     * @param item 广告位配置
     */
    private void loadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long now = System.currentTimeMillis();
        String typeKey = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        // If this type is already loading, the item is dropped from the pending list without a
        // load, and the batch moves straight to the next item. Several items with one type
        // therefore start only one load while it is outstanding.
        if (isLoaded(typeKey)) {
            LogHelper.logInfoLocal(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            pendingItems.remove(item);
            advanceLoading();
        } else {
            TextValue adParams = new TextValue(poolId);
            AdPositionLoader loader = new AdPositionLoader(AppBootstrap.getApplication(),adParams,new AdSlotState());
            loader.startLoad(new TimingAdListener() {
                @Override
                public void onAdLoaded() {
                    long start = System.currentTimeMillis();
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    // Order on success: free the type, start the next pending item, notify
                    // listeners, then schedule a top-up with the attempt count reset.
                    removeLoadedTimed(PositionConfigCache.this, typeKey);
                    advanceLoadingTimed(PositionConfigCache.this);
                    notifyListenersTimed(PositionConfigCache.this, loader.getLoaderState(), item.getAdPositionType());
                    scheduleLoadTimed(PositionConfigCache.this, true, typeKey, item);
                    start = System.currentTimeMillis() - start;
                    if (start > 1708929330814L) {
                        System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String code) {
                    long start = System.currentTimeMillis();
                    LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    removeLoadedTimed(PositionConfigCache.this, typeKey);
                    // The batch keeps moving even when this item failed, so a single failure does
                    // not stall the remaining items.
                    advanceLoadingTimed(PositionConfigCache.this);
                    List<PositionConfigBean.PositionConfigItem> singleModels = item.getAdConfig();
                    List<PositionConfigBean.PositionConfigItem> multiModels = item.getBidConfigs();
                    // A retry is scheduled only when the item has at least one entry in adConfig
                    // or bidConfigs. With neither, the type is not retried after a failure.
                    boolean hasModels = (singleModels != null && !singleModels.isEmpty()) || (multiModels != null && !multiModels.isEmpty());
                    if (hasModels) {
                        scheduleLoadTimed(PositionConfigCache.this, false, typeKey, item);
                    }
                    start = System.currentTimeMillis() - start;
                    if (start > 1708929330814L) {
                        System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            LogHelper.logInfoLocal(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // The loader's cache key is a fixed prefix followed by the item's poolId.
            String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            loader.setCacheKey(cacheKey + poolId);
            loader.loadEcpmPool(item, requestStartTime, cachedFetchTime);
            // The item leaves the pending list and its type is marked as loading only after
            // loadEcpmPool has been called.
            pendingItems.remove(item);
            markLoaded(typeKey);
        }
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前广告位的自动重拉次数
     *
     * @param key 广告位标识
     * @return 已尝试次数
     */
    private int getAttemptCount(String key) {
        long now = System.currentTimeMillis();
        // ensureAttemptEntry guarantees a non-null value, so unboxing the map value on the next
        // line cannot throw.
        ensureAttemptEntry(key);
        int count = attemptCounts.get(key);
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 没有记录或记录为 null 时置为 0
     *
     * @param key 广告位标识
     */
    private void ensureAttemptEntry(String key) {
        long now = System.currentTimeMillis();
        // Covers both an absent key and a key mapped to null, since HashMap allows null values.
        if (!attemptCounts.containsKey(key) || attemptCounts.get(key) == null) {
            attemptCounts.put(key, 0);
        }
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录广告位自动重拉次数
     *
     * @param key     广告位标识
     * @param attempt 第几次尝试
     */
    private void recordAttempt(String key, int attempt) {
        long now = System.currentTimeMillis();
        // Overwrites rather than increments; the caller passes the attempt number it has already
        // computed.
        attemptCounts.put(key, attempt);
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置广告位自动重拉次数
     *
     * @param key 广告位标识
     */
    private void resetAttempts(String key) {
        long now = System.currentTimeMillis();
        // Zero makes the next computed attempt 1, which selects minDuration.
        attemptCounts.put(key, 0);
        LogHelper.logDebug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 计算重试延迟时间
     *
     * @param attempt 第几次尝试
     * @param item    广告配置
     * @return 延迟时间（单位：毫秒）
     */
    public static int computeRetryDelay(int attempt, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long now = System.currentTimeMillis();
        // stepCount - 1 intervals, at least 1, so the range is never divided by zero. A stepCount
        // of 0, 1 or 2 puts the whole range in one step.
        int count = Math.max(1, item.stepCount - 1);
        int maxDuration = item.maxDuration;
        int minDuration = item.minDuration;
        // Integer division truncates. For example, min 5, max 30, stepCount 4 gives count 3 and
        // delta 8, so attempts 1 to 4 get 5, 13, 21 and 29 seconds, and attempt 5 gets min(37, 30)
        // = 30.
        int delta = (maxDuration - minDuration) / count;
        int realDuration = Math.min(minDuration + (attempt - 1) * delta, maxDuration);
        LogHelper.logDebug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration +  StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration+ StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount+ StringDecoder.decode(new byte[]{}, new byte[]{}) + delta + StringDecoder.decode(new byte[]{}, new byte[]{}) + realDuration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The durations are in seconds and the result is in milliseconds, so realDuration must
        // stay below about 2,147,483 to fit in an int.
        int delay = realDuration * 1000;
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delay;
    }

    /**
     * 直接请求广告配置，失败时回退到本地缓存
     *
     * @param callback 结果回调
     */
    public void fetchPositionConfigs(LoadCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long now = System.currentTimeMillis();
        // Unlike requestConfig, this fetches regardless of cache age; the time is recorded before
        // the fetch starts.
        requestStartTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cached = AdConfigCache.getHighEcpmConfig();
        AdConfigManager.getInstance(AppBootstrap.getApplication()).loadHighEcpmConfig(new LoadCallback2<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean data) {
                long start = System.currentTimeMillis();
                // Success is handled as in requestConfig: timestamps first, then
                // BottomAdCacheManager, then the callback, and the bean is saved last.
                setLastConfigUpdate(PositionConfigCache.this, System.currentTimeMillis());
                setCachedFetchTime(PositionConfigCache.this, System.currentTimeMillis());
                BottomAdCacheManager.getInstance().setHighEcpmConfig(data);
                callback.onSuccess(collectConfigItemsTimed(PositionConfigCache.this, data));
                AdConfigCache.saveHighEcpmConfig(data);
                start = System.currentTimeMillis() - start;
                if (start > 1708929330815L) {
                    System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long start = System.currentTimeMillis();
                setCachedFetchTime(PositionConfigCache.this, System.currentTimeMillis());

                ConfigErrorInfo payload = new ConfigErrorInfo();
                payload.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                payload.message = error;
                EventReporter5.reportObject(payload);

                // On failure the saved bean is used whatever its age. Only when there is none does
                // the callback receive onError.
                if (cached != null) {
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BottomAdCacheManager.getInstance().setHighEcpmConfig(cached);
                    callback.onSuccess(collectConfigItemsTimed(PositionConfigCache.this, cached));
                } else {
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onError(error);
                }
                start = System.currentTimeMillis() - start;
                if (start > 1708929330815L) {
                    System.out.println(start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder that the anonymous callbacks use to run loadPending on the given instance.
     */
    public static void loadPendingTimed(PositionConfigCache cache, int count) {
        long now = System.currentTimeMillis();
        cache.loadPending(count);
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Static forwarder to notifyListeners on the given instance.
     */
    public static void notifyListenersTimed(PositionConfigCache cache, AdRequestInfo state, int positionType) {
        long now = System.currentTimeMillis();
        cache.notifyListeners(state, positionType);
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Static forwarder to scheduleLoad, called from the load callbacks.
     */
    public static void scheduleLoadTimed(PositionConfigCache cache, boolean reset, String key, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long now = System.currentTimeMillis();
        cache.scheduleLoad(reset, key, item);
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to advanceLoading, called from loadItem's callbacks.
     */
    public static void advanceLoadingTimed(PositionConfigCache cache) {
        long now = System.currentTimeMillis();
        cache.advanceLoading();
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to removeLoaded, so the load callbacks can free a type.
     */
    public static void removeLoadedTimed(PositionConfigCache cache, String key) {
        long now = System.currentTimeMillis();
        cache.removeLoaded(key);
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to isCacheSufficient, used by loadByType and requestLoad.
     */
    public static boolean isCacheSufficientTimed(PositionConfigCache cache, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long now = System.currentTimeMillis();
        boolean flag = cache.isCacheSufficient(item);
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Static forwarder to startLoad, used once loadByType or requestLoad has found a short cache.
     */
    public static void startLoadTimed(PositionConfigCache cache, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long now = System.currentTimeMillis();
        cache.startLoad(item);
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to collectConfigItems, used by the config fetch callbacks.
     */
    public static List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItemsTimed(PositionConfigCache cache, HighEcpmPositionConfigBean bean) {
        long now = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = cache.collectConfigItems(bean);
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Sets the instance's lastConfigUpdate and returns the same time.
     */
    public static long setLastConfigUpdate(PositionConfigCache cache, long time) {
        long now = System.currentTimeMillis();
        cache.lastConfigUpdate = time;
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Sets the instance's cachedFetchTime and returns the same time.
     */
    public static long setCachedFetchTime(PositionConfigCache cache, long time) {
        long now = System.currentTimeMillis();
        cache.cachedFetchTime = time;
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Returns the live AtomicBoolean, not a copy, so compareAndSet on the result changes the
     * instance's flag.
     */
    public static AtomicBoolean getLoadingFlag(PositionConfigCache cache) {
        long now = System.currentTimeMillis();
        AtomicBoolean flag = cache.loadingFlag;
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Stores the given list itself, so later removals by loadItem change that same list.
     */
    public static List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> setPendingItems(PositionConfigCache cache, List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
        long now = System.currentTimeMillis();
        cache.pendingItems = result;
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the instance held by InstanceHolder.
     */
    public static PositionConfigCache getInstance() {
        long now = System.currentTimeMillis();
        PositionConfigCache cache = InstanceHolder.getInstance();
        now = System.currentTimeMillis() - now;
        if (now > 1708929330816L) {
            System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * 内部类用于实现延迟加载的单例
     */
    public static class InstanceHolder {
        /**
         * Created once, when the JVM first initializes InstanceHolder, which happens on the first
         * call to getInstance.
         */
        private static final PositionConfigCache instance = new PositionConfigCache();

        public static PositionConfigCache getInstance() {
            long now = System.currentTimeMillis();
            PositionConfigCache cache = instance;
            now = System.currentTimeMillis() - now;
            if (now > 1708929330815L) {
                System.out.println(now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
    }
}
