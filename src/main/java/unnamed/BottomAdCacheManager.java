/*
 * Keeps a cache of bottom ads for each position type topped up to the minimum counts in a
 * BottomAdPoolConfig, using one process-wide instance that runs one sequential load pass at a
 * time. A config arrives through setConfig or setHighEcpmConfig. refreshConfig or loadBottomAds
 * then flattens it into one list of pool items, and processItems with loadFirstItem walks that
 * list one item at a time. Each loader callback resumes the walk with the same shrinking list.
 * When the list runs out, checkAllPositions compares each type's cached loader count with its
 * minimum and, if any is short, schedules a 30-second retry that re-enters through refreshConfig,
 * for up to maxCacheCount rounds. The loading flag, retryPending, loadCounts and failureCount are
 * the state shared across these passes.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BottomAdCacheManager {
    private static final int defaultSlotCount = 2;
    /**
     * Delay before a retry round: 30 * 1000 ms, which is 30 seconds; onLoadFailed passes it to
     * scheduleRetry.
     */
    private static final int retryDelayMillis = 30 * 1000;
    /**
     * Set by scheduleRetry and cleared by onRetryTimeout; while it is true, loadBottomAds returns
     * without starting a pass.
     */
    private boolean retryPending = false;
    /**
     * Counts consecutive end-of-pass checks that found some position type still below its minimum;
     * it is reset to 0 when every type is full or when the count reaches maxCacheCount.
     */
    private final AtomicInteger failureCount = new AtomicInteger(0);
    /**
     * Current pool config; it is null until setConfig or setHighEcpmConfig runs, and loadBottomAds
     * does nothing while it is null.
     */
    private BottomAdPoolConfig config;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Taken only around reads and writes of loadCounts; the other fields are used without it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Created eagerly with the class; the private constructor leaves getInstance as the only way
     * to reach it.
     */
    private static final BottomAdCacheManager instance = new BottomAdCacheManager();
    /**
     * Position types taken from the success pool configs only; updatePositionTypes rebuilds the
     * set, and checkAllPositions and setHighEcpmConfig scan it.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    public static final int defaultCacheLimit = 2;
    /**
     * Ceiling on retry rounds in onLoadFailed. It starts at defaultCacheLimit (2) and is assigned
     * only in setHighEcpmConfig, where Math.max lets it grow but never shrink.
     */
    private int maxCacheCount = defaultCacheLimit;
    // 每个广告位类型正在加载的请求数
    private final Map<String, Integer> loadCounts = new HashMap<>();
    /**
     * True from the first processItems call with a non-empty list until the list is used up;
     * loadBottomAds refuses to start a second pass while it is set.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    private BottomAdCacheManager() {
    }

    /**
     * The first success pool item with a matching type supplies minCacheAdCount. A matching error
     * pool item, no match at all, or a null config gives 0. Because success items are searched
     * first, a type present in both lists takes the success item's minimum.
     */
    private int getMinCacheCount(final int adPositionType) {
        final long startAt = System.currentTimeMillis();
        if (null != this.config) {
            final List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = this.config.poolConfigs;
            if (null != poolConfigs) {
                for (final BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfigs) {
                    if (adPositionType == item.getAdPositionType()) {
                        final int minCacheAdCount = item.minCacheAdCount;
                        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheAdCount);
                        final long duration = System.currentTimeMillis() - startAt;
                        if (duration > 1708929330837L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return minCacheAdCount;
                    }
                }
            }
        }
        if (null != this.config) {
            final List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPoolConfigs = this.config.errorPoolConfigs;
            if (null != errorPoolConfigs) {
                for (final BottomAdPoolConfig.ErrorPositionConfigItem item2 : errorPoolConfigs) {
                    if (adPositionType == item2.getAdPositionType()) {
                        LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item2.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item2.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long duration2 = System.currentTimeMillis() - startAt;
                        if (duration2 > 1708929330837L) {
                            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 0;
                    }
                }
            }
        }
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long duration3 = System.currentTimeMillis() - startAt;
        if (duration3 > 1708929330837L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public static BottomAdCacheManager getInstance() {
        final long startAt = System.currentTimeMillis();
        final BottomAdCacheManager result = BottomAdCacheManager.instance;
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330836L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Compares the number of loaders already cached for the type with its minimum. Example: 1
     * cached with minimum 3 gives true. A type whose minimum is 0, such as one listed only among
     * error pools, gives false for any non-negative count.
     */
    private boolean shouldLoad(final int adPositionType) {
        final long startAt = System.currentTimeMillis();
        final int currentCount = this.getPoolCount(adPositionType);
        final int minCacheCount = this.getMinCacheCount(adPositionType);
        final boolean shouldLoad = currentCount < minCacheCount;
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldLoad);
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330837L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldLoad;
    }

    /**
     * The retry is marked pending before posting, so a loadBottomAds call in the meantime is
     * refused; the posted onRetryTimeout runs after delayMillis, which is logged in seconds (30000
     * / 1000 = 30).
     */
    private void scheduleRetry(final long delayMillis) {
        final long startAt = System.currentTimeMillis();
        this.retryPending = true;
        ThreadUtils2.postToMainDelayed(this::onRetryTimeout, delayMillis);
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMillis / 1000L + StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330836L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isRetryPending() {
        final long startAt = System.currentTimeMillis();
        final boolean result = this.retryPending;
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330836L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static entry the loader callbacks in loadFirstItem use to resume the pass on the singleton
     * with the remaining items.
     */
    public static void startLoad(final BottomAdCacheManager adm, final List items) {
        final long startAt = System.currentTimeMillis();
        adm.processItems(items);
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330837L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * retryPending must be cleared before refreshConfig, because refreshConfig ends in
     * loadBottomAds, which returns early while the flag is still set.
     */
    private void onRetryTimeout() {
        final long startAt = System.currentTimeMillis();
        this.retryPending = false;
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.refreshConfig();
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330837L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when PositionConfigCache reports the stored high-eCPM config expired;
     * refreshConfig treats true as the cue to fetch position configs before loading.
     */
    private boolean isHighEcpmValid() {
        final long startAt = System.currentTimeMillis();
        final boolean expired = PositionConfigCache.getInstance().isConfigExpired(AdConfigCache.getHighEcpmConfig());
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330836L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Called when a finished pass leaves some type short. Each call counts one round; below
     * maxCacheCount it schedules a 30 s retry, otherwise it stops retrying and resets the counter
     * so a later pass starts fresh. Example with maxCacheCount 2: the first short pass gives count
     * 1 and a retry; a still-short retried pass gives count 2, which stops the retries.
     */
    private void onLoadFailed() {
        final long startAt = System.currentTimeMillis();
        final int count = this.failureCount.incrementAndGet();
        if (count >= this.maxCacheCount) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxCacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.failureCount.set(0);
        } else {
            this.scheduleRetry(retryDelayMillis);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxCacheCount);
        }
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330836L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge the loader callbacks use to release the in-flight slot taken for key s.
     */
    public static void decrementFailure(final BottomAdCacheManager adm, final String s) {
        final long startAt = System.currentTimeMillis();
        adm.decrementFailureCount(s);
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330837L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases one in-flight load for key s, whose entry incrementFailureCount stored before the
     * loader started; Math.max clamps at 0, so an extra release leaves 0 rather than -1.
     */
    private void decrementFailureCount(final String s) {
        final long startAt = System.currentTimeMillis();
        final Lock writeLock = this.lock.writeLock();
        writeLock.lock();
        try {
            final Integer count = this.loadCounts.get(s);
            final int max = Math.max(0, count - 1);
            this.loadCounts.put(s, max);
        } finally {
            writeLock.unlock();
            final long duration = System.currentTimeMillis() - startAt;
            if (duration > 1708929330837L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * If the head item's type already has enough cached loaders, or as many loads in flight as its
     * minimum, the item is dropped and processItems recurses at once on the same list. Otherwise
     * an in-flight slot is taken, an AdPositionLoader is started for the pool id, and the item is
     * removed. The pass starts no further loader until the listener reports loaded or failed.
     */
    private void loadFirstItem(final List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        final long startAt = System.currentTimeMillis();
        final BottomAdPoolConfig.BottomAdPoolConfigItem first = items.get(0);
        final int adPositionType = first.getAdPositionType();
        final String adPoolId = first.getAdPoolId();
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        // The position type as a string is the key into loadCounts and the key getPoolCount counts
        // under.
        final String s = String.valueOf(adPositionType);
        final boolean shouldLoad = this.shouldLoad(adPositionType);
        // Example: minimum 2 with 2 cached skips through shouldLoad; minimum 2 with 0 cached but 2
        // loads in flight skips through isFailureLimitReached.
        if (!shouldLoad || this.isFailureLimitReached(s, adPositionType)) {
            final String loadStatus = !shouldLoad ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
            // Removing the item before recursing shrinks the list, so the recursion ends in the
            // empty-list branch of processItems.
            items.remove(first);
            this.processItems(items);
        } else {
            // Counted before the loader starts, so isFailureLimitReached sees this load while it
            // is in flight.
            this.incrementFailureCount(s);
            final AdPositionLoader loader = new AdPositionLoader(AppBootstrap.getApplication(), new TextValue(adPoolId), new AdSlotState(), new TimingAdListener() {
                @Override
                public void onAdFailed(final String errorMsg) {
                    final long e = System.currentTimeMillis();
                    super.onAdFailed(errorMsg);
                    // Both outcomes release the in-flight slot and continue with the same items
                    // list, so a failed item is not tried again within this pass.
                    BottomAdCacheManager.decrementFailure(getInstance(), s);
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                    BottomAdCacheManager.startLoad(getInstance(), items);
                    final long duration = System.currentTimeMillis() - e;
                    if (duration > 1708929330836L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    final long e = System.currentTimeMillis();
                    super.onAdLoaded();
                    BottomAdCacheManager.decrementFailure(getInstance(), s);
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                    BottomAdCacheManager.startLoad(getInstance(), items);
                    final long duration2 = System.currentTimeMillis() - e;
                    if (duration2 > 1708929330836L) {
                        System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The pool item itself is wrapped as the loader's pool config.
            loader.initialize(new AdPoolConfigHolder(first));
            // The callbacks hold this same list object, so once first is removed they resume with
            // the item after it.
            items.remove(first);
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        }
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330837L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts the loaders for this position type held by AdLoaderCache3's tracker factory;
     * shouldLoad compares this cached amount against the minimum.
     */
    private int getPoolCount(final int adPositionType) {
        final long startAt = System.currentTimeMillis();
        final int count = AdLoaderCache3.getTrackerFactory().countLoaders(String.valueOf(adPositionType), false);
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330837L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Adds one in-flight load for key s under the write lock, creating the entry at 1 when it is
     * absent.
     */
    private void incrementFailureCount(final String s) {
        final long startAt = System.currentTimeMillis();
        final Lock writeLock = this.lock.writeLock();
        writeLock.lock();
        try {
            final Integer count = this.loadCounts.get(s);
            final int newCount = (null == count) ? 1 : (1 + count);
            this.loadCounts.put(s, newCount);
        } finally {
            writeLock.unlock();
            final long duration = System.currentTimeMillis() - startAt;
            if (duration > 1708929330837L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Flattens the config into one list with success pool items first and error pool items after,
     * so the walk handles them in that order; null or empty lists add nothing. loadFirstItem
     * removes items from this list, so it must be a fresh mutable list.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectItems(final BottomAdPoolConfig config) {
        final long startAt = System.currentTimeMillis();
        final List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList();
        final List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        if (null != poolConfigs && !poolConfigs.isEmpty()) {
            items.addAll(poolConfigs);
        }
        final List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPoolConfigs = config.errorPoolConfigs;
        if (null != errorPoolConfigs && !errorPoolConfigs.isEmpty()) {
            items.addAll(errorPoolConfigs);
        }
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330836L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Runs when a pass has used up its items. Only types in positionTypes are checked, so
     * error-only types never trigger a retry. Any type still short leads to onLoadFailed; if all
     * types are full, failureCount is reset.
     */
    private void checkAllPositions() {
        final long startAt = System.currentTimeMillis();
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean anyNeedLoad = false;
        // The loop does not stop at the first short type, so every type is checked and logged by
        // shouldLoad.
        for (final int adPositionType : this.positionTypes) {
            if (this.shouldLoad(adPositionType)) {
                anyNeedLoad = true;
            }
        }
        if (anyNeedLoad) {
            this.onLoadFailed();
        } else {
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.failureCount.set(0);
        }
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330836L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares the number of loads in flight for the type with its minimum cache count. Example:
     * minimum 3 with 2 in flight gives false, so another load starts. A missing entry counts as 0,
     * and a minimum of 0 always gives true.
     */
    private boolean isFailureLimitReached(final String s, final int adPositionType) {
        final long startAt = System.currentTimeMillis();
        final Lock readLock = this.lock.readLock();
        try {
            readLock.lock();
            final Integer failureCount = this.loadCounts.get(s);
            final int count = (null == failureCount) ? 0 : ((int) failureCount);
            final int limit = this.getMinCacheCount(adPositionType);
            final boolean reachedLimit = count >= limit;
            return reachedLimit;
        } finally {
            readLock.unlock();
            final long duration = System.currentTimeMillis() - startAt;
            if (duration > 1708929330837L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Replaces, rather than merges, the type set with the types of config.poolConfigs. Error pool
     * types are left out, duplicates collapse, and a null list leaves the set empty.
     */
    private void updatePositionTypes(final BottomAdPoolConfig config) {
        final long startAt = System.currentTimeMillis();
        final List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        this.positionTypes.clear();
        if (null != poolConfigs) {
            for (final PositionConfigBean item : poolConfigs) {
                final int adPositionType = item.getAdPositionType();
                this.positionTypes.add(adPositionType);
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
            }
        }
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330836L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isLoading() {
        final long startAt = System.currentTimeMillis();
        final boolean result = this.loading.get();
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330836L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A non-empty list marks loading and handles its head; a null or empty list ends the pass,
     * clears loading and checks whether a retry is needed. loadFirstItem comes back here, directly
     * or from a loader callback, with the list one item shorter.
     */
    private void processItems(final List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        final long startAt = System.currentTimeMillis();
        if (null != items && !items.isEmpty()) {
            this.loading.set(true);
            this.loadFirstItem(items);
            final long duration = System.currentTimeMillis() - startAt;
            if (duration > 1708929330837L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // 加载完成，重置标志
            this.loading.set(false);
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.checkAllPositions();
            final long duration2 = System.currentTimeMillis() - startAt;
            if (duration2 > 1708929330837L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Decides whether adPoolId may be used for the bean's position type by consulting the base
     * pool configs from AdConfigCache. Only the first pool whose adType matches is checked, and
     * the id is refused only when that pool lists it. A null bean or config, no base pools, no
     * matching pool, or an empty id list all allow it. Example: type 3 with pool ids [a, b]
     * refuses b and allows c.
     */
    public boolean isPositionAllowed(final String adPoolId, final PositionConfigBean configBean) {
        final long startAt = System.currentTimeMillis();
        final AdConfig2 adConfig = AdConfigCache.getAdConfig();
        if (null != configBean && null != adConfig) {
            final List<AdConfig2.PoolConfig> poolConfigs = adConfig.basePoolConfigs;
            if (null != poolConfigs && poolConfigs.size() != 0) {
                // The dump of every base pool and its ids is built only when AppBootstrap reports
                // debug mode.
                if (AppBootstrap.isDebugMode()) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    for (final AdConfig2.PoolConfig item : adConfig.basePoolConfigs) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(item.adType);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final List<String> keys = item.positionIds;
                        if (null != keys) {
                            for (final String s : keys) {
                                sb.append(s);
                                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    LogHelper.logDebug(logTag, sb.toString());
                }
                final int positionType = configBean.getAdPositionType();
                for (final AdConfig2.PoolConfig poolConfig : adConfig.basePoolConfigs) {
                    if (positionType == poolConfig.adType) {
                        final List<String> keys2 = poolConfig.positionIds;
                        if (null == keys2 || keys2.isEmpty()) {
                            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            final long duration = System.currentTimeMillis() - startAt;
                            if (duration > 1708929330836L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                        // This is the same list found non-empty just above, so contains runs on a
                        // non-null list.
                        final boolean allowed = !poolConfig.positionIds.contains(adPoolId);
                        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                        final long duration2 = System.currentTimeMillis() - startAt;
                        if (duration2 > 1708929330836L) {
                            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return allowed;
                    }
                }
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long duration3 = System.currentTimeMillis() - startAt;
                if (duration3 > 1708929330837L) {
                    System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long duration4 = System.currentTimeMillis() - startAt;
        if (duration4 > 1708929330836L) {
            System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts a pass only if a config exists, no pass is running and no retry is pending; each
     * refusal just logs and returns. Items are rebuilt from the current config on every call, so a
     * config set between passes takes effect on the next one.
     */
    public void loadBottomAds() {
        final long startAt = System.currentTimeMillis();
        if (null == this.config) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long duration = System.currentTimeMillis() - startAt;
            if (duration > 1708929330836L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.isLoading()) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long duration = System.currentTimeMillis() - startAt;
            if (duration > 1708929330836L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.isRetryPending()) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long duration = System.currentTimeMillis() - startAt;
            if (duration > 1708929330836L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = this.collectItems(this.config);
        if (!items.isEmpty()) {
            this.processItems(items);
        } else {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330836L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null config is ignored and the existing one is kept; otherwise the config is replaced and
     * positionTypes rebuilt, while maxCacheCount is left as it is, unlike in setHighEcpmConfig.
     */
    public void setConfig(final BottomAdPoolConfig config) {
        final long startAt = System.currentTimeMillis();
        if (null == config) {
            final long duration = System.currentTimeMillis() - startAt;
            if (duration > 1708929330836L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.config = config;
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.updatePositionTypes(config);
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330836L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When the stored high-eCPM config is expired, position configs are fetched first and loading
     * starts once the fetch reports; otherwise loading starts at once.
     */
    public void refreshConfig() {
        final long startAt = System.currentTimeMillis();
        if (this.isHighEcpmValid()) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigCache.getInstance().fetchPositionConfigs(new LoadCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onError(final String s) {
                    final long e = System.currentTimeMillis();
                    BottomAdCacheManager.this.loadBottomAds();
                    final long duration = System.currentTimeMillis() - e;
                    if (duration > 1708929330836L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> highEcpmConfigItems) {
                    final long e = System.currentTimeMillis();
                    this.handleConfigItems(highEcpmConfigItems);
                    final long duration = System.currentTimeMillis() - e;
                    if (duration > 1708929330836L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void handleConfigItems(final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItems) {
                    final long e = System.currentTimeMillis();
                    BottomAdCacheManager.this.loadBottomAds();
                    final long duration = System.currentTimeMillis() - e;
                    if (duration > 1708929330836L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            this.loadBottomAds();
        }
        final long duration = System.currentTimeMillis() - startAt;
        if (duration > 1708929330836L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new pool config from the bean's bottom and error pool lists, then raises
     * maxCacheCount to at least the largest type minimum plus 2. positionTypes must be rebuilt
     * first because the loop reads it.
     */
    public void setHighEcpmConfig(final HighEcpmPositionConfigBean highEcpmConfigBean) {
        final long startAt = System.currentTimeMillis();
        if (null == highEcpmConfigBean) {
            final long duration = System.currentTimeMillis() - startAt;
            if (duration > 1708929330836L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.config = new BottomAdPoolConfig(highEcpmConfigBean.bottomAdPoolConfigs, highEcpmConfigBean.errorBottomAdPoolConfigs);
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.updatePositionTypes(this.config);
        // Example: minimums 1 and 4 with maxCacheCount 2 give max(2, 3) = 3, then max(3, 6) = 6,
        // so up to 6 short passes occur before retries stop.
        for (final int adPositionType : this.positionTypes) {
            final int poolCacheCount = this.getMinCacheCount(adPositionType);
            final int maxCache = poolCacheCount + 2;
            this.maxCacheCount = Math.max(this.maxCacheCount, maxCache);
        }
        final long duration2 = System.currentTimeMillis() - startAt;
        if (duration2 > 1708929330836L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
