package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AbstractSdkInitializer;
import unnamed.AdBaseController;
import unnamed.AdCallback;
import unnamed.AdEventListener;
import unnamed.AdListener;
import unnamed.AdLoaderManager7;
import unnamed.AdLoaderChain;
import unnamed.AdPositionLoader;
import unnamed.AdPositionStrategy;
import unnamed.AdCache;
import unnamed.AdReportManager;
import unnamed.AdTaskFactory;
import unnamed.AdShowListener;
import unnamed.AdViewFactory;
import unnamed.AdSlotState;
import unnamed.Catalog;
import unnamed.EmptyMarker;
import unnamed.LogHelper;
import unnamed.NativeAdLayout;
import unnamed.ResourceResolver;
import unnamed.TextValue;
import unnamed.ValueHolder;

/**
 * One ad source of a position: it asks its network for an ad (loadAd), reports the result to the chain it
 * stands in, and shows the ad when the chain picks it. The events the network reports go through
 * {@link #listener}, which keeps the load result here and hands every other event to the caller's listener.
 */
public abstract class AdLoader {
    public static final int LOAD_STATUS_IDLE = 0;
    public static final int LOAD_STATUS_LOADING = 1;
    public static final int LOAD_STATUS_FINISHED = 5;

    public final Context context;
    public final AbstractSdkInitializer adSource;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    public AdEventListener listener;
    public AdEventListener targetListener;
    public AdSlotState slotState;
    public String positionId;
    public String sourceId;
    public String logTag;
    public final AdPositionStrategy statBean = new AdPositionStrategy();

    /** The chain has taken this loader's result. */
    public boolean started;
    public boolean loading;
    public boolean finished;
    public boolean succeeded;
    public boolean failed;
    /** The ad was shown (or otherwise used up). */
    public boolean consumed;
    public int loadStatus = LOAD_STATUS_IDLE;
    public Double ecpm;
    /** The loaded self-render ad's content, which doShow binds to a styled view. */
    public AdBaseController<?> nativeAdData;
    /** The loaded ad's title and the page it leads to, where a network tells them (a plug-in's ad info reports them). */
    public String title;
    public String landingUrl;

    private AdLoader next;
    private AdLoader previous;
    private AdLoaderChain chain;
    private AdLoaderChain controller;
    private int sequence;
    private AdPositionLoader positionLoader;
    private PositionConfigBean positionConfig;
    private String sessionId;
    private long requestTime;
    private int cacheMinutes;
    private boolean bidding;
    private boolean fromCache;
    private boolean destroyed;
    private boolean preferred;
    private int bidStatus;
    private int bidSubStatus;
    private String failReason;
    private Activity activity;
    private AdLoader fallbackLoader;
    private ResourceResolver.Result2 bidResult;
    private Catalog.Metrics bidMetrics;

    public AdLoader(Context context, AbstractSdkInitializer adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdEventListener listener, AdSlotState slotState, String positionId) {
        this.context = context;
        this.adSource = adSource;
        this.positionConfigItem = positionConfigItem;
        this.targetListener = listener;
        this.listener = new LoadListener();
        this.slotState = slotState;
        this.positionId = positionId;
        this.sourceId = adSource != null ? adSource.getSdkName() : "";
        this.ecpm = positionConfigItem != null ? positionConfigItem.getThirdEcpm() : null;
        // a source of a bid position (its config carries the position's bid type) bids unless marked otherwise
        this.bidding = positionConfigItem != null && positionConfigItem.getBidStrategyType() > 0;
        this.logTag = positionId + getSourceName();
        statBean.setPositionId(positionId);
        statBean.setSourceType(getSourceName());
        statBean.setStyleType(getAdStyle());
        statBean.setPriorityLevel(getLevel());
    }

    /** Asks the network for an ad; the result comes back through {@link #listener} or notifyLoadFailed. */
    public abstract void loadAd();

    /** Starts loading; the chain calls this for each loader it holds. */
    public void load() {
        beginLoad();
        try {
            loadAd();
        } catch (Throwable e) {
            LogHelper.logThrowable(logTag, e);
            notifyLoadFailed(e.getClass().getSimpleName() + " " + e.getMessage());
        }
    }

