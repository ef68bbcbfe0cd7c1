/*
 * Abstract ad loader controller that hands its load bookkeeping to a CacheController (a
 * LoadDispatcher created around this instance). A load starts in onRelease: reloadCache resets the
 * controller and records an event through adFetcher. The method then stops if shouldSkipLoad or
 * hasPendingLoad says so; otherwise adFetcher.loadAds delivers a list to onAdsLoaded. onAdsLoaded
 * stores the list as pendingAds, passes it to the controller as candidates and calls refreshCache,
 * which either destroys an empty controller or dispatches the next load. The overridden loader
 * callbacks wrap the superclass behaviour with matching controller calls, and cancel tears the
 * controller down and drops pendingAds.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class BaseAdCacheLoader extends AdLoaderController {

    /**
     * Returned by getLogTag and so used as the tag for the controller's log setup and the
     * onChainReady dumps.
     */
    public static final String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Final and built in the constructor, so every delegating method below may use it without a
     * null check.
     */
    public final CacheController cacheController;
    /**
     * Not assigned in this class; it appears in log text and is appended to logBuilder by
     * refreshCache.
     */
    public String cacheKey;
    /**
     * Set only by onAdsLoaded and cleared by cancel; isEmpty counts null the same as an empty
     * list.
     */
    public List<AdSlotState2> pendingAds;
    /**
     * Not assigned by the constructor, so it must be set before onRelease or reloadCache run,
     * since both dereference it.
     */
    public AdListManager adFetcher;

    public BaseAdCacheLoader(Snapshot snapshot, PositionConfigBean positionConfig) {
        super(snapshot);
        forceRefresh = true;
        cacheController = new LoadDispatcher(this);

    }


    /**
     * Callback given to adFetcher.loadAds. The list is stored and given to the controller before
     * refreshCache, so the isEmpty check inside refreshCache sees the new list.
     */
    private void onAdsLoaded(List ads) {
        long currentTimeMillis = System.currentTimeMillis();
        this.pendingAds = ads;
        cacheController.setCandidates(ads);
        refreshCache();

        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void scheduleLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Always false here, so onRelease stops early only through hasPendingLoad unless a subclass
     * overrides this.
     */
    public boolean shouldSkipLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The controller hears of the request before the superclass starts the loader and of
     * completion after it; the false flag separates this path from onLoaderAdded, which passes
     * true.
     */
    @Override
    public void onStartLoad(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        cacheController.requestLoad(adLoader, false);
        super.onStartLoad(adLoader);
        cacheController.onLoadCompleted(adLoader, false);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The result is just LogHelper.isEnabled(), which onChainReady uses to decide whether to write
     * its loader dump.
     */
    public boolean isCacheValid() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = LogHelper.isEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * The price comparison is decided wholly by the controller's comparePriority.
     */
    @Override
    public boolean isHigherPrice(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean higher = cacheController.comparePriority(adLoader, adLoader2);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return higher;
    }

    public String getLogTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = logTag2;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }


    /**
     * The controller is reset before its log tags are set, so the tags apply to the fresh state
     * rather than being cleared by the reset.
     */
    public void reloadCache() {
        long currentTimeMillis = System.currentTimeMillis();
        cacheController.reset();
        cacheController.setupLogTags(logTag, adPosition, getLogTag());
        adFetcher.recordEvent(getLogTag(), adPosition);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The superclass cancels first; clearing pendingAds afterwards makes isEmpty report true from
     * then on.
     */
    @Override
    public void cancel() {
        long currentTimeMillis = System.currentTimeMillis();
        super.cancel();
        cacheController.destroy();
        this.pendingAds = null;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With logging enabled, walks the loader chain from head through getNext, logging each
     * loader's source, position id and controller status, then the shown loader if any; the
     * superclass callback runs in every case.
     */
    @Override
    public void onChainReady() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isCacheValid()) {
            LogHelper.logDebug(getLogTag(), adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdLoader adLoader = head; adLoader != null; adLoader = adLoader.getNext()) {
                String description = cacheController.describeStatus(adLoader);
                LogHelper.logDebug(getLogTag(), adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + description);
            }
            if (shownLoader != null) {
                LogHelper.logInfoLocal(getLogTag(), adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + shownLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + shownLoader.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + shownLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogHelper.logDebug(getLogTag(), adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.onChainReady();

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderAdded(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        cacheController.requestLoad(adLoader, true);
        super.onLoaderAdded(adLoader);
        cacheController.onLoadCompleted(adLoader, true);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For example, pendingAds with three entries and a non-empty superclass give false; a null or
     * zero-size list gives true whatever the superclass says.
     */
    @Override
    public boolean isEmpty() {
        boolean z;
        long currentTimeMillis = System.currentTimeMillis();

        if (super.isEmpty() || this.pendingAds == null || this.pendingAds.size() == 0) {
            z = true;
        } else {
            z = false;
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public abstract boolean isSupported();

    /**
     * When true, onRelease logs a warning, calls checkExpired and onDestroy, and never calls
     * adFetcher.loadAds.
     */
    public abstract boolean hasPendingLoad();

    /**
     * Does nothing here beyond the timing check; onRelease calls it just before onDestroy on the
     * pending-load path, so a subclass can override it to act there.
     */
    public void checkExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Branches are tried in order and all need a valid chain. With fillAdTargetNum 3, a counter of
     * 2 reports onLoadError(adLoader, 2), while a counter of 3 is only logged. With a target of 1,
     * a counter of 0 still takes the first branch, because it is checked before the third; only a
     * counter of 1 or more reaches the third, local log. With an invalid chain nothing happens.
     */
    @Override
    public void checkLoadStatus(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();

        if (metrics.getCounter() < fillAdTargetNum && isChainValid()) {
            LogHelper.logInfoLines(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fillAdTargetNum + StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheController.onLoadError(adLoader, metrics.getCounter());
        } else if (isChainValid() && fillAdTargetNum > 1 && metrics.getCounter() >= fillAdTargetNum) {
            LogHelper.logInfoLines(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fillAdTargetNum + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isChainValid() && fillAdTargetNum <= 1) {
            LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The answer comes entirely from the controller's tryLoadNext for this loader.
     */
    @Override
    public boolean isPrefixUsable(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean usable = cacheController.tryLoadNext(adLoader);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return usable;
    }

    public void refreshCache() {
        long currentTimeMillis = System.currentTimeMillis();
        // A cancelled controller returns before touching the loader list, so cancel's cleanup is
        // not undone.
        if (cancelled) {

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330813L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The list is cleared before the emptiness check, so even the empty path leaves no stale
        // loaders behind.
        loaders.clear();
        if (isEmpty()) {
            LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDestroy();

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330813L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        logBuilder.append(cacheKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cacheController.dispatchNext();
        // Assigned after dispatchNext, so it records head as it stands once the dispatch has run.
        loaderSlots.secondaryLoader = head;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRelease() {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        reloadCache();
        if (shouldSkipLoad()) {

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330813L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean hasLoad = hasPendingLoad();
        if (hasLoad) {
            LogHelper.logWarn(logTag, cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkExpired();
            onDestroy();

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330813L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The rest of the load continues in onAdsLoaded with whatever list adFetcher passes to the
        // callback.
        adFetcher.loadAds(list -> this.onAdsLoaded(list));

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marking the controller as running is what lets hasPendingLoader return true later.
     */
    @Override
    public void resetState() {
        long currentTimeMillis = System.currentTimeMillis();
        cacheController.markRunning();

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag is ignored and nothing is cleared in this class.
     */
    @Override
    public void clearAll(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaderValid(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A loader the superclass rejects still counts as valid if it came from the cache; the
        // superclass check runs first and short-circuits.
        boolean z = super.isLoaderValid(adLoader) || adLoader.isFromCache();


        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public boolean hasPendingLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // Needs both a running controller and a target above one; with fillAdTargetNum 1 this is
        // false even while running.
        boolean z = cacheController.isRunning() && fillAdTargetNum > 1;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
