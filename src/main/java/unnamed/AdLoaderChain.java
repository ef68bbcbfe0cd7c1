/*
 * Keeps a doubly linked list of ad loaders for one ad position session and links such chains to
 * one another through next. The list is held in head and tail, in each loader's previous/next
 * pointers and in its owning chain, and its settings come from a Snapshot. This class adds, moves
 * and unlinks loaders, checks the list for invalid entries and cycles, and can replace the list
 * with a loader taken from the cache pools in tryUseCache. It spreads bid results over the list
 * and the chains after it in applyBids. Loaders are prepared on the main thread through postStart
 * or postLoad, and the shared started flag lets each loader pass through only one of them.
 * Subclasses supply the load, readiness, first-choice and show hooks, and most methods append
 * trace text to logBuilder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Base type for the chain. setNext only accepts a chain of the same runtime class, so every chain
 * reached through next has this chain's concrete subclass.
 */
public abstract class AdLoaderChain {
    /**
     * First loader of the list. Null means the list is empty: isEmpty then returns true and
     * indexOf returns -1.
     */
    public AdLoader head;
    /**
     * Set to true only when tryUseCache installs a cached or shared loader because no loader was
     * passed in. Replacing an existing loader with a better cached one leaves it unchanged.
     */
    public boolean filled;
    public String adPosition;
    /**
     * Following chain in the sequence. cancel recurses along it, verifyChain only fires on the
     * chain where it is null, and applyBids walks it to share results.
     */
    public AdLoaderChain next;
    public boolean loaderAdded;
    /**
     * Set by cancel. Nothing in this class reads it.
     */
    public boolean cancelled;
    public boolean ready;
    /**
     * Results per placement from the last applyBids, keyed by the bid map's keys. It is null when
     * that call got an empty bid map, and the same map object is shared by every chain applyBids
     * walks.
     */
    public Map<String, ResourceResolver.Result2> resultMap;
    /**
     * Last loader of the list. append links new loaders after it, so it must be non-null whenever
     * head is non-null.
     */
    public AdLoader tail;
    public boolean biddingEnabled;
    public long timeout;
    public final AdPositionLoader slot;
    public String sessionId;
    /**
     * Index taken from the snapshot. applyBids writes bid results onto this chain's loaders only
     * when it is 0.
     */
    public final int level;
    public final String groupTag;
    public final String slotId;
    public final String slotName;
    /**
     * Listener for error events sent by sendEvent and reportLoad. cancel sets it to null, which
     * turns later events into no-ops.
     */
    @Nullable
    public AdListener adListener;
    public final AdSlotState slotState;
    public final Context context;
    /**
     * Passed unchanged to ResourceResolver when applyBids resolves each placement.
     */
    private final int autoStrategyType;
    public Snapshot.Metrics metrics;
    public int fillAdTargetNum;
    public boolean loading;
    public String logTag;
    public List<AdLoader> loaders;
    public boolean clientBid;
    /**
     * Trace text built up by almost every list operation. isChainValid sends all of it with its
     * error report when it finds a cycle, and nothing in this class clears it.
     */
    public StringBuffer logBuilder;
    public boolean autoStrategy;
    public boolean singleLoad;
    /**
     * Strategy id attached to every resolved or created bid result in applyBids. It may be null.
     */
    @Nullable
    public final String autoStrategyId;
    public final int adPositionType;
    public boolean forceRefresh;

    /**
     * Copies the session's settings from the snapshot. slotName comes from the position loader's
     * own key, while groupTag is the snapshot's position key. loading and forceRefresh start
     * false, and the client-bid setting is read from configuration only once, here.
     */
    public AdLoaderChain(Snapshot snapshot) {
        slot = snapshot.getPositionLoader();
        sessionId = snapshot.getSessionId();
        level = snapshot.getIndex();
        groupTag = snapshot.getPositionKey();
        slotId = snapshot.getSlotId();
        slotName = slot.getPositionKey();
        adListener = snapshot.getAdListener();
        slotState = snapshot.getSlotState();
        context = snapshot.getContext();
        autoStrategyType = snapshot.getAutoStrategyType();
        metrics = snapshot.getMetrics();
        fillAdTargetNum = snapshot.getFillAdTargetNum();
        loading = false;
        logTag = slot.getLogTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        loaders = new ArrayList<>();
        clientBid = ConfigManager2.obtainInstance().isClientBid();
        logBuilder = new StringBuffer();
        this.autoStrategy = snapshot.isAutoStrategy();
        this.biddingEnabled = snapshot.isBidStrategy();
        this.autoStrategyId = snapshot.getAutoStrategyId();
        this.adPositionType = snapshot.getAdPositionType();
        this.forceRefresh = false;
    }

