/*
 * Keeps ad loaders in per-key sorted sets inside a concurrent map and hands them out to callers
 * that ask for one or two ads for a key. The main read paths (pickLoader, pickLoaderPair,
 * isLoaderAvailable, countLoaders) first run pruneExpired. That call drops timed-out and
 * already-shown entries, reports each removal, and calls onGroupEmptied when a set ends empty so a
 * subclass can react. Writes go through addLoader or mergeLoaders, which may call trimOverflow to
 * cut an over-full set back by eCPM and offer the surplus to position loaders. Among loaders of
 * equal priority, pickEntryForCriteria prefers the one that matches the request's placement or ad
 * unit. Static members expose shared pools and task runners, created lazily through nested
 * classes.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Cache of ad loaders grouped by key, each group kept as a sorted set.
 */
public abstract class AdLoaderCache3 {

    /**
     * Tag used by most log lines of this cache. The group constructor appends a separator and the
     * group name, so instances made with the no-argument constructor all log under the undecorated
     * tag.
     */
    public String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Only trimOverflow reads this flag: while it is true, sets are never trimmed and may grow
     * past the bid cache limit. Nothing in this class sets it.
     */
    public boolean released = false;

    /**
     * Maps a group key to its sorted set of entries. The sets are built without a comparator, so
     * they order and de-duplicate by AdLoaderItem's natural ordering: two items that compare as
     * equal count as one, and Set.remove only finds an item that compares equal. That is why
     * removeLoader falls back to an identity scan. Most methods change the sets in place, so
     * references handed out by getLoaders stay live, except after removeEntry, which stores a new
     * set object.
     */
    public final Map<String, ConcurrentSkipListSet<AdLoaderItem>> loaderMap = new ConcurrentHashMap<>();

    /**
     * Leaves logTag as initialised, without any group suffix.
     */
    public AdLoaderCache3() {
    }

    /** The four pools, made when first asked for. */
    private static final class Pools {
        /**
         * The JVM initialises this holder class once, on the first call to any of the four
         * getters. That initialisation creates all four instances together, and every later call
         * returns the same objects.
         */
        private static final AdLoaderManager5 REQUEST = new AdLoaderManager5();
        private static final AdLoaderManager4 STATS = new AdLoaderManager4();
        private static final AdLoaderCache4 STATS_ALT = new AdLoaderCache4();
        private static final AdLoaderManager6 TRACKER = new AdLoaderManager6();
    }

    /** The loaded ads of positions that cache them (enableCache), by the position's pool key. */
    public static AdLoaderManager5 getRequestFactory() {
        return Pools.REQUEST;
    }

    /** The ads the caches shared between positions, by position type and position. */
    public static AdLoaderManager4 getStatsFactory() {
        return Pools.STATS;
    }

    /** The high-eCPM pools (PositionConfigCache, which AdLoaderCache4.onGroupEmptied refills), by position type. */
    public static AdLoaderCache4 getStatsFactoryAlt() {
        return Pools.STATS_ALT;
    }

    /** The bottom pools (BottomAdCacheManager), by position type. */
    public static AdLoaderManager6 getTrackerFactory() {
        return Pools.TRACKER;
    }

