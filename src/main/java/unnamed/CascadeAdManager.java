/*
 * Keeps a slot's loaders in a serial order, with the loader to use next held at the head of the
 * inherited `loaders` list and displaced loaders moved into the per-slot cache. `isAvailable`
 * tests the head loader and, when it fails, promotes a replacement and checks again. `showAd`
 * takes the head loader or one from `AdLoadDispatcher` and replaces it if it is destroyed or
 * expired. It then weighs it against a competing candidate and either shows a rebound copy or
 * reports an error event. All methods share the inherited `loaders`, `logBuilder`, `slot`,
 * `slotName`, `filled` and `adListener`, and each times itself, printing the elapsed time only
 * past a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 厂商串行逻辑
 */
public class CascadeAdManager extends AbstractAdController {

    /**
     * Builds the `adPosition` label used as the prefix of every log line here, joining decoded
     * pieces with the inherited `groupTag`, the strategy id and `level`; it reads those inherited
     * fields, so it must come after `super(adData)`.
     */
    public CascadeAdManager(Snapshot adData) {
        super(adData);
        this.adPosition = StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.groupTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adData.getStrategyId() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.level + StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * The old loader is detached from whichever controller owns it (possibly another one) and is
     * cached unless it came from the cache. The new loader is moved to the head and cached only
     * when it is not already a cache entry; a cached new loader leaves the list unchanged.
     */
    @Override
    public void switchLoader(AdLoader newLoader, AdLoader oldLoader) {
        long startTime = System.currentTimeMillis();
        if (oldLoader != null) {
            if (oldLoader.getController() != null) {
                this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Calls `dropLoader` on the old loader's own controller, not necessarily this one.
                oldLoader.getController().dropLoader(oldLoader);
            }
            if (!oldLoader.isFromCache()) {
                cacheLoader(this.slotName, oldLoader);
            }
        }
        if (!newLoader.isFromCache()) {
            this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The drop, then cache, then `insertFirst` order is the same sequence this class uses
            // wherever a loader is promoted to the head.
            dropLoader(newLoader);
            cacheLoader(this.slotName, newLoader);
            insertFirst(newLoader);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed time is printed only above this fixed constant; the same check runs before every
        // return in this class.
        if (elapsed > 1708929330824L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        AdLoader cascade = pickLoader(true);
        if (cascade != null) {
            // `&&` binds tighter than `||`, so this reads (not from cache and not shown and not
            // bidding) or (not destroyed and not expired). For example, a cached loader that is
            // neither destroyed nor expired passes through the second half alone.
            if (!cascade.isFromCache() && !cascade.isShown() && !cascade.isBidding() || !cascade.isDestroyed() && !AdLoaderItem.isExpired(cascade)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330824L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The replacement is looked up with the failing head's bidding flag.
            AdLoader loaderByTag = fetchFirst(cascade.isBidding());
            if (loaderByTag != null) {
                LogHelper.logInfo(this.logTag,
                        this.adPosition + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loaderByTag.getAdId(), this.biddingEnabled);
                this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(cascade);
                insertFirst(loaderByTag);
                // Re-enters `isAvailable` so the promoted loader goes through the same test; the
                // result of that nested call is returned as is.
                boolean isAvailable = isAvailable();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330824L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return isAvailable;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330824L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The head loader is unusable and no replacement was found.
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330824L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no head loader at all.
        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(this.logTag,
                this.adPosition + StringDecoder.decode(new byte[]{},
                new byte[]{}), this.biddingEnabled);
        // When the list yields nothing, the dispatcher is asked for loaders for this group and
        // slot, and only its first result is used; finding one sets `filled` and puts it at the
        // head.
        AdLoader loader = pickLoader(true);
        if (loader == null) {
            AdLoader[] nowLoaders = AdLoadDispatcher.selectLoaders(this.groupTag, this.slot, null, true, false);
            if (nowLoaders.length > 0) {
                loader = nowLoaders[0];
            }
            if (loader != null) {
                this.filled = true;
                insertFirst(loader);
            } else {
                LogHelper.logInfoLocal(this.logTag,
                        this.adPosition + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        // Read after the possible insertion above, so `nextLoader` may be the same object as
        // `loader`.
        AdLoader nextLoader;
        if (this.loaders.size() > 0) {
            nextLoader = this.loaders.get(0);
        } else {
            nextLoader = null;
        }
        if (loader != null) {
            loader.setController(this);
            LogHelper.logInfo(this.logTag,
                    this.adPosition + StringDecoder.decode(new byte[]{},
                    new byte[]{}), this.biddingEnabled);
            // `isShown` actually holds the destroyed flag. Destroyed wins over expired when
            // choosing the logged `reason`.
            boolean isShown = loader.isDestroyed();
            boolean isExpired = AdLoaderItem.isExpired(loader);
            if (isShown || isExpired) {
                String reason;
                if (isShown) {
                    reason = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
                LogHelper.logInfo(this.logTag,
                        this.adPosition + reason
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getAdId(), this.biddingEnabled);
                // An existing head entry is taken as the replacement without any further checks.
                if (nextLoader != null) {
                    LogHelper.logInfo(this.logTag,
                            this.adPosition + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + nextLoader.getAdId(), this.biddingEnabled);
                } else {
                    // Otherwise the stale loader is dropped and another is fetched with its
                    // bidding flag. The identity check below discards a fetch that hands back the
                    // stale loader itself, so the recursive call cannot retry it.
                    dropLoader(loader);
                    nextLoader = fetchLoader(loader.isBidding(), true);
                    if (nextLoader == loader) {
                        nextLoader = null;
                    }
                    if (nextLoader != null) {
                        LogHelper.logInfo(this.logTag,
                                this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdId(),
                                this.biddingEnabled);
                    }
                }
                // The stale loader is removed and the replacement is put first, then `showAd`
                // restarts from the top. After that nested call returns, this call still prints
                // its own timing and returns.
                if (nextLoader != null) {
                    this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(loader, false);
                    insertFirst(nextLoader);
                    showAd(activity, index);
                } else {
                    LogHelper.logInfo(this.logTag,
                            this.adPosition + StringDecoder.decode(new byte[]{},
                            new byte[]{}), this.biddingEnabled);
                    loader.setFailReason(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + reason);
                    // With nothing to fall back on, the loader records the reason and event 503 is
                    // sent instead of showing.
                    sendEvent(new ValueHolder(503, reason));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330824L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogHelper.logDebug(this.logTag,
                    this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
            // Whether the cache holds an ad for this loader is passed to both selection helpers
            // below.
            boolean canShow = AdCache.hasCachedAd(loader);
            AdLoader showLoader;
            // Without client bidding the choice is serial: compare against `nextLoader`, then ask
            // `getNextLoader`. With client bidding, `getLoaders` supplies both a loader to show
            // and a fallback.
            if (!this.clientBid) {
                // A negative comparison promotes `nextLoader` to the head, and it becomes the
                // loader considered from here on.
                if (compareLoaders(loader, nextLoader) < 0) {
                    this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(nextLoader);
                    insertFirst(nextLoader);
                    loader = nextLoader;
                }
                // A non-null result replaces `loader`. The displaced loader goes to the slot cache
                // and the slot is notified, unless it already came from the cache.
                showLoader = getNextLoader(loader, canShow);
                if (showLoader != null) {
                    this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(loader);
                    insertFirst(showLoader);
                    if (!loader.isFromCache()) {
                        cacheLoader(this.slotName, loader);
                        getSlot().dispatchEvent(this.slotName);
                    }
                    LogHelper.logDebug(this.logTag,
                            this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + showLoader.getEcpm() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No better loader and a valid cache entry: `filled` is cleared, status 1 is
                    // reported, and the loader is cached or, if already cached, destroyed. The
                    // listener gets -500 and nothing is shown. Without a valid cache entry,
                    // `loader` itself is shown.
                    if (AdCache.isCacheValid(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogHelper.logWarn(this.logTag,
                                this.adPosition + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        this.filled = false;
                        EventReporter5.reportStatus(loader.getPositionStrategy(), 1);
                        if (!loader.isFromCache()) {
                            cacheLoader(this.slotName, loader);
                            getSlot().dispatchEvent(this.slotName);
                        } else {
                            LogHelper.logDebug(this.logTag,
                                    this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.destroy();
                        }
                        AdListener adListener = this.adListener;
                        if (adListener != null) {
                            adListener.onAdError(new ValueHolder(-500,
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708929330824L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                    LogHelper.logDebug(this.logTag,
                            this.adPosition + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    showLoader = loader;
                }
            } else {
                // Index 0 is the loader to show and index 1 the fallback; both are read without a
                // length check, so `getLoaders` must return at least two slots.
                AdLoader[] candidates = getLoaders(loader, canShow);
                showLoader = candidates[0];
                AdLoader fallbackLoader = candidates[1];
                if (showLoader != null) {
                    // Unlike the serial branch, a cache-sourced loader that is being replaced is
                    // destroyed here before it is dropped.
                    if (loader.isFromCache()) {
                        loader.destroy();
                    }
                    this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(loader);
                    insertFirst(showLoader);
                    if (!loader.isFromCache()) {
                        cacheLoader(this.slotName, loader);
                        getSlot().dispatchEvent(this.slotName);
                    }
                    // Status 1 is reported for a valid cache entry even though a replacement is
                    // what gets shown.
                    if (AdCache.isCacheValid(loader)) {
                        EventReporter5.reportStatus(loader.getPositionStrategy(), 1);
                    }
                    LogHelper.logDebug(this.logTag,
                            this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + showLoader.getEcpm() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Same early exit as the serial branch: clear `filled`, report, cache or
                    // destroy, notify the listener with -500, and return.
                    if (AdCache.isCacheValid(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogHelper.logWarn(this.logTag,
                                this.adPosition + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        this.filled = false;
                        EventReporter5.reportStatus(loader.getPositionStrategy(), 1);
                        if (!loader.isFromCache()) {
                            cacheLoader(this.slotName, loader);
                            getSlot().dispatchEvent(this.slotName);
                        } else {
                            LogHelper.logDebug(this.logTag,
                                    this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.destroy();
                        }
                        AdListener adListener = this.adListener;
                        if (adListener != null) {
                            adListener.onAdError(new ValueHolder(-500,
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708929330824L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                    LogHelper.logDebug(this.logTag,
                            this.adPosition + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    showLoader = loader;
                }
                // `loadWithFallback` runs only when a slot exists and does not block the chosen
                // loader.
                AdPositionLoader interceptor = this.slot;
                if (interceptor != null && !interceptor.isLoaderBlocked(null, showLoader)) {
                    AdLoaderHelper.loadWithFallback(showLoader, loader, fallbackLoader);
                }
            }
            // The loader shown is a copy rebound to this controller's context, slot, state,
            // session and listener, and its controller is set to this one. A missing slot or a
            // blocked loader leads to `reportLoad` instead.
            AdPositionLoader interceptor = this.slot;
            if (interceptor != null && !interceptor.isLoaderBlocked(null, showLoader)) {
                AdLoader copy = showLoader.rebind(this.context, getSlot(), this.slotState, this.sessionId, this.adListener);
                copy.setController(this);
                copy.show(activity, index);
            } else {
                reportLoad(showLoader);
            }
        } else {
            // No loader could be found at all, so `filled` is cleared and an error event is sent.
            LogHelper.logInfo(this.logTag,
                    this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    this.biddingEnabled);
            this.filled = false;
            int code;
            String message;
            // Code 509 is used when the slot has a placement for this session, and 500 otherwise.
            if (getSlot().hasPlacement(this.sessionId)) {
                code = 509;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            sendEvent(new ValueHolder(code, message));
        }
        // The final timing check covers every path that reaches the end of the method, including
        // those that have already shown an ad.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330824L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