    /**
     * Body of postLoad, run on the main thread. It prepares the loader and calls the onLoaderAdded
     * hook. The started check makes this happen at most once per loader, and because startLoader
     * uses the same flag, a loader already begun by either path is skipped by the other.
     */
    private void loadAndReport(AdLoader loader) {
        long time = System.currentTimeMillis();
        if (loader.started) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708929330811L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.prepare();
        // started is set before the hook runs, so a nested postLoad or postStart for the same
        // loader triggered from the hook returns at once.
        loader.started = true;
        onLoaderAdded(loader);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330811L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlinks targetLoader from the list of whichever chain owns it. If that is this chain, the
     * pointers are adjusted here. If it is another chain, the call is delegated to that chain. If
     * the loader has no owner but still has neighbours, only a trace entry is written. When
     * removeOnly is true, the loader is also destroyed.
     */
    private void unlinkLoader(AdLoader targetLoader, boolean removeOnly) {
        long time = System.currentTimeMillis();
        if (targetLoader == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708929330810L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoaderChain chain = targetLoader.getChain();
        if (chain == this) {
            AdLoader currentLoader = head;
            if (targetLoader != currentLoader) {
                // Searches from head for the target. If the target is not in this list,
                // currentLoader ends as null and no pointers change, but the destroy step below
                // still runs when removeOnly is true.
                while (currentLoader != null && currentLoader != targetLoader) {
                    currentLoader = currentLoader.getNext();
                }
                if (currentLoader == head) {
                    currentLoader = null;
                }
            }
            // 根据节点所在位置（头/尾/中间）进行链表指针调整
            if (null != currentLoader) {
                if (currentLoader == head) {  // 头节点移除
                    head = currentLoader.getNext();
                } else if (currentLoader == tail) {  // 尾节点移除
                    tail = currentLoader.getPrevious();
                    if (currentLoader.getPrevious() != null) {
                        currentLoader.getPrevious().setNext(null);
                    }
                } else {  // 中间节点移除
                    // 跳过当前节点：将pre的next指向当前的next，将next的pre指向当前的pre
                    if (currentLoader.getPrevious() != null) {
                        currentLoader.getPrevious().setNext(currentLoader.getNext());
                    }
                    if (currentLoader.getNext() != null) {
                        currentLoader.getNext().setPrevious(currentLoader.getPrevious());
                    }
                }
                // 断开节点与链表的所有关联
                currentLoader.setPrevious(null);
                currentLoader.setNext(null);
            }
            // dropLoader and insertFirst pass false, so a loader they move stays alive for reuse
            // elsewhere.
            if (removeOnly) {
                targetLoader.destroy();
            }
        } else if (null != chain) {
            // The owning chain repeats the same checks, so removal always happens on the list that
            // actually holds the loader.
            chain.unlinkLoader(targetLoader, removeOnly);
        } else if (targetLoader.getPrevious() != null || targetLoader.getNext() != null) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body of postStart, run on the main thread. It prepares the loader once and calls
     * onStartLoad, using the same started guard as loadAndReport.
     */
    private void startLoader(AdLoader loader) {
        long time = System.currentTimeMillis();
        if (loader.started) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708929330811L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.prepare();
        loader.started = true;
        onStartLoad(loader);
        // With bidding on, each started loader leaves a bid record. The record holds the loader's
        // session, the strategy's session and position ids, the ad id, style type, eCPM, source
        // name and the current time.
        if (biddingEnabled) {
            BidRecordCache.getInstance()
                    .recordBid(false, loader.getSessionId(), loader.getPositionStrategy().getSessionId(),
                    loader.getPositionStrategy().getPositionId(), loader.getAdId(),
                    loader.getPositionStrategy().getStyleType(), loader.getEcpm(), loader.getSourceName(), false,
                    System.currentTimeMillis());
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330811L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Signals onChainReady only from the last chain of the sequence, the one whose next is null,
     * and only when isChainValid accepts its list. isChainValid may cut a loop in the list as a
     * side effect.
     */
    public void verifyChain() {
        long time = System.currentTimeMillis();
        if (this.next == null && this.isChainValid()) {
            LogHelper.logDebug(this.logTag, this.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.onChainReady();
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Selection is done entirely by the position loader. allowCached is passed through unchanged.
     */
    public AdLoader fetchLoader(boolean enabled, boolean allowCached) {
        long time = System.currentTimeMillis();
        AdLoader fetchedLoader = slot.selectLoader(enabled, allowCached);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetchedLoader;
    }

    public AdLoader pickLoader(boolean enabled) {
        long time = System.currentTimeMillis();
        // Same as fetchLoader but never allows cached loaders.
        AdLoader fetchedLoader = fetchLoader(enabled, false);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetchedLoader;
    }

    /**
     * loaderToRemove must be non-null, because its source name and priority are logged before
     * unlinkLoader gets to check for null.
     */
    public void removeLoader(AdLoader loaderToRemove, boolean removeOnly) {
        long timestamp = System.currentTimeMillis();
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                  .append(loaderToRemove.getSourceName())
                  .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                  .append(loaderToRemove.getPriority())
                  .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        unlinkLoader(loaderToRemove, removeOnly);
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends the source names from startLoader onward, following next, up to and including
     * endLoader. If endLoader is never reached, the walk runs to the end of the list.
     */
    public void logRange(AdLoader startLoader, AdLoader endLoader) {
        long time = System.currentTimeMillis();
        while (startLoader != null) {
            logBuilder.append(startLoader.getSourceName());
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (startLoader == endLoader) {
                startLoader = null;
            } else {
                startLoader = startLoader.getNext();
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Unlinks the loader without destroying it: every caller caches or re-inserts it afterwards. */
    public void dropLoader(AdLoader loader) {
        long time = System.currentTimeMillis();
        removeLoader(loader, false);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts by following next from head, so it relies on the list having no loop; isChainValid is
     * what detects and cuts loops.
     */
    public int countLoaders() {
        long time = System.currentTimeMillis();
        AdLoader currentLoader = head;
        int count = 0;
        while (currentLoader != null) {
            currentLoader = currentLoader.getNext();
            count++;
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Forwards to the position loader. tryUseCache uses it with slotName as the message type when
     * it drops a replaced loader.
     */
    public void onListener(String messageType, AdLoader loader) {
        long time = System.currentTimeMillis();
        slot.notifyListener(messageType, loader);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first loader whose finished flag is false. It returns null when every loader is
     * finished or the list is empty.
     */
    public AdLoader findFirstUsable() {
        long time = System.currentTimeMillis();
        AdLoader currentLoader = head;
        while (currentLoader != null) {
            if (currentLoader.finished) {
                currentLoader = currentLoader.getNext();
            } else {
                break;
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentLoader;
    }

    /**
     * Increments the position loader's counter for this chain's session id.
     */
    public void flushResults(AdLoader loader) {
        long time = System.currentTimeMillis();
        getSlot().incrementCount2(sessionId);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoaderAdded() {
        long time = System.currentTimeMillis();
        boolean result = this.loaderAdded;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Orders loaders so that the higher one yields 1: a non-null loader beats null, then a higher
     * level wins, then a higher weight, then a higher priority. For example, levels 2 and 1 give
     * 1; equal levels with weights 3 and 5 give -1. When level, weight and priority all match, the
     * result is -1 in both argument orders, so 0 only comes from two nulls.
     */
    public int compareLoaders(AdLoader A, AdLoader B) {
        long time = System.currentTimeMillis();
        int result;

        if (A == null || B == null) {
            if (A != null && B == null) {
                result = 1;
            } else if (A == null && B != null) {
                result = -1;
            } else {
                result = 0;
            }
        } else if (A.getLevel() == B.getLevel()) {
            if (A.getWeight() == B.getWeight()) {
                result = A.getPriority() > B.getPriority() ? 1 : -1;
            } else {
                result = A.getWeight() > B.getWeight() ? 1 : -1;
            }
        } else {
            result = A.getLevel() > B.getLevel() ? 1 : -1;
        }

        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * True only when loader is the non-null result of the subclass's fetchFirst(false). A null
     * loader therefore always gives false.
     */
    public boolean isFirstChoice(AdLoader loader) {
        long time = System.currentTimeMillis();
        boolean result = false;
        AdLoader firstLoader = fetchFirst(false);
        if (firstLoader != null && firstLoader == loader) {
            result = true;
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marks this chain and, recursively, every later chain as cancelled. It drops each chain's
     * listener so sendEvent stops reporting.
     */
    public void cancel() {
        long time = System.currentTimeMillis();
        cancelled = true;
        adListener = null;
        AdLoaderChain nextChain = this.next;
        if (nextChain != null) {
            nextChain.cancel();
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries to make a pooled loader this chain's only loader. It returns true only when one was
     * installed through setHead. Nothing is tried when the position's cache is disabled.
     */
    public boolean tryUseCache(AdLoader loader) {
        long time = System.currentTimeMillis();
        AdPositionLoader currentSlot = slot;
        if (currentSlot != null) {
            if (!currentSlot.isCacheEnabled()) {
                LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - time;
                if (cost > 1708929330810L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // peekLoader is used to inspect the candidate for this style, key and scene, and
            // takeLoader is used to obtain the one that is installed. If takeLoader returns null,
            // the method falls through and returns false.
            AdLoader cachedLoader = AdCachePool.getInstance()
                    .peekLoader(slot.getAdStyle(), slot.getPositionKey(), slot.getSceneId(), false);
            if (cachedLoader != null) {
                // Only a loader belonging to a different position loader is taken. One owned by
                // this slot just produces a log line.
                if (cachedLoader.getPositionLoader() != slot) {
                    LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no current loader, the pooled one is installed outright and filled is
                    // set to true.
                    if (loader == null) {
                        AdLoader takenLoader = AdCachePool.getInstance()
                                .takeLoader(slot.getAdStyle(), slot.getPositionKey(), slot.getSceneId());
                        if (takenLoader != null) {
                            LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHead(takenLoader);
                            filled = true;
                            long cost = System.currentTimeMillis() - time;
                            if (cost > 1708929330810L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (loader.getLevel() < cachedLoader.getLevel()) {
                        LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoader takenLoader = AdCachePool.getInstance()
                                .takeLoader(slot.getAdStyle(), slot.getPositionKey(), slot.getSceneId());
                        if (takenLoader != null) {
                            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The replaced loader is unlinked without being destroyed, announced
                            // through onListener, and then released from its own position loader.
                            dropLoader(loader);
                            onListener(slotName, loader);
                            if (loader.getPositionLoader() != null) {
                                loader.getPositionLoader().releaseLoader(loader.getPositionId(), loader);
                            }
                            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // setHead makes the pooled loader both head and tail, so any other
                            // loaders in this list are no longer reachable from this chain.
                            setHead(takenLoader);
                            long cost = System.currentTimeMillis() - time;
                            if (cost > 1708929330810L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With nothing cached for the position, the rule manager decides whether the
                // shared pool may be used.
                boolean allowed = AdRuleManager.getInstance()
                        .isAllowed(slot.getPositionKey(), AdPositionUtils.getRuleKey(slot.getPositionKey()));
                // The shared pool is consulted only when no loader was passed in. A non-null
                // loader with the rule allowing it falls through to false without logging.
                if (loader == null && allowed) {
                    LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader sharedLoader = AdCachePool.getSharedInstance().takeLoaderByKey(slot.getPoolKey());
                    if (sharedLoader != null) {
                        LogHelper.logInfoLocal(logTag,
                                adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + sharedLoader.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sharedLoader.getEcpm());
                        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setHead(sharedLoader);
                        filled = true;
                        long cost = System.currentTimeMillis() - time;
                        if (cost > 1708929330810L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!allowed) {
                    LogHelper.logDebug(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.getPositionKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public long getTimeout() {
        long time = System.currentTimeMillis();
        long currentTimeout = timeout;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentTimeout;
    }

    /**
     * Delegates to AdLoadDispatcher with this chain's group tag and position loader.
     */
    public AdLoader getNextLoader(AdLoader loader, boolean enabled) {
        long time = System.currentTimeMillis();
        AdLoader nextLoader = AdLoadDispatcher.requestAd(groupTag, slot, loader, enabled);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextLoader;
    }

    /**
     * Schedules startLoader through ThreadUtils2.runOnMainThread rather than calling it directly.
     */
    public void postStart(AdLoader loader) {
        long time = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> startLoader(loader), false);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns placement bids into resolved results. Negative bids are ignored when the best bid and
     * the average are computed. Each placement is then resolved; when chain is null, every result
     * is null. Results are attached to this chain's loaders when level is 0, and the best result
     * goes to the slot config. The result map is then shared along chain and its successors.
     */
    public void applyBids(Map<String, Double> bidMap, AdLoaderChain chain) {
        long time = System.currentTimeMillis();
        // Default best placement, kept when no bid is above 0.0. Because the comparison below is
        // strict and starts at 0.0, a bid of exactly 0 counts in the average but never becomes
        // best.
        String bestBidPlacement = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPositionLoader.TimedSlotCaller dispatcher = new AdPositionLoader.TimedSlotCaller(slot);
        double bestBid;
        ResourceResolver.Result2 bestResult;
        double averageBid;
        Map<String, ResourceResolver.Result2> results;

        if (bidMap.size() > 0) {
            results = new HashMap<>();
            bestBid = 0.0;
            double totalBidsSum = 0.0;
            int totalLoaders = 0;

            // The first pass skips negative bids. For example, {a: 2.0, b: 4.0, c: -1.0} gives
            // best 4.0 at b, a sum of 6.0 and a count of 2. When bids tie, the first one reached
            // in the map's iteration order stays best.
            for (Map.Entry<String, Double> entry : bidMap.entrySet()) {
                double bidValue = entry.getValue();
                String placementId = entry.getKey();

                if (bidValue < 0.0) continue;

                totalLoaders++;
                if (bestBid < bidValue) {
                    bestBidPlacement = placementId;
                    bestBid = bidValue;
                }
                totalBidsSum += bidValue;
            }

            // The sum is positive only if at least one bid counted, so the division never uses a
            // zero count; in the example above the average is 3.0. All-negative or all-zero bids
            // give 0.0.
            averageBid = (totalBidsSum > 0.0) ? (totalBidsSum / totalLoaders) : 0.0;
            // The caller's map gains an extra entry holding the average, and the second loop below
            // also resolves that entry.
            bidMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), averageBid);

            bestResult = null;
            // The second pass resolves every entry, including negative ones and the added average
            // entry, into results keyed by placement.
            for (Map.Entry<String, Double> entry : bidMap.entrySet()) {
                String placementId = entry.getKey();
                String lastPlacement = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(placementId) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : placementId;
                ResourceResolver.Result2 result;

                if (chain != null) {
                    double bid = entry.getValue();
                    boolean isNegative = bid < 0.0;

                    // A negative bid is replaced by the best bid
                    if (isNegative) {
                        bid = bestBid;
                    }
                    LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoStrategyId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + bid + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    result = ResourceResolver.resolveWithFallback(adPositionType, autoStrategyId, autoStrategyType, bid, placementId);

                    // bestResult takes the first entry's result and is overwritten by the best
                    // placement's result. If a result is null, the next entry's result can fill
                    // it.
                    if (bestResult == null || placementId.equals(bestBidPlacement)) {
                        bestResult = result;
                    }

                    // A placement that resolves to nothing makes the configuration request the
                    // source for the chain's group tag. The null is still stored in the results
                    // map.
                    if (result == null) {
                        LogHelper.logWarn(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoStrategyId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + bid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ConfigManager2.obtainInstance().requestSource(chain.getGroupTag());
                    } else {
                        // Every resolved result carries the same best bid, average and best
                        // placement, whatever its own bid was.
                        result.startValue = bestBid;
                        result.endValue = averageBid;
                        result.tag = bestBidPlacement;
                        if (isNegative) {
                            result.value = bestBidPlacement;
                        }
                        LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoStrategyId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + bid + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.describe());
                        dispatcher.record(result);
                    }
                } else {
                    result = null;
                }
                results.put(placementId, result);
            }

            // Only a chain at level 0 writes results onto its own loaders. A loader whose source
            // name has no result gets a new one built from the best bid, average and best
            // placement.
            if (level == 0) {
                for (AdLoader currentLoader = head; currentLoader != null; currentLoader = currentLoader.getNext()) {
                    ResourceResolver.Result2 loaderResult = results.get(currentLoader.getSourceName());
                    if (loaderResult == null) {
                        loaderResult = ResourceResolver.Result2.create(autoStrategyId, bestBid, averageBid, bestBidPlacement);
                    }
                    currentLoader.setBidResult(loaderResult, null);
                }
            }
        } else {
            averageBid = 0.0;
            bestResult = null;
            results = null;
            bestBid = 0.0;
        }
        // With an empty bid map this becomes null, and the loop below shares that null along the
        // chains.
        resultMap = results;
        // Guarantees a non-null result for applySlotConfig. For an empty map it is built from
        // zeros and the default placement.
        if (bestResult == null) {
            bestResult = ResourceResolver.Result2.create(autoStrategyId, bestBid, averageBid, bestBidPlacement);
        }

        if (getSlot() != null) {
            getSlot().applySlotConfig(sessionId, bestResult);
        }
        // Walks from the chain argument, not from this chain. The argument and every later chain
        // get the same results map, while loadedAd is set only on the chains after the argument,
        // because the pointer moves on before the type check.
        AdLoaderChain currentChain = chain;
        while (currentChain != null) {
            currentChain.resultMap = results;
            currentChain = currentChain.next;
            if (currentChain instanceof AbstractPositionAdLoader) {
                ((AbstractPositionAdLoader) currentChain).loadedAd = bestResult;
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330811L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers msg to the listener's onAdError. The listener is read once into a local, and after
     * cancel it is null, so nothing is delivered.
     */
    public void sendEvent(ValueHolder msg) {
        long time = System.currentTimeMillis();
        AdListener listener = adListener;
        if (listener == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708929330810L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        listener.onAdError(msg);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * chain must be non-null and of exactly this chain's runtime class. Any other class, including
     * another subclass, throws IllegalArgumentException before next changes.
     */
    public void setNext(AdLoaderChain chain) {
        long time = System.currentTimeMillis();
        if (chain.getClass() != this.getClass()) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708929330810L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        this.next = chain;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False when there is no position loader. Otherwise the slot reports whether it holds a result
     * for this session.
     */
    public boolean hasCachedResult() {
        long l = System.currentTimeMillis();
        boolean r = getSlot() != null && getSlot().hasResult(sessionId);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Moves loader to the front of this list. If it is already head, the move is only logged.
     * Otherwise it is first unlinked, without being destroyed, from whichever chain holds it, then
     * linked before the current head and claimed by this chain.
     */
    public void insertFirst(AdLoader loader) {
        long time = System.currentTimeMillis();
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuilder.append(loader.getSourceName());
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logBuilder.append(loader.getPriority());
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == head) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708929330810L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlinking first keeps the loader from staying linked at its old position, whether in
            // this list or in another chain's.
            removeLoader(loader, false);
            if (head != null) {
                head.setPrevious(loader);
                loader.setNext(head);
                // After the unlink, an old head with no successor is the last element, so it
                // becomes tail.
                if (head.getNext() == null) {
                    tail = head;
                }
            } else {
                loader.setPrevious(null);
                loader.setNext(null);
                tail = loader;
            }
            head = loader;
            loader.setChain(this);
            // indexOf returns 0 here because the loader is now head.
            loader.setSequence(indexOf(loader));
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708929330810L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public AdLoader pickPreferredLoader() {
        long time = System.currentTimeMillis();
        // Same as fetchFirst with enabled set to true.
        AdLoader selectedLoader = fetchFirst(true);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectedLoader;
    }

    /**
     * Replaces the list with this single loader as both head and tail. Other loaders' links are
     * not touched.
     */
    public void setHead(AdLoader loader) {
        long time = System.currentTimeMillis();
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        head = loader;
        tail = loader;
        // Only an unowned loader is claimed by this chain. dropLoader then only logs if the loader
        // still has neighbours, and head and tail are set again afterwards. A loader owned by
        // another chain keeps that owner, so later unlinks of it are delegated there.
        if (loader.getChain() == null) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(loader);
            head = loader;
            tail = loader;
            loader.setChain(this);
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEmpty() {
        long time = System.currentTimeMillis();
        boolean emptyFlag = head == null;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return emptyFlag;
    }

    public boolean isBiddingEnabled() {
        long time = System.currentTimeMillis();
        boolean enabled = this.biddingEnabled;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Delegates to AdLoadDispatcher with this chain's group tag and position loader, passing false
     * as the last flag.
     */
    public AdLoader[] getLoaders(AdLoader loader, boolean enabled) {
        long time = System.currentTimeMillis();
        AdLoader[] selectedLoaders = AdLoadDispatcher.selectLoaders(groupTag, slot, loader, enabled, false);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectedLoaders;
    }

    /**
     * The slotName parameter hides the field of the same name. The lookup also uses this chain's
     * session id.
     */
    public AdLoader findLoader(String slotName, int index) {
        long time = System.currentTimeMillis();
        AdLoader foundLoader = slot.findLoader(slotName, sessionId, index);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return foundLoader;
    }

    /**
     * Returns the zero-based position of loader. It returns -1 only for an empty list; a loader
     * not in the list gets the list length, so a missing loader in a list of 3 gives 3.
     */
    public int indexOf(AdLoader loader) {
        long time = System.currentTimeMillis();
        AdLoader currentLoader = head;
        if (currentLoader == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708929330810L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int index = 0;
        while (currentLoader != null && currentLoader != loader) {
            currentLoader = currentLoader.getNext();
            index++;
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * Schedules loadAndReport through ThreadUtils2.runOnMainThread rather than calling it
     * directly.
     */
    public void postLoad(AdLoader loader) {
        long time = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> loadAndReport(loader), false);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getGroupTag() {
        long time = System.currentTimeMillis();
        String tag = this.groupTag;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Walks from head and returns false at the first loader that isValid rejects. Repeats are
     * detected by set membership, so detection relies on AdLoader's equals and hashCode.
     */
    public boolean isChainValid() {
        long time = System.currentTimeMillis();
        AdLoader currentLoader = head;
        Set visitedLoaders = new HashSet<>();
        while (currentLoader != null) {
            if (!isLoaderValid(currentLoader)) {
                long cost = System.currentTimeMillis() - time;
                if (cost > 1708929330810L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // After a loop is cut, the walk ends and the method returns true, unless an invalid
            // loader was met before the repeat.
            if (visitedLoaders.contains(currentLoader)) {
                // The list loops back on itself: report it and cut the link that closes the cycle
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logRange(head, currentLoader);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoader previousLoader = currentLoader.getPrevious();
                if (previousLoader != null) {
                    previousLoader.setNext(null);
                }
                // The report carries everything logBuilder has gathered so far, including the
                // range just logged.
                EventReporter5.reportError(1, logBuilder.toString());
                currentLoader = null;
                continue;
            }
            visitedLoaders.add(currentLoader);
            currentLoader = currentLoader.getNext();
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Checks whether loader may go ahead given the loaders before it. It returns false if an
     * earlier loader is unfinished, or has succeeded but has not been consumed. The walk stops
     * with true at the end of the list or once the next loader's priority is higher than loader's.
     * If loader is head, the answer is true at once; otherwise head must be non-null. For example,
     * a finished, consumed head followed by a loader of priority 2, checked for a loader of
     * priority 1, gives true.
     */
    public boolean isPrefixUsable(AdLoader loader) {
        long time = System.currentTimeMillis();
        AdLoader currentLoader = head;

        while (currentLoader != loader) {
            if (!currentLoader.finished) {
                long cost = System.currentTimeMillis() - time;
                if (cost > 1708929330810L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (currentLoader.succeeded && !currentLoader.consumed) {
                long cost = System.currentTimeMillis() - time;
                if (cost > 1708929330810L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            currentLoader = currentLoader.getNext();
            if (currentLoader == null || currentLoader.getPriority() > loader.getPriority()) {
                break;
            }
        }

        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public AdPositionLoader getSlot() {
        long time = System.currentTimeMillis();
        AdPositionLoader fetchedSlot = slot;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetchedSlot;
    }

    /**
     * Links loader after tail and gives it this chain as owner. Its sequence becomes the old list
     * length, for example 2 when two loaders were already present. The loader's own next pointer
     * is not reset here.
     */
    public void append(AdLoader loader) {
        long time = System.currentTimeMillis();
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (head == null) {
            head = loader;
        } else {
            tail.setNext(loader);
            loader.setPrevious(tail);
        }
        tail = loader;
        loader.setChain(this);
        loader.setSequence(indexOf(loader));
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLevel() {
        long time = System.currentTimeMillis();
        int level = this.level;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    public boolean isForceRefresh() {
        long time = System.currentTimeMillis();
        boolean refresh = this.forceRefresh;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refresh;
    }

    public String getSessionId() {
        long time = System.currentTimeMillis();
        String id = sessionId;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public boolean isLoading() {
        long time = System.currentTimeMillis();
        boolean isLoading = this.loading;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoading;
    }

    public AdLoaderChain getNext() {
        long time = System.currentTimeMillis();
        AdLoaderChain nextChain = this.next;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextChain;
    }

    public boolean isFilled() {
        long time = System.currentTimeMillis();
        boolean filled = this.filled;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filled;
    }

    /**
     * True only when every loader has finished without success. An empty list gives true, while
     * one unfinished or one successful loader gives false.
     */
    public boolean allFailed() {
        long time = System.currentTimeMillis();
        AdLoader currentLoader = head;
        while (currentLoader != null) {
            if (currentLoader.finished) {
                if (currentLoader.succeeded) {
                    long cost = System.currentTimeMillis() - time;
                    if (cost > 1708929330810L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else {
                    currentLoader = currentLoader.getNext();
                }
            } else {
                long cost = System.currentTimeMillis() - time;
                if (cost > 1708929330810L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public LoaderSlots getMonitor() {
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Empties the list by setting head to null, after calling destroyChain on head when
     * killLoaders is set. tail keeps its old value, but append checks head, so the next append
     * starts a new list.
     */
    public void clearAll(boolean killLoaders) {
        long time = System.currentTimeMillis();
        AdLoader currentLoader = head;
        if (currentLoader == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708929330810L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (killLoaders) {
            currentLoader.destroyChain();
        }
        head = null;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the successful loader that ranks highest by level, then weight, then priority, the
     * same order compareLoaders uses. Unsuccessful loaders are ignored, and on a full tie the
     * loader met first in the list is kept. A null or empty list, or one with no successful
     * loader, gives null.
     */
    public AdLoader pickBest(List<AdLoader> loaderList) {
        long time = System.currentTimeMillis();
        AdLoader bestLoader = null;
        if (loaderList != null && loaderList.size() != 0) {
            for (AdLoader currentLoader : loaderList) {
                if (currentLoader.succeeded &&
                        (bestLoader == null ||
                         bestLoader.getLevel() < currentLoader.getLevel() ||
                         bestLoader.getLevel() == currentLoader.getLevel() &&
                         (bestLoader.getWeight() < currentLoader.getWeight() ||
                          bestLoader.getWeight() == currentLoader.getWeight() &&
                          bestLoader.getPriority() < currentLoader.getPriority()))) {
                    bestLoader = currentLoader;
                }
            }
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708929330810L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestLoader;
        } else {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708929330810L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Delegates to the loader's own isValid. isChainValid uses it for every loader it walks.
     */
    public boolean isLoaderValid(AdLoader loader) {
        long time = System.currentTimeMillis();
        boolean valid = loader.isValid();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Sends an error event with number 515 to the listener even when loader is null. Only for a
     * non-null loader does it also report status 515 with the loader's strategy and the position's
     * load record.
     */
    public void reportLoad(AdLoader loader) {
        long time = System.currentTimeMillis();
        ValueHolder event = new ValueHolder();
        event.setNumber(515);
        event.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sendEvent(event);
        if (loader == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708929330810L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionStrategy adSlot = loader.getPositionStrategy();
        // The local slot hides the field only to allow the null check. The report gets a null load
        // record when there is no position loader.
        AdPositionLoader slot = this.slot;
        EventReporter5.reportWithStatus(adSlot, slot != null ? slot.getLoadRecord() : null, 515,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTimeout(long newTimeout) {
        long time = System.currentTimeMillis();
        this.timeout = newTimeout;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAutoStrategyType() {
        long time = System.currentTimeMillis();
        int type = this.autoStrategyType;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1708929330810L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Keeps a loaded loader this chain does not show in the cache pools, for the next request of the position and
     * for the show, which takes a dearer cached ad over the chain's (AdLoadDispatcher).
     */
    public void cacheLoader(String slotName, AdLoader loader) {
        // Only a ready loader is cached, and only when a position loader exists.
        if (loader == null || slot == null || !loader.isReady()) {
            return;
        }
        logBuilder.append(slotName).append(loader.getSourceName());
        // The loader goes into the general cache pool and, below, into exactly one of three
        // per-type pools chosen by the position's cache settings.
        AdCachePool.getInstance().putLoader(slot.getAdStyle(), slot.getPositionKey(), slot.getSceneId(), loader);
        loader.onCached();
        if (slot.isHighEcpmCache()) { // the pools, by position type (PositionConfigCache, BottomAdCacheManager)
            AdLoaderCache3.getStatsFactoryAlt().addLoader(slot.getAltStatsKey(), loader);
        } else if (slot.isSingleCache()) {
            AdLoaderCache3.getTrackerFactory().addLoader(slot.getTrackerKey(), loader);
        } else {
            AdLoaderCache3.getRequestFactory().addLoader(slot.getRequestKey(), loader);
        }
    }

    /**
     * Called from loadAndReport once per loader, after prepare.
     */
    public abstract void onLoaderAdded(AdLoader loader);

    /**
     * Called from verifyChain on the last chain of the sequence once its list passes isChainValid.
     */
    public abstract void onChainReady();

    /**
     * Called from startLoader once per loader, after prepare and before any bid record.
     */
    public abstract void onStartLoad(AdLoader loader);

    public abstract boolean isAvailable();

    /**
     * isFirstChoice calls it with false and pickPreferredLoader with true.
     */
    public abstract AdLoader fetchFirst(boolean enabled);

    public abstract void showAd(Activity activity, int index);

    public abstract void onDestroy();

    public abstract void onRelease();
}