    /**
     * Reports whether the group for tag, after pruneExpired, holds at least one entry whose loader
     * has a cache state above zero. A null tag or an unknown key gives false without touching the
     * map.
     */
    private boolean hasReadyLoader(String tag) {
        long startTime = System.currentTimeMillis();
        if (tag == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (loaderMap.containsKey(tag)) {
            ConcurrentSkipListSet<AdLoaderItem> entries = loaderMap.get(tag);
            if (entries != null && !entries.isEmpty()) {
                // Pruning first means timed-out and shown entries can never count as ready. It may
                // also fire onGroupEmptied as a side effect of this query.
                pruneExpired(entries);
            }

            // Ready entries are gathered into a list only for the emptiness test further down.
            // Entries with a null loader never count.
            List<AdLoaderItem> readyItems = new ArrayList<>();
            if (entries != null) {
                Iterator<AdLoaderItem> iterator = entries.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    AdLoaderItem item = iterator.next();
                    AdLoader itemLoader = item.loader;
                    if (itemLoader != null && itemLoader.getCacheState() > 0) {
                        readyItems.add(item);
                    }
                }
            }

            boolean hasReady = !readyItems.isEmpty();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return hasReady;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * Fallback removal used by removeLoader after Set.remove found nothing. It matches by loader
     * identity instead of by the set's ordering, drops the first such entry from a copy, and
     * stores a fresh set under str. A null item returns before logging. Because the map then holds
     * a new set object, any earlier reference to the old set, such as one returned by getLoaders,
     * no longer sees later changes to the group.
     */
    private void removeEntry(String str, ConcurrentSkipListSet<AdLoaderItem> skipListSet, AdLoaderItem adLoaderItem) {
        long startTime = System.currentTimeMillis();
        if (adLoaderItem == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoaderItem.loader.getAdId());
        // Works on a list copy because the set's own ordering-based lookup is the one that already
        // failed. The == test on the loader finds the entry whatever its ordering fields say.
        List<AdLoaderItem> items = new ArrayList<>(skipListSet);
        AdLoaderItem match = null;

        // Only the first identity match is dropped, since the loop breaks on it; a loader held by
        // two items keeps its second entry.
        for (AdLoaderItem adLoaderItem2 : items) {
            if (adLoaderItem2.loader == adLoaderItem.loader) {
                match = adLoaderItem2;
                break;
            }
        }

        if (match != null) {
            items.remove(match);
        }

        // The rebuilt set is stored even when no match was found, so the key always ends up
        // pointing at a new set object, holding the same contents in that case.
        loaderMap.put(str, new ConcurrentSkipListSet<>(items));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Looks for a replacement for an entry that pruneExpired has just removed for timing out. It
     * considers the groups whose key equals one of three keys taken from the entry's position
     * loader: a prefixed stats key, a prefixed flags key and its cache key. From these it takes
     * the first element of each non-empty set and returns the one with the highest eCPM, or null
     * if no group matches. pruneExpired removes the entry before calling, so its own set no longer
     * offers it as head.
     */
    private AdLoaderItem findFallbackEntry(AdLoaderItem excluded) {
        long startTime = System.currentTimeMillis();
        AdPositionLoader positionLoader = excluded.loader.getPositionLoader();
        String cachedKey = "";
        String sequenceKey = positionLoader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + excluded.loader.getPositionLoader().getStatsKey()
                : "";
        String priorityKey = excluded.loader.getPositionLoader() != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + excluded.loader.getPositionLoader().getFlagsBinary() : "";
        if (excluded.loader.getPositionLoader() != null) {
            cachedKey = excluded.loader.getPositionLoader().getCacheKey();
        }

        AdLoaderItem entry = null;

        // The size check and first() are separate calls on a concurrent set, so the exception is
        // caught outside the loop. A catch therefore ends the whole search and returns the best
        // entry found up to then.
        try {
            // Only the head of each matching set is compared; a larger eCPM deeper inside a set is
            // never seen. Example: a head at 1.2 under the cache key and a head at 3.4 under the
            // stats key give the 3.4 entry, whichever key the map yields first.
            for (String key : loaderMap.keySet()) {
                if (!key.equals(sequenceKey) && !key.equals(priorityKey) && !key.equals(cachedKey)) {
                    continue;
                }
                ConcurrentSkipListSet<AdLoaderItem> entries = loaderMap.get(key);
                if (entries != null && entries.size() != 0) {
                    if (entry == null) {
                        entry = entries.first();
                        continue;
                    }
                    // The strict less-than keeps the earlier candidate on a tie: two heads at 2.0
                    // leave the one met first in the map's key order.
                    if (entry.loader.getEcpm() < entries.first().loader.getEcpm()) {
                        entry = entries.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // a set can be emptied between the size check and first()
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return entry;
    }

    /**
     * Builds a new serial runner on each call, named with a fixed prefix plus name. serialRunner()
     * instead returns the one shared instance held by Defaults.
     */
    public static SerialRunner newSerialRunner(String name) {
        long startTime = System.currentTimeMillis();
        SerialRunnerImpl runner = new SerialRunnerImpl(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runner;
    }

    /**
     * Splits loaders into two buckets by mode. Mode 1 accepts only loaders that are shared or
     * pooled, and any other mode accepts only loaders that are neither. Example: a pooled loader
     * is usable for mode 1 and unusable for mode 0, and a plain loader the reverse. So a loader
     * passes for exactly one of mode 1 and any given other mode.
     */
    private boolean isLoaderUsable(AdLoader loader, int mode) {
        long startTime = System.currentTimeMillis();
        boolean usable = false;
        if (mode == 1) {
            if (loader.isSharedLoader() || loader.isPooledLoader()) {
                usable = true;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330848L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return usable;
        }

        if (!loader.isSharedLoader() && !loader.isPooledLoader()) {
            usable = true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return usable;
    }

    /**
     * Returns the shared IO runner held by Defaults, the same object on every call.
     */
    public static IoRunner ioRunner() {
        long startTime = System.currentTimeMillis();
        IoRunner runner = Defaults.io();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runner;
    }

    /**
     * Writes one info line describing the list that pickEntryForCriteria has just sorted. The line
     * starts with the tag, placement id and ad unit id, then gives each entry in list order with
     * its session id, ad id, SDK name, eCPM and load time. It only logs and changes no state.
     */
    private void logSortedEntries(List<AdLoaderItem> entries, String str, String str2, String str3) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(str);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.append(str2);
        builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.append(str3);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);

        for (AdLoaderItem item : entries) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(item.loader.getSessionId());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(item.loader.getAdId());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(item.loader.getAdId());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(item.loader.getConfig().getSdkName());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(item.loader.getEcpm());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(item.getLoadTime());
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        StringBuilder result = builder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        LogHelper.logInfoLocal(logTag, result.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Like newSerialRunner: a new IO runner per call, named with a fixed prefix plus name, as
     * opposed to the shared one from ioRunner().
     */
    public static IoRunner newIoRunner(String name) {
        long startTime = System.currentTimeMillis();
        IoRunnerImpl runner = new IoRunnerImpl(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runner;
    }

    /**
     * Sends one removal event for loader with the given reason code. pruneExpired and pickLoader
     * pass 1 for a timed-out entry and 2 for an entry whose loader was already shown. A null
     * loader sends nothing.
     */
    private void reportRemoved(AdLoader loader, int reason) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330848L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionStrategy statBean = loader.getPositionStrategy();
        String positionId;
        if (loader.getPositionLoader() != null) {
            positionId = loader.getPositionLoader().getPositionKey();
        } else {
            positionId = null;
        }
        // When the loader's position key is non-empty, the strategy first receives a describeGroup
        // snapshot of the group stored under that key. Callers report before removing, so if that
        // key is the entry's own group, the snapshot still lists the ad being removed.
        if (!TextUtils.isEmpty(positionId)) {
            statBean.setCacheSnapshot(describeGroup(positionId));
        }
        EventReporter5.reportEvent(statBean, reason, loader.getAdId());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared pool runner held by Defaults, the same object on every call.
     */
    public static PoolRunner poolRunner() {
        long startTime = System.currentTimeMillis();
        PoolRunner runner = Defaults.pool();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runner;
    }

    /**
     * Returns the shared main runner held by Defaults, the same object on every call.
     */
    public static MainRunner mainRunner() {
        long startTime = System.currentTimeMillis();
        MainRunner runner = Defaults.main();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runner;
    }

    /**
     * Hands a dropped loader to AdLoaderHelper.prepareAd together with newLoader, its replacement,
     * which pickLoader and pickLoaderPair pass as null. This happens only when client bidding is
     * on, the dropped loader's cache state is 0 and it still has a position loader; every other
     * case only logs. With client bidding off, the first branch reads loader's config before any
     * null test, so callers must pass a non-null loader.
     */
    private void notifyLoaderReplaced(AdLoader loader, AdLoader newLoader) {
        long startTime = System.currentTimeMillis();
        if (!ConfigManager2.obtainInstance().isClientBid()) {
            LogHelper.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getConfig().getSdkName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSessionId() + " " + loader.getAdId() + " " + loader.getPriority() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSessionId() + " " + loader.getAdId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This null test guards only the client-bid path; a loader whose cache state is not 0 is
        // logged and left alone.
        if (loader != null && loader.getCacheState() == 0) {
            LogHelper.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getConfig().getSdkName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSessionId() + " " + loader.getAdId() + " "
                    + loader.getPriority() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (loader.getPositionLoader() != null) {
                AdLoaderHelper.prepareAd(loader, newLoader);
            } else {
                LogHelper.logWarn(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            LogHelper.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getConfig().getSdkName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSessionId() + " " + loader.getAdId() + " "
                    + loader.getPriority() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        LogHelper.logDebug(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getConfig().getSdkName()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSessionId() + " " + loader.getAdId() + " "
                + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whichever of the two loaders has the higher eCPM; it compares getEcpm, not
     * getPriority. A null argument yields the other loader, and two nulls yield null. Ties go to
     * first: 2.5 against 2.5 returns first, while 2.5 against 3.0 returns second. If either eCPM
     * is NaN, the >= test fails and second is returned.
     */
    private AdLoader pickHigherPriority(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        if (first == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return second;
        }

        if (second == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return first;
        }

        if (!(first.getEcpm() >= second.getEcpm())) {
            first = second;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return first;
    }

    /**
     * Chooses, among entries sharing current's priority, the one that best matches the request's
     * placement id or ad unit id. If both ids are empty, current is returned without a scan. The
     * scan runs in set order from the start and skips null loaders, timed-out or shown entries,
     * current itself, idle entries when the request is not cacheable and client bidding is on, and
     * entries AdCache accepts for an enabled request. If an entry of another priority survives
     * these skips before current is reached, the scan stops there and current comes back
     * unchanged.
     */
    private AdLoaderItem pickEntryForCriteria(AdConfig4 config, AdLoaderItem current, ConcurrentSkipListSet<AdLoaderItem> entries) {
        AdLoaderItem chosen = current;
        long startTime = System.currentTimeMillis();
        String tag = config.getTag();
        String placementId = config.getPlacementId();
        String adUnitId = config.getAdUnitId();
        boolean cacheable = config.isCacheable();
        boolean enabled = config.isEnabled();
        if (!TextUtils.isEmpty(placementId) || !TextUtils.isEmpty(adUnitId)) {
            List<AdLoaderItem> samePriority = new ArrayList<>();
            double priority = current.loader.getPriority();
            Iterator<AdLoaderItem> iterator = entries.iterator();
            // entries are sorted, so the scan stops at the first loader of another priority
            while (true) {
                if (iterator.hasNext()) {
                    AdLoaderItem item = iterator.next();
                    AdLoader itemLoader = item.loader;
                    if (itemLoader == null || item.isTimedOut() || itemLoader.isShown() || item == current) {
                        continue;
                    }
                    // This idle test is the same one pickLoader uses to pass over an entry, so an
                    // entry skipped there is never chosen here in its place.
                    if (!cacheable && isFeatureEnabled() && isIdleUnused(itemLoader)) {
                        LogHelper.logInfoLocal(logTag,
                                new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(tag)
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(itemLoader.getAdId())
                                .append(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                                .append(itemLoader.getPositionLoader() == null ? "" : itemLoader.getPositionLoader().getCacheKey())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .toString());
                        continue;
                    }
                    // With the request enabled, entries that AdCache.isCacheValid accepts are left
                    // out. So, given the same answers from AdCache, a cache-valid result of this
                    // method can only be current itself.
                    if (enabled && AdCache.isCacheValid(itemLoader)) {
                        continue;
                    }
                    if (priority == itemLoader.getPriority()) {
                        // current joins the list only when the first same-priority rival appears.
                        // An empty list therefore means no rival was found and current is returned
                        // as is; otherwise current competes in the sort like any other entry.
                        if (samePriority.size() == 0) {
                            samePriority.add(current);
                        }
                        samePriority.add(item);
                        continue;
                    }
                }
                if (samePriority.size() > 0) {
                    // Ranks entries whose session id equals placementId first, then those whose ad
                    // id equals adUnitId, then the rest; inside a rank, the smaller load time
                    // comes first. Example: A matches the placement with load time 500 and B
                    // matches only the ad unit with load time 100, so A wins. If both matched the
                    // placement, B would win with its smaller load time.
                    Collections.sort(samePriority, (first, second) -> {
                        long compareStart = System.currentTimeMillis();
                        boolean firstMatchesPlacement = first.loader.getSessionId().equals(placementId);
                        boolean secondMatchesPlacement = second.loader.getSessionId().equals(placementId);
                        String firstAdUnitId = first.loader.getAdId();
                        boolean secondMatchesAdUnit = false;
                        int result = 1;
                        boolean firstMatchesAdUnit;
                        if (firstAdUnitId != null && first.loader.getAdId().equals(adUnitId)) {
                            firstMatchesAdUnit = true;
                        } else {
                            firstMatchesAdUnit = false;
                        }
                        if (second.loader.getAdId() != null && second.loader.getAdId().equals(adUnitId)) {
                            secondMatchesAdUnit = true;
                        }
                        if (firstMatchesPlacement && secondMatchesPlacement) {
                            if (first.getLoadTime() < second.getLoadTime()) {
                                result = -1;
                            }
                            long compareElapsed = System.currentTimeMillis() - compareStart;
                            if (compareElapsed > 1708929330849L) {
                                System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return result;
                        }
                        if (firstMatchesPlacement) {
                            long compareElapsed = System.currentTimeMillis() - compareStart;
                            if (compareElapsed > 1708929330849L) {
                                System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return -1;
                        }
                        if (secondMatchesPlacement) {
                            long compareElapsed = System.currentTimeMillis() - compareStart;
                            if (compareElapsed > 1708929330849L) {
                                System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return 1;
                        }
                        if (firstMatchesAdUnit && secondMatchesAdUnit) {
                            if (first.getLoadTime() < second.getLoadTime()) {
                                result = -1;
                            }
                            long compareElapsed = System.currentTimeMillis() - compareStart;
                            if (compareElapsed > 1708929330849L) {
                                System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return result;
                        }
                        if (firstMatchesAdUnit) {
                            long compareElapsed = System.currentTimeMillis() - compareStart;
                            if (compareElapsed > 1708929330849L) {
                                System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return -1;
                        }
                        if (secondMatchesAdUnit) {
                            long compareElapsed = System.currentTimeMillis() - compareStart;
                            if (compareElapsed > 1708929330849L) {
                                System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return 1;
                        }
                        if (first.getLoadTime() < second.getLoadTime()) {
                            result = -1;
                        }
                        long compareElapsed = System.currentTimeMillis() - compareStart;
                        if (compareElapsed > 1708929330849L) {
                            System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    });
                    logSortedEntries(samePriority, tag, placementId, adUnitId);
                    // The head of the sorted list is returned, and it may be current itself.
                    chosen = samePriority.get(0);
                    LogHelper.logInfoLocal(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + chosen.loader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + chosen.loader.getAdId());
                    break;
                }
                // Reached when the iterator runs out, or an entry of another priority comes up,
                // before any same-priority rival was collected; current is returned.
                LogHelper.logInfoLocal(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.loader.getAdId());
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chosen;
    }

    /**
     * A new pool runner per call. Unlike the serial and IO factories, name is passed without a
     * prefix, together with a second argument of true.
     */
    public static PoolRunner newPoolRunner(String name) {
        long startTime = System.currentTimeMillis();
        PoolRunnerImpl runner = new PoolRunnerImpl(name, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runner;
    }

    /**
     * Returns the shared serial runner held by Defaults, the same object on every call.
     */
    public static SerialRunner serialRunner() {
        long startTime = System.currentTimeMillis();
        SerialRunner runner = Defaults.serial();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runner;
    }

    /**
     * Numbers the loaders in set order with consecutive cache indexes, beginning at startIndex.
     * Example: startIndex 1 with three entries gives 1, 2 and 3, so no loader of this set gets
     * index 0. A null set is a no-op. addLoader reruns it after every insert, because a new entry
     * can land anywhere in the sorted order and shift the positions after it.
     */
    private void updateLoaderIndexes(ConcurrentSkipListSet<AdLoaderItem> entries, int startIndex) {
        long startTime = System.currentTimeMillis();
        if (entries == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            int index = startIndex;
            Iterator<AdLoaderItem> iterator = entries.iterator();

            while (iterator.hasNext()) {
                AdLoaderItem item = iterator.next();
                item.loader.setCacheIndex(index);
                index++;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Cuts back a set that holds more entries than ConfigManager2's bid cache limit. It does
     * nothing when released is set, when the set is null or empty, or when the size is within the
     * limit. Entries whose loader is not trimmable always stay. Trimmable ones are removed if
     * timed out, kept if their cache state is non-zero or they were shown, and otherwise become
     * candidates ranked by eCPM. The limit counts candidates only: limit 3 with 2 kept entries and
     * 4 candidates keeps the best 3 and may drop the fourth, leaving 5.
     */
    private void trimOverflow(ConcurrentSkipListSet<AdLoaderItem> entries, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (released) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (entries == null || entries.size() < 1) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // poolLoader's position loader is the first one offered each surplus candidate. Without an
        // explicit loader, the set's head is used.
        AdLoader poolLoader = (loader == null) ? entries.first().loader : loader;
        int capacity = ConfigManager2.obtainInstance().getBidCacheLimit();

        // Sizes at or below capacity leave the set untouched, timed-out entries included;
        // pruneExpired deals with those on the read paths.
        if (entries.size() > capacity) {
            ConcurrentSkipListSet<AdLoaderItem> remaining = new ConcurrentSkipListSet<>();
            LogHelper.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + capacity + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.size());

            // The head captured before trimming is the replacement passed to notifyLoaderReplaced
            // for every entry dropped in this pass.
            AdLoaderItem firstItem = entries.first();
            ArrayList<AdLoaderItem> candidates = new ArrayList<>();

            // Removing from entries while iterating it is allowed: ConcurrentSkipListSet iterators
            // are weakly consistent and never throw ConcurrentModificationException.
            for (AdLoaderItem item : entries) {
                AdLoader itemLoader = item.loader;
                if (!itemLoader.isTrimmable()) {
                    remaining.add(item);
                    continue;
                }
                // A timed-out trimmable entry is dropped at once, without counting against the
                // limit. It goes to notifyLoaderReplaced but gets no removal event here.
                if (item.isTimedOut()) {
                    boolean removed = entries.remove(item);
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + itemLoader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + itemLoader.getAdId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + itemLoader.getPriority()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + removed + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + Integer.toHexString(item.hashCode()));
                    notifyLoaderReplaced(itemLoader, firstItem.loader);
                } else if (itemLoader.getCacheState() == 0 && !itemLoader.isShown()) {
                    candidates.add(item);
                } else {
                    remaining.add(item);
                }
            }

            // Highest eCPM first. At equal eCPM, the entry with the larger load time goes first,
            // because a left entry whose load time is less than or equal to the right one is
            // ordered after it. Example: 4.0 beats 3.0, and two entries at 3.0 loaded at 100 and
            // 250 put the 250 one first.
            Collections.sort(candidates, (left, right) -> {
                long compareStart = System.currentTimeMillis();
                double leftEcpm = left.loader.getEcpm();
                double rightEcpm = right.loader.getEcpm();

                if (leftEcpm > rightEcpm) {
                    long compareElapsed = System.currentTimeMillis() - compareStart;
                    if (compareElapsed > 1708929330849L) {
                        System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return -1;
                }

                if (left.loader.getEcpm() < right.loader.getEcpm()) {
                    long compareElapsed = System.currentTimeMillis() - compareStart;
                    if (compareElapsed > 1708929330849L) {
                        System.out.println(compareElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return 1;
                }

                int result = (left.getLoadTime() <= right.getLoadTime()) ? 1 : -1;

                long compareElapsed = System.currentTimeMillis() - compareStart;
                if (compareElapsed > 1708929330849L) {
                    System.out.println(compareElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            });

            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + candidates.size());

            // Candidates past position capacity in this order are offered to poolLoader's position
            // loader and then to their own. Both offers are made even when the first one accepts.
            if (candidates.size() > capacity) {
                int count = 0;

                for (AdLoaderItem item : candidates) {
                    count++;
                    if (count <= capacity) {
                        remaining.add(item);
                        continue;
                    }

                    AdLoader candidate = item.loader;
                    boolean offered = false;

                    if (poolLoader.getPositionLoader() != null && poolLoader.getPositionLoader().offerLoader(candidate)) {
                        offered = true;
                    }
                    if (candidate.getPositionLoader() != null && candidate.getPositionLoader().offerLoader(candidate)) {
                        offered = true;
                    }

                    // A surplus candidate that neither position loader took, and whose retain
                    // count is zero or less, is removed and passed to notifyLoaderReplaced. A
                    // positive retain count keeps it even when no one took it.
                    if (!offered && candidate.getRetainCount() <= 0) {
                        boolean removed = entries.remove(item);
                        LogHelper.logDebug(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + candidate.getSessionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + candidate.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getPriority()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + Integer.toHexString(item.hashCode()));
                        notifyLoaderReplaced(candidate, firstItem.loader);
                    } else {
                        remaining.add(item);
                        LogHelper.logDebug(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + candidate.getSessionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + candidate.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getPriority()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + Integer.toHexString(item.hashCode()));
                    }
                }
            } else {
                // Within the limit every candidate is kept, so only timed-out entries left the set
                // in this pass.
                remaining.addAll(candidates);
            }

            // Removed items were already taken out of entries directly, so the two sizes normally
            // agree and nothing is rewritten. The clear and addAll only take effect when a remove
            // call missed its item or the set changed meanwhile. They refill the same set object,
            // so the map's reference stays valid. An empty remaining list never clears the set.
            if (remaining.size() > 0 && remaining.size() != entries.size()) {
                entries.clear();
                entries.addAll(remaining);
            }

            // Debug builds list each surviving entry with its cache-state flag and its age in
            // seconds, computed as SystemClock.elapsedRealtime minus the load time, divided by
            // 1000.
            if (AppBootstrap.isDebugMode()) {
                for (AdLoaderItem item : entries) {
                    AdLoader itemLoader = item.loader;
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(itemLoader.getSessionId())
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(itemLoader.getAdId())
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                            .append(Integer.toHexString(item.hashCode()))
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(itemLoader.getCacheState() == 0)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append((SystemClock.elapsedRealtime() - item.getLoadTime()) / 1000L)
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(itemLoader.getEcpm())
                            .toString());
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The field initialiser runs before this body, so logTag becomes the base tag, a separator and
     * group, and log lines from different instances can be told apart.
     */
    public AdLoaderCache3(String group) {
        logTag = logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + group;
    }

    /**
     * Availability check for a request with a placement or ad unit, delegated to
     * isLoaderAvailable. Idle entries count only while client bidding is off, because allowIdle is
     * the negation of isFeatureEnabled. The two ids matter only for keys that isLoaderAvailable
     * treats as restricted.
     */
    public boolean hasCachedLoader(String tag, String placementId, String adUnitId) {
        long startTime = System.currentTimeMillis();
        boolean available = isLoaderAvailable(tag, placementId, adUnitId, !isFeatureEnabled());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Returns the map's live values view, not a copy: groups added later show up in it, and
     * changing a returned set changes the cache.
     */
    public Collection<? extends SortedSet<AdLoaderItem>> getAllLoaderSets() {
        long startTime = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<AdLoaderItem>> collection = loaderMap.values();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    /**
     * Finds the first entry in set order whose loader is not timed out or shown, whose source name
     * equals loaderName and which isLoaderUsable accepts for bucket (1 for shared or pooled
     * loaders, any other value for the rest). The entry is neither removed nor marked. Timed-out
     * entries are skipped but not pruned. A null loaderName, an unknown group or a vanished set
     * gives null.
     */
    public AdLoader pollLoader(String group, String loaderName, int bucket) {
        long startTime = System.currentTimeMillis();
        if (loaderName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330848L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        if (!loaderMap.containsKey(group)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330848L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<AdLoaderItem> entries = loaderMap.get(group);
        if (entries == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330848L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (AdLoaderItem item : entries) {
            if (!item.isTimedOut()) {
                AdLoader itemLoader = item.loader;
                if (itemLoader != null && !itemLoader.isShown() && loaderName.equals(itemLoader.getSourceName())
                        && isLoaderUsable(itemLoader, bucket)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708929330848L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return itemLoader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Empties the set for tag in place. The key stays mapped to an empty set, nothing is reported
     * and onGroupEmptied is not called. A null tag returns before logging, and an unknown tag only
     * logs.
     */
    public void clearGroup(String tag) {
        long startTime = System.currentTimeMillis();
        if (tag == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.logInfoLocal(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loaderMap.containsKey(tag)) {
            ConcurrentSkipListSet<AdLoaderItem> entries = loaderMap.get(tag);
            if (entries != null) {
                entries.clear();
                if (AppBootstrap.isDebugMode()) {
                    LogHelper.logInfoLocal(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Merges items into the group for tag with no exclusion set, so shown items are merged as
     * well. mergeLoaders clears items afterwards.
     */
    public void addAllLoaders(String tag, Set<AdLoaderItem> items) {
        long startTime = System.currentTimeMillis();
        mergeLoaders(tag, items, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a two-slot array holding up to two loaders for the request's tag, with null in
     * unused slots. After pruneExpired, it walks the set in order and takes entries until both
     * slots are filled; it skips or removes entries as described below. When the request carries a
     * placement or ad unit id, the slots may then be reordered or replaced by
     * pickEntryForCriteria's choice. Unless the request is skippable, every returned loader is
     * marked consumed. The entries stay in the set either way.
     */
    public AdLoader[] pickLoaderPair(AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        String tag = config.getTag();
        boolean peek = config.isSkippable();
        String placementId = config.getPlacementId();
        String adUnitId = config.getAdUnitId();
        AdLoader currentLoader = config.getLoader();
        boolean enabled = config.isEnabled();
        AdLoader[] loaders = new AdLoader[2];
        if (!loaderMap.containsKey(tag)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaders;
        }
        ConcurrentSkipListSet<AdLoaderItem> entries = loaderMap.get(tag);
        AdLoaderItem lastPicked;
        int picked;
        if (entries != null && !entries.isEmpty()) {
            pruneExpired(entries);
            if (entries.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330849L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaders;
            }
            Iterator<AdLoaderItem> iterator = entries.iterator();
            LogHelper.logInfoLocal(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The restriction applies only to keys with the prefix tested here whose placement
            // ConfigManager2 marks as restricted. Then an entry counts only if its session id
            // equals placementId or its ad id equals adUnitId; entries that fail are skipped and
            // left in the set.
            boolean restricted = tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && ConfigManager2.obtainInstance().isPlacementRestricted(placementId);
            int index = 0;
            picked = 0;
            lastPicked = null;
            // index advances only when a loader is taken, so removed and passed-over entries do
            // not use up a slot. The loop ends after two picks or at the end of the set.
            while (iterator.hasNext() && index < 2) {
                LogHelper.logInfoLocal(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + index);
                AdLoaderItem item = iterator.next();
                AdLoader itemLoader = item.loader;
                if (!restricted || (!TextUtils.isEmpty(itemLoader.getSessionId()) && itemLoader.getSessionId().equals(placementId)
                        || !TextUtils.isEmpty(itemLoader.getAdId()) && itemLoader.getAdId().equals(adUnitId))) {
                    if (item.isTimedOut()) {
                        if (AppBootstrap.isDebugMode()) {
                            if (peek) {
                                LogHelper.logInfoLocal(logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(tag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(itemLoader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(itemLoader.getPositionLoader() == null ? "" : itemLoader.getPositionLoader().getCacheKey())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                LogHelper.logInfoLocal(logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(tag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(itemLoader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(itemLoader.getPositionLoader() == null ? "" : itemLoader.getPositionLoader().getCacheKey())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        // Removing through the iterator keeps the walk going. The dropped loader
                        // goes to notifyLoaderReplaced with a null replacement, so at most
                        // prepareAd is called for it.
                        iterator.remove();
                        notifyLoaderReplaced(itemLoader, null);
                    } else if (itemLoader.isShown()) {
                        if (AppBootstrap.isDebugMode()) {
                            if (peek) {
                                LogHelper.logInfoLocal(logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(tag)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(itemLoader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(itemLoader.getPositionLoader() == null ? "" : itemLoader.getPositionLoader().getCacheKey())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                LogHelper.logInfoLocal(logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(tag)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(itemLoader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(itemLoader.getPositionLoader() == null ? "" : itemLoader.getPositionLoader().getCacheKey())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        // A shown loader is only removed, and it takes no slot.
                        iterator.remove();
                    } else if (enabled && AdCache.isCacheValid(itemLoader)) {
                        LogHelper.logDebug(logTag,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + tag + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + itemLoader.getAdId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + itemLoader.getAdType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemLoader.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A cache-valid entry that is the request's own current loader is only
                        // logged. Any other one triggers a reportWithCount call with a count of 1.
                        // Neither kind is removed or takes a slot.
                        if (currentLoader != null && itemLoader == currentLoader) {
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + itemLoader.getSessionId() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + itemLoader.getAdId()
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        } else {
                            EventReporter5.reportWithCount(itemLoader.getPositionStrategy(), 1);
                        }
                    } else {
                        if (AppBootstrap.isDebugMode()) {
                            if (peek) {
                                LogHelper.logInfoLocal(logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(tag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(itemLoader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(itemLoader.getPositionLoader() == null ? "" : itemLoader.getPositionLoader().getCacheKey())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                LogHelper.logInfoLocal(logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(tag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(itemLoader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                        .append(itemLoader.getPositionLoader() == null ? "" : itemLoader.getPositionLoader().getCacheKey())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        if (AppBootstrap.isDebugMode()) {
                            LogHelper.logInfoLocal(logTag,
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + entries.toString());
                        }
                        // Every taken loader has its cache price set to -1.0, whether or not the
                        // request is skippable, before the slots are possibly rearranged.
                        itemLoader.getPositionStrategy().setCachePrice(-1.0);
                        picked = index + 1;
                        loaders[index] = itemLoader;
                        index = picked;
                        // lastPicked ends as the entry of the last loader taken, which is the
                        // second one when both slots were filled.
                        lastPicked = item;
                    }
                }
            }
        } else {
            picked = 0;
            lastPicked = null;
        }
        // Rearranging happens only if something was taken and the request names a placement or ad
        // unit; picked > 0 also ensures entries is non-null here. pickEntryForCriteria starts from
        // lastPicked.
        if (picked > 0 && (!TextUtils.isEmpty(placementId) || !TextUtils.isEmpty(adUnitId))) {
            AdLoader preferred = pickEntryForCriteria(config, lastPicked, entries).loader;
            // With two loaders A and B, a preferred loader C that is neither of them takes a slot
            // in one of two ways. If A and B share a priority, C goes first and A moves to slot 1,
            // giving [C, A] and dropping B. If their priorities differ, C replaces slot 1, giving
            // [A, C]. If the preferred loader is B and the priorities are equal, the two swap to
            // [B, A]. In every other case the order stays.
            if (picked == 2) {
                AdLoader firstLoader = loaders[0];
                AdLoader secondLoader = loaders[1];
                if (preferred != firstLoader && preferred != secondLoader) {
                    if (firstLoader.getPriority() == secondLoader.getPriority()) {
                        loaders[0] = preferred;
                        loaders[1] = firstLoader;
                    } else {
                        loaders[1] = preferred;
                    }
                } else if (firstLoader.getPriority() == secondLoader.getPriority() && secondLoader == preferred) {
                    AdLoader swap = loaders[0];
                    loaders[0] = loaders[1];
                    loaders[1] = swap;
                }
            } else {
                // With one loader, slot 0 always receives the preferred loader, which may be the
                // same loader again.
                loaders[0] = preferred;
            }
        }
        // A skippable request (peek) leaves the returned loaders unmarked; otherwise each non-null
        // slot is marked consumed.
        if (!peek) {
            for (int slot = 0; slot < 2; slot++) {
                AdLoader slotLoader = loaders[slot];
                if (slotLoader != null) {
                    slotLoader.markConsumed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Same availability test as hasLoader, except that the caller decides whether idle entries
     * count instead of the client-bid setting; no placement or ad unit is given.
     */
    public boolean hasAnyLoader(String tag, boolean allowIdle) {
        long startTime = System.currentTimeMillis();
        boolean available = isLoaderAvailable(tag, null, null, allowIdle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Builds a text snapshot of the group under tag: a header, then the tag and every entry's ad
     * id in set order, each followed by a separator. An unknown tag yields just the header, never
     * null. reportRemoved stores this text in the position strategy.
     */
    public String describeGroup(String tag) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        ConcurrentSkipListSet<AdLoaderItem> entries = loaderMap.get(tag);
        if (entries != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(tag);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdLoaderItem item : entries) {
                builder.append(item.loader.getAdId());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String description = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Returns the live set for tag, not a copy, after pruning it when prune is true; the caller
     * reads and changes the cache itself. A null tag or unknown key gives null. If removeEntry
     * later stores a new set under tag, the returned reference stops following the cache.
     */
    public Set<AdLoaderItem> getLoaders(String tag, boolean prune) {
        long startTime = System.currentTimeMillis();
        if (tag == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!loaderMap.containsKey(tag)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<AdLoaderItem> entries = loaderMap.get(tag);
        if (prune && entries != null && entries.size() > 0) {
            pruneExpired(entries);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * Dumps every group whose key starts with the prefix tested here, one block per key: the key,
     * a separator, the set's toString and a blank line. dumpOtherGroups skips keys that pass its
     * own startsWith test and dumps the rest.
     */
    public String dumpPrefixedGroups() {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        for (String key : loaderMap.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<AdLoaderItem> entries = loaderMap.get(key);
                if (entries != null) {
                    buffer.append(key);
                    buffer.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    buffer.append(entries.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }
        String dump = buffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dump;
    }

    /**
     * Adds a freshly loaded ad to the group for tag; loaders that are null, did not succeed or
     * were already shown are ignored. The position loader's flags decide whether the set may be
     * trimmed afterwards. Shared or global caches are marked shared and trimmed, high-eCPM caches
     * are marked and not trimmed, and single caches are marked single and not trimmed. Any other
     * position loader, or none, is trimmed. The marks, trimming and the reserved-slot test use
     * loader itself.
     */
    public void addLoader(String tag, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean succeeded = loader.succeeded;
        String emptyKey = "";
        if (!succeeded) {
            if (AppBootstrap.isDebugMode()) {
                LogHelper.logInfoLocal(logTag,
                        new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(tag)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getAdId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getPositionLoader() != null ? loader.getPositionLoader().getCacheKey() : emptyKey)
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).toString());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader.isShown()) {
            if (AppBootstrap.isDebugMode()) {
                LogHelper.logInfoLocal(logTag,
                        new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(tag)
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(loader.getAdId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getPositionLoader() != null ? loader.getPositionLoader().getCacheKey() : emptyKey)
                        .append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).toString());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionLoader positionLoader = loader.getPositionLoader();
        boolean trim;
        if (positionLoader != null) {
            if (!positionLoader.isSharedCache() && !positionLoader.isGlobalCache()) {
                if (positionLoader.isHighEcpmCache()) {
                    loader.markHighEcpmCache();
                    trim = false;
                } else if (!positionLoader.isSingleCache()) {
                    trim = true;
                } else {
                    loader.markSingleCache();
                    trim = false;
                }
            } else {
                loader.markSharedCache();
                trim = true;
            }
        } else {
            trim = true;
        }
        // The set stores whatever getLoadedLoader returns, not loader itself. That object is what
        // removeLoader's identity fallback, pollLoader's source-name test and the index numbering
        // see.
        AdLoader cacheLoader = loader.getLoadedLoader();
        ConcurrentSkipListSet<AdLoaderItem> entries;
        // If the key is present but get returns null because the mapping vanished in between, a
        // new set is made here and stored by the put further down.
        if (loaderMap.containsKey(tag)) {
            entries = loaderMap.get(tag);
            if (entries == null) {
                entries = new ConcurrentSkipListSet<>();
            }
        } else {
            entries = new ConcurrentSkipListSet<>();
            loaderMap.put(tag, entries);
        }
        // Set semantics apply: an item that compares equal to one already present is not added,
        // and the older entry stays.
        entries.add(AdLoaderItem.create(cacheLoader));
        if (AppBootstrap.isDebugMode()) {
            LogHelper.logInfoLocal(logTag,
                    new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).append(tag)
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).append(cacheLoader.getAdId())
                    .append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).append(cacheLoader.getPriority())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(cacheLoader.getPositionLoader() != null ? cacheLoader.getPositionLoader().getCacheKey() : emptyKey)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .toString());
        }
        if (trim) {
            trimOverflow(entries, loader);
        }
        // Indexing starts at 1 instead of 0 only when the position loader reserves a slot and
        // loader has a fallback loader. It runs after trimming, so the indexes match the final
        // order.
        updateLoaderIndexes(entries, positionLoader != null && positionLoader.hasReservedSlot() && loader.getFallbackLoader() != null ? 1 : 0);
        // For a known key this stores the same set again; it also stores the set created in the
        // vanished-mapping case.
        loaderMap.put(tag, entries);
        if (AppBootstrap.isDebugMode()) {
            LogHelper.logInfoLocal(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + tag
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + entries.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether the group for tag, after pruneExpired, can serve a request. For a restricted
     * key (prefix tested here, placement restricted by ConfigManager2), an entry must match
     * placementId by session id or adUnitId by ad id. With allowIdle false, it must also not be
     * idle. For any other key, allowIdle true accepts any remaining entry, and false needs one
     * whose cache state is above zero. A null tag or unknown key gives false.
     */
    public boolean isLoaderAvailable(String tag, String placementId, String adUnitId, boolean allowIdle) {
        long startTime = System.currentTimeMillis();
        if (tag == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loaderMap.containsKey(tag)) {
            ConcurrentSkipListSet<AdLoaderItem> entries = loaderMap.get(tag);
            if (entries != null && !entries.isEmpty()) {
                pruneExpired(entries);
            }
            if (entries != null && !entries.isEmpty()) {
                if (tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && ConfigManager2.obtainInstance().isPlacementRestricted(placementId)) {
                    for (AdLoaderItem item : entries) {
                        AdLoader itemLoader = item.loader;
                        // By operator precedence this reads: skip when (idle entries are
                        // disallowed and this one is idle) or when the entry matches neither id.
                        if (!allowIdle && isIdleUnused(itemLoader) || !(!TextUtils.isEmpty(itemLoader.getSessionId())
                                && itemLoader.getSessionId().equals(placementId)
                                || !TextUtils.isEmpty(itemLoader.getAdId()) && itemLoader.getAdId().equals(adUnitId))) {
                            continue;
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708929330849L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // With idle entries allowed, any entry left after pruning is enough; the cache
                    // states are not read.
                    if (allowIdle) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708929330849L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                    for (AdLoaderItem item : entries) {
                        if (item.loader.getCacheState() > 0) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1708929330849L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public String dumpOtherGroups() {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : loaderMap.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<AdLoaderItem> entries = loaderMap.get(key);
            if (entries != null) {
                buffer.append(key);
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                buffer.append(entries.toString());
                buffer.append("\n");
                buffer.append("\n");
            }
        }
        String dump = buffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dump;
    }

    /**
     * Reads the client-bid setting from ConfigManager2 on every call, so a change takes effect at
     * the next check. The idle rules in pickLoader, pickEntryForCriteria, hasLoader and
     * hasCachedLoader depend on it.
     */
    public boolean isFeatureEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = ConfigManager2.obtainInstance().isClientBid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * The group's live set without pruning, so timed-out or shown entries may still be in it.
     */
    public Set<AdLoaderItem> peekLoaders(String tag) {
        long startTime = System.currentTimeMillis();
        Set<AdLoaderItem> entries = getLoaders(tag, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * Counts the entries with a non-null loader in the group for tag, after pruneExpired. With
     * includeIdle false, entries that isIdleUnused calls idle are left out. A null tag or unknown
     * key gives 0. Example: three entries, one of them idle, count 3 with includeIdle and 2
     * without.
     */
    public int countLoaders(String tag, boolean includeIdle) {
        long startTime = System.currentTimeMillis();
        if (tag == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (loaderMap.containsKey(tag)) {
            ConcurrentSkipListSet<AdLoaderItem> entries = loaderMap.get(tag);
            if (entries != null && !entries.isEmpty()) {
                pruneExpired(entries);
            }
            List<AdLoaderItem> counted = new ArrayList<>();
            if (entries != null) {
                for (AdLoaderItem item : entries) {
                    AdLoader itemLoader = item.loader;
                    if (itemLoader != null) {
                        if (includeIdle) {
                            counted.add(item);
                            continue;
                        }
                        if (isIdleUnused(itemLoader)) {
                            continue;
                        }
                        counted.add(item);
                    }
                }
            }
            int size = counted.size();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * An entry is idle when its loader exists, has a cache state of exactly 0 and is not a
     * preload. A null loader is never idle, so the idle skips elsewhere do not apply to it.
     */
    public boolean isIdleUnused(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean idle = loader != null && loader.getCacheState() == 0 && !loader.isPreload();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return idle;
    }

    /**
     * Same as hasCachedLoader with no placement or ad unit id. It checks availability for tag, and
     * idle entries count only while client bidding is off.
     */
    public boolean hasLoader(String tag) {
        long startTime = System.currentTimeMillis();
        boolean available = isLoaderAvailable(tag, null, null, !isFeatureEnabled());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Removes the entry for loader from the group for tag. It first tries the set's own remove
     * with a new item wrapping loader, which succeeds only if the ordering judges the two items
     * equal. If that fails, removeEntry scans by loader identity and stores a rebuilt set. A null
     * tag, unknown key or empty set removes nothing. No removal event is sent and onGroupEmptied
     * is not called here.
     */
    public void removeLoader(String tag, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfoLocal(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        if (tag == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330849L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loaderMap.containsKey(tag)) {
            ConcurrentSkipListSet<AdLoaderItem> entries = loaderMap.get(tag);
            if (AppBootstrap.isDebugMode()) {
                LogHelper.logInfoLocal(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + entries.toString());
            }
            if (!entries.isEmpty()) {
                AdLoaderItem item = AdLoaderItem.create(loader);
                boolean removed = entries.remove(item);
                LogHelper.logInfoLocal(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + removed);
                if (removed) {
                    LogHelper.logInfoLocal(logTag,
                            new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(tag)
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(loader.getAdId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(loader.getPositionLoader() == null ? "" : loader.getPositionLoader().getCacheKey())
                            .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).toString());
                    if (AppBootstrap.isDebugMode()) {
                        LogHelper.logInfoLocal(logTag,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
                    }
                } else {
                    // removeEntry puts a new set under tag, so the debug line below reads the
                    // group back from the map instead of using entries.
                    removeEntry(tag, entries, item);
                    if (AppBootstrap.isDebugMode()) {
                        LogHelper.logInfoLocal(logTag,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loaderMap.get(tag).toString());
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops from entries every entry that has timed out and every entry whose loader was shown,
     * reporting each with reason 1 or 2. A timed-out entry is also passed to notifyLoaderReplaced,
     * together with the best head entry findFallbackEntry finds in related groups. If anything was
     * removed and the set ended empty, onGroupEmptied gets the ad type of the last entry visited.
     * Example: a set whose only entry, of ad type 3, has timed out ends empty and calls
     * onGroupEmptied(3).
     */
    public void pruneExpired(ConcurrentSkipListSet<AdLoaderItem> entries) {
        long startTime = System.currentTimeMillis();
        if (entries == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330848L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean removedAny = false;
        int adType = -1;
        for (AdLoaderItem item : entries) {
            AdLoader itemLoader = item.loader;
            adType = itemLoader.getAdType();
            if (item.isTimedOut()) {
                // Reporting comes before the remove, so the snapshot that reportRemoved takes can
                // still list this ad. The fallback search comes after it, so if this set is among
                // those searched, its head is no longer the expired entry.
                reportRemoved(itemLoader, 1);
                boolean removed = entries.remove(item);
                AdLoaderItem fallback = findFallbackEntry(item);
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + itemLoader.getSessionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemLoader.getAdId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + itemLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + removed);
                AdLoader fallbackLoader = fallback != null ? fallback.loader : null;
                notifyLoaderReplaced(item.loader, fallbackLoader);
            } else {
                // An entry that is neither timed out nor shown is left alone and does not set
                // removedAny.
                if (!itemLoader.isShown()) {
                    continue;
                }
                reportRemoved(itemLoader, 2);
                entries.remove(item);
            }
            removedAny = true;
        }
        if (removedAny && entries.size() == 0) {
            onGroupEmptied(adType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when removing expired or consumed loaders leaves a group empty; does nothing by default.
     */
    public void onGroupEmptied(int adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns one loader for the request's tag, or null. After pruneExpired, it walks the set in
     * order. Entries failing the placement restriction are skipped, and timed-out or shown ones
     * are reported and removed. For each other entry not skipped as idle, pickEntryForCriteria
     * picks the best same-priority rival. If that pick is cache-valid for an enabled request, the
     * walk moves on. Otherwise the pick gets cache price -1.0, is marked consumed unless the
     * request is skippable, and is returned while staying in the set.
     */
    public AdLoader pickLoader(AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        String tag = config.getTag();
        boolean peek = config.isSkippable();
        String placementId = config.getPlacementId();
        String adUnitId = config.getAdUnitId();
        AdLoader currentLoader = config.getLoader();
        boolean enabled = config.isEnabled();
        boolean cacheable = config.isCacheable();
        if (!this.loaderMap.containsKey(tag)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330848L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<AdLoaderItem> entries = this.loaderMap.get(tag);
        if (entries != null && !entries.isEmpty()) {
            pruneExpired(entries);
            if (entries.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330848L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            boolean restricted = tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && ConfigManager2.obtainInstance().isPlacementRestricted(placementId);
            Iterator<AdLoaderItem> iterator = entries.iterator();
            int adType = -1;
            boolean removedAny = false;
            // Records that the request's own current loader was passed over as cache-valid. Once
            // some other loader is returned, the current loader's strategy gets one
            // reportWithCount call; if the walk returns nothing, no such report is sent.
            boolean currentSkipped = false;
            while (iterator.hasNext()) {
                AdLoaderItem item = iterator.next();
                AdLoader itemLoader = item.loader;
                adType = itemLoader.getAdType();
                // Entries failing the restriction are neither returned nor removed, and they do
                // not set removedAny.
                if (!restricted || (!TextUtils.isEmpty(itemLoader.getSessionId()) && itemLoader.getSessionId().equals(placementId)
                        || !TextUtils.isEmpty(itemLoader.getAdId()) && itemLoader.getAdId().equals(adUnitId))) {
                    // pruneExpired ran just before, so this only catches entries that timed out in
                    // between. Such an entry is reported with reason 1 and goes to
                    // notifyLoaderReplaced with no replacement.
                    boolean timedOut = item.isTimedOut();
                    String positionKey = "";
                    if (timedOut) {
                        if (AppBootstrap.isDebugMode()) {
                            if (peek) {
                                String tagForLog = logTag;
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(tag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(itemLoader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (itemLoader.getPositionLoader() != null) {
                                    positionKey = itemLoader.getPositionLoader().getCacheKey();
                                }
                                LogHelper.logInfoLocal(tagForLog,
                                        builder.append(positionKey)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                String tagForLog = logTag;
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(tag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(itemLoader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (itemLoader.getPositionLoader() != null) {
                                    positionKey = itemLoader.getPositionLoader().getCacheKey();
                                }
                                LogHelper.logInfoLocal(tagForLog,
                                        builder.append(positionKey)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        reportRemoved(itemLoader, 1);
                        iterator.remove();
                        notifyLoaderReplaced(itemLoader, null);
                    } else {
                        if (!itemLoader.isShown()) {
                            LogHelper.logInfoLocal(logTag,
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + placementId + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + adUnitId);
                            // Idle entries are passed over without being removed and without
                            // setting removedAny, so they stay in the set.
                            if (!cacheable && isFeatureEnabled() && isIdleUnused(itemLoader)) {
                                String tagForLog = logTag;
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(tag)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(itemLoader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(itemLoader.getPriority())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (itemLoader.getPositionLoader() != null) {
                                    positionKey = itemLoader.getPositionLoader().getCacheKey();
                                }
                                LogHelper.logInfoLocal(tagForLog,
                                        builder.append(positionKey)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                                continue;
                            }
                            // pickEntryForCriteria does not know the restriction. An entry skipped
                            // above only for failing it, if it has another priority, ends that
                            // method's scan, and this entry is returned.
                            AdLoader preferred = pickEntryForCriteria(config, item, entries).loader;
                            // Given the same AdCache answers, a cache-valid pick here is the
                            // walked entry itself, because pickEntryForCriteria leaves cache-valid
                            // rivals out. Continuing moves on to the next entry in the set.
                            if (enabled && AdCache.isCacheValid(preferred)) {
                                LogHelper.logDebug(logTag,
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + tag
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + preferred.getAdId()
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + preferred.getAdType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + preferred.getSourceName() + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (currentLoader != null && preferred == currentLoader) {
                                    currentSkipped = true;
                                    continue;
                                }
                                EventReporter5.reportWithCount(preferred.getPositionStrategy(), 1);
                                continue;
                            }
                            if (currentSkipped && preferred != currentLoader) {
                                EventReporter5.reportWithCount(currentLoader.getPositionStrategy(), 1);
                            }
                            if (AppBootstrap.isDebugMode()) {
                                if (peek) {
                                    LogHelper.logInfoLocal(logTag,
                                            new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(preferred.getAdId())
                                            .append(StringDecoder.decode(new byte[]{},
                                            new byte[]{}))
                                            .append(preferred.getPositionLoader() != null ? preferred.getPositionLoader().getCacheKey() : positionKey)
                                            .append(StringDecoder.decode(new byte[]{},
                                            new byte[]{})).toString());
                                } else {
                                    LogHelper.logInfoLocal(logTag,
                                            new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(preferred.getAdId())
                                            .append(StringDecoder.decode(new byte[]{},
                                            new byte[]{}))
                                            .append(preferred.getPositionLoader() != null ? preferred.getPositionLoader().getCacheKey() : positionKey)
                                            .append(StringDecoder.decode(new byte[]{},
                                            new byte[]{})).toString());
                                }
                            }
                            if (AppBootstrap.isDebugMode()) {
                                LogHelper.logInfoLocal(logTag,
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + tag
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + entries.toString());
                            }
                            if (!peek) {
                                preferred.markConsumed();
                            }
                            // The price reset happens for skippable requests too, just before the
                            // loader is returned.
                            preferred.getPositionStrategy().setCachePrice(-1.0);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1708929330849L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return preferred;
                        }
                        if (AppBootstrap.isDebugMode()) {
                            if (peek) {
                                String tagForLog = logTag;
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(tag)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(itemLoader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (itemLoader.getPositionLoader() != null) {
                                    positionKey = itemLoader.getPositionLoader().getCacheKey();
                                }
                                LogHelper.logInfoLocal(tagForLog,
                                        builder.append(positionKey)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                String tagForLog = logTag;
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(tag)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).append(itemLoader.getAdId())
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (itemLoader.getPositionLoader() != null) {
                                    positionKey = itemLoader.getPositionLoader().getCacheKey();
                                }
                                LogHelper.logInfoLocal(tagForLog,
                                        builder.append(positionKey)
                                        .append(StringDecoder.decode(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        // Reached only for shown loaders: they are reported with reason 2 and
                        // removed through the iterator.
                        reportRemoved(itemLoader, 2);
                        iterator.remove();
                    }
                    // removedAny is set only after a removal, because the not-shown path either
                    // returns or continues before this line.
                    removedAny = true;
                }
            }
            // As in pruneExpired, the ad type comes from the last entry visited in the walk, which
            // need not be one that was removed.
            if (removedAny && entries.size() == 0) {
                onGroupEmptied(adType);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Moves every item of incoming into the group for tag, creating the set if needed. It then
     * trims the set, using the first incoming loader as pool loader, and clears incoming, so the
     * caller's set is empty afterwards. When excluded is given, shown items of incoming are first
     * added to it. Every item found in excluded, including ones it held before the call, is then
     * left out with a warning. A null or empty incoming only logs.
     */
    public void mergeLoaders(String tag, Set<AdLoaderItem> incoming, Set<AdLoaderItem> excluded) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfoLocal(logTag,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + tag + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (incoming != null && !incoming.isEmpty()) {
            for (AdLoaderItem item : incoming) {
                // Filling excluded first means the loop below filters out each shown item. With
                // excluded null, shown items are merged unchanged.
                if (item != null && excluded != null && item.loader.isShown()) {
                    excluded.add(item);
                }
            }
            LogHelper.logInfoLocal(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + tag
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + incoming.toString());
            ConcurrentSkipListSet<AdLoaderItem> target = loaderMap.get(tag);
            if (target == null) {
                target = new ConcurrentSkipListSet<>();
                loaderMap.put(tag, target);
            }
            if (excluded != null && excluded.size() != 0) {
                for (AdLoaderItem item : incoming) {
                    if (!excluded.contains(item)) {
                        target.add(item);
                        continue;
                    }
                    LogHelper.logWarn(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + tag + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + item.loader.getAdId()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else {
                target.addAll(incoming);
            }
            // trimOverflow runs even when every item was excluded, and it uses the first incoming
            // item's loader whether or not that item was merged.
            trimOverflow(target, incoming.iterator().next().loader);
            LogHelper.logInfoLocal(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + tag
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + target.toString());
            // incoming must be mutable: an unmodifiable set would throw
            // UnsupportedOperationException here, after the merge has already taken effect.
            incoming.clear();
            LogHelper.logInfoLocal(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + tag
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + incoming.toString());
        } else {
            LogHelper.logInfoLocal(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330849L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the four shared runners. The JVM initialises this class, and so creates all four, the
     * first time any of its static getters is called. Each getter returns that same instance every
     * time, unlike the outer class's new*Runner factories, which build a new runner per call.
     */
    public static class Defaults {
        private static final SerialRunner SERIAL = new SerialRunnerImpl();
        private static final PoolRunner POOL = new PoolRunnerImpl();
        private static final MainRunner MAIN = new MainRunnerImpl();
        private static final IoRunner IO = new IoRunnerImpl();

        private Defaults() {}

        public static SerialRunner serial() {
            long startTime = System.currentTimeMillis();
            SerialRunner runner = SERIAL;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330848L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return runner;
        }

        public static IoRunner io() {
            long startTime = System.currentTimeMillis();
            IoRunner runner = IO;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330848L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return runner;
        }

        public static PoolRunner pool() {
            long startTime = System.currentTimeMillis();
            PoolRunner runner = POOL;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330848L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return runner;
        }

        public static MainRunner main() {
            long startTime = System.currentTimeMillis();
            MainRunner runner = MAIN;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330848L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return runner;
        }
    }
}
