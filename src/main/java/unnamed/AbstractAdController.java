/*
 * Coordinates one ad position's chain of AdLoader nodes. It tracks which loaders have finished,
 * picks the highest-ecpm usable one and settles bidding loaders with onWin and onLose. It then
 * moves the winner to the head and reports the outcome to the AdEventListener and the position's
 * slot. Loader reports arrive through onLoaderAdded, onStartLoad and loadAd(AdLoader); each one
 * goes to processLoader when clientBid is set and to onLoaderResult otherwise, and those schedule
 * selectAndLoad or dispatchLoad on the main thread. Observer.update feeds in AdInfo2 events that
 * reschedule selection, attach a competing ad source or apply a target price. The shared flags
 * filled, callbackEnabled, isActive, isBidding and isRetrying, plus the loaderStates timeout map,
 * choose each pass's branch, and two main-looper handlers carry the timeouts that end a wait.
 */
package unnamed;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import java.util.Observable;

/**
 * Subclasses supply switchLoader. The chain operations (head, getNext, insertFirst, removeLoader,
 * clearAll, cacheLoader) and fields such as filled, slot, timeout, clientBid and logBuilder are
 * inherited rather than declared here.
 */
public abstract class AbstractAdController extends AdLoaderChain implements Observer {

    public boolean isCancelled = false;

    /**
     * True when there is no ad source, or when the ad source had no loaded loader at setAdSource
     * time. When the local chain yields nothing, this flag makes selection call loadAd() instead
     * of using currentLoader2. While it is false, setAdSource has stored a non-null loader in
     * currentLoader2.
     */
    public boolean isBidding;

    /**
     * Fallback mode. Loader results skip normal selection and go to verifyChain, and
     * loadAd(AdLoader) zeroes the floor price. The selection passes also go ahead even when
     * isChainValid() or isChainReady() would stop them.
     */
    public boolean canFallback;

    /**
     * Loader taken from adSource by setAdSource. The local winner must match or beat its ecpm;
     * otherwise this loader is detached from its own chain and inserted at this chain's head as
     * the result.
     */
    public AdLoader currentLoader2;

    public static final int STATUS_NONE = -1;

    public static final int STATUS_LOADED = 1;

    /**
     * Cap on how many nodes findBestLoader(), validateChain() and isChainReady() inspect. When a
     * walk uses up all 25 it logs a debug stack trace, and nodes past the 25th are never examined.
     */
    private static final int DEFAULT_LIMIT = 25;

    /**
     * Set once finishChain has completed its settlement. Every later finishChain call returns at
     * once, so the onLose notifications and the head rebuild happen a single time per controller.
     */
    private boolean hasCallback = false;

    /**
     * Set by resetAndShow after a timeout or a failed load. dispatchLoad then skips
     * selectBestLoader entirely, and onChainReady in retry mode stops waiting on it.
     */
    private boolean isLoaded;

    public AdLoaderChain chain;

    /**
     * Receives onUpdate when an ad becomes available and onDestroy when the chain fails. onRelease
     * also checks its isEnabled and posts its click action. It must be set through setScheduler
     * before any of these paths run.
     */
    private AdStateListener scheduler;

    /**
     * Set by startLoader when a pending server bid did not answer in time. Afterwards a late
     * result from currentLoader is only kept in loaders for reuse, and dispatchLoad no longer
     * stops on an invalid chain.
     */
    public boolean isLoadStarted;

    /**
     * Becomes true once an outcome has been posted to the listener and dispatched to the slot.
     * Later selection passes then only redispatch the slot event. processLoader also moves its
     * best loader to the head only while this is false.
     */
    public boolean callbackEnabled;

    /**
     * Standby loader checked in onLoaderResult. A success is cached for the slot and the field is
     * cleared; a failure is only logged. Its result never enters selection.
     */
    public AdLoader backupLoader;

    /**
     * Set when the chosen winner is a server-bidding loader. After settlement the controller
     * starts that loader and waits for it rather than reporting at once. onChainReady holds
     * completion until the head is reported or isLoaded is set.
     */
    private boolean isRetrying;

    private AdLoader pendingLoader;

    /**
     * Set by setAdSource. While it is false, selectAndLoad needs a target price to proceed, and
     * dispatchLoad needs the local loader to outbid the parent chain's loaders before it chooses.
     */
    public boolean isActive;

    /**
     * Target price written by checkPriceAndShow from a price event. The initial -1.0 keeps the
     * inactive branch of selectAndLoad from choosing anything until a non-negative price arrives.
     */
    private double bestPrice = -1.0;

    /**
     * Server-bidding loader being waited on in retry mode. startLoad resets with it when its
     * timeout fires, and onLoaderResult reports it directly when it finishes in time.
     */
    private AdLoader currentLoader;

    /**
     * Source attached through an AdInfo2 event. refreshState and onChainReady check its ready flag
     * and isChainValid() before completing this chain, and setAdSource reads its head loader into
     * currentLoader2.
     */
    public AdLoaderController adSource;
    /**
     * Parent chain. Its monitor supplies the primary and secondary loaders that an inactive
     * dispatchLoad must outbid, and cancel() cascades to it.
     */
    public AdLoaderChain nextManager;

    public AbstractAdController(Snapshot snapshot) {
        super(snapshot);
    }

