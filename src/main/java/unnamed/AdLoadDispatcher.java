/*
 * Picks which cached ad loader, if any, should replace the ad a position already holds. Four cache
 * sources are each gated by their own config check: request cache, alternate stats pool, tracker
 * pool and stats pool. gatherCachedAds lists what every open source holds. fetchBestAd returns one
 * winner, chosen by price with fixed tie order. selectLoaders returns a winner plus the next
 * candidate, ranked in a sorted set. In the last two, the winner is weighed against the reference
 * ad by eCPM, then by the priorityOf rank, and is marked consumed unless the call is for the
 * original.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Only static helpers; there are no instance fields, so every call reads the caches and config
 * afresh and shares no state with other calls.
 */
public class AdLoadDispatcher {

    /**
     * Builds one AdState per cached loader from each source the position may draw on, then sorts
     * them. Nothing is consumed here; items are only filtered and wrapped.
     */
    public static List<AdState> gatherCachedAds(@NonNull String positionId, int requestLevel) {
        long startMillis = System.currentTimeMillis();
        // The request cache is keyed by the config's vAdPosId when there is one. When the config
        // is missing or that id is empty, the raw positionId is the key instead.
        PositionConfigBean configBean = AdConfigCache.getPositionConfig(positionId);
        String poolKey = configBean != null ? configBean.getVAdPosId() : null;
        if (TextUtils.isEmpty(poolKey)) {
            poolKey = positionId;
        }
        // The three pool lookups all use the request level as their key, so for requestLevel 3
        // each asks for "3". Only the request cache depends on the position.
        String altStatsKey = String.valueOf(requestLevel);
        String statsKey = String.valueOf(requestLevel);
        String trackerKey = String.valueOf(requestLevel);
        List<AdState> result = new ArrayList<>();
        // Each flag is read once before any lookup, so a source that is switched off is never
        // queried.
        boolean poolAllowed = PositionConfigCache.getInstance().isPoolAllowed(positionId, configBean);
        boolean statsEnabled = ConfigManager2.isShareEnabled();
        boolean requestCacheEnabled = configBean != null && configBean.isEnableCache();
        boolean trackerAllowed = BottomAdCacheManager.getInstance().isPositionAllowed(positionId, configBean);
        // Sources are appended in this order: request, alt stats, tracker, stats. Collections.sort
        // is stable, so this order is what breaks ties the comparator leaves equal.
        if (requestCacheEnabled) {
            appendCacheItems(result, AdLoaderCache3.getRequestFactory().getItemsFiltered(poolKey, true));
        }
        if (poolAllowed) {
            appendCacheItems(result, AdLoaderCache3.getStatsFactoryAlt().getItemsFiltered(altStatsKey, true));
        }
        if (trackerAllowed) {
            appendCacheItems(result, AdLoaderCache3.getTrackerFactory().getItemsFiltered(trackerKey, true));
        }
        if (statsEnabled) {
            appendCacheItems(result, AdLoaderCache3.getStatsFactory().getItemsFiltered(statsKey, true));
        }
        Collections.sort(result, new ItemComparator());
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1708929330842L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Wraps each loader of the set in a new AdState and appends it to result. A null or empty set
     * adds nothing.
     */
    private static void appendCacheItems(List<AdState> result, Set<AdLoaderItem> items) {
        long startMillis = System.currentTimeMillis();
        // Guards against factories that return null instead of an empty set.
        if (items != null && items.size() != 0) {
            for (AdLoaderItem item : items) {
                result.add(new AdState(item.loader));
            }
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1708929330842L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1708929330842L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns whichever loader has the higher eCPM; if one side is null, the other is returned, so
     * the result is null only when both are null. On equal eCPM the first argument wins: 5.0
     * against 5.0 returns first.
     */
    private static AdLoader pickHigherPrice(AdLoader first, AdLoader second) {
        long startMillis = System.currentTimeMillis();
        if (second != null) {
            if (first != null) {
                // The >= is what gives the first argument the tie; changing it to > would flip the
                // tie order fetchBestAd relies on.
                if (first.getEcpm() >= second.getEcpm()) {
                    long elapsedMillis = System.currentTimeMillis() - startMillis;
                    if (elapsedMillis > 1708929330842L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return first;
                }
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1708929330842L) {
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return second;
            }
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1708929330842L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1708929330842L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    /**
     * Single-result entry point: delegates to fetchBestAd with forOriginal false, so a winning
     * loader is marked consumed before it is returned. Null means keep the reference ad.
     */
    public static AdLoader requestAd(String positionId, AdPositionLoader manager, AdLoader referenceAd, boolean allowCache) {
        long startMillis = System.currentTimeMillis();
        AdLoader result = fetchBestAd(positionId, manager, referenceAd, allowCache, false);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1708929330842L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Wraps each non-null candidate in an AdLoaderEntry and adds it to the collection. A null
     * array or null elements are skipped, so factory arrays with empty slots are safe to pass.
     */
    private static void addLoaders(Collection<AdLoaderEntry> result, AdLoader... candidates) {
        long startMillis = System.currentTimeMillis();
        if (candidates != null) {
            for (AdLoader loader : candidates) {
                if (loader != null) {
                    result.add(new AdLoaderEntry(loader));
                }
            }
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1708929330842L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Index 0 holds the loader to switch to (or null), index 1 the next candidate.
    public static AdLoader[] selectLoaders(String positionId, AdPositionLoader manager, AdLoader referenceAd, boolean allowCache, boolean forOriginal) {
        // Unlike fetchBestAd, this asks each source for an array of loaders and ranks all of them
        // together in one sorted set. It can thus also report a runner-up, which the caller can
        // use without a second lookup.
        long startMillis = System.currentTimeMillis();
        // With no reference ad, -1 stands in for its price, so any best loader priced at -1 or
        // more passes the lower-price test below.
        double referenceEcpm = referenceAd != null ? referenceAd.getEcpm() : -1;
        PositionConfigBean configBean = AdConfigCache.getPositionConfig(positionId);
        String requestKey = manager.getRequestKey();
        String altStatsKey = manager.getAltStatsKey();
        String statsKey = manager.getStatsKey();
        String trackerKey = manager.getTrackerKey();
        String logTag = manager.getLogTag();
        // Both slots start null; slot 0 is filled only at the end, once the best loader has passed
        // every check.
        AdLoader[] result = new AdLoader[2];
        AdLoader[] altStatsLoaders;
        // Each of the four blocks has the same shape: if the source is enabled, fetch its loaders
        // and log the first; otherwise the array stays null. addLoaders accepts that null.
        if (PositionConfigCache.getInstance().isPoolAllowed(positionId, configBean)) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            altStatsLoaders = AdLoaderCache3.getStatsFactoryAlt().getLoaders(altStatsKey, referenceAd, allowCache);
            if (altStatsLoaders != null && altStatsLoaders[0] != null) {
                AdLoader stats = altStatsLoaders[0];
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.getSourceId());
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.getEcpm());
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            altStatsLoaders = null;
        }
        AdLoader[] statsLoaders;
        if (ConfigManager2.isShareEnabled()) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The stats pool, unlike the others, also takes the position and scene ids, matching
            // the getOrCreateLoader call in fetchBestAd.
            statsLoaders = AdLoaderCache3.getStatsFactory().getLoaders(statsKey, positionId, manager.getSceneId(), referenceAd, allowCache);
            if (statsLoaders != null && statsLoaders[0] != null) {
                AdLoader stats = statsLoaders[0];
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.getSourceId());
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.getEcpm());
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            statsLoaders = null;
        }
        AdLoader[] cacheLoaders;
        if (configBean != null && configBean.isEnableCache()) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoaders = AdLoaderCache3.getRequestFactory().getLoaders(requestKey, referenceAd, allowCache);
            if (cacheLoaders != null && cacheLoaders[0] != null) {
                AdLoader cache = cacheLoaders[0];
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cache.getSourceId());
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cache.getEcpm());
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheLoaders = null;
        }
        AdLoader[] trackerLoaders;
        if (BottomAdCacheManager.getInstance().isPositionAllowed(positionId, configBean)) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackerLoaders = AdLoaderCache3.getTrackerFactory().getLoaders(trackerKey, referenceAd, allowCache);
            if (trackerLoaders != null && trackerLoaders[0] != null) {
                AdLoader tracker = trackerLoaders[0];
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tracker.getSourceId());
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tracker.getEcpm());
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackerLoaders = null;
        }
        // TreeSet orders entries by AdLoaderEntry's natural ordering, and the first entry is taken
        // as best. Two entries that compare as equal are kept only once, so same-ranked loaders
        // from different sources collapse.
        NavigableSet<AdLoaderEntry> sorted = new TreeSet<AdLoaderEntry>();
        // The order in which sources are added only matters when their entries compare as equal,
        // because the one added first then stays in the set.
        addLoaders(sorted, cacheLoaders);
        addLoaders(sorted, altStatsLoaders);
        addLoaders(sorted, trackerLoaders);
        addLoaders(sorted, statsLoaders);
        // The best loader is read before the reference ad is added, so the reference can never be
        // picked as best from this set.
        AdLoaderEntry top = !sorted.isEmpty() ? sorted.first() : null;
        AdLoader bestLoader = top != null ? top.loader : null;
        // The reference ad joins only now, so it can show up as the runner-up returned in slot 1.
        addLoaders(sorted, referenceAd);
        AdLoaderEntry next = null;
        // higher gives the entry directly after top, or null when top is last; the isEmpty check
        // cannot fail once top is set.
        if (top != null && !sorted.isEmpty()) {
            next = sorted.higher(top);
        }
        AdLoader nextBest = next != null ? next.loader : null;
        result[0] = null;
        result[1] = nextBest;
        if (bestLoader != null) {
            // An identity check: a source may hand back the very loader the caller already shows.
            // Then there is nothing to switch to, and only the runner-up is returned.
            if (bestLoader == referenceAd) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1708929330842L) {
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            double bestEcpm = bestLoader.getEcpm();
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            // When caching is allowed and the reference ad is still valid in the cache, the price
            // and rank checks are skipped. The best loader wins even if it is cheaper.
            if (allowCache && referenceAd != null && AdCache.isCacheValid(referenceAd)) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            } else {
                // A best loader cheaper than the reference is not switched to but is offered as
                // the next candidate in slot 1, replacing the set's runner-up. For example, best
                // 2.0 against reference 3.0 gives {null, best}.
                if (bestEcpm < referenceEcpm) {
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + referenceEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result[1] = bestLoader;
                    long elapsedMillis = System.currentTimeMillis() - startMillis;
                    if (elapsedMillis > 1708929330842L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                // Equal prices go to the priorityOf rank. The reference is kept when its rank is
                // at least the best loader's, so on equal rank no switch happens.
                if (bestEcpm == referenceEcpm) {
                    int bestPriority = priorityOf(bestLoader);
                    int refPriority = priorityOf(referenceAd);
                    if (refPriority >= bestPriority) {
                        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + referenceAd.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsedMillis = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis > 1708929330842L) {
                            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                }
            }
            // With forOriginal the winner is returned without being marked consumed, so it stays
            // available to later calls.
            if (!forOriginal) {
                bestLoader.markConsumed();
            }
            result[0] = bestLoader;
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1708929330842L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Tie-break rank used when two loaders have the same eCPM; -1 for no loader.
    private static int priorityOf(@Nullable AdLoader ad) {
        // Ranks a loader for eCPM ties. No eCPM gives 10. An eCPM with none of the server-bidding,
        // client-bidding or from-cache flags gives 9. Otherwise server bidding gives 8, then
        // client bidding 7, then from cache 6. Example: a server-bidding loader with an eCPM ranks
        // 8, so against a reference with no eCPM (10) the reference is kept.
        long startMillis = System.currentTimeMillis();
        if (ad == null) {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1708929330842L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        // The locals keep their names as they stand: bestEcpm holds the server-bidding flag, ecpm
        // the client-bidding flag, pullAd the from-cache flag and reservePrice whether an eCPM
        // exists.
        boolean bestEcpm = ad.isServerBidding();
        boolean ecpm = ad.isClientBidding();
        boolean pullAd = ad.isFromCache();
        boolean reservePrice = ad.hasEcpm();
        boolean floorMet;
        // floorMet is true only for a loader that has an eCPM and sets none of the three flags.
        if (reservePrice && !bestEcpm && !ecpm && !pullAd) {
            floorMet = true;
        } else {
            floorMet = false;
        }
        int result = 0;
        // This test comes first, so a loader without an eCPM ranks 10 whatever its flags say.
        if (!ad.hasEcpm()) {
            result = 10;
        } else if (floorMet) {
            result = 9;
        } else if (bestEcpm) {
            result = 8;
        } else if (ecpm) {
            result = 7;
        } else if (pullAd) {
            result = 6;
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1708929330842L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Asks each enabled source for a single loader, keeps the highest-priced one and decides
     * whether it should replace referenceAd. It returns the winner, or null when the reference
     * should stay or no source had anything.
     */
    public static AdLoader fetchBestAd(String positionId, AdPositionLoader manager, AdLoader referenceAd, boolean allowCache, boolean forOriginal) {
        long startMillis = System.currentTimeMillis();
        // As in selectLoaders, a missing reference counts as eCPM -1 in the price test.
        double referenceEcpm = referenceAd != null ? referenceAd.getEcpm() : -1;
        PositionConfigBean configBean = AdConfigCache.getPositionConfig(positionId);
        String requestKey = manager.getRequestKey();
        String altStatsKey = manager.getAltStatsKey();
        String statsKey = manager.getStatsKey();
        String trackerKey = manager.getTrackerKey();
        String logTag = manager.getLogTag();
        AdLoader altStatsAd = null;
        if (PositionConfigCache.getInstance().isPoolAllowed(positionId, configBean)) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Three sources here pass a trailing true that selectLoaders' getLoaders calls do not.
            // The tracker fetch takes no such flag.
            altStatsAd = AdLoaderCache3.getStatsFactoryAlt().fetchLoader(altStatsKey, referenceAd, allowCache, true);
            if (altStatsAd != null) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + altStatsAd.getSourceId());
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + altStatsAd.getEcpm());
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader statsAd = null;
        if (ConfigManager2.isShareEnabled()) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            statsAd = AdLoaderCache3.getStatsFactory().getOrCreateLoader(statsKey, positionId, manager.getSceneId(), referenceAd, allowCache, true);
            if (statsAd != null) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + statsAd.getSourceId());
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + statsAd.getEcpm());
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader cacheAd = null;
        if (configBean != null && configBean.isEnableCache()) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheAd = AdLoaderCache3.getRequestFactory().obtainLoader(requestKey, referenceAd, allowCache, true);
            if (cacheAd != null) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheAd.getSourceId());
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheAd.getEcpm());
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader trackerAd = null;
        if (BottomAdCacheManager.getInstance().isPositionAllowed(positionId, configBean)) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackerAd = AdLoaderCache3.getTrackerFactory().fetchLoader(trackerKey, referenceAd, allowCache);
            if (trackerAd != null) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + trackerAd.getSourceId());
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + trackerAd.getEcpm());
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The nesting fixes the tie order: cache beats alt stats, which beats tracker, which beats
        // stats. Example: tracker 3.0, stats 3.0, alt stats 2.0 and cache 3.0 give tracker, then
        // tracker again, then cache.
        AdLoader bestLoader = pickHigherPrice(cacheAd, pickHigherPrice(altStatsAd, pickHigherPrice(trackerAd, statsAd)));
        if (bestLoader != null) {
            // Returning null here means the reference ad itself came back as best, so the caller
            // keeps what it has.
            if (bestLoader == referenceAd) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsedMillis = System.currentTimeMillis() - startMillis;
                if (elapsedMillis > 1708929330842L) {
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            double bestEcpm = bestLoader.getEcpm();
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            // When caching is allowed and the reference ad is still valid in the cache, the price
            // and rank checks are skipped and the best loader is returned as is.
            if (allowCache && referenceAd != null && AdCache.isCacheValid(referenceAd)) {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            } else {
                // Here a cheaper best loader just yields null; unlike selectLoaders, it is not
                // kept as a fallback.
                if (bestEcpm < referenceEcpm) {
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + referenceEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsedMillis = System.currentTimeMillis() - startMillis;
                    if (elapsedMillis > 1708929330842L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // Exact double equality on eCPM decides whether the rank tie-break applies. On
                // equal rank, or when the reference ranks higher, null is returned.
                if (bestEcpm == referenceEcpm) {
                    int bestPriority = priorityOf(bestLoader);
                    int refPriority = priorityOf(referenceAd);
                    if (refPriority >= bestPriority) {
                        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + referenceAd.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsedMillis = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis > 1708929330842L) {
                            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return null;
                    }
                }
            }
            // Marking happens only after all checks pass, so a loader turned down above stays
            // unconsumed in its cache.
            if (!forOriginal) {
                bestLoader.markConsumed();
            }
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1708929330842L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestLoader;
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1708929330842L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when every source was disabled or empty.
        return null;
    }
}
