/*
 * Runs one tier in a chain of ad loader tiers linked through next. onRelease starts every loader
 * from head, remembers the last loader's eCPM and arms a main-thread timeout. Results come back
 * through onStartLoad and onLoaderAdded into handleLoaderResult, where a success is selected at
 * once, held as shownLoader, or parked as a spare once the timeout has fired, and failures go to
 * handleCurrentLoader. When this tier falls short of fillAdTargetNum, onDestroy starts the next
 * tier or, at the last tier, reports through requestLoad. Outcomes go to adObservable observers
 * when any are registered, otherwise to adListener callbacks posted to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AdLoaderController extends AdLoaderChain {

    /**
     * Primary and secondary picks for this tier. updateBestLoader fills both, and onRelease resets
     * secondaryLoader to head. findLoaderSlots hands this object out when no later tier has a
     * primary.
     */
    public final LoaderSlots loaderSlots = new LoaderSlots();
    /**
     * Main-looper handler that carries the timeout posted by scheduleLoad. Every
     * removeCallbacksAndMessages(null) below cancels that pending runScheduledLoad together with
     * anything else posted on this handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until addObserver first runs, so every use is guarded by hasObservers. Once it has
     * observers, requestLoad, onChainReady and onLoaderSelected notify it instead of taking their
     * other path.
     */
    public TimedObservable adObservable;
    /**
     * -1 marks no price yet. onRelease sets it to the eCPM of the last loader it starts, and while
     * it is still -1 onDestroy sends no ratio event.
     */
    public double lowestPrice = -1;
    public volatile boolean running = false;
    /**
     * Becomes true once this tier has selected a loader or, at the last tier, once onDestroy has
     * reported. After that, further successes in handleLoaderResult are no longer passed to
     * onLoaderSelected.
     */
    public boolean hasShown;
    /**
     * Best success held back while another loader was selected or its prefix was unusable.
     * handleCurrentLoader promotes it when a later loader fails, and isHigherPrice decides when a
     * newer success replaces it.
     */
    public AdLoader shownLoader;

    public AdLoaderController(Snapshot request) {
        super(request);
    }

    /**
     * Posted to the main thread by requestLoad when no tier yields a loader. slot and adListener
     * may each be null and are then skipped.
     */
    private void notifyAdFailed() {
        long startTime = System.currentTimeMillis();
        if (slot != null) {
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True only when some tier has recorded a shown level and that level is at or below this
     * tier's level. shownLevel 2 with level 3 gives true, while shownLevel 0 means nothing shown
     * yet and gives false. onRelease skips arming the timeout when this is true.
     */
    private boolean isShownAtOrBefore() {
        long startTime = System.currentTimeMillis();
        boolean result = metrics.getShownLevel() > 0 && metrics.getShownLevel() <= level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Posted by onLoaderSelected. pickLoader(false) walks this tier's head and then later tiers.
     * It is called a second time for the info log, so the log reflects the chain at that moment
     * and shows an empty source name when nothing is found.
     */
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (slot != null) {
            AdLoader nextLoader = pickLoader(false);
            if (nextLoader != null) {
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getConfig().getSdkName());
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + level);
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority());
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.isLoadFinished());
                slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName());
            }
        }
        AdLoader nextLoader2 = pickLoader(false);
        LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (nextLoader2 != null ? nextLoader2.getSourceName() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs after the scheduled delay: takes a cached or stored loader, otherwise the first usable
     * loader of the following chains, and moves on when nothing was filled.
     */
    private void runScheduledLoad() {
        long startTime = System.currentTimeMillis();
        // Setting ready first switches later results in handleLoaderResult to the addLoader path.
        // It also stops onStartLoad and onLoaderAdded from calling onChainReady themselves.
        ready = true;
        filled = false;
        AdLoader stationLoader = findLoader(slotName, 0);
        AdLoader cacheLoader = slot.getFallbackLoader();
        // The slot's fallback loader overrides the looked-up one, but only when it belongs to this
        // sessionId; getSessionId must not return null here.
        if (cacheLoader != null && cacheLoader.getSessionId().equals(sessionId)) {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            stationLoader = cacheLoader;
        }
        if (stationLoader != null) {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.getSourceName(), biddingEnabled);
            // Putting the loader at head and setting filled is what lets takeCachedLoader, and so
            // pickLoader, return it inside onLoaderSelected and onChainReady.
            insertFirst(stationLoader);
            filled = true;
            onLoaderSelected(stationLoader);
            LogHelper.logDebug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onChainReady();
        } else {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            // Only the last tier searches the whole slot. It walks every chain from the slot's
            // first one and takes the pickBest result of the first chain whose loaders yield one.
            // An intermediate tier selects nothing here and falls through to onDestroy.
            if (next == null) {
                for (AdLoaderChain adLoaderChain = getSlot().getLoaderChain(); adLoaderChain != null; adLoaderChain = adLoaderChain.getNext()) {
                    if (adLoaderChain.loaders.size() > 0) {
                        AdLoader chainLoader = pickBest(adLoaderChain.loaders);
                        if (chainLoader != null) {
                            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + chainLoader.getSourceName(), biddingEnabled);
                            insertFirst(chainLoader);
                            filled = true;
                            // This tier's own spare list is emptied once a loader has been chosen
                            // from any chain.
                            loaders.clear();
                            onLoaderSelected(chainLoader);
                            break;
                        }
                    }
                }
                LogHelper.logDebug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onChainReady runs even when the walk found nothing. Without observers the last
                // tier always reaches onChainComplete there, through its allFailed, unfilled or
                // next == null checks.
                onChainReady();
            }
        }
        // Even after a pick, a tier whose success counter is below fillAdTargetNum hands over to
        // onDestroy. With target 3 and counter 1, the next tier starts, or at the last tier
        // requestLoad reports.
        if (!filled || metrics.getCounter() < fillAdTargetNum) {
            onDestroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void notifyLoaderLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a loader only when filled is set. With a head it returns head.getLoadedLoader(),
     * which may itself be null. With no head it returns null unless require is true; in that case
     * a spare from fetchFirst becomes the head and the call repeats once, now taking the head
     * branch.
     */
    public AdLoader takeCachedLoader(boolean require) {
        long startTime = System.currentTimeMillis();
        if (filled) {
            AdLoader stationLoader = head;
            if (stationLoader != null) {
                AdLoader stationLoader3 = stationLoader.getLoadedLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return stationLoader3;
            }
            if (!require) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            AdLoader fetchFirst = fetchFirst(false);
            if (fetchFirst != null) {
                LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + fetchFirst.getSourceName(), biddingEnabled);
                filled = true;
                insertFirst(fetchFirst);
                AdLoader result = takeCachedLoader(require);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Used for successes that arrive after the timeout. The loader is moved into the position
     * cache, appended to this chain and kept in loaders as a spare for fetchFirst. A null loader
     * is only logged, but verifyChain still runs.
     */
    public void addLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader != null) {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName(), biddingEnabled);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(adLoader);
            cacheLoader(slotName, adLoader);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            append(adLoader);
            loaderAdded = true;
            loaders.add(adLoader);
            // The slot event is dispatched only when hasCachedResult reports something cached
            // after the move.
            if (hasCachedResult()) {
                slot.dispatchEvent(slotName);
            }
        } else {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
        }
        verifyChain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the live buffer, not a copy, so text appended later and the clearing in onDestroy
     * are visible to the caller.
     */
    public StringBuffer getLog() {
        long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = logBuilder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return stringBuffer;
    }

    /**
     * Final report of the last tier, reached from onDestroy. With observers it only notifies them
     * and skips the slot event. Otherwise it fills from the cache if it can, then posts
     * notifyLoaderLoaded for the loader pickLoader finds, or notifyAdFailed when none is found.
     */
    public void requestLoad() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdInfo2 event = new AdInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adObservable.notifyObservers(event);
        } else {
            // A successful tryUseCache(null) marks the tier filled before pickLoader runs, and
            // takeCachedLoader returns nothing unless filled is set.
            if (tryUseCache(null)) {
                filled = true;
            }
            AdLoader nextLoader = pickLoader(false);
            if (nextLoader != null) {
                loading = true;
                filled = true;
                LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                ThreadUtils2.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyLoaderLoaded(nextLoader);
                    }
                });
            } else {
                LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                ThreadUtils2.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyAdFailed();
                    }
                });
            }
            // The slot event fires in both outcomes, while the listener callback has only been
            // queued.
            if (slot != null) {
                slot.dispatchEvent(slotName);
            }
        }
        reportTiming();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * timeout is the postDelayed delay in milliseconds. The posted runScheduledLoad stays pending
     * until it fires or a removeCallbacksAndMessages(null) call drops it.
     */
    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runScheduledLoad();
            }
        }, timeout);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void addObserver(Observer observer) {
        // The observable is created on first use, so later calls reuse it. cancel removes every
        // observer but keeps the object.
        long startTime = System.currentTimeMillis();
        TimedObservable timedObservable = adObservable;
        if (timedObservable == null) {
            adObservable = new TimedObservable();
        }
        adObservable.addObserver(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Handles a loader result exactly as onLoaderAdded does, differing only in the log text.
     * Before the timeout has fired, an empty head means nothing was selected, so only observers
     * are told; a non-null head goes to onChainReady. After the timeout this method does nothing
     * beyond handleLoaderResult.
     */
    @Override
    public void onStartLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // handleLoaderResult runs first, so any selection it makes is already visible through head
        // when the checks below run.
        handleLoaderResult(adLoader);
        if (!ready) {
            if (head == null) {
                if (hasObservers()) {
                    AdInfo2 event = new AdInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adObservable.notifyObservers(event);
                }
            } else {
                onChainReady();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Compares priorities, not eCPM, and is true only when the first loader's priority is strictly
     * greater. In handleLoaderResult, with shownLoader at priority 5 and a new success at 3, this
     * returns true and the new loader replaces it. At equal priority the current one stays.
     */
    public boolean isHigherPrice(AdLoader adLoader, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        boolean result = adLoader.getPriority() > adLoader2.getPriority();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Drops the pending timeout and every other message on mainHandler, and removes all observers,
     * before the base class cancels. adObservable itself stays non-null.
     */
    @Override
    public void cancel() {
        long startTime = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        TimedObservable timedObservable = adObservable;
        if (timedObservable != null) {
            timedObservable.deleteObservers();
        }
        super.cancel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Decides whether the slot hears that this session is complete. With observers it only
     * notifies them. Otherwise, when all loaders failed or the chain is valid but unfilled, only
     * the last tier (next == null) completes. After the timeout, a loader found by pickLoader
     * completes any tier and the last tier completes regardless. Failing all of that, any valid
     * chain completes.
     */
    @Override
    public void onChainReady() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdInfo2 adTaskInfo = new AdInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adObservable.notifyObservers(adTaskInfo);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (allFailed()) {
            if (next == null) {
                getSlot().onChainComplete(sessionId);
            }
        } else {
            if (isChainValid() && !filled) {
                if (next == null) {
                    getSlot().onChainComplete(sessionId);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (ready) {
                if (pickLoader(false) != null) {
                    getSlot().onChainComplete(sessionId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (next == null) {
                    getSlot().onChainComplete(sessionId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            if (isChainValid()) {
                getSlot().onChainComplete(sessionId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Walks the leading run of finished loaders from head and stops at the first unfinished one.
     * The first finished loader becomes primaryLoader when none is set; a later one replaces it
     * while the current primary has not succeeded and the newcomer is not shown. Example: A
     * failed, B succeeded, C still loading gives primary B. A primary kept from an earlier call
     * stays unless it is replaced this way.
     */
    public void updateBestLoader() {
        long startTime = System.currentTimeMillis();
        for (AdLoader stationLoader = head; stationLoader != null && stationLoader.finished; stationLoader = stationLoader.getNext()) {
            AdLoader stationLoader2 = loaderSlots.primaryLoader;
            if (stationLoader2 != null) {
                if (!stationLoader2.succeeded && !stationLoader.isShown()) {
                    loaderSlots.primaryLoader = stationLoader;
                }
            } else {
                loaderSlots.primaryLoader = stationLoader;
            }
        }
        // secondaryLoader changes only when a primary exists. shownLoader wins, then the primary's
        // successor, then the next tier's head; if all are null the old value stays. In the
        // example above, with no shownLoader, secondary becomes C.
        AdLoader stationLoader3 = loaderSlots.primaryLoader;
        if (stationLoader3 != null) {
            AdLoader stationLoader4 = shownLoader;
            if (stationLoader4 != null) {
                loaderSlots.secondaryLoader = stationLoader4;
            } else {
                AdLoader nextLoader = stationLoader3.getNext();
                if (nextLoader != null) {
                    loaderSlots.secondaryLoader = nextLoader;
                } else {
                    AdLoaderChain adLoaderChain = next;
                    if (adLoaderChain != null) {
                        AdLoader stationLoader5 = adLoaderChain.head;
                        if (stationLoader5 != null) {
                            loaderSlots.secondaryLoader = stationLoader5;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Mirrors onStartLoad apart from also logging the eCPM; handleLoaderResult decides what the
     * result does to the chain.
     */
    @Override
    public void onLoaderAdded(AdLoader stationLoader) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.getEcpm(), biddingEnabled);
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(stationLoader.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(stationLoader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(stationLoader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaderResult(stationLoader);
        if (!ready) {
            if (head == null) {
                if (hasObservers()) {
                    AdInfo2 event = new AdInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adObservable.notifyObservers(event);
                }
            } else {
                onChainReady();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the slots of the furthest later controller tier that has a primaryLoader, else this
     * tier's own. With tiers A→B→C where only B has a primary, C returns its own slots, B finds no
     * primary there and returns its own, and A returns B's. The recursion stops at the first next
     * chain that is not an AdLoaderController.
     */
    public LoaderSlots findLoaderSlots() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain adLoaderChain = next;
        if (adLoaderChain != null && (adLoaderChain instanceof AdLoaderController)) {
            LoaderSlots findLoaderSlots = ((AdLoaderController) adLoaderChain).findLoaderSlots();
            if (findLoaderSlots.primaryLoader != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330809L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return findLoaderSlots;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaderSlots;
    }

    /**
     * Takes this tier's loader through takeCachedLoader and otherwise asks the next tier, so the
     * first tier with a result answers. Null means no tier from here to the end has one.
     */
    @Override
    public AdLoader pickLoader(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader takeCachedLoader = takeCachedLoader(z);
        if (takeCachedLoader != null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return takeCachedLoader;
        }
        AdLoaderChain nextChain = next;
        if (nextChain != null) {
            AdLoader nextResult = nextChain.pickLoader(z);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return nextResult;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Runs after each success has been counted. A valid chain with counter below fillAdTargetNum
     * moves on through onDestroy, so target 2 with counter 1 starts the next tier. With target
     * above 1 and the counter reached it only logs, and with target 1 or less and the counter at
     * or above it, it warns. An invalid chain does nothing here.
     */
    public void checkLoadStatus(AdLoader stationLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (metrics.getCounter() < fillAdTargetNum && isChainValid()) {
            LogHelper.logInfoLines(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fillAdTargetNum + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDestroy();
        } else if (isChainValid() && fillAdTargetNum > 1 && metrics.getCounter() >= fillAdTargetNum) {
            LogHelper.logInfoLines(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fillAdTargetNum + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isChainValid() && fillAdTargetNum <= 1) {
            LogHelper.logWarn(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Hands control on. With observers and a known lowestPrice, it first sends that price as the
     * event ratio. A tier with a next tier clears its log buffer and calls next.onRelease to start
     * the following loaders. The last tier calls requestLoad and then marks hasShown.
     */
    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        if (hasObservers() && lowestPrice >= 0.0) {
            AdInfo2 adTaskInfo = new AdInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adTaskInfo.ratio = lowestPrice;
            adObservable.notifyObservers(adTaskInfo);
        }
        if (next != null) {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            logBuilder.setLength(0);
            next.onRelease();
        } else {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            requestLoad();
            hasShown = true;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330809L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from handleLoaderResult when a loader fails before the timeout. If a held shownLoader
     * exists, nothing has been shown and its prefix is usable, that loader is promoted now: the
     * timeout is dropped, it becomes head, it is selected and this tier's level is stored as the
     * shown level. Otherwise, when every loader failed and none is held, the tier is cleared and
     * moves on through onDestroy if the timeout has not fired.
     */
    public void handleCurrentLoader(AdLoader stationLoader) {
        long startTime = System.currentTimeMillis();
        if (shownLoader == null || hasShown || !isPrefixUsable(shownLoader)) {
            if (allFailed() && shownLoader == null) {
                // With the callbacks removed, the scheduled runScheduledLoad can no longer fire
                // for this tier once it has been emptied.
                mainHandler.removeCallbacksAndMessages(null);
                filled = false;
                resetState();
                clearAll(true);
                if (!ready) {
                    LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                    onDestroy();
                }
            }
            verifyChain();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330809L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        mainHandler.removeCallbacksAndMessages(null);
        filled = true;
        LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + shownLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + shownLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + shownLoader.getSourceName(), biddingEnabled);
        insertFirst(shownLoader);
        onLoaderSelected(shownLoader);
        hasShown = true;
        metrics.setShownLevel(level);
        checkLoadStatus(stationLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Central handler for one loader's result. An empty chain only parks a loader that succeeded
     * and is not yet shown in the position cache. Otherwise the best picks are refreshed and a
     * success is counted before the branches run, so checkLoadStatus sees it. A failure after the
     * timeout is only logged; before the timeout, handleCurrentLoader decides what happens.
     */
    public void handleLoaderResult(AdLoader stationLoader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            // A loader that has already been shown is not parked again.
            if (stationLoader.succeeded && !stationLoader.isShown()) {
                dropLoader(stationLoader);
                cacheLoader(slotName, stationLoader);
                if (hasCachedResult()) {
                    slot.dispatchEvent(slotName);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330809L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        updateBestLoader();
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuilder.append(stationLoader.getSourceName());
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuilder.append(stationLoader.getPriority());
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (stationLoader.succeeded) {
            flushResults(stationLoader);
            metrics.increment();
            // After the timeout, successes are no longer selected here. addLoader keeps them as
            // spares, and checkLoadStatus is skipped.
            if (ready) {
                addLoader(stationLoader);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330809L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Another tier already recorded a shown level. This loader becomes head and
            // shownLoader and stops the timeout, but onLoaderSelected is not called and hasShown
            // keeps its value.
            if (hasPendingLoader()) {
                LogHelper.logWarn(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + fillAdTargetNum + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getCounter());
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                dropLoader(stationLoader);
                cacheLoader(slotName, stationLoader);
                insertFirst(stationLoader);
                shownLoader = stationLoader;
                if (hasCachedResult()) {
                    slot.dispatchEvent(slotName);
                }
            } else if (hasShown || !isPrefixUsable(stationLoader)) {
                if (shownLoader == null || isHigherPrice(shownLoader, stationLoader)) {
                    shownLoader = stationLoader;
                }
                LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.getSourceName(), biddingEnabled);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(stationLoader);
                cacheLoader(slotName, stationLoader);
            } else {
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(stationLoader);
                cacheLoader(slotName, stationLoader);
                insertFirst(stationLoader);
                LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.getSourceName(), biddingEnabled);
                shownLoader = stationLoader;
                onLoaderSelected(stationLoader);
                hasShown = true;
                metrics.setShownLevel(level);
            }
            // The success was counted above, so with fillAdTargetNum 2 the first success leaves
            // the counter at 1 and hands over to the next tier while this one keeps its pick.
            checkLoadStatus(stationLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330809L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.getSourceName(), biddingEnabled);
            LogHelper.logWarn(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + fillAdTargetNum + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getCounter());
            // After the timeout a failure changes nothing, because the scheduled run has already
            // chosen.
            if (ready) {
                LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330809L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            handleCurrentLoader(stationLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330809L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportTiming() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330809L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Announces the tier's pick. Observers get an event whose meta is this controller. Without
     * observers, the loader pickLoader returns is marked selected and tryUseCache gets it even
     * when it is null. notifyAdLoaded is then posted to the main thread and the slot event is
     * dispatched.
     */
    public void onLoaderSelected(AdLoader stationLoader) {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            if (fillAdTargetNum > 1) {
                LogHelper.logDebug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + fillAdTargetNum + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.getCounter());
            }
            AdInfo2 event = new AdInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.meta = this;
            adObservable.notifyObservers(event);
        } else {
            AdLoader nextLoader = pickLoader(false);
            if (nextLoader != null) {
                nextLoader.markSelected();
            }
            tryUseCache(nextLoader);
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    notifyAdLoaded();
                }
            });
            if (slot != null) {
                slot.dispatchEvent(slotName);
            }
        }
        reportTiming();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts this tier. Spare loaders are discarded, and an empty tier passes straight on through
     * onDestroy. Otherwise every loader from head is loaded in link order, and the slot is told of
     * each start.
     */
    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();
        loaders.clear();
        if (isEmpty()) {
            onDestroy();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330808L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdLoader followingLoader;
        // The successor is read after load(), and the loader with no successor sets lowestPrice.
        // For head A at eCPM 8 linked to B at eCPM 2, lowestPrice ends as 2.
        for (AdLoader stationLoader = head; stationLoader != null; stationLoader = followingLoader) {
            LogHelper.logInfo(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stationLoader.getConfig().getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLevel()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stationLoader.load();
            getSlot().onLoaderStarted(sessionId);
            followingLoader = stationLoader.getNext();
            if (followingLoader == null) {
                lowestPrice = stationLoader.getEcpm();
            }
        }
        // When a tier at or below this level has already shown, no timeout is armed, so
        // runScheduledLoad never runs for this start.
        if (!isShownAtOrBefore()) {
            scheduleLoad();
        } else {
            LogHelper.logDebug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // secondaryLoader is reset to head on every start; updateBestLoader overwrites it once a
        // primary exists.
        loaderSlots.secondaryLoader = head;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void resetState() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330809L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public LoaderSlots getMonitor() {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderSlots findLoaderSlots = findLoaderSlots();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330809L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findLoaderSlots;
    }

    /**
     * True when a tier with a different level has already stored its shown level. shownLevel 1
     * with level 2 gives true, shownLevel 2 with level 2 gives false, and shownLevel 0 always
     * gives false.
     */
    public boolean hasPendingLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = metrics.getShownLevel() > 0 && metrics.getShownLevel() != level;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330809L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only when addObserver has created the observable and it still has at least one
     * observer, so after cancel this is false.
     */
    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        boolean result = adObservable != null && adObservable.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330809L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /** The best spare loader this chain holds, else the best usable one of the position's caches. */
    @Override
    public AdLoader fetchFirst(boolean enabled) {
        AdLoader best = pickBest(loaders);
        if (best != null) {
            // Removing the pick from loaders keeps it from being handed out twice;
            // takeCachedLoader then installs it as head.
            loaders.remove(best);
            return best;
        }
        return fetchLoader(enabled, true);
    }
}