    /** Marks the loader as loading, so that its next result goes to the chain again. */
    public void beginLoad() {
        started = false;
        loading = true;
        finished = false;
        succeeded = false;
        failed = false;
        loadStatus = LOAD_STATUS_LOADING;
        statBean.setLoadStartTime(SystemClock.uptimeMillis());
    }

    /** A bid price arrived before the ad itself: the loader waits for the chain's decision. */
    public void prepareLoad() {
        loading = true;
        loadStatus = LOAD_STATUS_LOADING;
    }

    /** The bid is complete: the chain compares its price with the others. */
    public void onLoadComplete() {
        loading = false;
        finished = true;
        succeeded = true;
        loadStatus = LOAD_STATUS_FINISHED;
        if (chain != null) {
            chain.postStart(this);
        }
    }

    public void notifyLoaded() {
        finishLoad(true, null);
    }

    public void notifyLoadFailed() {
        finishLoad(false, failReason);
    }

    public void notifyLoadFailed(String message) {
        finishLoad(false, message);
    }

    /** The load failed (the name ExpressInteractionAd calls it by; the same as notifyLoadFailed()). */
    public void notifyFailure() {
        finishLoad(false, failReason);
    }

    private void finishLoad(boolean success, String message) {
        loading = false;
        finished = true;
        succeeded = success;
        failed = !success;
        loadStatus = LOAD_STATUS_FINISHED;
        if (!success) {
            if (message != null) {
                failReason = message;
            }
            reportResult(failReason);
        } else if (AdCache.hasCachedAd(this)) { // a platform the global config keeps cached for a time
            AdCache.recordLoadTime(this);
        }
        if (chain != null && success && isBidding()) { // a bidder's ad is its bid, which the chain records
            chain.postStart(this);
        } else if (chain != null) {
            chain.postLoad(this);
        } else if (targetListener != null) {
            if (success) {
                targetListener.onAdLoaded();
            } else {
                targetListener.onAdFailed(message);
            }
        }
    }

    /** Records why the load failed. */
    public void reportResult(String message) {
        LogHelper.logErrorLocal(logTag, getSourceName() + " " + getAdId() + " " + message);
    }

    /** Called by the chain before it handles this loader's result. */
    public void prepare() {
        statBean.setFinishTime(SystemClock.uptimeMillis());
        if (succeeded) {
            statBean.setLoadedTime(SystemClock.uptimeMillis());
        }
    }

    /** Shows the loaded ad; index tells a multi-ad source which of its ads to show. */
    public void show(Activity activity, int index) {
        consumed = true;
        bindActivity(activity);
        showAd(activity);
    }

