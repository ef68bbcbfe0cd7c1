/*
 * Drives one ad position through load and show. A load starts in begin, which resets the per-load
 * state and makes a fresh session id, then asks AdConfigManager for the position's config.
 * onConfigLoaded builds a loader chain from that config, cancels any older chain and hands control
 * to the new one. The chain reports through the private PositionListener, which updates loading
 * and loaded, picks the active loader, forwards events to the caller's listener and one-shot extra
 * listeners, and replays a waiting show. Flags set by the load methods tell the caches how to keep
 * the ads, and destroy stops all later loads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * One ad position at run time: it asks for the position's config, builds the loader chain from it
 * (AdLoaderFactory7.loadAds), starts the chain, keeps the loader the chain picked and shows it.
 * The chain and the loaders report to {@link #getPositionListener()}, which hands the events to the caller's listener.
 */
public class AdPositionLoader implements AdLoadListener {
    /**
     * Bit flags kept in flags and combined with OR; loadBottomPool, for example, sets 512 | 32 =
     * 544. The cache-kind queries below read these bits.
     */
    public static final int FLAG_SHOW = 8;
    public static final int FLAG_QUEUED = 16;
    public static final int FLAG_POOL = 32;
    public static final int FLAG_BID_FLOOR = 64;
    public static final int FLAG_VIRTUAL = 128;
    public static final int FLAG_BOTTOM = 512;
    /**
     * Matched against the config's bidStrategyType; with no config the type reads as 0 and none of
     * them matches.
     */
    public static final int BID_STRATEGY_BASE = 1;
    public static final int BID_STRATEGY_PRICE_CAP = 2;
    public static final int BID_STRATEGY_ALT = 3;
    public static final int BID_STRATEGY_FLOOR_PRICE = 4;

    private final Context context;
    private final TextValue unitId;
    private AdSlotState slotState;
    private AdListener listener;
    private final PositionListener positionListener = new PositionListener();
    /**
     * Statistics of the current load, such as start time, counts, error and price, filled by
     * begin, the chain callbacks and TimedSlotCaller.
     */
    private final ApiResponse loadRecord = new ApiResponse();
    /**
     * Text log of the current load, one line per appendLog, emptied when a load begins.
     */
    private final StringBuilder record = new StringBuilder();
    /**
     * Keyed by session id and emptied by begin, unlike enabledSources and slotResults, which keep
     * their entries across loads.
     */
    private final Set<String> completedSessions = new HashSet<>();
    private final Map<String, Boolean> enabledSources = new HashMap<>();
    private final Map<String, ResourceResolver.Result2> slotResults = new HashMap<>();
    /**
     * One-shot listeners: each hears only the next load result, because the result handlers clear
     * the list.
     */
    private final List<AdListener> extraListeners = new ArrayList<>();
    private PositionConfigBean positionConfig;
    private AdLoaderChain loaderChain;
    private AdLoader activeLoader;
    private AdLoader fallbackLoader;
    private String sessionId;
    private String cacheKey;
    private DownloadRecord bidInfo;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem ecpmPoolItem;
    private int flags;
    private long requestTime;
    private boolean loading;
    private boolean loaded;
    private boolean showing;
    private boolean destroyed;
    /**
     * A show asked for before the ad was ready; onAdLoaded replays it, and pendingIndex goes with
     * it.
     */
    private Activity pendingActivity;
    private int pendingIndex = -1;

    public AdPositionLoader(Context context, TextValue unitId) {
        this(context, unitId, new AdSlotState(), null);
    }

    public AdPositionLoader(Context context, TextValue unitId, AdSlotState slotState) {
        this(context, unitId, slotState, null);
    }

    public AdPositionLoader(Context context, TextValue unitId, AdSlotState slotState, AdListener listener) {
        this.context = context;
        this.unitId = unitId;
        // A null slot state is replaced by an empty one, so slotState is not null after
        // construction.
        this.slotState = slotState != null ? slotState : new AdSlotState();
        this.listener = listener;
        // Set once here; a null unitId leaves the record's position id null.
        loadRecord.setPositionId(getPositionKey());
    }

