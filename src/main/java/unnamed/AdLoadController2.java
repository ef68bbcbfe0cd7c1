/*
 * Manages ad loading and showing for one ad position, using a chain that starts with a single
 * bound loader. createWithLoader builds the instance and binds the loader. The chain then reports
 * load results through onStartLoad or onLoaderAdded, and loadAd sets the shared filled flag and
 * posts the listener callback to the main thread. showAd requires filled to be true. It takes the
 * head loader, swaps it out when it is destroyed or expired, may replace it with a better
 * candidate from the position's caches, and then rebinds and shows it. Most methods read or
 * rewrite head, filled, adListener and logBuilder.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Chain controller whose head and tail start as the same loader. Further loaders enter only
 * through insertFirst, using what fetchFirst, fetchLoader, getNextLoader or getLoaders return.
 */
public class AdLoadController2 extends AdLoaderChain {
    public AdLoadController2(Snapshot snapshot) {
        super(snapshot);
        // The position tag joins the group tag, strategy id and level with one of two fragments
        // picked by isAutoStrategy. Every log line in this class starts with it, so it must be
        // built in the constructor before any logging.
        String positionTag = StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.groupTag
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + snapshot.getStrategyId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.level
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (snapshot.isAutoStrategy() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.adPosition = positionTag;
    }

    /**
     * Does not start a load; it turns the already finished result in ad.succeeded into state and
     * callbacks. An empty chain returns without touching filled or the listener. Otherwise filled
     * is set before the callback is posted, so a listener that calls pickLoader or showAd from
     * onAdLoaded already sees the chain as filled. Both callbacks are posted to the main thread,
     * so listeners run there whatever thread reported the result.
     */
    private void loadAd(AdLoader ad) {
        long timeStart = System.currentTimeMillis();
        if (isEmpty()) {
            long timeFinish = System.currentTimeMillis() - timeStart;
            if (timeFinish > 1708929330825L) {
                System.out.println(String.valueOf(timeFinish).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        if (ad.succeeded) {
            this.filled = true;
            // Only used to log the loader that would be shown next. When head is null,
            // pickLoader(true) may fetch and insert a loader from the caches, so this log line can
            // change the chain.
            AdLoader nextLoader = pickLoader(true);
            String nextInfo = nextLoader != null
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getConfig()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + nextLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + nextLoader.getAdStyle()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getPositionId(), this.biddingEnabled);
            LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextInfo, this.biddingEnabled);
            // Posted rather than called directly, so onAdLoaded runs after this method has
            // returned and on the main thread.
            ThreadUtils2.postToMainThread(() -> {
                AdLoadController2.this.notifyAdLoaded();
            });
        } else {
            // A failed result clears filled. This makes pickLoader return null and showAd send its
            // not-filled event until a later load succeeds.
            this.filled = false;
            ThreadUtils2.postToMainThread(() -> {
                AdLoadController2.this.notifyAdFailed();
            });
        }
        long timeFinish2 = System.currentTimeMillis() - timeStart;
        if (timeFinish2 > 1708929330825L) {
            System.out.println(String.valueOf(timeFinish2).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Intended way to get a usable instance: the constructor leaves head and tail unset, and
     * bindLoader fills them.
     */
    public static AdLoadController2 createWithLoader(Snapshot snapshot, AdLoader adLoader) {
        long timeStart = System.currentTimeMillis();
        AdLoadController2 newLoader = new AdLoadController2(snapshot);
        newLoader.bindLoader(adLoader);
        long timeFinish = System.currentTimeMillis() - timeStart;
        if (timeFinish > 1708929330825L) {
            System.out.println(String.valueOf(timeFinish).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return newLoader;
    }

    /**
     * Replays the load result of the current head through onLoaderAdded. head is read when this
     * runs, not when it was scheduled, and a null head makes onLoaderAdded return quietly.
     */
    private void retryLoad() {
        long timeStart = System.currentTimeMillis();
        onLoaderAdded(this.head);
        long timeFinish = System.currentTimeMillis() - timeStart;
        if (timeFinish > 1708929330825L) {
            System.out.println(String.valueOf(timeFinish).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    private void notifyAdFailed() {
        long timeStart = System.currentTimeMillis();
        // The listener is copied into a local, so a change to the field between the null check and
        // the call cannot cause a NullPointerException. With no listener the failure is silently
        // dropped.
        AdListener request = this.adListener;
        if (request != null) {
            request.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timeFinish = System.currentTimeMillis() - timeStart;
        if (timeFinish > 1708929330825L) {
            System.out.println(String.valueOf(timeFinish).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Makes ad the whole chain. If its controller is null or is not an AdLoadController2, ad is
     * first dropped from wherever dropLoader removes it. head and tail are then set again so the
     * chain still holds ad whatever dropLoader changed, and the controller becomes this. If ad
     * already has an AdLoadController2 as controller, even a different instance, the controller is
     * left as it is.
     */
    private void bindLoader(AdLoader ad) {
        long timeStart = System.currentTimeMillis();
        this.head = ad;
        this.tail = ad;
        if (ad.getController() == null || !(ad.getController() instanceof AdLoadController2)) {
            this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(ad);
            this.head = ad;
            this.tail = ad;
            ad.setController(this);
        }
        long timeFinish = System.currentTimeMillis() - timeStart;
        if (timeFinish > 1708929330825L) {
            System.out.println(String.valueOf(timeFinish).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Logs the delivery and then calls onAdLoaded. Like notifyAdFailed, it reads the listener once
     * and does nothing when there is none.
     */
    private void notifyAdLoaded() {
        long timeStart = System.currentTimeMillis();
        LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
        AdListener request = this.adListener;
        if (request != null) {
            request.onAdLoaded();
        }
        long timeFinish = System.currentTimeMillis() - timeStart;
        if (timeFinish > 1708929330825L) {
            System.out.println(String.valueOf(timeFinish).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Same path as onLoaderAdded but without its null check, so ad must be non-null or the log
     * line throws.
     */
    @Override
    public void onStartLoad(AdLoader ad) {
        long timeStart = System.currentTimeMillis();
        LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
        loadAd(ad);
        long timeFinish = System.currentTimeMillis() - timeStart;
        if (timeFinish > 1708929330825L) {
            System.out.println(String.valueOf(timeFinish).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Nothing happens when the chain reports it is ready; state changes come only from
     * onStartLoad, onLoaderAdded and showAd.
     */
    @Override
    public void onChainReady() {
        long timeStart = System.currentTimeMillis();
        long timeFinish = System.currentTimeMillis() - timeStart;
        if (timeFinish > 1708929330825L) {
            System.out.println(String.valueOf(timeFinish).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * A null loader is ignored. This is what makes retryLoad harmless on a chain whose head is
     * null.
     */
    @Override
    public void onLoaderAdded(AdLoader ad) {
        long timeStart = System.currentTimeMillis();
        if (ad == null) {
            long timeFinish = System.currentTimeMillis() - timeStart;
            if (timeFinish > 1708929330825L) {
                System.out.println(String.valueOf(timeFinish).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            return;
        }
        LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
        loadAd(ad);
        long timeFinish2 = System.currentTimeMillis() - timeStart;
        if (timeFinish2 > 1708929330825L) {
            System.out.println(String.valueOf(timeFinish2).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Answers whether showAd has something to show. It returns false when pickLoader finds
     * nothing, which includes every case where filled is false.
     */
    @Override
    public boolean isAvailable() {
        long timeStart = System.currentTimeMillis();
        AdLoader ad = pickLoader(true);
        if (ad != null) {
            // A loader that is not from the cache, not yet shown and not bidding counts as
            // available at once, with no destroyed or expiry check. Only cached, shown or bidding
            // loaders are checked further.
            if (!ad.isFromCache() && !ad.isShown() && !ad.isBidding()) {
                long timeFinish = System.currentTimeMillis() - timeStart;
                if (timeFinish > 1708929330825L) {
                    System.out.println(String.valueOf(timeFinish).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return true;
            }
            // A destroyed or expired loader is replaced by fetchFirst, using its own bidding flag.
            // When fetchFirst returns nothing, false is returned and the stale loader stays in the
            // chain.
            if (ad.isDestroyed() || AdLoaderItem.isExpired(ad)) {
                AdLoader adLoaderFetchFirst = fetchFirst(ad.isBidding());
                AdLoader nextAd = adLoaderFetchFirst;
                if (adLoaderFetchFirst != null) {
                    LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAd.getPositionId(), this.biddingEnabled);
                    this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(ad);
                    insertFirst(nextAd);
                    // Runs the same checks on the replacement. For example, if expired cached
                    // loader A is replaced by fresh loader B, the recursive call returns true on
                    // the fast path.
                    boolean available = isAvailable();
                    long timeFinish2 = System.currentTimeMillis() - timeStart;
                    if (timeFinish2 > 1708929330825L) {
                        System.out.println(String.valueOf(timeFinish2).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    return available;
                }
                long timeFinish3 = System.currentTimeMillis() - timeStart;
                if (timeFinish3 > 1708929330825L) {
                    System.out.println(String.valueOf(timeFinish3).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return false;
            }
            long timeFinish4 = System.currentTimeMillis() - timeStart;
            if (timeFinish4 > 1708929330825L) {
                System.out.println(String.valueOf(timeFinish4).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return true;
        }
        long timeFinish5 = System.currentTimeMillis() - timeStart;
        if (timeFinish5 > 1708929330825L) {
            System.out.println(String.valueOf(timeFinish5).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return false;
    }

    /**
     * Returns the loader to show, or null. With filled false the result is always null. With a
     * head present, the head's getLoadedLoader() is returned and z is ignored. Only when head is
     * null and z is true is a loader fetched from the caches. z false makes this a pure lookup
     * with no side effects on the chain.
     */
    @Override
    public AdLoader pickLoader(boolean z) {
        long timeStart = System.currentTimeMillis();
        if (this.filled) {
            AdLoader adLoader = this.head;
            if (adLoader != null) {
                AdLoader availableLoader = adLoader.getLoadedLoader();
                long timeFinish = System.currentTimeMillis() - timeStart;
                if (timeFinish > 1708929330825L) {
                    System.out.println(String.valueOf(timeFinish).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return availableLoader;
            }
            if (!z) {
                long timeFinish2 = System.currentTimeMillis() - timeStart;
                if (timeFinish2 > 1708929330825L) {
                    System.out.println(String.valueOf(timeFinish2).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return null;
            }
            // Fetches with the bidding flag false, unlike isAvailable and showAd, which pass the
            // current loader's flag. When nothing is found, control falls through to the final
            // null return.
            AdLoader adLoaderFetchFirst = fetchFirst(false);
            AdLoader firstLoader = adLoaderFetchFirst;
            if (adLoaderFetchFirst != null) {
                LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPositionId(), this.biddingEnabled);
                insertFirst(firstLoader);
                // Re-enters after the insert, so the new loader is read through the same head path
                // as any other.
                AdLoader adLoaderNextLoader = pickLoader(true);
                long timeFinish3 = System.currentTimeMillis() - timeStart;
                if (timeFinish3 > 1708929330825L) {
                    System.out.println(String.valueOf(timeFinish3).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return adLoaderNextLoader;
            }
        }
        long timeFinish4 = System.currentTimeMillis() - timeStart;
        if (timeFinish4 <= 1708929330825L) {
            return null;
        }
        System.out.println(String.valueOf(timeFinish4).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        return null;
    }

    /**
     * Shows the head loader, or reports why it cannot. Failures come in two kinds: onAdError with
     * code 506 goes straight to the listener when the slot is loading-to-show and a listener
     * exists, and otherwise sendEvent is used. The sendEvent codes are -500 when not filled, 509
     * when no loader is found, and 503 with the action key when a stale loader cannot be replaced.
     * A successful path ends either in show on the rebound loader or in reportLoad when the slot
     * blocks it.
     */
    @Override
    public void showAd(Activity activity, int index) {
        String actionKey;
        long timeStart = System.currentTimeMillis();
        LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
        // Checked before pickLoader, because pickLoader returns null whenever filled is false.
        // Without this check the not-filled case would be reported as a missing loader.
        if (!this.filled) {
            LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
            sendEvent(new ValueHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            AdLoader adLoaderNextLoader = pickLoader(true);
            AdLoader ad = adLoaderNextLoader;
            if (adLoaderNextLoader == null) {
                // All three conditions must hold for the direct 506 error. If the slot is null or
                // not loading-to-show, or there is no listener, the 509 event is sent instead.
                if (getSlot() != null && getSlot().isLoadingToShow() && this.adListener != null) {
                    this.adListener.onAdError(new ValueHolder(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long timeFinish = System.currentTimeMillis() - timeStart;
                    if (timeFinish > 1708929330825L) {
                        System.out.println(String.valueOf(timeFinish).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        return;
                    }
                    return;
                }
                LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
                sendEvent(new ValueHolder(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long timeFinish2 = System.currentTimeMillis() - timeStart;
                if (timeFinish2 > 1708929330825L) {
                    System.out.println(String.valueOf(timeFinish2).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    return;
                }
                return;
            }
            // The controller is set before the checks below, so even a loader that is dropped as
            // stale points back to this controller.
            ad.setController(this);
            LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
            boolean destroyed = ad.isDestroyed();
            AdLoader nextAd = ad;
            boolean expired = AdLoaderItem.isExpired(ad);
            // The first loader can no longer be shown: replace it or report the failure.
            if (destroyed || expired) {
                // Destroyed takes precedence: a loader that is both destroyed and expired gets the
                // destroyed action key in the log, the fail reason and the 503 event.
                if (destroyed) {
                    actionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    actionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                LogHelper.logInfo(this.logTag, this.adPosition + actionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAd.getPositionId(), this.biddingEnabled);
                dropLoader(nextAd);
                // Uses the stale loader's bidding flag to fetch a replacement. A result equal to
                // the loader just dropped is treated as none. Otherwise it would be inserted
                // again, and the recursive showAd would hit this same destroyed or expired branch
                // again.
                AdLoader adLoaderFetchLoader = fetchLoader(nextAd.isBidding(), true);
                nextAd = adLoaderFetchLoader;
                if (adLoaderFetchLoader == ad) {
                    nextAd = null;
                }
                if (nextAd != null) {
                    LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAd.getPositionId(), this.biddingEnabled);
                    this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(ad, false);
                    insertFirst(nextAd);
                    // Restarts from the top with the replacement as head. filled is still true, so
                    // pickLoader returns the new head's loaded loader.
                    showAd(activity, index);
                } else {
                    LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
                    // Same routing as the no-loader case, except that here the fail reason is
                    // recorded on the stale loader in both branches before it is reported.
                    if (getSlot() != null && getSlot().isLoadingToShow() && this.adListener != null) {
                        ad.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.adListener.onAdError(new ValueHolder(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long timeFinish3 = System.currentTimeMillis() - timeStart;
                        if (timeFinish3 > 1708929330825L) {
                            System.out.println(String.valueOf(timeFinish3).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            return;
                        }
                        return;
                    }
                    ad.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + actionKey);
                    sendEvent(new ValueHolder(503, actionKey));
                }
                long timeFinish4 = System.currentTimeMillis() - timeStart;
                if (timeFinish4 > 1708929330825L) {
                    System.out.println(String.valueOf(timeFinish4).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    return;
                }
                return;
            }
            LogHelper.logDebug(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAd.getPositionId());
            // Computed once and passed to getNextLoader or getLoaders, which decide whether a
            // better candidate than the current head exists.
            boolean hasCachedAd = AdCache.hasCachedAd(nextAd);
            // Without client bidding, getNextLoader may return a candidate that takes the head's
            // place. The displaced loader is then cached under slotName, unless it came from the
            // cache, and the slot is told about that name. This keeps the displaced ad for a later
            // show instead of discarding it.
            if (!super.clientBid) {
                AdLoader nextAdLoader = nextAd;
                nextAd = getNextLoader(nextAd, hasCachedAd);
                if (nextAd != null) {
                    this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(nextAdLoader);
                    insertFirst(nextAd);
                    if (!nextAdLoader.isFromCache()) {
                        cacheLoader(this.slotName, nextAdLoader);
                        getSlot().dispatchEvent(this.slotName);
                    }
                    LogHelper.logDebug(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAd.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAdLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no candidate, a current loader that AdCache reports as cache-valid is
                    // not shown. It is removed from the cache if it came from there, its strategy
                    // gets status 1, filled is cleared and the listener receives onAdError -500.
                    // Otherwise the current loader is shown as is.
                    if (AdCache.isCacheValid(nextAdLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogHelper.logWarn(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (nextAdLoader.isFromCache()) {
                            LogHelper.logDebug(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            nextAdLoader.removeFromCache();
                        }
                        EventReporter5.reportStatus(nextAdLoader.getPositionStrategy(), 1);
                        this.filled = false;
                        if (this.adListener != null) {
                            this.adListener.onAdError(new ValueHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long timeFinish5 = System.currentTimeMillis() - timeStart;
                        if (timeFinish5 > 1708929330825L) {
                            System.out.println(String.valueOf(timeFinish5).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            return;
                        }
                        return;
                    }
                    LogHelper.logDebug(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nextAd = nextAdLoader;
                }
            } else {
                // With client bidding, getLoaders returns at least two slots: index 0 is the
                // loader to show, or null, and index 1 is a second candidate passed on to
                // loadWithFallback. The displaced loader is removed from the cache before being
                // dropped, and status 1 is reported only when it is cache-valid.
                AdLoader nextAdLoader2 = nextAd;
                AdLoader[] loaders = getLoaders(nextAd, hasCachedAd);
                nextAd = loaders[0];
                AdLoader secondAd = loaders[1];
                if (nextAd != null) {
                    if (nextAdLoader2.isFromCache()) {
                        nextAdLoader2.removeFromCache();
                    }
                    this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dropLoader(nextAdLoader2);
                    insertFirst(nextAd);
                    if (!nextAdLoader2.isFromCache()) {
                        cacheLoader(this.slotName, nextAdLoader2);
                        getSlot().dispatchEvent(this.slotName);
                    }
                    if (AdCache.isCacheValid(nextAdLoader2)) {
                        EventReporter5.reportStatus(nextAdLoader2.getPositionStrategy(), 1);
                    }
                    LogHelper.logDebug(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAd.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAdLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdCache.isCacheValid(nextAdLoader2)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogHelper.logWarn(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (nextAdLoader2.isFromCache()) {
                            LogHelper.logDebug(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            nextAdLoader2.removeFromCache();
                        }
                        EventReporter5.reportStatus(nextAdLoader2.getPositionStrategy(), 1);
                        this.filled = false;
                        if (this.adListener != null) {
                            this.adListener.onAdError(new ValueHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long timeFinish6 = System.currentTimeMillis() - timeStart;
                        if (timeFinish6 > 1708929330825L) {
                            System.out.println(String.valueOf(timeFinish6).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            return;
                        }
                        return;
                    }
                    LogHelper.logDebug(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nextAd = nextAdLoader2;
                }
                // After the choice, loadWithFallback receives the chosen loader, the original head
                // and the second candidate, but only when a slot exists and does not block the
                // chosen loader.
                if (super.slot != null && !super.slot.isLoaderBlocked(null, nextAd)) {
                    AdLoaderHelper.loadWithFallback(nextAd, nextAdLoader2, secondAd);
                }
            }
            // A null slot, or one that blocks the chosen loader, skips showing and calls
            // reportLoad instead. filled stays true in that case.
            if (super.slot != null && !super.slot.isLoaderBlocked(null, nextAd)) {
                // rebind may return a different object than nextAd, so the controller is set on
                // the returned loader before show. The listener, slot and session passed here are
                // the ones that receive the show callbacks.
                nextAd = nextAd.rebind(this.context, getSlot(), this.slotState, this.sessionId, this.adListener);
                nextAd.setController(this);
                nextAd.show(activity, index);
            } else {
                reportLoad(nextAd);
            }
        }
        long timeFinish7 = System.currentTimeMillis() - timeStart;
        if (timeFinish7 > 1708929330825L) {
            System.out.println(String.valueOf(timeFinish7).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * No resources are released here; the chain and its loaders stay as they are.
     */
    @Override
    public void onDestroy() {
        long timeStart = System.currentTimeMillis();
        long timeFinish = System.currentTimeMillis() - timeStart;
        if (timeFinish > 1708929330825L) {
            System.out.println(String.valueOf(timeFinish).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public void onRelease() {
        long timeStart = System.currentTimeMillis();
        // An empty chain has nothing to replay, so the call returns at once.
        if (isEmpty()) {
            long timeFinish = System.currentTimeMillis() - timeStart;
            if (timeFinish > 1708929330825L) {
                System.out.println(String.valueOf(timeFinish).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            return;
        }
        LogHelper.logInfoLocal(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.head.getPositionId());
        // retryLoad runs later on the main thread and reads head at that moment, so a head
        // replaced before it runs is the one whose result is replayed.
        ThreadUtils2.runOnMainThread(() -> {
            retryLoad();
        }, false);
        long timeFinish2 = System.currentTimeMillis() - timeStart;
        if (timeFinish2 > 1708929330825L) {
            System.out.println(String.valueOf(timeFinish2).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /** The chain holds only its bound ad: the next one comes from the position's caches. */
    @Override
    public AdLoader fetchFirst(boolean enabled) {
        // The caller's flag goes through unchanged, with the second argument of fetchLoader fixed
        // to true. isAvailable passes the stale loader's bidding flag, and pickLoader always
        // passes false.
        return fetchLoader(enabled, true);
    }
}