    /**
     * Walks the whole chain without the 25-node cap and returns the usable loader with the highest
     * ecpm. It returns null for an empty chain or when nothing qualifies. Unlike findBestLoader()
     * it relies only on isLoaderUsable, so ready cached loaders count even if they did not finish
     * here. A null ecpm is never picked and ties keep the earlier node: prices 3.0, null, 5.0, 5.0
     * select the first 5.0.
     */
    private AdLoader selectBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = head;
        AdLoader best = null;
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330806L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (; loader != null; loader = loader.getNext()) {
            if (isLoaderUsable(loader)) {
                // keep the first priced loader, then only replace it with a higher price
                if (best != null || loader.ecpm == null) {
                    Double price = loader.ecpm;
                    if (price == null || !(price > best.ecpm)) {
                        continue;
                    }
                }
                best = loader;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330806L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Returns true only when every node has finished, none is server bidding and none is at once
     * succeeded, ready and valid; an empty chain counts as exhausted. The ready test runs first on
     * each node. A finished server-bidding node returns false, and so does any unfinished node.
     * onLoaderResult clears the chain and calls onDestroy on a true result.
     */
    private boolean isExhausted() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = head;
        while (loader != null) {
            if (loader.succeeded && loader.isReady() && loader.isValid()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330806L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (loader.finished) {
                if (loader.isServerBidding()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330806L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                loader = loader.getNext();
                continue;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330806L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330806L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Posted to the main thread once a winner sits at the head. pickLoader(false) gives null
     * unless filled is set. In that case the slot log lines are skipped and the logged source name
     * is empty, but the listener still receives onAdLoaded.
     */
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader activeLoader = pickLoader(false);
        AdPositionLoader positionLoader = slot;
        if (positionLoader != null && activeLoader != null) {
            positionLoader.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getConfig().getSdkName());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getSourceId());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getAdId());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + slot.isLoadFinished());
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + activeLoader.getSourceName());
        }
        String sourceName = activeLoader != null ? activeLoader.getSourceName() : "";
        LogHelper.logInfo(logTag,
                adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{},
                new byte[]{}), biddingEnabled);
        AdEventListener listener = adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Arms the bid timeout for a server-bidding loader. After timeout ms, messageHandler receives
     * what 1 with the loader as obj and flags it TRUE in loaderStates. processLoader cancels the
     * message with removeMessages(1, loader) when the real result arrives first.
     */
    private void scheduleLoadMessage(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Message message = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(message, timeout);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330806L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoadResult() {
        long startTime = System.currentTimeMillis();
        AdLoader activeLoader = pickLoader(false);
        AdPositionLoader positionLoader = slot;
        if (positionLoader != null && activeLoader != null) {
            positionLoader.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getConfig().getSdkName());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getSourceId());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + activeLoader.getAdId());
            slot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + slot.isLoadFinished());
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + activeLoader.getSourceName());
        }
        String sourceName = activeLoader != null ? activeLoader.getSourceName() : "";
        LogHelper.logInfo(logTag,
                adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{},
                new byte[]{}), biddingEnabled);
        AdEventListener listener = adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs from the delayed post in dispatchLoad when a server bid started there did not answer in
     * time. isLoadStarted is set before resetAndShow, so the rescheduled pass does not stop on an
     * invalid chain and a later currentLoader result is only stored.
     */
    private void startLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        isLoadStarted = true;
        LogHelper.logInfo(logTag,
                adPosition + StringDecoder.decode(new byte[]{},
                new byte[]{}), biddingEnabled);
        resetAndShow(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main-thread handler for timeout tasks (startLoader, startLoad and the scheduler's click
     * action). removeCallbacksAndMessages(null) on it cancels every pending one once a result
     * settles or the controller is cancelled.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Separate main-thread Handler for per-loader bid timeouts. Because it is a different Handler,
     * mainHandler.removeCallbacksAndMessages(null) leaves these messages in place; only cancel()
     * and removeMessages(1, loader) remove them.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            long startTime = System.currentTimeMillis();
            if (message.what == 1) {
                AdLoader loader = (AdLoader) message.obj;
                // A TRUE flag means the loader's bid wait ran out. isChainReady then counts the
                // loader as done, and a success that arrives later is dropped and cached by
                // processLoader instead of competing.
                AbstractAdController.getLoaderFlags(AbstractAdController.this).put(loader, Boolean.TRUE);
                LogHelper.logInfo(AbstractAdController.this.logTag,
                        AbstractAdController.this.adPosition + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getConfig().getSdkName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}), AbstractAdController.this.biddingEnabled);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330805L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    /**
     * Per-loader bid state. No entry means untracked or already resolved, false means the bid was
     * started with its timeout armed, and TRUE means the timeout fired. processLoader removes the
     * entry when the loader's result arrives.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();









    // Price threshold; a negative value turns the check off

    private void selectAndLoad() {
        // Client-bid selection pass, run on the main thread through scheduleLoad2. Once callbacks
        // are enabled it only redispatches the slot event. Otherwise it weighs the best usable
        // loader, the best finished loader, currentLoader2 and the target price, puts the winner
        // at the head and calls prepareAd to report it. Several cases return without choosing,
        // leaving a later loader result or price event to run the pass again.
        long t = System.currentTimeMillis();
        if (this.callbackEnabled) {
            LogHelper.logInfoLocal(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.getSlot() != null) {
                this.getSlot().dispatchEvent(this.slotName);
            }

            t = System.currentTimeMillis() - t;
            if (t > 1708929330807L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else if (!this.canFallback && !this.isChainValid()) {
            LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);

            t = System.currentTimeMillis() - t;
            if (t > 1708929330807L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            LogHelper.logInfoLocal(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // loader may be a ready cached node, while bestLoader must have finished with success.
            // loader only drives the switch test and its log; bestLoader is what the prepare and
            // ready-chain branches insert.
            AdLoader loader = this.selectBestLoader();
            boolean prepare = false;
            boolean switchFlag = false;
            AdLoader bestLoader = this.findBestLoader();
            if (bestLoader == null) {
                LogHelper.logInfoLocal(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.logInfoLocal(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
            }

            // Without an ad source the pass goes on only when a target price exists and the best
            // finished loader meets it. Example: bestPrice 2.5 and ecpm 3.0 continue into the
            // prepare branch, while ecpm 2.0 returns and waits for another event.
            if (!this.isActive) {
                LogHelper.logDebug(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (this.bestPrice >= 0.0 && bestLoader != null) {
                    double price = bestLoader.getEcpm();
                    if (price >= this.bestPrice) {
                        LogHelper.logInfoLocal(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        prepare = true;
                    }
                }

                if (!prepare) {
                    LogHelper.logDebug(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    t = System.currentTimeMillis() - t;
                    if (t > 1708929330807L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
            } else {
                // currentLoader2 wins outright when the best usable local loader bids below it.
                // isBidding false guarantees that setAdSource stored a non-null currentLoader2. A
                // null loader never switches and leaves the decision to the ready-chain branch.
                if (loader != null && !this.isBidding && this.currentLoader2.getEcpm() > loader.getEcpm()) {
                    switchFlag = true;
                }

                if (switchFlag) {
                    LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
                } else if (loader == null) {
                    LogHelper.logDebug(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            if (switchFlag) {
                LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
                // filled is set so that pickLoader(false) and peekNextLoader return the new head.
                // currentLoader2 is detached from its own chain before it is inserted here.
                this.filled = true;
                AdLoaderChain parent = this.currentLoader2.getChain();
                if (parent != null) {
                    this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    parent.removeLoader(this.currentLoader2, false);
                }

                this.insertFirst(this.currentLoader2);
            } else if (prepare) {
                // A server-bidding winner sets isRetrying, so the retry block below can take it up
                // as currentLoader.
                if (bestLoader.isBidding() && bestLoader.isServerBidding()) {
                    this.isRetrying = true;
                }

                this.insertFirst(bestLoader);
            } else if (this.isChainReady() || this.canFallback) {
                if (bestLoader != null) {
                    LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
                    // An ad source with nothing loaded leaves no currentLoader2 price to beat, so
                    // the local best is taken directly.
                    if (this.isActive && this.isBidding) {
                        LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
                        if (bestLoader.isBidding() && bestLoader.isServerBidding()) {
                            this.isRetrying = true;
                        }

                        this.insertFirst(bestLoader);
                    } else {
                        LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getEcpm(), this.biddingEnabled);
                        // Ties go to the local loader: bestLoader at 3.0 against currentLoader2 at
                        // 3.0 is inserted.
                        if (bestLoader.getEcpm() >= this.currentLoader2.getEcpm()) {
                            LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), this.biddingEnabled);
                            if (bestLoader.isBidding() && bestLoader.isServerBidding()) {
                                this.isRetrying = true;
                            }
                            this.insertFirst(bestLoader);
                        } else {
                            LogHelper.logInfo(this.logTag,
                                    this.adPosition + StringDecoder.decode(new byte[] {},
                                            new byte[] {}), this.biddingEnabled);
                            this.filled = true;
                            AdLoaderChain chainNode2 = this.currentLoader2 == null ? null : this.currentLoader2.getChain();
                            if (chainNode2 != null) {
                                this.logBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                                chainNode2.removeLoader(this.currentLoader2, false);
                            }
                            this.insertFirst(this.currentLoader2);
                        }
                    }
                } else {
                    LogHelper.logInfo(this.logTag,
                            this.adPosition + StringDecoder.decode(new byte[] {}, new byte[] {}),
                            this.biddingEnabled);
                    // No finished local loader. When the ad source had nothing either, loadAd()
                    // runs tryUseCache(null) and reports whichever outcome follows; otherwise
                    // currentLoader2 becomes the head.
                    if (this.isBidding) {
                        this.loadAd();

                        t = System.currentTimeMillis() - t;
                        if (t > 1708929330807L) {
                            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }

                        return;
                    }
                    LogHelper.logInfo(this.logTag,
                            this.adPosition + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.groupTag,
                            this.biddingEnabled);
                    this.filled = true;
                    AdLoaderChain chainNode = this.currentLoader2 == null ? null : this.currentLoader2.getChain();
                    if (chainNode != null) {
                        this.logBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        chainNode.removeLoader(this.currentLoader2, false);
                    }
                    this.insertFirst(this.currentLoader2);
                }
            } else {
                LogHelper.logInfo(this.logTag,
                        this.adPosition + StringDecoder.decode(new byte[] {}, new byte[] {}),
                        this.biddingEnabled);

                t = System.currentTimeMillis() - t;
                if (t > 1708929330807L) {
                    System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                return;
            }

            // In retry mode, filled reflects whether any finished loader exists. A server-bidding
            // BiddingAdLoader at the head becomes currentLoader, the loader that startLoad and
            // onLoaderResult act on.
            if (this.isRetrying) {
                this.filled = this.findBestLoader() != null;
                AdLoader nextLoader = this.peekNextLoader();
                if (nextLoader != null && nextLoader instanceof BiddingAdLoader && nextLoader.isBidding() && nextLoader.isServerBidding()) {
                    this.currentLoader = nextLoader;
                }
            }

            // prepareAd reports whatever sits at the head, so every branch that reaches here has
            // already inserted its winner.
            this.prepareAd();

            t = System.currentTimeMillis() - t;
            if (t > 1708929330807L) {
                System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

        }
    }


    //<editor-fold desc="常量">
    //</editor-fold>

    //<editor-fold desc="变量">











    //</editor-fold>

    private void dispatchLoad() {
        // Non-client-bid selection pass, run on the main thread through scheduleLoad. It weighs
        // the best usable local loader against the parent chain's loaders and currentLoader2,
        // applies the slot's ecpm limit and sends onWin with a reference price. It then settles
        // the chain through finishChain, and either starts a server-bidding winner in retry mode
        // or reports the head to the listener and the slot.
        long startTime = System.currentTimeMillis();
        // Once an outcome was reported, a currentLoader2 that is not the reported head is cached
        // in its own chain under slotName, and its position loader dispatches the event. Nothing
        // else is selected.
        if (callbackEnabled) {
            if (currentLoader2 != null) {
                AdLoader expected = pickLoader(false);
                if (expected == null || expected != currentLoader2) {
                    if (currentLoader2.getChain() != null) {
                        currentLoader2.getChain().cacheLoader(slotName, currentLoader2);
                        if (currentLoader2.getPositionLoader() != null) {
                            currentLoader2.getPositionLoader().dispatchEvent(slotName);
                        }
                    }
                } else {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330807L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330807L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stops early unless fallback mode, a timed-out start or a valid chain allows a choice.
        if (!canFallback && !isLoadStarted && !isChainValid()) {
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330807L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // After resetAndShow has set isLoaded, the local chain is skipped and the pass falls
        // through to loadAd() or currentLoader2.
        AdLoader adLoader = isLoaded ? null : selectBestLoader();
        if (adLoader == null) {
            LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
        }
        AdLoader adLoader2 = null;
        // Whether a competing loader from the next manager has been outbid
        boolean variable = false;
        // Without an ad source the local loader must beat the parent's monitor. It is checked
        // against the primary loader first; if the primary has not succeeded, against the
        // secondary, or against nothing when there is no secondary. adLoader2 keeps the loader
        // that was outbid, for the onWin price below. Example: local 4.0, primary 5.0 not yet
        // succeeded and secondary 3.0 give variable true and adLoader2 the secondary.
        if (!isActive) {
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            if (adLoader != null && nextManager != null) {
                LoaderSlots monitor = nextManager.getMonitor();
                AdLoader adLoader3 = monitor.primaryLoader;
                adLoader2 = adLoader3;
                AdLoader adLoader4 = monitor.secondaryLoader;
                double adPrice = adLoader.getEcpm();
                if (adLoader3 != null) {
                    double adPrice1 = adLoader2.getEcpm();
                    LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice1);
                    if (adPrice >= adPrice1) {
                        LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        variable = true;
                    } else if (!adLoader2.succeeded) {
                        if (adLoader4 != null) {
                            double adPrice2 = adLoader4.getEcpm();
                            LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader4.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice2);
                            if (adPrice >= adPrice2) {
                                LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                variable = true;
                                adLoader2 = adLoader4;
                            }
                        } else {
                            LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adLoader2 = null;
                            variable = true;
                        }
                    }
                } else if (adLoader4 != null) {
                    double adPrice2 = adLoader4.getEcpm();
                    LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader4.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice2);
                    if (adPrice >= adPrice2) {
                        LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        variable = true;
                        adLoader2 = adLoader4;
                    } else {
                        adLoader2 = null;
                    }
                } else {
                    adLoader2 = null;
                }
            }
            // A missing local loader, a missing parent or a losing price leaves variable false,
            // and the pass returns and waits for the next event.
            if (!variable) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330807L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (adLoader != null) {
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            // notEnabled ends true when no limit applies or when the local price clears it. It
            // stays false only on the below-limit branch, which skips the price comparison below.
            boolean notEnabled = !slot.isEcpmLimitEnabled();
            boolean enabledLimit = slot.isEcpmLimitEnabled();
            Double limit = slot.getEcpmLimit();
            if (enabledLimit) {
                // Below the slot's ecpm limit the auction is void. Server-bidding loaders, and
                // client-bid loaders that finished with success, all get onLose. The chain is then
                // cleared with clearAll(false) and currentLoader2, if set, is inserted at the
                // head. Example: limit 2.0 and a local 1.5 take this branch, while 2.0 or more
                // skip it.
                if (limit != null && adLoader.getEcpm() < limit) {
                    LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.getEcpmLimit() + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                    //<editor-fold desc="主体功能">
                    AdLoader limitLoader = head;
                    while (limitLoader != null) {
                        if (limitLoader.isBidding()) {
                            if (limitLoader.isServerBidding()) {
                                limitLoader.onLose(adLoader);
                            } else if (limitLoader.finished && limitLoader.succeeded) {
                                limitLoader.onLose(adLoader);
                            }
                        }
                        limitLoader = limitLoader.getNext();
                    }
                    //</editor-fold>

                    clearAll(false);
                    filled = true;
                    isRetrying = false;
                    if (currentLoader2 != null) {
                        AdLoaderChain chain = currentLoader2.getChain();
                        if (chain != null) {
                            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.removeLoader(currentLoader2, false);
                        }
                        insertFirst(currentLoader2);
                    }
                } else {
                    LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.getEcpmLimit(), biddingEnabled);
                    notEnabled = true;
                }
            }
            if (notEnabled) {
                // Reached only with isActive set and isBidding false, since an inactive pass gets
                // here only with variable set. currentLoader2 is therefore non-null, and the local
                // loader is priced against it.
                if (!variable && (!isActive || !isBidding)) {
                    LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getEcpm(), biddingEnabled);
                    if (adLoader.getEcpm() >= currentLoader2.getEcpm()) {
                        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                        AdLoader adLoader5 = findBestLoader(adLoader);
                        // Reference price for the winner: the best other local loader when it bids
                        // above currentLoader2, else currentLoader2. Example: local 5.0,
                        // currentLoader2 3.0 and another loader at 4.0 give onWin(the 4.0 loader).
                        adLoader.onWin(adLoader5 == null || !(adLoader5.getEcpm() > currentLoader2.getEcpm()) ? currentLoader2 : adLoader5);
                        if (adLoader.isBidding() && adLoader.isServerBidding()) {
                            isRetrying = true;
                        }
                        insertFirst(adLoader);
                    } else {
                        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                        // currentLoader2 wins. If the losing local loader still clears the slot
                        // limit, it is detached and told onWin(null). An unfinished server bid is
                        // then started with startLoader posted as its timeout, while a
                        // non-server-bid that already succeeded is cached and dispatched to the
                        // slot.
                        filled = true;
                        if (slot.isEcpmLimitEnabled() && slot.getEcpmLimit() != null && adLoader.getEcpm() >= slot.getEcpmLimit()) {
                            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.getEcpmLimit(), biddingEnabled);
                            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeLoader(adLoader, false);
                            adLoader.onWin(null);
                            if (adLoader.isServerBidding()) {
                                if (!adLoader.succeeded) {
                                    // callbackEnabled is set before the bid starts, so later
                                    // passes only redispatch while this side load runs.
                                    callbackEnabled = true;
                                    pendingLoader = adLoader;
                                    AdLoader delayedLoader = adLoader;
                                    mainHandler.postDelayed(() -> startLoader(delayedLoader), timeout);
                                    ((BiddingAdLoader) adLoader).start();
                                }
                            } else if (adLoader.succeeded) {
                                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                                cacheLoader(slotName, adLoader);
                                getSlot().dispatchEvent(slotName);
                            }
                        }
                        if (currentLoader2 != null) {
                            AdLoaderChain chain = currentLoader2.getChain();
                            if (chain != null) {
                                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain.removeLoader(currentLoader2, false);
                            }
                        }
                        insertFirst(currentLoader2);
                    }
                } else {
                    // Here the local loader beat the parent chain, or the ad source had nothing
                    // loaded. Its onWin price is adLoader2 only when that loader finished with
                    // success and bid above the best other local loader (or no other exists);
                    // otherwise it is that best other loader, which may be null. Example: best
                    // other 3.0 and adLoader2 finished at 3.5 give onWin(adLoader2).
                    if (variable) {
                        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                    }
                    if (isActive && isBidding) {
                        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                    }
                    AdLoader adLoader5 = findBestLoader(adLoader);
                    adLoader.onWin(adLoader2 == null || !adLoader2.finished || !adLoader2.succeeded || adLoader5 != null && !(adLoader2.getEcpm() > adLoader5.getEcpm()) ? adLoader5 : adLoader2);
                    if (adLoader.isBidding() && adLoader.isServerBidding()) {
                        isRetrying = true;
                    }
                    insertFirst(adLoader);
                }
            }
        } else {
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            // No usable local loader. With nothing loaded at the ad source, loadAd() decides the
            // outcome and the pass returns; otherwise currentLoader2 becomes the head.
            if (isBidding) {
                loadAd();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330807L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupTag, biddingEnabled);
            filled = true;
            if (currentLoader2 != null) {
                AdLoaderChain chain = currentLoader2.getChain();
                if (chain != null) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.removeLoader(currentLoader2, false);
                }
            }
            insertFirst(currentLoader2);
        }
        // Runs at most once per controller through hasCallback. It sends onLose to the other
        // bidders and leaves the winner at the head before anything is reported.
        finishChain();
        // A server-bidding winner that has not loaded yet is started here instead of being
        // reported. Callbacks are enabled, startLoad is posted as its timeout and its start time
        // is recorded; onLoaderResult reports it if it finishes before that timeout.
        if (isRetrying) {
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            AdLoader adLoader6 = peekNextLoader();
            if (adLoader6 == null) {
                if (!filled) {
                    LogHelper.logWarn(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // markSelected is applied to any non-null head, not only bidding ones.
                adLoader6.markSelected();
            }
            if (adLoader6 instanceof BiddingAdLoader && adLoader6.isBidding() && adLoader6.isServerBidding()) {
                if (!adLoader6.succeeded) {
                    LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                    currentLoader = adLoader6;
                    callbackEnabled = true;
                    mainHandler.postDelayed(() -> startLoad(), timeout);
                    ((BiddingAdLoader) currentLoader).start();
                    currentLoader.getPositionStrategy().setLoadStartTime(SystemClock.uptimeMillis());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330807L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        // Reporting path. A bidding or expired head is handed to switchLoader with currentLoader2
        // and marked selected. Then onChainReady is checked, tryUseCache receives the head,
        // notifyAdLoaded is posted, callbackEnabled is set and the slot is told.
        AdLoader adLoader7 = pickLoader(false);
        if (adLoader7 != null) {
            if (adLoader7.isBidding() || AdLoaderItem.isExpired(adLoader7)) {
                switchLoader(adLoader7, currentLoader2);
            }
            adLoader7.markSelected();
        }
        onChainReady();
        String string = adLoader7 == null ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader7.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader7.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader7.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + string, biddingEnabled);
        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
        tryUseCache(adLoader7);
        AdLoader adLoader8 = pickLoader(false);
        String string2 = adLoader8 == null ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader8.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader8.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader8.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + string2, biddingEnabled);
        ThreadUtils2.postToMainThread(() -> notifyAdLoaded());
        callbackEnabled = true;
        AdPositionLoader config = slot;
        if (config != null) {
            config.dispatchEvent(slotName);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }





    /**
     * Posted by loadAd() when no loader is available. It adds a slot log line and reports
     * onAdFailed to the listener, if one is set.
     */
    private void notifyAdFailed() {
        long startTime = System.currentTimeMillis();
        if (slot != null) {
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogHelper.logInfo(logTag,
                adPosition + StringDecoder.decode(new byte[]{},
                new byte[]{}), biddingEnabled);
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted to the main thread by update for the price event. It hands the AdInfo2 ratio to
     * checkPriceAndShow as the target price.
     */
    private void applyPriceResult(AdInfo2 bidInfo) {
        long startTime = System.currentTimeMillis();
        // 当前价格
        checkPriceAndShow(bidInfo.ratio);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Timeout task for a retry-mode server bid, posted by dispatchLoad. It drops currentLoader and
     * reschedules selection through resetAndShow.
     */
    private void startLoad() {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(logTag,
                adPosition + StringDecoder.decode(new byte[]{},
                new byte[]{}), biddingEnabled);
        // 处理当前Loader
        resetAndShow(currentLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores price in bestPrice before any check, so a pass skipped now still sees the target when
     * selectAndLoad runs later. It acts only when no outcome was reported, fallback mode is off
     * and the chain is ready; a negative price never triggers it. Example: price 1.2 with the best
     * finished loader at 1.5 moves that loader to the head and reports it through prepareAd, while
     * a best loader at 1.0 is only logged.
     */
    private void checkPriceAndShow(double price) {
        long startTime = System.currentTimeMillis();
        bestPrice = price;
        if (callbackEnabled) {
            LogHelper.logDebug(logTag,
                    adPosition + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330807L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (canFallback) {
            LogHelper.logDebug(logTag,
                    adPosition + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330807L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!isChainReady()) {
            LogHelper.logDebug(logTag,
                    adPosition + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + price + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330807L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = findBestLoader();
        if (loader != null) {
            // Loader价格不低于目标价格时，放到队首并展示
            if (loader.getEcpm() >= price && price >= 0.0) {
                LogHelper.logDebug(logTag,
                        adPosition + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + price + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getEcpm()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                insertFirst(loader);
                prepareAd();
            } else {
                LogHelper.logDebug(logTag,
                        adPosition + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + price + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag,
                    adPosition + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Discards loader, when non-null, through dropLoader and reopens the slot. callbackEnabled and
     * filled go false so a fresh outcome can be reported. isLoaded goes true so dispatchLoad skips
     * the local chain. The mode's selection pass is then scheduled on the main thread.
     */
    private void resetAndShow(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        //如果有当前正在处理的Loader，需要标记丢弃
        if (loader != null) {
            //记录加载日志
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(loader);
        }
        //重置状态
        callbackEnabled = false;
        filled = false;
        isLoaded = true;

        if (clientBid) {
            scheduleLoad2();
        } else {
            scheduleLoad();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330806L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by loadAd() with the loader it found. It only logs that loader's ad id and tells the
     * listener, without the slot log lines that the no-argument version writes.
     */
    private void notifyAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        //打印日志
        LogHelper.logInfo(logTag,
                adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Client-bid reporting step, run after selectAndLoad or checkPriceAndShow placed a winner at
     * the head. markConsumed makes isLoaderUsable reject the winner unless it is a ready cached
     * loader, which keeps it out of later selectBestLoader walks. onChainReady and tryUseCache run
     * before the listener notice is posted; then callbackEnabled is set and the slot event
     * dispatched.
     */
    private void prepareAd() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pickLoader(false);
        if (loader != null) {
            // 缓存或过期的Loader需要替换
            if (loader.isBidding() || AdLoaderItem.isExpired(loader)) {
                switchLoader(loader, currentLoader2);
            }
            loader.markConsumed();
        }
        String emptyId = "";
        String loaderInfo = loader != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogHelper.logInfo(logTag,
                adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, biddingEnabled);
        LogHelper.logInfo(logTag,
                adPosition + StringDecoder.decode(new byte[]{},
                new byte[]{}), biddingEnabled);
        onChainReady();
        //最终处理
        tryUseCache(loader);
        AdLoader loaderAfterFill = pickLoader(false);
        String loaderAfterFillInfo = loaderAfterFill != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + loaderAfterFill.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderAfterFill.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderAfterFill.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogHelper.logInfo(logTag,
                adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderAfterFillInfo, biddingEnabled);
        ThreadUtils2.postToMainThread(() -> notifyAdLoaded());
        callbackEnabled = true;
        if (slot != null) {
            slot.dispatchEvent(slotName);
        }
        AdLoader remainingLoader = pickLoader(false);
        String remainingAdId = remainingLoader != null ? remainingLoader.getAdId() : emptyId;
        LogHelper.logInfo(logTag,
                adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + remainingAdId + StringDecoder.decode(new byte[]{},
                new byte[]{}), biddingEnabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330806L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the log buffer of the ad source named in an AdInfo2 event into logBuilder between two
     * markers. A null source or a null log adds nothing.
     */
    private void appendLog(AdLoaderController loader) {
        long startTime = System.currentTimeMillis();
        StringBuffer logger = loader != null ? loader.getLog() : null;
        if (logger != null) {
            logBuilder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            logBuilder.append(logger);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called after beginLoad in loadAd(AdLoader) and after routing in onLoaderAdded. It binds the
     * loader to this controller.
     */
    private void markLoaderVisible(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        //Loader可见性
        loader.setController(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330806L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 策略参数列表

    private AdLoader findBestLoader(AdLoader excludeLoader) {
        // Reference-price lookup for dispatchLoad's onWin calls. It walks the whole chain without
        // the 25 cap and skips excludeLoader. A server-bidding loader that bids above the best
        // found so far, or has any price when none is found yet, ends the walk even if unfinished.
        // Otherwise the result is the highest-priced finished, succeeded loader, or null. Example:
        // A finished at 2.0, B server bidding at 2.5, C finished at 3.0 returns B, and C is never
        // seen.
        long startTime = System.currentTimeMillis();

        AdLoader current = this.head;
        AdLoader best = null;
        if (current == null) {
            long processingTime = System.currentTimeMillis() - startTime;
            if (processingTime > 1708929330806L) {
                System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 遍历所有加载器找到最佳选择
        while (current != null) {
            // 跳过排除的加载器
            if (current == excludeLoader) {
                current = current.getNext();
                continue;
            }

            // 仍在加载的竞价加载器报价更高时，直接返回它
            if (current.isBidding() && current.isServerBidding()) {
                if (best == null && current.ecpm != null) {
                    break;
                }
                if (current.ecpm != null && current.ecpm > best.ecpm) {
                    break;
                }
            }

            // 检查已成功加载的加载器
            if (current.finished && current.succeeded) {
                if (best == null && current.ecpm != null ||
                        current.ecpm != null && current.ecpm > best.ecpm) {
                    best = current;
                }
            }

            // 移动到下一个节点
            current = current.getNext();
        }
        // 遍历结束时返回已选出的最佳加载器
        if (current == null) {
            current = best;
        }

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708929330806L) {
            System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Static accessor for loaderStates, used from messageHandler's anonymous subclass to flag a
     * timed-out loader. It returns the map itself, so writes through it change this controller's
     * state.
     */
    public static Map getLoaderFlags(AbstractAdController obj) {
        long startTime = System.currentTimeMillis();

        Map<AdLoader, Boolean> returnValue = obj.loaderStates;

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708929330807L) {
            System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    /**
     * True when the first up-to-25 loaders have all finished and none succeeded, so every checked
     * loader failed; an empty chain also gives true. processLoader then cancels the timeouts and
     * calls scheduler.onDestroy.
     */
    private boolean validateChain() {
        long startTime = System.currentTimeMillis();

        AdLoader current = this.head;
        int limit = DEFAULT_LIMIT;// 循环计数器

        while (current != null && limit > 0) {
            // 必须已结束且未成功
            if (!current.finished) {
                long processingTime = System.currentTimeMillis() - startTime;
                if (processingTime > 1708929330806L) {
                    System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.succeeded) {
                long processingTime = System.currentTimeMillis() - startTime;
                if (processingTime > 1708929330806L) {
                    System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            limit--;
            current = current.getNext();
        }

        if (limit == 0 && LogHelper.isEnabled()) {
            LogHelper.logDebugThrowable(logTag, adPosition+StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708929330806L) {
            System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // 完成链
    private void finishChain() {
        // Settles the auction once. It needs filled and a loaded head through peekNextLoader.
        // Every other bidding loader gets onLose(best): server-bidding ones always, client-bid
        // ones only after a finished success. The notices must come before clearAll(false),
        // because the walk reads the chain that call clears; best is then reinserted at the head.
        // hasCallback is set only on this full path, so the early returns leave room for a later
        // call.
        long startTime = System.currentTimeMillis();

        if (this.hasCallback) {
            long processingTime = System.currentTimeMillis() - startTime;
            if (processingTime > 1708929330806L) {
                System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogHelper.logInfoLocal(logTag, adPosition+StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.head == null) {
            long processingTime = System.currentTimeMillis() - startTime;
            if (processingTime > 1708929330806L) {
                System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader best = peekNextLoader();
        if (best == null) {
            long processingTime = System.currentTimeMillis() - startTime;
            if (processingTime > 1708929330806L) {
                System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader current = this.head;
        while (current != null) {
            if (current != best && current.isBidding()) {
                if (current.isServerBidding()) {
                    current.onLose(best);
                } else if (current.finished && current.succeeded) {
                    current.onLose(best);
                }
            }
            current = current.getNext();
        }

        clearAll(false);
        insertFirst(best);
        LogHelper.logInfoLocal(logTag, adPosition+StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.hasCallback = true;

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708929330806L) {
            System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Client-bid readiness check behind onChainReady. Completion is reported to the slot when
     * fallback mode is on or the chain is ready, and also there is no parent, or the controller is
     * active without a source, or the source is valid or ready. Example: a parent set, isActive
     * true and adSource null complete as soon as isChainReady() holds.
     */
    private void refreshState() {
        long startTime = System.currentTimeMillis();

        LogHelper.logDebug(logTag, adPosition+StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean hasBasicStrategy = this.canFallback || isChainReady();
        boolean nextEmpty = (this.nextManager == null);
        boolean hasActiveInvalid = (this.isActive && this.adSource == null);
        boolean hasInvalid = (this.adSource != null &&
                (this.adSource.isChainValid() || this.adSource.ready));

        boolean needFetch = nextEmpty || hasActiveInvalid || hasInvalid;
        LogHelper.logDebug(logTag, adPosition+StringDecoder.decode(new byte[]{}, new byte[]{}) +hasBasicStrategy+StringDecoder.decode(new byte[]{}, new byte[]{}) +needFetch);

        if (hasBasicStrategy && needFetch) {
            getSlot().onChainComplete(this.sessionId);
            LogHelper.logDebug(logTag, adPosition+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708929330807L) {
            System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //是否有单元可以加载
    public boolean hasAd() {
        // Walks the whole chain through selectBestLoader on each call. It does not require the
        // loader to have finished here, so a ready cached loader also counts.
        long startTime = System.currentTimeMillis();

        boolean result = selectBestLoader() != null;

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708929330806L) {
            System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    //广告加载成功处理
    private void notifyAdLoaded2() {
        long startTime = System.currentTimeMillis();

        if (this.slot != null) {
            AdLoader nextLoader = this.pickLoader(false);
            if (nextLoader != null) {
                this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getConfig().getSdkName());
                this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId());
                this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority());
                this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.isLoadFinished());
                this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName());
            }
        }
        if (this.adListener != null) {
            AdLoader loader;
            String name = (loader = this.pickLoader(false)) != null ? loader.getSourceName() : "";

            LogHelper.logInfo(logTag, adPosition+StringDecoder.decode(new byte[]{}, new byte[]{})+name+StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);

            this.adListener.onAdLoaded();
        }

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708929330807L) {
            System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Called from update when the ad-source event arrives. A null source counts as bidding, and
     * currentLoader2 then keeps its old value because the assignment sits in the other arm.
     * Otherwise currentLoader2 receives the source's head loader and isBidding is true only when
     * that is null. Selection then runs directly, not scheduled, in the mode's variant if the
     * chain is valid or fallback mode is on.
     */
    private void setAdSource(AdLoaderController adSource) {
        long startTime = System.currentTimeMillis();

        this.adSource = adSource;
        this.isActive = true;

        this.isBidding = adSource == null ? true :
                ((this.currentLoader2 = adSource.pickLoader(false)) == null);

        boolean valid = this.isChainValid() || this.canFallback;
        if (!valid) {
            LogHelper.logInfo(logTag, adPosition+StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
        } else {
            if (this.clientBid) {
                selectAndLoad();
            } else {
                this.dispatchLoad();
            }

        }

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708929330807L) {
            System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 处理加载器返回的结果
     *
     * @param loader 广告加载器
     */
    public void processLoader(AdLoader loader) {
        // Client-bid handler for every report from a loader; a server-bidding loader passes
        // through twice, first to start its bid and again when it resolves. Late successes are
        // dropped and cached, fallback mode only verifies the chain, and bids below the slot's
        // floor are failed. Otherwise a usable result triggers a selection pass once the chain is
        // ready, or scheduler.onDestroy once every checked loader failed.
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long __cost = System.currentTimeMillis() - startTime;
            if (__cost > 1708929330806L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Boolean state = loaderStates.get(loader);
        if (loader.succeeded) {
            boolean shouldResetAd = false;

            // A success that arrives after its bid timeout fired does not compete, and neither
            // does a bidding or shown success in fallback mode. Such a loader is dropped from the
            // chain and cached for the slot, and the slot is told only if an outcome was already
            // reported.
            if (loader.isServerBidding() && Boolean.valueOf(true).equals(state)) {
                loaderStates.remove(loader);
                shouldResetAd = true;
            } else if ((loader.isBidding() || loader.isShown()) && canFallback) {
                shouldResetAd = true;
            }

            if (shouldResetAd) {
                LogHelper.logWarn(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(loader);
                cacheLoader(slotName, loader);
                if (callbackEnabled && slot != null) {
                    slot.dispatchEvent(slotName);
                }
                long __cost = System.currentTimeMillis() - startTime;
                if (__cost > 1708929330806L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Fallback mode records load and preload times for a succeeded server bid that is not
        // tracked here, and reports it through EventReporter5. The rest is left to verifyChain.
        if (canFallback) {
            if (loader.isServerBidding() && loader.succeeded && !loaderStates.containsKey(loader)) {
                long now = SystemClock.uptimeMillis();
                loader.getPositionStrategy().setLoadTime(now);
                if (loader.isServerBidding()) {
                    loader.getPositionStrategy().setPreloadTime(now);
                }
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                EventReporter5.reportEvent(loader.getPositionStrategy(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            }
            verifyChain();
            long __cost = System.currentTimeMillis() - startTime;
            if (__cost > 1708929330806L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 出价低于竞价底价时，标记为加载失败
        if (slot.isBidFloorSet() && loader.isBidding()) {
            // Example: a floor of 1.0 and a bid of 0.8 mark the loader finished and failed, so
            // every check below treats it as a failure.
            Double limit = slot.getBidLimitEcpm();
            Double limit2 = loader.getEcpm();
            if (limit2 < limit) {
                loader.finished = true;
                loader.succeeded = false;
                loader.failed = true;
            }
        }
        // Any usable loader cancels the general timeouts and updates the scheduler. Bid timeouts
        // live on messageHandler and are not affected.
        if (hasAd()) {
            mainHandler.removeCallbacksAndMessages(null);
            scheduler.onUpdate();
        }

        // First report of an untracked, unresolved server-bidding loader. It is flagged false, its
        // timeout is armed, the bid is started and its start time recorded; the pass then waits
        // for the loader's next report.
        if (!loaderStates.containsKey(loader)
                && loader instanceof BiddingAdLoader
                && loader.isBidding() && loader.isServerBidding()
                && !loader.succeeded && !loader.failed) {
            loaderStates.put(loader, false);
            scheduleLoadMessage(loader);

            LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader) loader).start();
            loader.getPositionStrategy().setLoadStartTime(SystemClock.uptimeMillis());

            long __cost = System.currentTimeMillis() - startTime;
            if (__cost > 1708929330806L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Any other report counts as a resolution, so the loader's pending timeout message and its
        // flag, if any, are cleared.
        messageHandler.removeMessages(1, loader);
        loaderStates.remove(loader);

        if (isLoaderUsable(loader)) {
            // A successful result is flushed, removed, cached for the slot and appended back to
            // the chain. Then the best finished loader is bound to this controller and, while no
            // outcome has been reported, moved to the head.
            if (loader.succeeded) {
                flushResults(loader);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader, false);
                cacheLoader(slotName, loader);

                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                append(loader);
            }
            // 尝试拿已加载的 loader
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                bestLoader.setController(this);
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm(), biddingEnabled);
                if (!callbackEnabled) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(bestLoader, false);
                    insertFirst(bestLoader);
                }
            }
            // The client-bid pass is scheduled only once every loader is done or timed out. filled
            // is set when a winner exists, so pickLoader(false) sees the head.
            if (isChainReady()) {
                mainHandler.removeCallbacksAndMessages(null);

                if (bestLoader != null) {
                    filled = true;
                    LogHelper.logInfo(logTag,
                            adPosition
                                    + bestLoader.getSourceName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + bestLoader.getConfig().getSdkName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + bestLoader.getPositionId(),
                            biddingEnabled);
                }

                scheduleLoad2();
            } else {
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            }
            long __cost = System.currentTimeMillis() - startTime;
            if (__cost > 1708929330806L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An unusable result still completes the slot when the chain is ready and some finished
        // loader succeeded.
        if (isChainReady()) {
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                mainHandler.removeCallbacksAndMessages(null);

                filled = true;
                scheduleLoad2();
                long __cost = System.currentTimeMillis() - startTime;
                if (__cost > 1708929330806L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Every checked loader failed, so the timeouts are cancelled and the scheduler destroyed.
        if (validateChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            scheduler.onDestroy();
        }
        long __cost = System.currentTimeMillis() - startTime;
        if (__cost > 1708929330806L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告
     *
     * @param loader 广告加载器
     */
    public void loadAd(AdLoader loader) {
        // Starts a loader and routes its first report. In fallback mode the floor price is zeroed
        // before beginLoad, and the load mode is set to 2 after routing. beginLoad precedes the
        // routing call, so processLoader or onLoaderResult see the loader after it began.
        long startTime = System.currentTimeMillis();
        if (canFallback) {
            loader.getPositionStrategy().setFloorPrice(0.0);
        }
        loader.beginLoad();
        markLoaderVisible(loader);
        if (clientBid) {
            processLoader(loader);
        } else {
            onLoaderResult(loader);
        }
        if (canFallback) {
            loader.getPositionStrategy().setLoadMode(2);
        }
        long __cost = System.currentTimeMillis() - startTime;
        if (__cost > 1708929330806L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取下一个请求loader
     *
     * @return 广告加载器
     */
    public AdLoader peekNextLoader() {
        // Gives the same result as pickLoader(false): the head's loaded loader once filled is set,
        // otherwise null.
        long startTime = System.currentTimeMillis();
        if (filled && head != null) {
            AdLoader __tmp = head.getLoadedLoader();
            long __cost = System.currentTimeMillis() - startTime;
            if (__cost > 1708929330806L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __tmp;
        }
        long __cost = System.currentTimeMillis() - startTime;
        if (__cost > 1708929330806L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onStartLoad(AdLoader loader) {
        // Logs the loader's source and priority and routes it to the mode's handler. It then
        // checks completion unless fallback mode is on without an ad source.
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);

        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (clientBid) {
            processLoader(loader);
        } else {
            onLoaderResult(loader);
        }

        if (!canFallback || isActive) {
            onChainReady();
        }
        long __cost = System.currentTimeMillis() - startTime;
        if (__cost > 1708929330806L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在主线程上处理加载器
     */
    public void scheduleLoad() {
        // Non-client-bid counterpart of scheduleLoad2. dispatchLoad then runs on the main thread,
        // where the handlers post their timeouts.
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> dispatchLoad(), false);
        long __cost = System.currentTimeMillis() - startTime;
        if (__cost > 1708929330806L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在链表中找出可用、已加载成功且出价最高的loader（最多检查25个）
     *
     * @return 广告加载器
     */
    public AdLoader findBestLoader() {
        // Unlike selectBestLoader, a cached loader counts here only if it also finished with
        // success. Null prices are skipped and ties keep the earlier node. Example: usable
        // finished loaders at 2.0, 4.0 and 4.0 return the first 4.0, and a 26th node is never
        // examined.
        long startTime = System.currentTimeMillis();
        if (head == null) {
            long __cost = System.currentTimeMillis() - startTime;
            if (__cost > 1708929330806L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader bestLoader = null;
        int rounds = DEFAULT_LIMIT;
        AdLoader current = head;
        while (current != null && rounds > 0) {
            if (isLoaderUsable(current) && current.finished && current.succeeded
                    && current.ecpm != null
                    && (bestLoader == null || current.ecpm > bestLoader.ecpm)) {
                bestLoader = current;
            }
            rounds--;
            current = current.getNext();
        }
        if (rounds == 0 && LogHelper.isEnabled()) {
            LogHelper.logDebugThrowable(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long __cost = System.currentTimeMillis() - startTime;
        if (__cost > 1708929330806L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * 设置控制器
     *
     * @param scheduler 控制器
     */
    public void setScheduler(AdStateListener scheduler) {
        // forceRefresh is true only for AdLoadController and AdRequestTask schedulers; any other
        // scheduler, including null, clears it.
        long startTime = System.currentTimeMillis();
        this.scheduler = scheduler;
        this.forceRefresh = scheduler instanceof AdLoadController || scheduler instanceof AdRequestTask;
        long __cost = System.currentTimeMillis() - startTime;
        if (__cost > 1708929330806L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cancel() {
        // After super.cancel, the parent chain is cancelled too and both handlers are emptied. No
        // pending timeout, bid timeout or start task runs afterwards.
        long startTime = System.currentTimeMillis();
        super.cancel();
        if (nextManager != null) {
            nextManager.cancel();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long __cost = System.currentTimeMillis() - startTime;
        if (__cost > 1708929330807L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 父管理器
    // 各Loader的标记，用于判断加载链是否完成

    /**
     * 判断当前状态，满足条件时通知就绪。
     */
    @Override
    public void onChainReady() {
        // Decides whether to report completion to the slot through onChainComplete(sessionId).
        // Client-bid mode defers to refreshState. Otherwise, with an ad source the controller must
        // be active and the source ready or valid; without one it must be active or in fallback
        // mode. In retry mode a reported, loaded head completes at once and an unreported one
        // waits for isLoaded. Outside fallback mode isChainReady() must also hold.
        long startTime = System.currentTimeMillis();
        if (clientBid) {
            refreshState();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adSource != null) {
            if (!isActive) {
                LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708929330807L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!adSource.ready && !adSource.isChainValid()) {
                LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708929330807L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            if (!isActive && !canFallback) {
                LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708929330807L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (isRetrying) {
            if (callbackEnabled && pickLoader(false) != null) {
                LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getSlot().onChainComplete(sessionId);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708929330807L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!isLoaded) {
                LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708929330807L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (!canFallback) {
            if (!isChainReady()) {
                LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708929330807L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getSlot().onChainComplete(sessionId);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330807L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderAdded(AdLoader loader) {
        // Logs the new loader and routes it like onStartLoad. It binds the loader to this
        // controller only after routing and the completion check.
        long startTime = System.currentTimeMillis();
        String adInfo = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adPosition,
                loader.getSequence(), loader.positionId, loader.getSourceName(), loader.getConfig().getSdkName());
        LogHelper.logInfo(logTag, adInfo, biddingEnabled);
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (clientBid) {
            processLoader(loader);
        } else {
            onLoaderResult(loader);
        }
        if (!canFallback || isActive) {
            onChainReady();
        }
        markLoaderVisible(loader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader pickLoader(boolean abandonExpired) {
        // Returns the head's loaded loader once filled is set; filled false always gives null.
        // With an empty head and abandonExpired true, fetchFirst(false) supplies a spare or cached
        // loader. That loader is inserted at the head and read back through pickLoader(false), so
        // the recursion ends after one level.
        long startTime = System.currentTimeMillis();
        if (!filled) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader first = head;
        if (first != null) {
            AdLoader preLoader = first.getLoadedLoader();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return preLoader;
        }
        if (!abandonExpired) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader bidLoader = fetchFirst(false);
        if (bidLoader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidLoader.getSourceName(), biddingEnabled);
        insertFirst(bidLoader);
        AdLoader adLoader = pickLoader(false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 设置父管理器。
     *
     * @param nextManager 父管理器
     */
    public void setParentSlot(AdLoaderChain nextManager) {
        long startTime = System.currentTimeMillis();
        this.nextManager = nextManager;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330807L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        // Forwards to the scheduler. onLoaderResult calls it after clearing an exhausted chain, so
        // scheduler must be set by then.
        long startTime = System.currentTimeMillis();
        scheduler.onDestroy();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 验证Loader是否可以使用。
     */
    public boolean isLoaderUsable(AdLoader loader) {
        // A loader qualifies in one of two ways: a finished, valid success not yet consumed, or a
        // ready loader taken from a cache. A loader consumed by prepareAd stays usable only
        // through the second way.
        long startTime = System.currentTimeMillis();
        if (loader.succeeded && loader.isFinished() && loader.isValid() && !loader.consumed) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean usable = loader.isFromCache() && loader.isReady();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return usable;
    }

    /**
     * Client-bid counterpart of scheduleLoad. selectAndLoad then runs on the main thread.
     */
    public void scheduleLoad2() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(this::selectAndLoad, false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when the first up-to-25 nodes are all done. A non-server-bidding node must be finished;
     * a server-bidding one must report isFinished() and carry a TRUE flag, meaning its bid timeout
     * fired. An empty chain is ready.
     */
    public boolean isChainReady() {
        long startTime = System.currentTimeMillis();
        // 遍历最多DEFAULT_LIMIT个Loader，有未完成的就返回false
        AdLoader temp = head;
        int count = DEFAULT_LIMIT;
        while (temp != null && count > 0) {
            Boolean aBoolean = loaderStates.get(temp);
            boolean loaded = temp.isFinished() && Boolean.TRUE.equals(aBoolean);
            if ((temp.finished && !temp.isServerBidding()) || loaded) {
                count--;
                temp = temp.getNext();
            } else {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708929330806L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        if (count == 0 && LogHelper.isEnabled()) {
            // 达到遍历上限时记录调用栈
            LogHelper.logDebugThrowable(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onRelease() {
        // Starts every loader in the chain. Spare loaders are dropped first, and nothing starts
        // when the scheduler is disabled. Each node is logged with its state, loaded and reported
        // to the slot. The scheduler's click action is then posted on mainHandler after timeout,
        // so the removeCallbacksAndMessages(null) calls made once a result settles cancel it.
        long startTime = System.currentTimeMillis();
        loaders.clear();
        if (!scheduler.isEnabled()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader temp = head;
        LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (clientBid
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})));
        while (temp != null) {
            String loaderState = temp.isDestroyed()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : temp.isFinished()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : temp.succeeded
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getSequence()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getConfig().getSdkName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderState
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            temp.load();
            getSlot().onLoaderStarted(sessionId);
            temp = temp.getNext();
        }
        mainHandler.postDelayed(scheduler.getClickAction(), timeout);
        new AdPositionLoader.TimedSlotCaller(slot).release();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderChain getParentSlot() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain adLoaderChain = nextManager;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330807L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderChain;
    }



    @Override
    public void update(Observable observable, Object data) {
        long start = System.currentTimeMillis();
        // Only AdInfo2 payloads are handled; adId is compared against four constant event names.
        if (!(data instanceof AdInfo2)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330807L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdInfo2 adInfo = (AdInfo2) data;
        String event = adInfo.adId;
        // Reschedules selection for the mode, then checks completion.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)) {
            LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (clientBid) {
                scheduleLoad2();
            } else {
                scheduleLoad();
            }
            onChainReady();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)) {
            // The source's log is copied before the source is attached, because setAdSource may
            // run selection right away.
            appendLog(adInfo.meta);
            setAdSource(adInfo.meta);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)) {
            // The price result is applied on the main thread.
            LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.ratio);
            ThreadUtils2.postToMainThread(() -> applyPriceResult(adInfo));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)) {
            // Reschedules selection without the completion check.
            LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (clientBid) {
                scheduleLoad2();
            } else {
                scheduleLoad();
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330807L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final step when no loader wins: onChainReady runs, then tryUseCache(null), and the head then
     * decides whether onAdLoaded or onAdFailed is posted. callbackEnabled is set and the slot told
     * in both cases, so later selection passes only redispatch.
     */
    public void loadAd() {
        long start = System.currentTimeMillis();
        onChainReady();
        tryUseCache(null);
        final AdLoader loader = pickLoader(false);
        if (loader != null) {
            loading = true;
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            ThreadUtils2.postToMainThread(() -> notifyAdLoaded(loader));
        } else {
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupTag, biddingEnabled);
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            ThreadUtils2.postToMainThread(() -> notifyAdFailed());
        }

        callbackEnabled = true;
        AdPositionLoader adGroup = slot;
        if (adGroup != null) {
            adGroup.dispatchEvent(slotName);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Non-client-bid handler for every loader report. currentLoader, backupLoader and fallback
     * mode are handled first. Otherwise a usable result moves the best usable loader to the head
     * and, once the chain is valid, schedules dispatchLoad; an exhausted chain is cleared and
     * destroyed.
     */
    public void onLoaderResult(AdLoader result) {
        long start = System.currentTimeMillis();
        if (isEmpty()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Results from the retry-mode loader. After a timeout restart, only a ready, finished
        // success is kept in loaders for fetchFirst. Before that restart, a finished success is
        // reported directly and a failure restarts selection through resetAndShow.
        if (currentLoader != null && result == currentLoader) {
            if (isLoadStarted) {
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                if (result.isReady() && result.finished && result.succeeded) {
                    loaders.add(result);
                }

                long duration = System.currentTimeMillis() - start;
                if (duration > 1708929330806L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (result.isReady() && result.finished) {
                mainHandler.removeCallbacksAndMessages(null);
                if (result.succeeded) {
                    flushResults(result);
                    // switchLoader receives the result with currentLoader2. The head then goes
                    // through tryUseCache and is reported, and callbacks are enabled.
                    switchLoader(result, currentLoader2);
                    AdLoader next = pickLoader(false);
                    String info = "";
                    if (next != null) {
                        info = StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + info, biddingEnabled);
                    LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                    tryUseCache(next);

                    AdLoader current = pickLoader(false);
                    String currentInfo = "";
                    if (current != null) {
                        currentInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentInfo, biddingEnabled);
                    ThreadUtils2.postToMainThread(() -> notifyAdLoaded());
                    callbackEnabled = true;
                    AdPositionLoader adGroup = slot;
                    if (adGroup != null) {
                        adGroup.dispatchEvent(slotName);
                    }

                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1708929330806L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                LogHelper.logWarn(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId());
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId(), biddingEnabled);
                // A failure falls through after the reset, so the result still passes through the
                // checks below.
                resetAndShow(currentLoader);
            }
        }

        if (backupLoader != null && result == backupLoader) {
            if (result.succeeded) {
                mainHandler.removeCallbacksAndMessages(null);
                cacheLoader(slotName, result);
                backupLoader = null;
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            } else {
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            }

            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Fallback mode records finish and load times for an untracked server bid, and verifies
        // the chain only while active.
        if (canFallback) {
            if (result.finished && result.isServerBidding() && !loaderStates.containsKey(result)) {
                long time = SystemClock.uptimeMillis();
                result.getPositionStrategy().setFinishTime(time);
                if (result.succeeded) {
                    result.getPositionStrategy().setLoadedTime(time);
                }

                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                EventReporter5.reportEvent(result.getPositionStrategy(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            }

            if (isActive) {
                verifyChain();
            }

            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLoaderUsable(result)) {
            if (result.succeeded) {
                flushResults(result);
            }

            // Unlike processLoader, the winner here is the best usable loader, cached ready ones
            // included.
            AdLoader next = selectBestLoader();
            if (next != null) {
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(next, false);
                insertFirst(next);
            }

            if (isChainValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                scheduler.onUpdate(); // the canceled timeout's work is due (a bid position's bid), as in processLoader
                if (next != null) {
                    filled = true;
                    LogHelper.logInfo(logTag, adPosition + next.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getConfig().getSdkName(), biddingEnabled);
                }
                scheduleLoad();
            } else {
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            }

            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An unusable result still completes the slot when the chain is valid and some usable
        // loader exists.
        if (isChainValid() && hasAd()) {
            mainHandler.removeCallbacksAndMessages(null);
            scheduler.onUpdate();
            filled = true;
            scheduleLoad();

            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Every loader settled without an ad: clearAll(true) runs, then onDestroy.
        if (isExhausted()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            clearAll(true);
            onDestroy();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called with a winning bidding or expired head, or with a successful currentLoader result,
     * paired with currentLoader2, which may be null.
     */
    public abstract void switchLoader(AdLoader current, AdLoader target);

    /** The best spare loader this chain holds, else the best usable one of the position's caches. */
    @Override
    public AdLoader fetchFirst(boolean enabled) {
        // Spare loaders come from onLoaderResult storing late successes. A picked spare is
        // removed, so it is handed out once; the cache fallback passes true as its second
        // argument.
        AdLoader best = pickBest(loaders);
        if (best != null) {
            loaders.remove(best);
            return best;
        }
        return fetchLoader(enabled, true);
    }
}
