/*
 * Preloads ad positions listed in a PreLoadBean and dedupes single-slot loads. preload fetches the
 * bean once, and handleBean/processBean starts up to maxQueueSize position loads. Each load's
 * callback then pulls the next entry from the same list and calls refill, which asks
 * PositionConfigCache for more once auto-bidding runs out of in-flight work. State shared across
 * these paths is a lock-guarded set of pending keys, the adQueue of in-flight beans and three
 * one-shot AtomicBoolean gates. requestAd loads one chain slot through a cloned loader, and
 * autoBid attaches a cached loader's bid data to a clone.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloader {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys with a load in flight. preload entries use the virtual or real position id and
     * requestAd uses the slot name, all in this one set. HashSet is not thread-safe, so every
     * access goes through cacheLock.
     */
    private final Set<String> pendingPositions = new HashSet<>();
    /**
     * Beans whose load has started but not yet called back. refill treats an empty queue as
     * "nothing in flight". Load callbacks remove entries and log its contents, so a copy-on-write
     * list is used.
     */
    private final List<PreLoadBean.AdConfigBean> adQueue = new CopyOnWriteArrayList<>();
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Set by startLoading and never cleared in this class, so PositionConfigCache.startLoading is
     * reached at most once per instance.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Gate for preload. Set on the first call, and within this class it is cleared only by the
     * onError callback.
     */
    private final AtomicBoolean preloading = new AtomicBoolean(false);
    /**
     * Set by release and never cleared here, so loadBottomAds runs at most once per instance.
     */
    private final AtomicBoolean releasing = new AtomicBoolean(false);
    private volatile boolean enabled = true;
    /**
     * How many positions processBean starts at once; also passed to
     * PositionConfigCache.startLoading. Replaced by adLoadQueueSize whenever a bean is processed.
     */
    private int maxQueueSize = 3;

    /**
     * Checks the pending set under the read lock, so readers can run together and still see adds
     * and removes made under the write lock.
     */
    private boolean isPending(String key) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            return pendingPositions.contains(key);
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the single instance held by SingletonHolder.
     */
    public static AdPreloader getInstance() {
        long startTime = System.currentTimeMillis();
        AdPreloader instance = SingletonHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Starts loading the list's head, if there is one. An empty list ends the chain, which is what
     * stops loadAd's skip recursion and the callbacks' load-next step.
     */
    private void loadFirstFromList(List<PreLoadBean.AdConfigBean> list, boolean z) {
        long startTime = System.currentTimeMillis();
        if (!list.isEmpty()) {
            PreLoadBean.AdConfigBean first = list.get(0);
            loadAd(list, first, z);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts at most one new load per call, taking bean out of beans. Entries that are already
     * cached or pending are dropped, and loadAd recurses through loadFirstFromList until it starts
     * a load or the list is empty. Example with list [a, b, c] where a is cached and b is pending:
     * a is removed, b is removed, c is loaded, and the list ends empty.
     */
    private void loadAd(List<PreLoadBean.AdConfigBean> beans, PreLoadBean.AdConfigBean bean, boolean autoBidding) {
        long startTime = System.currentTimeMillis();
        String positionKey = bean.adPosId;
        String vAdPosId = bean.vAdPosId;
        // A virtual id takes precedence. For adPosId "p1" with a null or empty vAdPosId the key is
        // "p1", and for vAdPosId "v1" it is "v1". The same key is used for the cache check, the
        // pending mark and the unmark in the callbacks.
        String key = TextUtils.isEmpty(vAdPosId) ? positionKey : vAdPosId;

        // The request factory already holds a loader for this key, so the bean is dropped without
        // loading and the next entry is tried.
        if (AdLoaderCache3.getRequestFactory().hasLoader(key)) {
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            beans.remove(bean);
            loadFirstFromList(beans, autoBidding);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Another load for the same key is in flight; skip it the same way so one key never has
        // two concurrent loads from here.
        if (isPending(key)) {
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            beans.remove(bean);
            loadFirstFromList(beans, autoBidding);
        } else {
            // Marked before the loader is built and started, so a second pass over the same key
            // sees it as pending.
            markPending(key);
            AdPositionLoader loader = new AdPositionLoader(AppBootstrap.getApplication(), new TextValue(positionKey), new AdSlotState(), new TimingAdListener() {
                @Override
                public void onAdFailed(String message) {
                    long callbackStart = System.currentTimeMillis();
                    // Success and failure run the same steps: clear the pending mark, drop the
                    // bean from adQueue, start the next list entry, then refill. This keeps about
                    // maxQueueSize loads running until the list drains.
                    super.onAdFailed(message);
                    unmarkPendingFor(AdPreloader.this, key);
                    adQueue.remove(bean);
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adQueue.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adQueue.toString());
                    // Loading the next entry before refill matters. If one starts, adQueue is
                    // non-empty again and refill does not call startLoading; only the last
                    // completion on a drained list finds the queue empty.
                    AdPreloader.loadFromListFor(AdPreloader.this, beans, autoBidding);
                    AdPreloader.refillFor(AdPreloader.this, autoBidding);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708929330829L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdLoaded();
                    unmarkPendingFor(AdPreloader.this, key);
                    adQueue.remove(bean);
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adQueue.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adQueue.toString());
                    AdPreloader.loadFromListFor(AdPreloader.this, beans, autoBidding);
                    AdPreloader.refillFor(AdPreloader.this, autoBidding);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708929330829L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The bean moves into adQueue before load starts, so a callback that fires during load
            // finds it there to remove.
            beans.remove(bean);
            adQueue.add(bean);
            // A virtual position id selects loadVirtual; otherwise the real position is loaded.
            if (!TextUtils.isEmpty(vAdPosId)) {
                loader.loadVirtual();
            } else {
                loader.load();
            }
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adQueue.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adQueue.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to PositionConfigCache with the current maxQueueSize. The requesting gate lets only
     * the first call through for the life of the instance.
     */
    private void startLoading() {
        long startTime = System.currentTimeMillis();
        if (requesting.compareAndSet(false, true)) {
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigCache.getInstance().startLoading(maxQueueSize);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for the preloading gate; the preload error callback uses it to clear the
     * flag.
     */
    public static AtomicBoolean getPreloading(AdPreloader adPreloader) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean preloading = adPreloader.preloading;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preloading;
    }

    /**
     * Static accessor returning the live adQueue, not a copy.
     */
    public static List getAdQueue(AdPreloader adPreloader) {
        long startTime = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> queue = adPreloader.adQueue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Adds under the write lock, excluding isPending readers while the set changes.
     */
    private void markPending(String key) {
        long startTime = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            pendingPositions.add(key);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge into processBean, called from the preload success callback.
     */
    public static void handleBean(AdPreloader adPreloader, PreLoadBean preLoadBean, boolean autoBidding) {
        long startTime = System.currentTimeMillis();
        adPreloader.processBean(preLoadBean, autoBidding);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only auto-bidding with nothing in flight asks for more positions. In any other case it just
     * logs.
     */
    private void refill(boolean autoBidding) {
        long startTime = System.currentTimeMillis();
        if (autoBidding && adQueue.isEmpty()) {
            startLoading();
        } else if (!autoBidding) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge into refill for the load callbacks.
     */
    public static void refillFor(AdPreloader adPreloader, boolean autoBidding) {
        long startTime = System.currentTimeMillis();
        adPreloader.refill(autoBidding);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a fetched PreLoadBean: takes its queue size, then starts the first batch of
     * positions.
     */
    private void processBean(PreLoadBean bean, boolean flag) {
        long startTime = System.currentTimeMillis();
        // Before app bootstrap has run, nothing is loaded and nothing changes. The preloading flag
        // stays set, so a later preload call takes its warning branch.
        if (!AppBootstrap.isInitialized()) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The new queue size also takes effect in later startLoading calls.
        maxQueueSize = bean.adLoadQueueSize;
        LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxQueueSize);
        List positionList = bean.positionList;
        LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionList.toString());

        // With no positions there is nothing to start. refill runs directly, so an auto-bidding
        // run with an empty queue goes on to startLoading.
        if (positionList.isEmpty()) {
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refill(flag);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 依次加载 maxQueueSize 个
        int size = Math.min(positionList.size(), maxQueueSize);
        // Runs min(list size, maxQueueSize) times. With 5 positions and a size of 3, three loads
        // start, two entries stay in the list, and each callback starts one of those. A size of
        // zero or less starts nothing and skips refill.
        for (int i = 0; i < size; i++) {
            // Skipped entries are removed inside loadAd, so the list can empty before the loop
            // count is reached.
            if (positionList.isEmpty()) {
                break;
            }
            // Always takes index 0, because each loadAd call has already removed the earlier head.
            PreLoadBean.AdConfigBean topAd = (PreLoadBean.AdConfigBean) positionList.get(0);
            loadAd(positionList, topAd, flag);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge into unmarkPending for the anonymous callbacks.
     */
    public static void unmarkPendingFor(AdPreloader adPreloader, String key) {
        long startTime = System.currentTimeMillis();
        adPreloader.unmarkPending(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge into loadFirstFromList, used by the load callbacks to start the next list
     * entry.
     */
    public static void loadFromListFor(AdPreloader adPreloader, List list, boolean z) {
        long startTime = System.currentTimeMillis();
        adPreloader.loadFirstFromList(list, z);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes under the write lock. Once the key is gone, a later loadAd or requestAd for it can
     * start again.
     */
    private void unmarkPending(String key) {
        long startTime = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            pendingPositions.remove(key);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Preload with auto-bidding on, so a drained queue leads to startLoading.
     */
    public void preloadAll() {
        long startTime = System.currentTimeMillis();
        preload(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRequesting() {
        long startTime = System.currentTimeMillis();
        boolean value = requesting.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Loads one chain slot. Pending dedupe is by slot name, while the config lookup uses the group
     * tag.
     */
    public void requestAd(AdLoaderChain chain, boolean isBottom) {
        long startTime = System.currentTimeMillis();
        if (chain == null) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String positionKey = chain.getGroupTag();
        String position = chain.slotName;

        // Bottom requests must pass position config checks, while top requests skip them.
        if (isBottom) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, chain.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A missing config does not block the request; only a present config can stop it.
            PositionConfigBean configBean = AdConfigCache.getPositionConfig(positionKey);
            if (configBean != null) {
                // A config that does not allow auto-push on an empty cache ends the request.
                if (!configBean.isCacheEmptyAutoPush()) {
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, chain.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330830L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, chain.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An invalid chain also ends the request before anything is marked pending.
                if (!chain.isChainValid()) {
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, chain.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330830L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, chain.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, chain.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A slot already in flight is only logged. Since preload keys share this set, a matching
        // preload key blocks it too.
        if (isPending(position)) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, chain.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Marked before the clone loads, so repeated calls for the slot are ignored until a
            // callback clears it.
            markPending(position);
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdPositionLoader positionLoader = chain.getSlot();
            // Loading runs on a clone carrying this listener, which only clears the pending mark.
            // Unlike loadAd, it does not touch adQueue or call refill.
            AdPositionLoader cloned = AdPositionLoader.cloneManager(positionLoader);
            cloned.setListener(new TimingAdListener() {
                @Override
                public void onAdFailed(String message) {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdFailed(message);
                    unmarkPendingFor(AdPreloader.this, position);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708929330829L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdLoaded();
                    unmarkPendingFor(AdPreloader.this, position);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708929330829L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // The original loader's isLoadingToShow picks pool loading; isBottom then picks bottom
            // or top in either case.
            if (positionLoader.isLoadingToShow()) {
                if (isBottom) {
                    cloned.loadBottomPool();
                } else {
                    cloned.loadPool();
                }
            } else if (isBottom) {
                cloned.loadBottom();
            } else {
                cloned.loadTop();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the PreLoadBean through AdConfigManager and applies it. Overlapping calls are
     * rejected by the preloading gate.
     */
    public void preload(boolean autoBidding) {
        long startTime = System.currentTimeMillis();
        // Only the call that flips the flag from false to true issues the fetch. Later calls log a
        // warning while it stays set.
        if (preloading.compareAndSet(false, true)) {
            AdLogReporter.logStartup();
            AdConfigManager.getInstance(AppBootstrap.getApplication()).loadPreLoadBean(new LoadCallback2() {
                public void handleSuccess(PreLoadBean bean) {
                    long callbackStart = System.currentTimeMillis();
                    AdPreloader.handleBean(AdPreloader.this, bean, autoBidding);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708929330829L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    long callbackStart = System.currentTimeMillis();
                    // Clearing the gate on failure lets a later preload call try the fetch again.
                    AdPreloader.getPreloading(AdPreloader.this).set(false);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708929330829L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long callbackStart = System.currentTimeMillis();
                    // The result is cast to PreLoadBean; handleSuccess then passes it and this
                    // call's autoBidding flag to handleBean.
                    handleSuccess((PreLoadBean) result);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708929330829L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds an already-loaded ad for the loader's position and records its bid data on a clone of
     * the loader. A null loader, a missing config or a config without cache-not-empty auto-bidding
     * do nothing apart from a log line.
     */
    public void autoBid(AdPositionLoader positionLoader) {
        long startTime = System.currentTimeMillis();
        if (positionLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330830L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String positionKey = positionLoader.getPositionKey();
        PositionConfigBean configBean = AdConfigCache.getPositionConfig(positionKey);
        if (configBean != null) {
            if (configBean.isCacheNotEmptyAutoBidding()) {
                AdLoader adLoader = null;
                // First source: the stats factory, keyed by stats key, position key and scene id.
                AdLoader fromQueue = AdLoaderCache3.getStatsFactory().createLoader(positionLoader.getStatsKey(), positionLoader.getPositionKey(), positionLoader.getSceneId(), false);
                if (fromQueue != null) {
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adLoader = fromQueue;
                } else {
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Fallback source: the request factory's loader for the cache key.
                    AdLoader fromCache = AdLoaderCache3.getRequestFactory().getLoader(positionLoader.getCacheKey());
                    if (fromCache != null) {
                        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adLoader = fromCache;
                    } else {
                        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Neither source had a loader, so there is no bid data to attach.
                if (adLoader == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330830L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getConfig().getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());

                AdPositionLoader cloned = AdPositionLoader.cloneManager(positionLoader);
                // Field mapping: ad id to path, SDK name to title, eCPM to ratio, SDK tag to url,
                // request time to timestamp.
                DownloadRecord downloadRecord = new DownloadRecord();
                downloadRecord.setPath(adLoader.getAdId());
                downloadRecord.setTitle(adLoader.getConfig().getSdkName());
                downloadRecord.setRatio(adLoader.getEcpm());
                downloadRecord.setUrl(adLoader.getConfig().getSdkTag());
                downloadRecord.setTimestamp(adLoader.getRequestTime());
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                cloned.setBidInfo(downloadRecord);
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks BottomAdCacheManager to load bottom ads; the releasing gate lets this happen once per
     * instance.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        if (releasing.compareAndSet(false, true)) {
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BottomAdCacheManager.getInstance().loadBottomAds();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry to startLoading, still limited by the requesting gate.
     */
    public void triggerLoading() {
        long startTime = System.currentTimeMillis();
        startLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as requestAd with isBottom set, so the position config checks apply.
     */
    public void requestBottomAd(AdLoaderChain adLoaderChain) {
        long startTime = System.currentTimeMillis();
        requestAd(adLoaderChain, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Whether preloading is on (AppBootstrap.setPreloadEnabled); PositionConfigCache.requestLoad loads only then. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isPreloadEnabled() {
        return enabled;
    }

    public boolean isPreloading() {
        long startTime = System.currentTimeMillis();
        boolean value = preloading.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * INSTANCE is created when this holder class is first initialized, on the first getInstance
     * call. JVM class initialization makes this happen exactly once, even across threads.
     */
    public static class SingletonHolder {
        private static final AdPreloader INSTANCE = new AdPreloader();

        private SingletonHolder() {
        }

        public static AdPreloader get() {
            long startTime = System.currentTimeMillis();
            AdPreloader instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330829L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
