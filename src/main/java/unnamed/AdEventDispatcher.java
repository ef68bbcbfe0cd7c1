/*
 * Runs the show step for one controller in a chain of ad-loader controllers. runShowFlow takes the
 * controller's current loader, or asks AdLoadDispatcher for one when none is held. It swaps out a
 * destroyed or expired loader for a ranked or fetched alternative, then chooses between the
 * current loader and a newer one before rebinding it and calling show. With no loader at all it
 * passes the call to the next controller, or reports an error code through the ad listener.
 * isAvailable walks the same chain, and each path reads and mutates the controller's shared
 * loaders list, filled flag and logBuilder.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 对加载器集合触发展示流程。
 */
public class AdEventDispatcher extends AdLoaderController {

    public AdEventDispatcher(Snapshot builder) {
        super(builder);

        // adPosition joins groupTag, the builder's strategy id and level with fixed separators,
        // and prefixes every log line written by runShowFlow and isAvailable.
        adPosition = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + builder.getStrategyId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 依次按三个排序值比较，取最大者
    private static AdLoader selectBestLoader(List<AdLoader> loaders) {
        long last = System.currentTimeMillis();
        AdLoader loader = null;
        // Ties on priority fall to weight, and ties on both fall to sequence; a full tie keeps the
        // earlier element. For A(p2,w5,s1), B(p2,w5,s3), C(p1,w9,s9), the result is B, because C
        // loses on priority and B beats A on sequence. An empty list returns null.
        for (AdLoader l : loaders) {
            if (loader == null) {
                loader = l;
                continue;
            }
            if (loader.getPriority() == l.getPriority()) {
                if (loader.getWeight() == l.getWeight()) {
                    if (loader.getSequence() < l.getSequence()) {
                        loader = l;
                    }
                } else if (loader.getWeight() < l.getWeight()) {
                    loader = l;
                }
            } else if (loader.getPriority() < l.getPriority()) {
                loader = l;
            }
        }
        long elapsed = System.currentTimeMillis() - last;
        // Elapsed time is printed only when it exceeds the fixed threshold; the same check closes
        // every exit path of the methods below.
        if (elapsed > 1708929330828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Static so that any AdLoaderController can be driven through it; index is passed unchanged to
     * show or showAd.
     */
    public static void runShowFlow(AdLoaderController helper, Activity activity, int index) {
        long last = System.currentTimeMillis();
        LogHelper.logInfoLocal(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader current = helper.takeCachedLoader(true);
        // The replacement is ranked from helper.loaders before anything below removes entries, so
        // it reflects the list as it stood on entry, and it is computed even when current turns
        // out to be usable.
        AdLoader replacement = selectBestLoader(helper.loaders);
        // The slot is notified only when the controller's loader list is non-empty.
        if (helper.loaders.size() > 0) {
            helper.getSlot().dispatchEvent(helper.slotName);
        }
        if (current == null) {
            // 选择加载器发起加载
            AdLoader[] arrs = AdLoadDispatcher.selectLoaders(helper.groupTag, helper.slot, null, true, false);
            // Only the first loader returned is used; filled is set here and cleared again on each
            // error path further down.
            if (arrs.length > 0) {
                current = arrs[0];
            }
            if (current != null) {
                helper.filled = true;
                helper.insertFirst(current);
            } else {
                LogHelper.logInfoLocal(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (current != null) {
            // The controller is attached before the checks, so the loader is bound to helper on
            // every path that follows.
            current.setController(helper);
            LogHelper.logInfoLocal(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));

            boolean isOut = current.isDestroyed();
            boolean isExpired = AdLoaderItem.isExpired(current);
            // 当前单元不可用时，丢弃并换用其他单元
            if (isOut ||  isExpired) {
                // msg records whether the loader was destroyed or only expired, and becomes the
                // error text if no replacement is found.
                String msg = !isOut ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.logInfoLocal(helper.logTag, helper.adPosition + msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdId());
                // The ranked candidate is taken out of loaders so it is not ranked again once it
                // has been moved to the front.
                if (replacement != null) {
                    helper.loaders.remove(replacement);
                    LogHelper.logInfo(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.getAdId(), helper.biddingEnabled);
                } else {
                    // Without a ranked candidate, current is dropped and a loader of the same
                    // bidding kind is fetched; getting current back counts as no replacement, so
                    // the unusable loader is not shown again.
                    helper.dropLoader(current);
                    AdLoader next = helper.fetchLoader(current.isBidding(), true);
                    if (next == current) {
                        next = null;
                    }
                    replacement = next;
                    if (next != null) {
                        LogHelper.logInfo(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.getAdId(), helper.biddingEnabled);
                    }
                }
                if (replacement != null) {
                    LogHelper.logInfoLocal(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.getAdId());
                    helper.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The replacement goes to the front and helper.showAd reruns the whole show
                    // step with it, so this call returns without showing anything itself.
                    helper.removeLoader(current, false);
                    helper.insertFirst(replacement);
                    helper.showAd(activity, index);
                } else {
                    LogHelper.logInfoLocal(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    current.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    AdListener al = helper.adListener;
                    if (al != null) {
                        // No replacement exists, so the failure goes to the listener as code 503
                        // with the destroyed-or-expired text.
                        al.onAdError(new ValueHolder(503, msg));
                    }
                }

                long elapsed = System.currentTimeMillis() - last;
                if (elapsed > 1708929330828L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogHelper.logDebug(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdId());

            // Whether current already has a cached ad decides how getNextLoader or getLoaders
            // chooses a competitor.
            boolean isCached = AdCache.hasCachedAd(current);
            AdLoader newer;
            // Without client bidding a single newer loader may win; with it, getLoaders returns a
            // pair whose slot 0 is the newer loader and slot 1 the older one used as a fallback.
            if (!helper.clientBid) {
                newer = helper.getNextLoader(current, isCached);
                if (newer != null) {
                    helper.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The winner replaces current at the front, and a current that did not come
                    // from the cache is stored under slotName for later reuse instead of being
                    // lost.
                    helper.dropLoader(current);
                    helper.insertFirst(newer);
                    if (!current.isFromCache()) {
                        helper.cacheLoader(helper.slotName, current);
                        helper.getSlot().dispatchEvent(helper.slotName);
                    }
                    LogHelper.logDebug(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + newer.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No newer loader and current still has a valid cache: current is not shown
                    // here. It is parked in the cache, or destroyed if it already came from there,
                    // filled is cleared, and the listener gets -500.
                    if (AdCache.isCacheValid(current)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogHelper.logWarn(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter5.reportStatus(current.getPositionStrategy(), 1);

                        if (!current.isFromCache()) {
                            helper.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            helper.dropLoader(current);
                            helper.cacheLoader(helper.slotName, current);
                            helper.getSlot().dispatchEvent(helper.slotName);
                        } else {
                            LogHelper.logDebug(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            current.destroy();
                        }
                        helper.filled = false;
                        AdListener al = helper.adListener;
                        if (al != null) {
                            al.onAdError(new ValueHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long elapsed = System.currentTimeMillis() - last;
                        if (elapsed > 1708929330828L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogHelper.logDebug(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Keeping current in newer lets the shared show step below handle both
                    // outcomes through one variable.
                    newer = current;
                }
            } else {
                AdLoader[] loaders = helper.getLoaders(current, isCached);
                newer = loaders[0];
                AdLoader older = loaders[1];

                if (newer != null) {
                    // In the bidding branch a cached current is destroyed before the swap, so only
                    // non-cached loaders are stored back.
                    if (current.isFromCache()) {
                        current.destroy();
                    }
                    helper.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    helper.dropLoader(current);
                    helper.insertFirst(newer);
                    if (!current.isFromCache()) {
                        helper.cacheLoader(helper.slotName, current);
                        helper.getSlot().dispatchEvent(helper.slotName);
                    }
                    // The status is reported only when current's cache is still valid, even after
                    // a newer loader has won.
                    if (AdCache.isCacheValid(current)) {
                        EventReporter5.reportStatus(current.getPositionStrategy(), 1);
                    }
                    LogHelper.logDebug(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + newer.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Same outcome as the non-bidding branch: a valid cached current is parked or
                    // destroyed and -500 is sent.
                    if (AdCache.isCacheValid(current)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogHelper.logWarn(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter5.reportStatus(current.getPositionStrategy(), 1);

                        if (!current.isFromCache()) {
                            helper.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            helper.dropLoader(current);
                            helper.cacheLoader(helper.slotName, current);
                            helper.getSlot().dispatchEvent(helper.slotName);
                        } else {
                            LogHelper.logDebug(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            current.destroy();
                        }
                        helper.filled = false;
                        AdListener al = helper.adListener;
                        if (al != null) {
                            al.onAdError(new ValueHolder(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long elapsed = System.currentTimeMillis() - last;
                        if (elapsed > 1708929330828L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogHelper.logDebug(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    newer = current;
                }

                // newer is loaded with current and older as fallbacks only when the slot exists
                // and does not block it.
                if (helper.getSlot() != null && !helper.getSlot().isLoaderBlocked(null, newer)) {
                    AdLoaderHelper.loadWithFallback(newer, current, older);
                }
            }

            // newer is never null here, since every branch without a winner sets it to current. A
            // missing slot or a blocked loader leads to reportLoad instead of a show.
            if (helper.getSlot() != null && !helper.getSlot().isLoaderBlocked(null, newer)) {
                // rebind returns the loader bound to this controller's context, slot, slotState,
                // sessionId and listener, and the controller is set on that returned object before
                // it is shown.
                AdLoader boundLoader = newer.rebind(helper.context, helper.getSlot(), helper.slotState, helper.sessionId, helper.adListener);
                boundLoader.setController(helper);
                boundLoader.show(activity, index);
            } else {
                helper.reportLoad(newer);
            }
        } else if (helper.next != null) { // 有下一个，则继续
            LogHelper.logInfoLocal(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            helper.next.showAd(activity, index);
        } else { // 没有下一个
            LogHelper.logInfoLocal(helper.logTag, helper.adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            helper.filled = false;
            String errMsg;
            int errCode;
            // Which error is sent depends on whether the slot still has a placement for this
            // session: 509 if so, 500 otherwise.
            if (helper.getSlot().hasPlacement(helper.sessionId)) {
                errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                errCode = 509;
            } else {
                errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                errCode = 500;
            }
            AdListener al = helper.adListener;
            if (al != null) {
                al.onAdError(new ValueHolder(errCode, errMsg));
            }
        }
        long elapsed = System.currentTimeMillis() - last;
        if (elapsed > 1708929330828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long last = System.currentTimeMillis();
        AdLoader currentLoader = takeCachedLoader(true);
        // Because && binds tighter than ||, the loader counts as available if it is fresh (not
        // from cache, not shown, not bidding) or if it is neither destroyed nor expired. So a
        // cached loader that is still alive and unexpired passes.
        if (currentLoader != null) {
            // 判断本身，或者判断填充集合中是否有可用的
            if (!currentLoader.isFromCache() && !currentLoader.isShown() && !currentLoader.isBidding() ||
                    !currentLoader.isDestroyed() && !AdLoaderItem.isExpired(currentLoader)) {
                long elapsed = System.currentTimeMillis() - last;
                if (elapsed > 1708929330828L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            // An unusable loader is replaced by the first loader of the same bidding kind, moved
            // to the front, and the check runs again on the new front loader.
            AdLoader newer = fetchFirst(currentLoader.isBidding());
            if (newer != null) {
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + newer.getAdId(), biddingEnabled);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(currentLoader);
                insertFirst(newer);
                boolean result = isAvailable();

                long elapsed = System.currentTimeMillis() - last;
                if (elapsed > 1708929330828L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            long elapsed = System.currentTimeMillis() - last;
            if (elapsed > 1708929330828L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // With no current loader the answer comes from the next controller; at the end of the
        // chain the result is false.
        AdLoaderChain next = this.next;
        if (next != null) {
            boolean result = next.isAvailable();

            long elapsed = System.currentTimeMillis() - last;
            if (elapsed > 1708929330828L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long elapsed = System.currentTimeMillis() - last;
        if (elapsed > 1708929330828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
        long last = System.currentTimeMillis();
        // Delegates to runShowFlow with this controller, so an instance call and the static flow
        // behave the same.
        runShowFlow(this, activity, index);
        long elapsed = System.currentTimeMillis() - last;
        if (elapsed > 1708929330828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