    /** A new position loader for the same position, slot state and listener. */
    public static AdPositionLoader cloneManager(AdPositionLoader other) {
        AdPositionLoader copy = new AdPositionLoader(other.context, other.unitId, other.slotState, other.listener);
        // Only the flags are copied; the copy starts with no config, chain, session or loaded ad.
        copy.flags = other.flags;
        return copy;
    }

    public String getPositionKey() {
        return unitId != null ? unitId.getValue() : null;
    }

    public String getLogTag() {
        return getPositionKey();
    }

    public String getSceneId() {
        return slotState != null ? slotState.getSlotId() : null;
    }

    public AdSlotState getSlotState() {
        return slotState;
    }

    /** The listener the chain and the loaders report to. */
    public AdListener getPositionListener() {
        return positionListener;
    }

    /**
     * Only replaces the listener; no load is started here.
     */
    public void startLoad(AdListener listener) {
        this.listener = listener;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /** Adds a listener that hears the position's load result besides the caller's (AdLoaderCache5's waiting requests). */
    public void addRequest(AdListener request) {
        extraListeners.add(request);
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public AdLoaderChain getLoaderChain() {
        return loaderChain;
    }

    public AdLoaderChain getFirstChain() {
        return loaderChain;
    }

    public AdLoader getActiveLoader() {
        return activeLoader;
    }

    public ApiResponse getLoadRecord() {
        return loadRecord;
    }

    // ---- loading

    public void initialize() {
        load(0);
    }

    public void load() {
        load(0);
    }

    public void loadVirtual() {
        load(FLAG_VIRTUAL);
    }

    public void reloadAll() {
        activeLoader = null;
        load(0);
    }

    /** Loads to show: a failed show is reported to the listener. */
    public void loadToShow() {
        // Clears earlier bits such as pool, bottom or queued before adding FLAG_SHOW, so this load
        // counts as a plain show load.
        flags = 0;
        load(FLAG_SHOW);
    }

    public void markQueued() {
        // Only sets the bit and starts no load.
        flags |= FLAG_QUEUED;
    }

    public void loadBottomPool() {
        load(FLAG_BOTTOM | FLAG_POOL);
    }

    public void loadPool() {
        load(FLAG_POOL);
    }

    public void loadBottom() {
        load(FLAG_BOTTOM);
    }

    public void loadTop() {
        load(0);
    }

    /** Shows the position's ad in the activity, in the given slot (a plug-in's attach: FeedAdManager, ComponentLoader). */
    public void loadAdForActivity(Activity activity, AdSlotState slotState) {
        if (slotState != null) {
            this.slotState = slotState;
        }
        loadAd(activity, -1);
    }

    public boolean isLoadingToShow() {
        return (flags & FLAG_SHOW) != 0;
    }

    public boolean isBidFloorSet() {
        return (flags & FLAG_BID_FLOOR) != 0;
    }

    public int getFlags() {
        return flags;
    }

    public String getFlagsBinary() {
        return Integer.toBinaryString(flags);
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Whether the loader's result came back, or the position stopped loading. */
    public boolean isLoaderFinished(AdLoader loader) {
        // True for every loader once the position stops loading, whatever the loader's own state.
        return !loading || loader.finished;
    }

    public boolean isShowing() {
        return showing;
    }

    private void load(int newFlags) {
        if (!begin(newFlags)) {
            return;
        }
        // The config answer comes back to this object through onLoadFailed or onConfigLoaded.
        RequestConfig config = RequestConfig.newBuilder()
                .withTitle(getPositionKey())
                .withHandler(this)
                .build();
        AdConfigManager.getInstance(context).loadPositionConfig(config);
    }

    /** Starts a load with the given flags; false if one is running or the position is destroyed. */
    private boolean begin(int newFlags) {
        // The bits are added even when the load is refused, so calling loadPool during a running
        // load still marks it as a pool load.
        flags |= newFlags;
        if (loading || destroyed) {
            return false;
        }
        loading = true;
        loaded = false;
        // Each load gets a new session id, which goes into the chain's request.
        sessionId = UUID.randomUUID().toString();
        // requestTime is wall-clock time passed to the chain, while the record's start time uses
        // uptime.
        requestTime = System.currentTimeMillis();
        record.setLength(0);
        completedSessions.clear();
        loadRecord.setStartTime(SystemClock.uptimeMillis());
        return true;
    }

    @Override
    public void onLoadFailed(int code, String message) {
        // Routed through the position listener's error path: the caller gets both onAdError and
        // onAdFailed, and each extra listener gets onAdFailed.
        loading = false;
        positionListener.onAdError(new ValueHolder(code, message));
    }

    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        // A destroyed position ignores a late config answer.
        if (destroyed) {
            return;
        }
        positionConfig = config;
        loadRecord.setPositionName(config.getAdPosName());
        loadRecord.setLabel(config.getStgId());
        AdLoaderFactory7.AdLoadRequest request = new AdLoaderFactory7.AdLoadRequest();
        request.sessionId = sessionId;
        request.context = context;
        request.positionConfig = config;
        request.positionLoader = this;
        request.slotId = getSceneId();
        request.unitId = unitId;
        request.requestTime = requestTime;
        // bid mode's chains (AdLoadManager and its nodes) show nothing: a bid position bids in CascadeAdManager
        request.bidMode = false;
        AdLoaderChain chain = AdLoaderFactory7.loadAds(request);
        if (chain == null) {
            // No chain could be built, so this is reported as error 500 with the strategy id as
            // the message.
            onLoadFailed(500, config.getStgId());
            return;
        }
        if (loaderChain != null) {
            // The older chain is cancelled before the new one takes its place.
            loaderChain.cancel();
        }
        loaderChain = chain;
        // Called only after loaderChain holds the new chain, because onAdLoaded reads loaderChain
        // to pick the active loader.
        chain.onRelease();
    }

    // ---- showing

    public void loadAd(Activity activity, int index) {
        // Shows at once only when a load has finished and the chain still has an ad; otherwise the
        // request waits.
        if (loaded && loaderChain != null && loaderChain.isAvailable()) {
            showing = true;
            loaderChain.showAd(activity, index);
            return;
        }
        // A later call before the load ends replaces the waiting activity and index, so only the
        // last one is shown.
        pendingActivity = activity;
        pendingIndex = index;
        // A running load is reused: its onAdLoaded replays the waiting show.
        if (!loading) {
            load(FLAG_SHOW);
        }
    }

    /** Shows the position's ad in the activity (a plug-in's show, RewardAdActivityBridge.onActivityResumed). */
    public void loadAdDefault(Activity activity) {
        loadAd(activity, -1);
    }

    public void handleClose() {
        showing = false;
    }

    public void retryLoader() {
        // Does nothing while a load runs or after one has succeeded.
        if (!loaded && !loading) {
            load(0);
        }
    }

    public void clearLoaded() {
        activeLoader = null;
        loaded = false;
    }

    public void destroy() {
        // destroyed makes begin and onConfigLoaded refuse from now on, and nothing here resets it.
        destroyed = true;
        pendingActivity = null;
        if (loaderChain != null) {
            loaderChain.cancel();
            loaderChain.clearAll(true);
            loaderChain = null;
        }
        activeLoader = null;
        // With the listeners dropped, later chain events still update state but reach no caller.
        listener = null;
        extraListeners.clear();
    }

    public AdRequestInfo getLoaderState() {
        // With no active loader, the returned info is left empty.
        AdRequestInfo info = new AdRequestInfo();
        AdLoader loader = activeLoader;
        if (loader != null) {
            info.setSourceType(loader.getAdSourceType());
            info.setSlotId(loader.getAdId());
            info.setPlacementId(getPositionKey());
            info.setRequestId(sessionId);
            info.setPrice(loader.getEcpm());
        }
        return info;
    }

    // ---- what the chain asks of its position

    public void appendLog(String line) {
        record.append(line).append('\n');
    }

    public boolean isLoadFinished() {
        return !loading;
    }

    public void dispatchEvent(String slotName) {
        appendLog(slotName);
    }

    public void onChainComplete(String sessionId) {
        completedSessions.add(sessionId);
    }

    public void onLoaderStarted(String sessionId) {
        // A restarted session is no longer counted as complete, and each start adds one to the
        // record's count.
        completedSessions.remove(sessionId);
        loadRecord.setCount(loadRecord.getCount() + 1);
    }

    public void incrementCount2(String sessionId) {
        // Adds one to the record's limit for any session.
        loadRecord.setLimit(loadRecord.getLimit() + 1);
    }

    public boolean hasResult(String sessionId) {
        return slotResults.containsKey(sessionId);
    }

    public void applySlotConfig(String sessionId, ResourceResolver.Result2 result) {
        slotResults.put(sessionId, result);
    }

    public void notifyListener(String messageType, AdLoader loader) {
        // Forgets the active loader only when it is the one reported; other loaders leave it
        // alone.
        if (loader != null && loader == activeLoader) {
            activeLoader = null;
        }
    }

    public AdLoader selectLoader(boolean enabled, boolean allowCached) {
        // The enabled argument is passed negated, and the first entry of the returned array is the
        // pick.
        AdLoader[] loaders = AdLoadDispatcher.selectLoaders(getPositionKey(), this, null, allowCached, !enabled);
        return loaders[0];
    }

    public AdLoader findLoader(String slotName, String sessionId, int index) {
        // Index 0 is passed to the dispatcher as true, and every other index as false.
        return AdLoadDispatcher.requestAd(slotName, this, null, index == 0);
    }

    public void releaseLoader(String positionKey, AdLoader loader) {
        if (loader == activeLoader) {
            activeLoader = null;
        }
    }

    public boolean isCacheEnabled() {
        return positionConfig != null && positionConfig.isEnableCache();
    }

    public int getAdStyle() {
        return positionConfig != null ? positionConfig.getAdPositionType() : 0;
    }

    public String getPoolKey() {
        String poolKey = positionConfig != null ? positionConfig.getVAdPosId() : null;
        // For example, a virtual position id "v1" gives "v1", while a null or empty one falls back
        // to the position key.
        return TextUtils.isEmpty(poolKey) ? getPositionKey() : poolKey;
    }

    public String getRequestKey() {
        return getPoolKey();
    }

    /**
     * All three keys are the position type as text, or "0" when no config has arrived.
     */
    public String getStatsKey() {
        return String.valueOf(getAdStyle());
    }

    public String getAltStatsKey() {
        return String.valueOf(getAdStyle());
    }

    public String getTrackerKey() {
        return String.valueOf(getAdStyle());
    }

    public AdLoader getFallbackLoader() {
        return fallbackLoader;
    }

    public void setFallbackLoader(AdLoader loader) {
        this.fallbackLoader = loader;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /** The key of the position's cached ads: the one PositionConfigCache gave, else the position's own. */
    public String getCacheKey() {
        return cacheKey != null ? cacheKey : getPositionKey();
    }

    // ---- how the caches keep the position's ads (AdLoaderCache3.addLoader)

    /** Loads of a scene shared by several requests (AdLoaderCache5) go to the shared cache. */
    public boolean isSharedCache() {
        return (flags & FLAG_QUEUED) != 0;
    }

    /** A virtual position's ads serve every position of its pool. */
    public boolean isGlobalCache() {
        return (flags & FLAG_VIRTUAL) != 0;
    }

    public boolean isHighEcpmCache() {
        return ecpmPoolItem != null;
    }

    /** A bottom pool keeps its one ad. */
    public boolean isSingleCache() {
        return (flags & FLAG_BOTTOM) != 0;
    }

    /** Loading to show: the first place of the cache stays for the ad being shown. */
    public boolean hasReservedSlot() {
        return isLoadingToShow();
    }

    /** Takes an ad a full cache would drop, if the position still waits for one. */
    public boolean offerLoader(AdLoader loader) {
        // Takes an ad only while a load is running, before it has succeeded, on a live position,
        // and only one: a second offer is refused while fallbackLoader is set.
        if (!loading || loaded || destroyed || fallbackLoader != null) {
            return false;
        }
        fallbackLoader = loader;
        return true;
    }

    /** Loads a high-eCPM pool (PositionConfigCache): the pool item is the config, none is asked for. */
    public void loadEcpmPool(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long requestStartTime, long configTime) {
        // Kept even when begin refuses, so isHighEcpmCache reports true from here on.
        ecpmPoolItem = item;
        if (begin(FLAG_POOL)) {
            // The pool's own request start time replaces the one begin set.
            requestTime = requestStartTime;
            // Skips AdConfigManager, so the record's name and label come from the pool item.
            onConfigLoaded(item);
        }
    }

    /** Loads a bottom pool (BottomAdCacheManager) with the pool's config. */
    public void initialize(AdPoolConfigHolder holder) {
        if (begin(FLAG_BOTTOM)) {
            // Like loadEcpmPool, this bypasses the config request; nothing happens if a load is
            // running or the position is destroyed.
            onConfigLoaded(holder.getConfig());
        }
    }

    public void setBidInfo(DownloadRecord bidInfo) {
        this.bidInfo = bidInfo;
    }

    public Double getBidPrice() {
        // The ratio of the bid info, or null when none was set; the price cap and floor price
        // below both return this same value.
        return bidInfo != null ? bidInfo.getRatio() : null;
    }

    public boolean isBidPriceLimitEnabled() {
        // Only checks that bid info is set, not its ratio.
        return bidInfo != null;
    }

    public Double getBidLimitEcpm() {
        return getBidPrice();
    }

    /** Whether the position's config limits the eCPM a bidding winner must reach to be shown. */
    public boolean isEcpmLimitEnabled() {
        // A limit of 0 or below, or Integer.MAX_VALUE, counts as none; a limit of 150 turns it on,
        // and getEcpmLimit then gives 150.0.
        return positionConfig != null && positionConfig.getEcpmLimit() > 0 && positionConfig.getEcpmLimit() != Integer.MAX_VALUE;
    }

    public Double getEcpmLimit() {
        return isEcpmLimitEnabled() ? (double) positionConfig.getEcpmLimit() : null;
    }

    /** The position's bidding strategy (bidStrategyType of its config). */
    public boolean isBaseStrategy() {
        return getBidStrategyType() == BID_STRATEGY_BASE;
    }

    public boolean isPriceCapStrategy() {
        return getBidStrategyType() == BID_STRATEGY_PRICE_CAP;
    }

    public boolean isAltStrategy() {
        return getBidStrategyType() == BID_STRATEGY_ALT;
    }

    public boolean isFloorPriceStrategy() {
        return getBidStrategyType() == BID_STRATEGY_FLOOR_PRICE;
    }

    private int getBidStrategyType() {
        return positionConfig != null ? positionConfig.getBidStrategyType() : 0;
    }

    /** The price a bidding winner may not exceed under the price-cap strategy: the position's bid price. */
    public Double getPriceCap() {
        return getBidPrice();
    }

    /** The price a bidding winner must reach under the floor-price strategy: the position's bid price. */
    public Double getFloorPrice() {
        return getBidPrice();
    }

    public boolean isLoaderBlocked(Activity activity, AdLoader loader) {
        // Blocked only for a missing loader or a destroyed position.
        return loader == null || destroyed;
    }

    public boolean hasPlacement(String sessionId) {
        // A session that was never set reads as false.
        return Boolean.TRUE.equals(enabledSources.get(sessionId));
    }

    /** Whether the strategy tables have a tier for the placement (see ResourceResolver.isAvailable). */
    public void setSourceEnabled(String sessionId, boolean enabled) {
        enabledSources.put(sessionId, enabled);
    }

    /** The listener of the whole position: the chain's result and the shown ad's events. */
    private class PositionListener implements AdListener {
        @Override
        public void onAdLoaded() {
            // State is updated before any listener runs, so a listener calling isLoaded or
            // getActiveLoader sees the new ad.
            loading = false;
            loaded = true;
            // pickLoader(true) of the current chain becomes the active loader; without a chain it
            // is null.
            activeLoader = loaderChain != null ? loaderChain.pickLoader(true) : null;
            loadRecord.setReady(true);
            if (listener != null) {
                listener.onAdLoaded();
            }
            // Copied and cleared before the calls, so each extra listener hears one result, and
            // one added during a call waits for the next load.
            List<AdListener> extras = new ArrayList<>(extraListeners);
            extraListeners.clear();
            for (AdListener extra : extras) {
                extra.onAdLoaded();
            }
            Activity activity = pendingActivity;
            if (activity != null) {
                // Cleared first, then replayed through loadAd, which now finds loaded set and
                // shows if the chain has an ad.
                pendingActivity = null;
                loadAd(activity, pendingIndex);
            }
        }

        @Override
        public void onAdFailed(String message) {
            loading = false;
            // A failed load drops the waiting show, and the record's ready state and error are
            // left as they were.
            pendingActivity = null;
            if (listener != null) {
                listener.onAdFailed(message);
            }
            List<AdListener> extras = new ArrayList<>(extraListeners);
            extraListeners.clear();
            for (AdListener extra : extras) {
                extra.onAdFailed(message);
            }
        }

        @Override
        public void onAdError(ValueHolder error) {
            loading = false;
            pendingActivity = null;
            loadRecord.setReady(false);
            if (error != null) {
                loadRecord.setErrorCode(error.getNumber());
                loadRecord.setErrorText(error.getText());
            }
            if (listener != null) {
                // The caller hears the error twice, as onAdError and then as onAdFailed with its
                // text; extra listeners hear only onAdFailed.
                listener.onAdError(error);
                listener.onAdFailed(error != null ? error.getText() : null);
            }
            List<AdListener> extras = new ArrayList<>(extraListeners);
            extraListeners.clear();
            for (AdListener extra : extras) {
                extra.onAdFailed(error != null ? error.getText() : null);
            }
        }

        @Override
        public void onAdInfo(ValueHolder info) {
            if (listener != null) {
                listener.onAdInfo(info);
            }
        }

        @Override
        public void onReward(EmptyMarker reward) {
            if (listener != null) {
                listener.onReward(reward);
            }
        }

        @Override
        public void onAdPrepared() {
            if (listener != null) {
                listener.onAdPrepared();
            }
        }

        @Override
        public void onAdStarted() {
            if (listener != null) {
                listener.onAdStarted();
            }
        }

        @Override
        public void onAdDismissed() {
            if (listener != null) {
                listener.onAdDismissed();
            }
        }

        @Override
        public void onAdExposed() {
            if (listener != null) {
                listener.onAdExposed();
            }
        }

        @Override
        public void onAdRequested() {
            if (listener != null) {
                listener.onAdRequested();
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            // Clearing loaded means the next loadAd starts a new load instead of showing the
            // closed ad again.
            showing = false;
            loaded = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (listener != null) {
                listener.onSkippedVideo();
            }
        }
    }

    /**
     * Hands the chain's bid results and timing to the position's statistics.
     */
    public static class TimedSlotCaller {
        /**
         * May be null; every method then does nothing or reports false.
         */
        private final AdPositionLoader slot;

        public TimedSlotCaller(AdPositionLoader slot) {
            this.slot = slot;
        }

        public void record(ResourceResolver.Result2 result) {
            if (slot != null && result != null) {
                slot.loadRecord.setCategory(result.name);
            }
        }

        public void release() {
            if (slot != null) {
                // Stamps uptime as the record's deadline; refresh clears it and resets the ratio
                // to -1.0.
                slot.loadRecord.setDeadline(SystemClock.uptimeMillis());
            }
        }

        public void refresh() {
            if (slot != null) {
                slot.loadRecord.setDeadline(null);
                slot.loadRecord.setRatio(-1.0);
            }
        }

        public void reportPrice(double price, String source, String sessionId) {
            if (slot != null) {
                slot.loadRecord.setRatio(price);
                slot.loadRecord.setSourceUrl(source);
                // Also logs a line such as "s1 net 12.5" for session s1, source net and price
                // 12.5.
                slot.appendLog(sessionId + " " + source + " " + price);
            }
        }

        public boolean isLoaded() {
            return slot != null && slot.isLoaded();
        }
    }
}
