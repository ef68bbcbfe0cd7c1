/*
 * Builds the ad loaders for one ad position from its configuration and arranges them into the
 * structure that will load ads. loadAds reads an AdLoadRequest and turns each bid config item into
 * a loader through createLoader. createLoader looks up the platform adapter and tries the creators
 * in createAdLoader in order. In bid mode, loaders that can bid go into one shared AdLoadManager;
 * otherwise they go into one CascadeAdManager. loadAds then walks the ordinary ad config and
 * builds a linked AdLoaderChain with one node per run of equal priorityS; tryLoadAd decides item
 * by item whether an ordinary item gets a loader. The result is the manager with the chain head as
 * its parent slot, or the chain head alone when no manager was created.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * Holds no fields, so every call works only on its arguments and on the AdapterRegistry,
 * ConfigManager2, AdStatsTracker and AppBootstrap state it reads.
 */
public class AdLoaderFactory7 {

    /**
     * Returns a fully configured loader, or null in two cases. The first is that no adapter is
     * registered for the item's platform (event 501). The second is that createAdLoader fell
     * through to its TimedAdTask fallback (event 502). Callers cannot tell the two apart except by
     * the reported event code. The priority argument is the slot's expireTime at both call sites
     * and ends up in setCacheMinutes.
     */
    private static AdLoader createLoader(String sessionId, Context context, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, TextValue textValue, long requestTime, String positionKey, AdPositionLoader adPositionLoader, int priority) {
        long startTime = System.currentTimeMillis();
        String adPlatform = positionConfigItem.getAdPlatform();
        AbstractSdkInitializer sdkInitializer = AdapterRegistry.requireInstance().getAdapter(adPlatform);
        // With no adapter there is nothing to build a real loader from. A TaggedModule and
        // TimedAdTask are built only so EventReporter5 has a position strategy to report against;
        // the task is then dropped.
        if (sdkInitializer == null) {
            LogHelper.logErrorLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
            TaggedModule taggedModule = new TaggedModule(adPlatform);
            TimedAdTask timedAdTask = new TimedAdTask(context, taggedModule, positionConfigItem, adListener, adSlotState, positionKey);
            EventReporter5.reportEvent(timedAdTask.getPositionStrategy(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader adLoader = createAdLoader(context, sdkInitializer, positionConfigItem, adListener, adSlotState, positionKey);
        // Copies the request-wide values onto the loader. sessionId goes to the loader through
        // both setPositionLoader and setSessionId, and to its position strategy, so all three
        // carry the same session.
        adLoader.setUnitId(textValue);
        adLoader.setRequestTime(requestTime);
        adLoader.setPositionLoader(adPositionLoader, sessionId);
        adLoader.setSessionId(sessionId);
        adLoader.setCacheMinutes(priority);
        adLoader.getPositionStrategy().setSessionId(sessionId);
        // TimedAdTask here means none of the earlier creators in createAdLoader produced a loader.
        // The placeholder is reported and discarded instead of being handed to a manager or chain.
        if (adLoader instanceof TimedAdTask) {
            EventReporter5.reportEvent(adLoader.getPositionStrategy(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Picks the scheduler a manager uses, with autoStrategy taking precedence over bidConfigured.
     * For example, autoStrategy=true gives AdLoadController whatever bidConfigured is.
     * autoStrategy=false with bidConfigured=true gives AdRequestTask, and both false give
     * AdRequestTask2.
     */
    private static AdStateListener createLoadStrategy(AbstractAdController abstractAdController, boolean autoStrategy, boolean bidConfigured) {
        long startTime = System.currentTimeMillis();
        AdStateListener strategy;
        if (autoStrategy) {
            strategy = new AdLoadController(abstractAdController);
        } else {
            strategy = bidConfigured ? new AdRequestTask(abstractAdController) : new AdRequestTask2(abstractAdController);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Tries three creators in a fixed order and returns the first non-null result:
     * AdLoaderFactory2, then AdLoaderManager.loadAd, then a newly built TimedAdTask. Because the
     * last step always constructs an object, this method never returns null. createLoader relies
     * on a TimedAdTask result as the signal that neither earlier creator matched.
     */
    public static AdLoader createAdLoader(Context context, AbstractSdkInitializer abstractSdkInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdSlotState adSlotState, String positionKey) {
        long startTime = System.currentTimeMillis();
        AdLoader createdLoader = AdLoaderFactory2.createLoader(context, abstractSdkInitializer, positionConfigItem, adEventListener, adSlotState, positionKey);
        if (createdLoader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return createdLoader;
        }
        AdLoader loadedAd = AdLoaderManager.loadAd(context, abstractSdkInitializer, positionConfigItem, adEventListener, adSlotState, positionKey);
        if (loadedAd != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadedAd;
        }
        TimedAdTask timedAdTask = new TimedAdTask(context, abstractSdkInitializer, positionConfigItem, adEventListener, adSlotState, positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timedAdTask;
    }

    /**
     * Per-item platform checks that both loader loops consult in the same order: blocked, skipped,
     * filtered. The callers report codes 1, 2 and 3 for them. The private constructor means only
     * this factory creates instances, and a fresh one is made for each item.
     */
    public static final class AdPlatformFilter {
        private AdPlatformFilter() {
        }

        /**
         * Compares the item's platform against one decoded value, but both branches return false.
         * The comparison only changes which log line is written, and callers move on to the next
         * check.
         */
        public boolean isBlockedPlatform(PositionConfigBean.PositionConfigItem positionConfigItem) {
            long startTime = System.currentTimeMillis();
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (positionConfigItem.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330826L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330826L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Same shape as isBlockedPlatform: a platform comparison that selects a log line, with
         * false returned on both branches.
         */
        public boolean isSkippedItem(PositionConfigBean.PositionConfigItem positionConfigItem) {
            long startTime = System.currentTimeMillis();
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adPlatform = positionConfigItem.getAdPlatform();
            positionConfigItem.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330826L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330826L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Logs and returns false for every item, so the last check in the chain never diverts a
         * loader.
         */
        public boolean isFilteredItem(PositionConfigBean.PositionConfigItem positionConfigItem) {
            long startTime = System.currentTimeMillis();
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330826L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Two loops build the result. The first turns bid config items into loaders and collects them
     * under a lazily created manager. The second turns the ordinary ad config into a priority
     * chain, creating loaders through tryLoadAd only when neither auto strategy nor configured
     * bidding is in effect. Both loops share one Metrics object and the slot's timeout.
     * anyFiltered records whether the debug predicate removed any item, so one toast can be shown
     * at the end.
     */
    public static AdLoaderChain loadAds(AdLoadRequest adLoadRequest) {
        long startTime = System.currentTimeMillis();
        String sessionId = adLoadRequest.sessionId;
        boolean bidMode = adLoadRequest.bidMode;
        Context context = adLoadRequest.context;
        PositionConfigBean positionConfigBean = adLoadRequest.positionConfig;
        AdPositionLoader adPositionLoader = adLoadRequest.positionLoader;
        String positionKey = adPositionLoader.getPositionKey();
        String slotId = adLoadRequest.slotId;
        AdListener positionListener = adPositionLoader.getPositionListener();
        AdSlotState slotState = adPositionLoader.getSlotState();
        TextValue textValue = adLoadRequest.unitId;
        long requestTime = adLoadRequest.requestTime;
        int autoStrategyType = positionConfigBean.getAutoStrategyType();
        boolean isAutoStrategy = positionConfigBean.isAutoStrategy();
        boolean isBidStrategy = positionConfigBean.isBidStrategy();
        // Bidding counts as configured only if every condition holds: bid strategy is on, the bid
        // list is non-null and non-empty, and the config did not come from cache. Example: bid
        // strategy on with three bid items loaded from cache gives false, and that case triggers
        // the warning below.
        boolean bidConfigured = (!isBidStrategy || positionConfigBean.getBidConfigs() == null || positionConfigBean.getBidConfigs().size() <= 0 || positionConfigBean.isConfigFromCache()) ? false : true;
        // Warns only when logging is on and bid strategy was requested but could not be used. The
        // branch picks a message for the cached-config cause versus an empty or missing bid list.
        if (LogHelper.isEnabled() && isBidStrategy && !bidConfigured) {
            if (positionConfigBean.isConfigFromCache()) {
                LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String autoStrategyId = positionConfigBean.getAutoStrategyId();
        AdLoadTracker adLoadTracker = new AdLoadTracker(positionKey);
        int adPositionType = positionConfigBean.getAdPositionType();
        // The slot config is looked up by position type. Its expireTime becomes the cache minutes
        // for each loader, and its overTime becomes the timeout for managers, chain nodes and
        // loader strategies.
        AdConfig2.AdSlotConfig slot = ConfigManager2.obtainInstance().getSlot(adPositionType);
        int priority = slot.expireTime;
        int timeoutMs = slot.overTime;
        // A null bid list becomes an empty one, so the first loop simply does nothing.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfigBean.getBidConfigs() != null ? positionConfigBean.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfigBean.getAdConfig();
        // With bidding configured, the ordinary config is replaced by a single empty placeholder
        // item. The second loop then creates exactly one chain node and no loaders, because both
        // of its loader paths are skipped when bidConfigured is true.
        if (bidConfigured) {
            adConfig = new ArrayList<>();
            adConfig.add(new PositionConfigBean.PositionConfigItem());
        }
        // The filtering predicate exists only in debug mode. Outside it, no item is filtered and
        // anyFiltered can never become true.
        PositionItemPredicate configFilter = AppBootstrap.isDebugMode() ? new AdPlatformGate() : null;
        // One Metrics instance is given to every Snapshot built below, so the manager and all
        // chain nodes record into the same object.
        Snapshot.Metrics metrics = new Snapshot.Metrics();
        metrics.setUnitId(textValue);
        metrics.setTimestamp(requestTime);
        // Each manager is created on the first loader accepted for it and reused afterwards, so a
        // call creates at most one of each.
        CascadeAdManager cascadeAdManager = null;
        AdLoadManager adLoadManager = null;
        boolean anyFiltered = false;
        for (PositionConfigBean.PositionConfigItem positionConfigItem : bidConfigs) {
            if (configFilter != null && configFilter.test(positionConfigItem)) {
                anyFiltered = true;
            } else {
                AdLoader adLoader = createLoader(sessionId, context, positionConfigItem, positionListener, slotState, textValue, requestTime, positionKey, adPositionLoader, priority);
                // A null loader means a missing adapter or the TimedAdTask fallback. The item is
                // logged and skipped, and the loop continues.
                if (adLoader == null) {
                    String adPlatform = positionConfigItem.getAdPlatform();
                    LogHelper.logErrorLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                    LogHelper.logErrorLocal(null, adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    adLoader.setPositionConfig(positionConfigBean);
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfigItem.getAdId());
                    AdPlatformFilter adPlatformFilter = new AdPlatformFilter();
                    // The same three checks as in tryLoadAd, applied in the same order. A matching
                    // check reports its count code against the loader's strategy and leaves the
                    // loader out of every manager.
                    if (adPlatformFilter.isBlockedPlatform(positionConfigItem)) {
                        EventReporter5.reportWithCount(adLoader.getPositionStrategy(), 1);
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (adPlatformFilter.isSkippedItem(positionConfigItem)) {
                        EventReporter5.reportWithCount(adLoader.getPositionStrategy(), 2);
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (adPlatformFilter.isFilteredItem(positionConfigItem)) {
                        EventReporter5.reportWithCount(adLoader.getPositionStrategy(), 3);
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Only loaders that report isSupported reach a manager; the rest are
                        // dropped without any event.
                        if (adLoader.isSupported()) {
                            Snapshot snapshot = new Snapshot();
                            snapshot.setPositionLoader(adPositionLoader);
                            // The manager's snapshot uses index 0, whereas chain node snapshots
                            // below use the item's priorityS. A snapshot is built for every
                            // accepted loader, but only the first one, used to create the manager,
                            // is kept.
                            snapshot.setIndex(0);
                            snapshot.setPositionKey(positionKey);
                            snapshot.setSlotId(slotId);
                            snapshot.setAdListener(positionListener);
                            snapshot.setContext(context);
                            snapshot.setSlotState(slotState);
                            snapshot.setStrategyId(positionConfigBean.getStgId());
                            snapshot.setAdPositionType(adPositionType);
                            snapshot.setSessionId(sessionId);
                            snapshot.setFillAdTargetNum(positionConfigBean.getFillAdTargetNum());
                            snapshot.setMetrics(metrics);
                            snapshot.setAutoStrategy(isAutoStrategy);
                            snapshot.setAutoStrategyType(autoStrategyType);
                            snapshot.setAutoStrategyId(autoStrategyId);
                            snapshot.setBidStrategy(isBidStrategy);
                            // In bid mode, a loader that cannot bid has bidding turned off, is
                            // reported with event 508 and is not appended anywhere. Outside bid
                            // mode, every accepted loader goes to the cascade manager.
                            if (bidMode) {
                                if (adLoader.supportsBidding()) {
                                    if (adLoadManager == null) {
                                        adLoadManager = new AdLoadManager(snapshot);
                                        adLoadManager.setTimeout(timeoutMs);
                                        // The scheduler receives the manager it drives, so it is
                                        // attached right after the manager is built and before any
                                        // loader is appended.
                                        adLoadManager.setScheduler(createLoadStrategy(adLoadManager, isAutoStrategy, bidConfigured));
                                    }
                                    adLoadManager.append(adLoader);
                                    // After each append, the loader's strategy timeout is set to
                                    // the manager's timeout, which is the slot's overTime set when
                                    // the manager was created.
                                    adLoader.getPositionStrategy().setTimeout(adLoadManager.getTimeout());
                                } else {
                                    adLoader.setBidding(false);
                                    EventReporter5.reportEvent(adLoader.getPositionStrategy(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    LogHelper.logErrorLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform());
                                }
                            } else {
                                if (cascadeAdManager == null) {
                                    cascadeAdManager = new CascadeAdManager(snapshot);
                                    cascadeAdManager.setTimeout(timeoutMs);
                                    cascadeAdManager.setScheduler(createLoadStrategy(cascadeAdManager, isAutoStrategy, bidConfigured));
                                }
                                cascadeAdManager.append(adLoader);
                                adLoader.getPositionStrategy().setTimeout(cascadeAdManager.getTimeout());
                            }
                        }
                    }
                }
            }
        }
        // Starts at -1 so the first item opens a new node for any other priorityS value.
        int lastPriorityS = -1;
        AdLoaderChain headNode = null;
        AdLoaderChain tailNode = null;
        for (PositionConfigBean.PositionConfigItem positionConfigItem2 : adConfig) {
            AdLoader adLoader;
            // In auto or configured-bid mode, chain nodes act only as containers and no per-item
            // loader is built.
            if (isAutoStrategy || bidConfigured) {
                adLoader = null;
            } else {
                AdLoadResult adLoadResult = tryLoadAd(adLoadRequest, positionConfigItem2, slot, configFilter);
                // success is true only when the debug predicate removed the item, so OR-ing it
                // keeps any earlier true value.
                anyFiltered |= adLoadResult.success;
                adLoader = adLoadResult.loader;
                if (adLoader == null) {
                    // A rejected item is skipped before the grouping step, so it neither opens a
                    // node nor changes lastPriorityS.
                    continue;
                }
                adLoadTracker.applyLoaderState(adLoader);
            }
            int priorityS = positionConfigItem2.getPriorityS();
            // Forcing every item to priority 1 puts them all in one node. Example: priorities
            // 1,1,2,3 normally make three nodes, but in auto mode they make one.
            if (isAutoStrategy || bidConfigured) {
                priorityS = 1;
            }
            AdLoaderChain currentNode = tailNode;
            // A new node opens only when priorityS differs from the previous accepted item. Runs
            // are therefore grouped by adjacency: 1,2,1 makes three nodes, not two.
            if (lastPriorityS != priorityS) {
                Snapshot snapshot2 = new Snapshot();
                snapshot2.setPositionLoader(adPositionLoader);
                snapshot2.setIndex(priorityS);
                snapshot2.setPositionKey(positionKey);
                snapshot2.setSlotId(slotId);
                snapshot2.setAdListener(positionListener);
                snapshot2.setContext(context);
                snapshot2.setSlotState(slotState);
                snapshot2.setStrategyId(positionConfigBean.getStgId());
                snapshot2.setSessionId(sessionId);
                snapshot2.setMetrics(metrics);
                snapshot2.setAdPositionType(adPositionType);
                snapshot2.setFillAdTargetNum(positionConfigBean.getFillAdTargetNum());
                snapshot2.setMetrics(metrics);
                snapshot2.setAutoStrategy(isAutoStrategy);
                snapshot2.setAutoStrategyType(autoStrategyType);
                snapshot2.setAutoStrategyId(autoStrategyId);
                snapshot2.setBidStrategy(isBidStrategy);
                // Node type depends on three flags. Auto strategy gives AdSlotLoader in bid mode
                // and AdPositionLoader2 otherwise. Without auto, configured bidding gives
                // BidSlotLoader or FallbackAdController, and no bidding gives AdLoadHandler or
                // AdEventDispatcher.
                AdLoaderChain newNode = !isAutoStrategy ? bidConfigured ? bidMode ? new BidSlotLoader(snapshot2, positionConfigBean) : new FallbackAdController(snapshot2, positionConfigBean) : bidMode ? new AdLoadHandler(snapshot2) : new AdEventDispatcher(snapshot2) : bidMode ? new AdSlotLoader(snapshot2, positionConfigBean) : new AdPositionLoader2(snapshot2, positionConfigBean);
                // Each node observes the manager that matches bidMode, when the first loop created
                // one.
                AbstractAdController abstractAdController = bidMode ? adLoadManager : cascadeAdManager;
                if (abstractAdController != null) {
                    newNode.addObserver(abstractAdController);
                }
                newNode.setTimeout(timeoutMs);
                if (headNode == null) {
                    headNode = newNode;
                } else {
                    // Here currentNode still holds the previous tail, so the new node is linked
                    // after it.
                    currentNode.setNext(newNode);
                }
                lastPriorityS = priorityS;
                currentNode = newNode;
            }
            // Loaders are added to nodes only in ordinary mode, which is the only mode where
            // tryLoadAd produced them.
            if (!isAutoStrategy && !bidConfigured && adLoader != null) {
                currentNode.append(adLoader);
            }
            tailNode = currentNode;
        }
        AbstractAdController abstractAdController2 = bidMode ? adLoadManager : cascadeAdManager;
        if (anyFiltered) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Chain state is applied only outside auto strategy, and the tracker is given the manager
        // for the current mode even when it is null.
        if (!isAutoStrategy) {
            adLoadTracker.applyChainState(abstractAdController2, positionKey);
        }
        // When a manager exists it is returned, with the chain head as its parent slot if there is
        // one. Otherwise the head is returned, and it is null when every ordinary item was
        // rejected or the list was empty.
        if (abstractAdController2 != null) {
            if (headNode != null) {
                abstractAdController2.setParentSlot(headNode);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return abstractAdController2;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headNode;
    }

    /**
     * Runs ordered checks on one ordinary config item and stops at the first rejection. A
     * rejection sets message and leaves loader null. The debug-filter rejection also sets success,
     * and loadAds reads success to decide whether to show its toast. Only an item that passes
     * every step comes back with loader set.
     */
    public static AdLoadResult tryLoadAd(AdLoadRequest adLoadRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdConfig2.AdSlotConfig adSlotConfig, @Nullable PositionItemPredicate configFilter) {
        long startTime = System.currentTimeMillis();
        AdLoadResult adLoadResult = new AdLoadResult();
        String sessionId = adLoadRequest.sessionId;
        boolean bidMode = adLoadRequest.bidMode;
        Context context = adLoadRequest.context;
        PositionConfigBean positionConfigBean = adLoadRequest.positionConfig;
        AdPositionLoader adPositionLoader = adLoadRequest.positionLoader;
        String positionKey = adPositionLoader.getPositionKey();
        AdListener positionListener = adPositionLoader.getPositionListener();
        AdSlotState slotState = adPositionLoader.getSlotState();
        TextValue textValue = adLoadRequest.unitId;
        long requestTime = adLoadRequest.requestTime;
        int priority = adSlotConfig.expireTime;
        int timeoutMs = adSlotConfig.overTime;
        // A debug-filtered item is the only outcome that sets success, and no loader is built for
        // it.
        if (configFilter != null && configFilter.test(positionConfigItem)) {
            adLoadResult.success = true;
            adLoadResult.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadResult;
        }
        Double thirdEcpm = positionConfigItem.getThirdEcpm();
        // Skips the item when the position's bid price is at least the item's thirdEcpm. Example:
        // bid price 12.0 and thirdEcpm 10.0 rejects the item, while 8.0 lets it continue. A
        // disabled limit or a null on either side skips this check.
        if (adPositionLoader.isBidPriceLimitEnabled() && adPositionLoader.getBidPrice() != null && thirdEcpm != null && adPositionLoader.getBidPrice().doubleValue() >= thirdEcpm.doubleValue()) {
            adLoadResult.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionLoader.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadResult;
        }
        AdLoader adLoader = createLoader(sessionId, context, positionConfigItem, positionListener, slotState, textValue, requestTime, positionKey, adPositionLoader, priority);
        if (adLoader == null) {
            LogHelper.logErrorLocal(null, adLoadResult.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadResult;
        }
        adLoader.setPositionConfig(positionConfigBean);
        // In bid mode a loader without bidding support is rejected here with event 508. The bid
        // loop in loadAds handles the same case the same way.
        if (bidMode && !adLoader.supportsBidding()) {
            adLoader.setBidding(false);
            EventReporter5.reportEvent(adLoader.getPositionStrategy(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logErrorLocal(null, adLoadResult.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadResult;
        }
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfigItem.getAdId());
        AdPlatformFilter adPlatformFilter = new AdPlatformFilter();
        if (adPlatformFilter.isBlockedPlatform(positionConfigItem)) {
            EventReporter5.reportWithCount(adLoader.getPositionStrategy(), 1);
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoadResult.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadResult;
        }
        if (adPlatformFilter.isSkippedItem(positionConfigItem)) {
            EventReporter5.reportWithCount(adLoader.getPositionStrategy(), 2);
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoadResult.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadResult;
        }
        if (adPlatformFilter.isFilteredItem(positionConfigItem)) {
            EventReporter5.reportWithCount(adLoader.getPositionStrategy(), 3);
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoadResult.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330827L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoadResult;
        }
        // Cleared first and set true only when the item has a show-count key, the limit is not
        // Integer.MAX_VALUE, thirdEcpm is non-null and thirdEcpm reaches the limit.
        adLoader.setPreferred(false);
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String recordShowCountKey = positionConfigItem.getRecordShowCountKey();
        if (recordShowCountKey == null) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
            int ecpmLimit = positionConfigBean.getEcpmLimit();
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            // Integer.MAX_VALUE is treated as no eCPM limit, so the item is accepted without the
            // show-count cap.
            if (ecpmLimit == Integer.MAX_VALUE) {
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm);
                if (thirdEcpm != null) {
                    // Example: limit 50, thirdEcpm 60 and maxShowCount 3 give a rejection with
                    // code 4 when the stored count is 3, and an accepted preferred loader when it
                    // is 2. thirdEcpm 40 is accepted without preference and without checking the
                    // count.
                    if (thirdEcpm.doubleValue() >= ecpmLimit) {
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = positionConfigItem.getMaxShowCount();
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                        int totalCount = AdStatsTracker.getInstance().getTotalCount(recordShowCountKey);
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount);
                        adLoader.setPreferred(true);
                        if (totalCount >= maxShowCount) {
                            EventReporter5.reportWithCount(adLoader.getPositionStrategy(), 4);
                            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adLoadResult.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1708929330827L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return adLoadResult;
                        }
                    } else {
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The slot timeout is written only for accepted loaders; loaders from rejected items are
        // discarded.
        adLoader.getPositionStrategy().setTimeout(timeoutMs);
        adLoadResult.loader = adLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330827L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadResult;
    }

    /**
     * Outcome of tryLoadAd. loader is non-null only on acceptance, message describes a rejection,
     * and success marks a debug-filtered item.
     */
    public static final class AdLoadResult {
        public AdLoader loader;
        public String message;
        public boolean success;
    }

    /**
     * Inputs for loadAds and tryLoadAd. Both methods call methods on positionLoader, and loadAds
     * also calls methods on positionConfig, so those fields must be set before either call.
     */
    public static final class AdLoadRequest {
        public Context context;
        public AdPositionLoader positionLoader;
        public TextValue unitId;
        public boolean bidMode;
        public String slotId;
        public PositionConfigBean positionConfig;
        public String sessionId;
        public long requestTime;
    }
}