    public void showAd(Activity activity) {
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Binds the loader to the position and listener that show it. */
    public AdLoader rebind(Context context, AdPositionLoader positionLoader, AdSlotState slotState, String sessionId, AdListener listener) {
        this.positionLoader = positionLoader;
        if (slotState != null) {
            this.slotState = slotState;
        }
        if (sessionId != null) {
            this.sessionId = sessionId;
        }
        if (listener != null) {
            this.targetListener = listener;
        }
        return this;
    }

    public void destroy() {
        destroyed = true;
        onDestroy();
    }

    public void onDestroy() {
    }

    /** Destroys this loader and every loader after it. */
    public void destroyChain() {
        AdLoader loader = this;
        while (loader != null) {
            AdLoader following = loader.next;
            loader.destroy();
            loader = following;
        }
    }

    public void onWin(AdLoader other) {
    }

    public void onLose(AdLoader winner) {
    }

    public AbstractSdkInitializer getConfig() {
        return adSource;
    }

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    public Object getAdInfo() {
        return null;
    }

    public Object createSource() throws Throwable {
        return null;
    }

    public void extractSourceInfo() {
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isReady() {
        return succeeded && !consumed && !destroyed;
    }

    public boolean canShow() {
        return isReady();
    }

    /** The load attempt is over (with or without an ad); a chain is complete when all its loaders are. */
    public boolean isValid() {
        return finished && !destroyed;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isShown() {
        return consumed;
    }

    public void markConsumed() {
        consumed = true;
    }

    /** Its chain picked this ad: taken for the position, unless the position only fills a pool, where it stays. */
    public void markSelected() {
        if (positionLoader == null || !(positionLoader.isHighEcpmCache() || positionLoader.isSingleCache())) {
            consumed = true;
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    /** The loader whose ad the chain shows; a loader shows its own ad. */
    public AdLoader getLoadedLoader() {
        return this;
    }

    /** Bids on the server first and loads the ad after winning; the S2S bidding loaders say so. */
    public boolean isServerBidding() {
        return false;
    }

    public ResourceResolver.Result2 getBidResult() {
        return bidResult;
    }

    /** The strategy tier the chain resolved for the loader's source, and its price band. */
    public void setBidResult(ResourceResolver.Result2 bidResult, Catalog.Metrics metrics) {
        this.bidResult = bidResult;
        this.bidMetrics = metrics;
    }

    /** Bids on the client: its network gives the price with the ad. */
    public boolean isClientBidding() {
        return isBidding() && !isServerBidding();
    }

    /** The loader to show instead when this one cannot show (see AdLoaderHelper.loadWithFallback). */
    public AdLoader getFallbackLoader() {
        return fallbackLoader;
    }

    public void attachLoader(AdLoader fallbackLoader) {
        this.fallbackLoader = fallbackLoader;
    }

    public boolean isBidding() {
        return bidding;
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    /** A source priced at or above the position's eCPM limit, whose shows are counted. */
    public boolean isPreferred() {
        return preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    /** Whether the source can take part in bidding; a bidding position drops the ones that can't. */
    public boolean supportsBidding() {
        return false;
    }

    public double getEcpm() {
        return ecpm == null ? 0.0 : ecpm;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }

    public boolean hasEcpm() {
        return ecpm != null;
    }

    public void setBidStatus(int bidStatus) {
        this.bidStatus = bidStatus;
    }

    public int getBidStatus() {
        return bidStatus;
    }

    public void setBidSubStatus(int bidSubStatus) {
        this.bidSubStatus = bidSubStatus;
    }

    public int getBidSubStatus() {
        return bidSubStatus;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getSourceName() {
        return positionConfigItem != null ? positionConfigItem.getAdPlatform() : sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getAdId() {
        return positionConfigItem != null ? positionConfigItem.getAdId() : null;
    }

    public int getAdType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : 0;
    }

    public int getAdStyle() {
        return positionConfigItem != null ? positionConfigItem.getAdStyle() : 0;
    }

    public int getAdPositionType() {
        return positionConfigItem != null ? positionConfigItem.getAdPositionType() : 0;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        statBean.setSessionId(sessionId);
    }

    /** The waterfall group of the source (priorityS of its config). */
    public int getLevel() {
        return positionConfigItem != null ? positionConfigItem.getPriorityS() : 0;
    }

    /** The order of the source inside its group (weightL of its config). */
    public int getWeight() {
        return positionConfigItem != null ? positionConfigItem.getWeightL() : 0;
    }

    /** The source's price (eCPM): the chain ranks the loaders of a group by it (isHigherPrice). */
    public double getPriority() {
        return getEcpm();
    }

    /** Minutes a loaded ad of this source stays usable in the caches (the slot config's expire time). */
    public int getCacheMinutes() {
        return cacheMinutes;
    }

    public void setCacheMinutes(int cacheMinutes) {
        this.cacheMinutes = cacheMinutes;
    }

    /** The position the loader was created for. */
    public void setUnitId(TextValue unitId) {
        if (unitId != null) {
            this.positionId = unitId.getValue();
            statBean.setPositionId(positionId);
        }
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public AdPositionStrategy getPositionStrategy() {
        return statBean;
    }

    public AdPositionLoader getPositionLoader() {
        return positionLoader;
    }

    public void setPositionLoader(AdPositionLoader positionLoader, String sessionId) {
        this.positionLoader = positionLoader;
        setSessionId(sessionId);
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrevious() {
        return previous;
    }

    public void setPrevious(AdLoader previous) {
        this.previous = previous;
    }

    public AdLoaderChain getChain() {
        return chain;
    }

    public void setChain(AdLoaderChain chain) {
        this.chain = chain;
    }

    public AdLoaderChain getController() {
        return controller;
    }

    public void setController(AdLoaderChain controller) {
        this.controller = controller;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    // ---- the caches (AdLoaderCache3 and its pools)

    /** Kept in the cache shared by all positions of a pool (AdLoaderCache3.addLoader). */
    public static final int CACHE_SHARED = 1;
    /** Kept as the one ad of a bottom pool: never trimmed. */
    public static final int CACHE_SINGLE = 2;
    /** Kept in a high-eCPM pool: never trimmed. */
    public static final int CACHE_HIGH_ECPM = 3;

    private int cacheType;
    private int cacheState;
    private int cacheIndex;
    private boolean shared;
    private int sharedUses;
    private boolean riskFiltered;

    /** A pool took the loader to hand it out later; a loader a position keeps for its own show stays idle (0). */
    public void onCached() {
        cacheState = 1;
    }

    public void prepareCache() {
        onCached();
    }

    public int getCacheState() {
        return cacheState;
    }

    public void markSharedCache() {
        cacheType = CACHE_SHARED;
    }

    public void markSingleCache() {
        cacheType = CACHE_SINGLE;
    }

    public void markHighEcpmCache() {
        cacheType = CACHE_HIGH_ECPM;
    }

    public boolean isCacheType() {
        return cacheType != 0;
    }

    public boolean isPooledLoader() {
        return cacheType == CACHE_HIGH_ECPM;
    }

    /** Kept in a shared cache (ScoredItem.STATE_PRIMARY). */
    public boolean isPrimary() {
        return cacheType == CACHE_SHARED;
    }

    /** Kept in a high-eCPM pool (ScoredItem.STATE_SECONDARY, as PositionConfigCache reports its pool loads). */
    public boolean isSecondary() {
        return isPooledLoader();
    }

    /** Kept as a bottom pool's ad (ScoredItem.STATE_TERTIARY). */
    public boolean isTertiary() {
        return cacheType == CACHE_SINGLE;
    }

    /**
     * The shared pool (getStatsFactory, SecondaryLoadTask): AdLoaderChain.cacheLoader puts no ad there, a shared or
     * virtual position's ads go to the request pool (getRequestFactory, PlainLoadTask) like any other's.
     */
    public boolean useSecondaryLoader() {
        return false;
    }

    /** A bottom pool's ad (getTrackerFactory, as AdLoaderChain.cacheLoader puts it). */
    public boolean useTertiaryLoader() {
        return positionLoader != null && positionLoader.isSingleCache();
    }

    /** A high-eCPM pool's ad (getStatsFactoryAlt, as AdLoaderChain.cacheLoader puts it). */
    public boolean useQuaternaryLoader() {
        return positionLoader != null && positionLoader.isHighEcpmCache();
    }

    /** Takes the ad out of the cache pool its position put it in (AdTaskFactory), reporting it. */
    public void removeFromCache() {
        AdTaskFactory.create(this, positionLoader, logTag).execute(statBean, this);
    }

    /** Whether a full cache may drop the loader. */
    public boolean isTrimmable() {
        return cacheType != CACHE_SINGLE && cacheType != CACHE_HIGH_ECPM;
    }

    public void setCacheIndex(int cacheIndex) {
        this.cacheIndex = cacheIndex;
    }

    public int getCacheIndex() {
        return cacheIndex;
    }

    /** The ad answers several requests of one scene (AdLoaderCache5). */
    public void markShared() {
        shared = true;
    }

    public boolean isSharedLoader() {
        return shared;
    }

    public void addSharedUse() {
        sharedUses++;
    }

    /** How many waiting requests still count on the ad; a cache keeps it while any do. */
    public int getRetainCount() {
        return sharedUses;
    }

    /** Loaded ahead of a show (its position did not load to show). */
    public boolean isPreload() {
        return positionLoader != null && !positionLoader.isLoadingToShow();
    }

    /** Filtered by the abnormal-parameter check (AbnormalParamChecker): it is not shown. */
    public void setRiskFiltered(boolean riskFiltered) {
        this.riskFiltered = riskFiltered;
    }

    public boolean isRiskFiltered() {
        return riskFiltered;
    }

    public String describe() {
        return toString() + " " + cacheIndex + " " + cacheState;
    }

    /** Reports an event of the source to the ad server (AdReportManager), e.g. a bidding win. */
    public void reportEvent(String message) {
        new AdReportManager(context).reportEvent(message);
    }

    public void logMessage(String message) {
        LogHelper.logDebug(logTag, message);
    }

    @Override
    public String toString() {
        return getSourceName() + " " + getAdId() + " " + ecpm;
    }

    /**
     * Shows a self-render ad ({@link #nativeAdData}) in the slot's container: an interaction position in a popup
     * style, any other in a native style, both picked by the position's ad style; the slot's own renderer, if the
     * caller gave one, makes the native view instead.
     */
    public void doShow(Activity activity) {
        ViewGroup container = slotState == null ? null : slotState.getContainer();
        if (nativeAdData == null || container == null) {
            return;
        }
        NativeAdLayout view;
        if (getAdSourceType() == AdSourceType.INTERACTION) {
            view = wrapPopupView(AdViewFactory.createAdView(getAdStyle(), activity, container, nativeAdData));
        } else {
            AdCallback renderer = slotState.getListener();
            view = wrapNativeView(resolveNativeView(renderer == null ? null : renderer.create(getAdStyle(), activity, container, nativeAdData)));
        }
        view.setNativeData(nativeAdData);
    }

    /** The view a native ad shows in: the given one, else the style the position names. */
    public NativeAdLayout resolveNativeView(NativeAdLayout adLayout) {
        return adLayout != null ? adLayout
                : AdViewFactory.createStyledAdView(getAdStyle(), context, slotState.getContainer(), nativeAdData);
    }

    /** Lets a network wrap the native view it registers its clicks on. */
    public NativeAdLayout wrapNativeView(NativeAdLayout nativeAdLayout) {
        return nativeAdLayout;
    }

    /** Lets a network wrap the popup view it registers its clicks on. */
    public AdShowListener wrapPopupView(AdShowListener popupView) {
        return popupView;
    }

    /**
     * Keeps the network's load result on the loader and hands every other event to the caller's listener.
     */
    private class LoadListener implements AdListener {
        private boolean showCounted;

        @Override
        public void onAdLoaded() {
            notifyLoaded();
        }

        @Override
        public void onAdFailed(String message) {
            if (loading) {
                notifyLoadFailed(message);
            } else if (targetListener != null) {
                targetListener.onAdFailed(message);
            }
        }

        @Override
        public void onAdError(ValueHolder error) {
            if (loading) {
                notifyLoadFailed(error != null ? error.getNumber() + " " + error.getText() : null);
            } else if (targetListener instanceof AdListener) {
                ((AdListener) targetListener).onAdError(error);
            } else if (targetListener != null) {
                targetListener.onAdPrepared();
            }
        }

        @Override
        public void onAdPrepared() {
            if (loading) {
                notifyLoadFailed();
            } else if (targetListener != null) {
                targetListener.onAdPrepared();
            }
        }

        @Override
        public void onAdInfo(ValueHolder info) {
            if (targetListener instanceof AdListener) {
                ((AdListener) targetListener).onAdInfo(info);
            }
        }

        @Override
        public void onReward(EmptyMarker reward) {
            if (targetListener instanceof AdListener) {
                ((AdListener) targetListener).onReward(reward);
            }
        }

        @Override
        public void onAdStarted() {
            if (targetListener != null) {
                targetListener.onAdStarted();
            }
        }

        @Override
        public void onAdDismissed() {
            // the sources' show callback (the networks' onAdShow/onAdShowed): the show counters count it once
            if (!showCounted) {
                showCounted = true;
                AdLoaderManager7.getInstance().onLoaded(AdLoader.this);
            }
            if (targetListener != null) {
                targetListener.onAdDismissed();
            }
        }

        @Override
        public void onAdExposed() {
            if (targetListener != null) {
                targetListener.onAdExposed();
            }
        }

        @Override
        public void onAdRequested() {
            if (targetListener != null) {
                targetListener.onAdRequested();
            }
        }

        @Override
        public void onAdClicked() {
            if (targetListener != null) {
                targetListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (targetListener != null) {
                targetListener.onAdClosed();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (targetListener != null) {
                targetListener.onSkippedVideo();
            }
        }
    }
}
