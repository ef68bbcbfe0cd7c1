/*
 * Selects one cached ad loader item per ad position type from two stats pools and hands it to
 * callers. A chain of three filters decides which items qualify: the timeout test runs first, then
 * the price test, then the validity test. Each pool loader keeps the first item the filter accepts
 * from every sorted set. CompositeLoader merges the pools' maps by position type, preferring the
 * higher eCPM. refresh does a full update that carries shown flags and drops shown entries, then
 * gives the map to the listener; fetchAd loads without that step and posts a Sample or null for
 * one position type to the main thread.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

/**
 * Stores no ad map of its own; each refresh or fetchAd call rebuilds the map from the pools
 * through the filter chain and composite source created in the constructor.
 */
public class AdCache2 {

    /**
     * Used by TimeoutFilter only when getConfig() returns null; when a config is present, its
     * highPriceCacheTime is used as is, even if it is zero.
     */
    public static final int DEFAULT_TIMEOUT_MINUTES = 10;
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * 1000 * 60 = 60000 ms; TimeoutFilter multiplies a minute count by this, so 10 minutes becomes
     * 600000 ms.
     */
    public static final int MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Head of the chain ValidityFilter -> PriceFilter -> TimeoutFilter. Each filter asks next
     * before running its own test, so TimeoutFilter's check runs first and ValidityFilter's runs
     * last, and any rejection skips the checks after it.
     */
    private final AdPredicate filter;
    /**
     * May be null; refresh then still loads the map and evicts shown entries, but reports nothing.
     */
    private final AdCacheListener listener;
    /**
     * Queries the secondary pool before the primary pool; that order matters on equal prices,
     * because mergeEntry keeps the entry already in the map unless the later one has a strictly
     * newer load time.
     */
    private final AdSource loader;

    public AdCache2(final AdCacheListener listener) {
        this.listener = listener;

        // The innermost filter gets null as next, which the BaseFilter subclasses treat as
        // acceptance, so the chain ends here.
        AdPredicate last = new TimeoutFilter(null);
        last = new PriceFilter(last);
        filter = new ValidityFilter(last);

        loader = new CompositeLoader(new SecondaryPoolLoader(), new PrimaryPoolLoader());
    }

    /**
     * Writes one debug line per entry whose loader is non-null, or a single line when the map is
     * empty.
     */
    private static void logEntries(HashMap<Integer, AdLoaderItem> data) {
        long start = System.currentTimeMillis();
        if (data.size() > 0) {
            for (Integer id : data.keySet()) {
                final AdLoaderItem itemHolder = data.get(id);
                final AdLoader thisLoader = itemHolder != null ? itemHolder.loader : null;
                if (thisLoader != null) {
                    // isBidding is checked before isCacheType, so a loader reporting both gets the
                    // bidding label.
                    String adModel = thisLoader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            (thisLoader.isCacheType() ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                    : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adModel
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + thisLoader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + thisLoader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + thisLoader.getEcpm());
                }
            }
        } else {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long total = System.currentTimeMillis() - start;
        if (total > 1708929330685L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by CompositeLoader.load on every merged result before it is returned.
     */
    public static void logCache(HashMap<Integer, AdLoaderItem> data) {
        long start = System.currentTimeMillis();
        logEntries(data);
        long total = System.currentTimeMillis() - start;
        if (total > 1708929330686L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes true, so a pool replaces its entry with a shown item and CompositeLoader marks
     * equal-price ties as shown and then removes every shown entry. The listener gets the
     * remaining map on the calling thread; nothing is posted.
     */
    @WorkerThread
    public void refresh() {
        long start = System.currentTimeMillis();
        final HashMap<Integer, AdLoaderItem> data = loader.load(filter, true);
        if (listener != null) {
            // The listener is given an empty map instead of null when a source returns null.
            final HashMap<Integer, AdLoaderItem> payload = data == null ? new HashMap<Integer, AdLoaderItem>() : data;
            listener.onCacheUpdated(payload);
        }
        long total = System.currentTimeMillis() - start;
        if (total > 1708929330685L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * id is the position type, which is the key the pool loaders use. Loads with false, so shown
     * items are neither preferred nor evicted, and equal-price ties go to the entry with the later
     * load time.
     */
    @WorkerThread
    public void fetchAd(final int id, final ResultCallback5 callback) {
        long start = System.currentTimeMillis();
        final HashMap<Integer, AdLoaderItem> data = loader.load(filter, false);
        AdLoaderItem itemHolder = data.get(id);
        // An absent position type is reported to the callback as null, not as an error.
        if (itemHolder == null) {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The result is delivered through ThreadUtils2.postToMainThread in both branches, so
            // the callback runs later on the main thread and not inside this call.
            ThreadUtils2.postToMainThread(() -> {
                long itemStart = System.currentTimeMillis();
                callback.onResult(null);
                long total = System.currentTimeMillis() - itemStart;
                if (total > 1708929330685L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            final AdLoaderItem item = itemHolder;
            ThreadUtils2.postToMainThread(() -> {
                long itemStart = System.currentTimeMillis();
                // The Sample carries the chosen item's position type, eCPM and load time.
                callback.onResult(new Sample(item.loader.getAdPositionType(), item.loader.getEcpm(), item.getLoadTime()));
                long total = System.currentTimeMillis() - itemStart;
                if (total > 1708929330685L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long total = System.currentTimeMillis() - start;
        if (total > 1708929330685L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Implementations return a map keyed by ad position type; updateShownStatus selects refresh
     * behaviour (true) or fetch behaviour (false).
     */
    public interface AdSource {
        HashMap<Integer, AdLoaderItem> load(AdPredicate filter, boolean updateShownStatus);
    }

    public interface AdPredicate {
        boolean accept(AdLoaderItem item);
    }

    /**
     * next is the rest of the chain. Each subclass evaluates next first and runs its own test only
     * when next accepted; a null next counts as accepted.
     */
    public static abstract class BaseFilter implements AdPredicate {
        public AdPredicate next;

        public BaseFilter(AdPredicate next) {
            this.next = next;
        }

        /**
         * Returns the adReqFreqConfig of the current AdConfigCache config, or null when there is
         * no config; it is looked up again on each call rather than stored.
         */
        public AdConfig2.AdReqFreqConfig getConfig() {
            long start = System.currentTimeMillis();
            final AdConfig2.AdReqFreqConfig cfg = AdConfigCache.getAdConfig() != null ? AdConfigCache.getAdConfig().adReqFreqConfig : null;
            long total = System.currentTimeMillis() - start;
            if (total > 1708929330683L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cfg;
        }
    }

    /**
     * Accepts an item only when the config has a high-price entry for its position type and the
     * loader's eCPM reaches that entry's threshold.
     */
    public static final class PriceFilter extends BaseFilter {

        public PriceFilter(AdPredicate next) {
            super(next);
        }

        @Override
        public boolean accept(AdLoaderItem item) {
            long start = System.currentTimeMillis();
            boolean result = next == null || next.accept(item);
            if (result) {
                final AdLoader loader = item.loader;
                final int loaderId = loader.getAdPositionType();
                final double price = loader.getEcpm();

                // Records whether any config entry matched this position type; with no match the
                // item is rejected below, whatever result was before.
                boolean any = false;
                // if we have some config
                final List<AdConfig2.HighPriceRecycleConfig> data = getConfig() != null ? getConfig().highPriceRecycleList : null;
                // With no config or no list, the loop is skipped and any stays false, so every
                // item that reaches this step is rejected.
                if (data != null) {
                    // then walk through it
                    for (AdConfig2.HighPriceRecycleConfig cfg : data) {
                        // now if we are processing for some particular source
                        if (loaderId == cfg.positionType) {
                            // then we control it
                            any = true;
                            // The first matching entry decides, and the break ignores later
                            // duplicates. For example, eCPM 5.0 against threshold 4.5 passes, 4.0
                            // fails, and an equal value passes.
                            result = price >= cfg.ecpm;
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cfg.ecpm
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (result ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                    : StringDecoder.decode(new byte[]{}, new byte[]{})));
                            // then stop
                            break;
                        }
                    }
                }
                // no config for this source, so it is rejected
                if (!any) {
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Applies only when no entry matched the item's position type.
                    result = false;
                }
            }
            long total = System.currentTimeMillis() - start;
            if (total > 1708929330683L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Rejects items whose loader reports isDestroyed. This is the outermost filter, so its own
     * test runs after the timeout and price tests have passed.
     */
    public static final class ValidityFilter extends BaseFilter {

        public ValidityFilter(AdPredicate next) {
            super(next);
        }

        @Override
        public boolean accept(AdLoaderItem item) {
            long start = System.currentTimeMillis();
            boolean result = next == null || next.accept(item);
            if (result) {
                // Reached only when the rest of the chain accepted the item.
                result = !item.loader.isDestroyed();
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getAdPositionType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.isDestroyed()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (result ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long total = System.currentTimeMillis() - start;
            if (total > 1708929330684L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Innermost filter; its own test runs first. It compares the time since the item was loaded
     * with a minute limit taken from the config.
     */
    public static final class TimeoutFilter extends BaseFilter {

        public TimeoutFilter(AdPredicate next) {
            super(next);
        }

        @Override
        public boolean accept(AdLoaderItem item) {
            long start = System.currentTimeMillis();
            boolean result = next == null || next.accept(item);
            if (result) {
                // timeout in minutes from the config, or the default
                int min = getConfig() != null ? getConfig().highPriceCacheTime : DEFAULT_TIMEOUT_MINUTES;
                long loadTime = item.getLoadTime();
                // elapsed is measured against SystemClock.elapsedRealtime, so it is only
                // meaningful when getLoadTime uses that same clock.
                long now = SystemClock.elapsedRealtime();
                long elapsed = now - loadTime;
                int id = item.loader.getAdPositionType();
                String lloader = item.loader.getSourceName();
                // Items that report themselves as timed out are rejected whatever the elapsed
                // time.
                if (item.isTimedOut()) {
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + lloader
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed / MILLIS_PER_SECOND
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result = false;
                } else {
                    // The cast makes the multiplication happen in long, so a large minute count
                    // cannot overflow int; for example, 10 * 60000 = 600000 ms.
                    long multiplicator = (long) min * MILLIS_PER_MINUTE;
                    result = elapsed >= multiplicator;
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + lloader
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed / MILLIS_PER_SECOND
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + min
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (result ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
            long total = System.currentTimeMillis() - start;
            if (total > 1708929330685L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Merges the maps from its sources, in constructor order, into a new map on each call.
     */
    public static final class CompositeLoader implements AdSource {

        private final List<AdSource> loaders;

        private CompositeLoader(AdSource ... sources) {
            // Arrays.asList gives a fixed-size list in argument order, which sets the order of
            // queries and therefore the tie-breaking.
            loaders = Arrays.asList(sources);
        }

        /**
         * Puts an absent key as is. For an existing key, a strictly higher new eCPM replaces the
         * entry and a lower one is ignored. On an equal eCPM, refresh keeps the stored entry and
         * marks it shown, while fetch keeps whichever entry has the later load time.
         */
        private void mergeEntry(HashMap<Integer, AdLoaderItem> dest, Integer key, AdLoaderItem value, boolean updateShown) {
            long start = System.currentTimeMillis();
            if (!dest.containsKey(key)) {
                dest.put(key, value);
            } else {
                AdLoaderItem item = dest.get(key);
                // Falls back to 0.0 when the stored value or its loader is null, so any positive
                // new price replaces it.
                double currentPrice = item != null && item.loader != null ? item.loader.getEcpm() : 0.0;
                double newPrice = value.loader.getEcpm();
                // Double.compare gives a total order, so NaN and signed zeros have a defined
                // result instead of making every comparison false.
                int compareResult = Double.compare(newPrice, currentPrice);
                if (compareResult > 0) {
                    // new price is greater so obtain it
                    dest.put(key, value);
                } else if (compareResult == 0) {

                    // same price so look up the shown status marker
                    if (updateShown) {
                        // already shown, or presently shown, then mark it
                        if (item.isShown() || value.isShown()) {
                            // The flag goes on the entry kept in the map. For example, a stored
                            // 3.0 that is not shown and an incoming shown 3.0 leave the stored
                            // entry marked shown, and evictFlagged then removes it.
                            item.setShown(true);
                        }
                    } else {
                        // or if loaded most recently then obtain it
                        long currentTime = item.getLoadTime();
                        long newTime = value.getLoadTime();
                        // Only a strictly newer load time wins; equal times keep the stored entry.
                        if (currentTime < newTime) {
                            dest.put(key, value);
                        }
                    }
                }
            }
            long total = System.currentTimeMillis() - start;
            if (total > 1708929330684L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Keys are collected first and removed afterwards, because removing from a HashMap while
         * iterating its entrySet with for-each throws ConcurrentModificationException.
         */
        private void evictFlagged(HashMap<Integer, AdLoaderItem> dest) {
            long start = System.currentTimeMillis();
            if (dest != null && dest.size() > 0) {
                // prepare
                final List<Integer> keysToDelete = new ArrayList<>();
                // visit
                final Set<Map.Entry<Integer, AdLoaderItem>> entries = dest.entrySet();
                for (Map.Entry<Integer, AdLoaderItem> entry : entries) {
                    AdLoaderItem item = entry.getValue();
                    if (item.isShown()) {
                        keysToDelete.add(entry.getKey());
                    }
                }
                // delete if any
                if (keysToDelete.size() > 0) {
                    for (Integer key : keysToDelete) {
                        AdLoaderItem it = dest.remove(key);
                        if (it != null) {
                            AdLoader loader = it.loader;
                            // Same label choice as logEntries: bidding first, then cache type,
                            // then the default label.
                            String adModel = loader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                    (loader.isCacheType() ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adModel
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long total = System.currentTimeMillis() - start;
            if (total > 1708929330684L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public HashMap<Integer, AdLoaderItem> load(AdPredicate filter, boolean updateShownStatus) {
            long start = System.currentTimeMillis();
            // create results
            final HashMap<Integer, AdLoaderItem> result = new HashMap<>();
            // iterate through known ad sources
            for (AdSource source : loaders) {
                // get parts from this one
                final HashMap<Integer, AdLoaderItem> part = source.load(filter, updateShownStatus);
                // A source that returns null contributes nothing.
                if (part != null) {
                    // merge part with result
                    for (HashMap.Entry<Integer, AdLoaderItem> entry: part.entrySet()) {
                        mergeEntry(result, entry.getKey(), entry.getValue(), updateShownStatus);
                    }
                }
            }
            // when refreshing the whole cache
            if (updateShownStatus) {
                // evict shown ones
                evictFlagged(result);
            }
            // The map is logged after eviction, so the log matches what the caller receives.
            logCache(result);
            long total = System.currentTimeMillis() - start;
            if (total > 1708929330684L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Builds a map by position type from the sets of AdLoaderCache3.getStatsFactoryAlt(); its
     * rules match PrimaryPoolLoader.
     */
    public static final class SecondaryPoolLoader implements AdSource {

        private SecondaryPoolLoader() {
        }

        @Override
        public HashMap<Integer, AdLoaderItem> load(AdPredicate filter, boolean updateShownStatus) {
            long start = System.currentTimeMillis();
            // get ads stats
            final Collection<? extends SortedSet<AdLoaderItem>> samples =
                    AdLoaderCache3.getStatsFactoryAlt().getAllSets();
            // An empty collection is only logged; the loop below then yields an empty map.
            if (samples.size() == 0) {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // map to store
            final HashMap<Integer, AdLoaderItem> loaders = new HashMap<>();
            //  go through samples
            for (SortedSet<AdLoaderItem> sampleData : samples) {
                // take only the first sample accepted by the filter
                SAMPLE_PROCESSOR:
                for (AdLoaderItem sampleHolder : sampleData) {
                    // Only the first item the filter accepts in each set is considered, in the
                    // set's own iteration order. Both branches break, so later items in that set
                    // are never tested; the labelled break leaves the inner loop only, like a
                    // plain break.
                    if (filter.accept(sampleHolder)) {
                        final AdLoader sampleLoader = sampleHolder.loader;
                        final int loaderId = sampleLoader.getAdPositionType();
                        // if we are asked to do so
                        if (updateShownStatus && sampleHolder.isShown()) {
                            // just take it
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleLoader.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleLoader.getSourceName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleLoader.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // On refresh, a shown item replaces an entry an earlier set stored for
                            // the same position type. For example, if set A stored type 7 and set
                            // B's first accepted type 7 item is shown, B's item replaces it and
                            // the composite later evicts type 7.
                            loaders.put(loaderId, sampleHolder);
                            // stop sequence processing
                            break SAMPLE_PROCESSOR;
                        }
                        // if not yet present
                        if (loaders.get(loaderId) == null) {
                            // just register it as first
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleLoader.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleLoader.getSourceName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleLoader.getEcpm());
                            // Otherwise the first set to supply a position type keeps it, and
                            // later sets are ignored for that type.
                            loaders.put(loaderId, sampleHolder);
                        }
                        // stop sequence processing
                        break SAMPLE_PROCESSOR;
                    }
                }
            }
            // check result
            if (loaders.size() > 0) {
                // Debug listing of the selected entries only; it does not change the map.
                final Set<Integer> keys = loaders.keySet();
                for (Integer loaderKey : keys) {
                    AdLoaderItem itemHolder = loaders.get(loaderKey);
                    AdLoader loader = itemHolder != null ? itemHolder.loader : null;
                    if (loader != null) {
                        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long total = System.currentTimeMillis() - start;
            if (total > 1708929330684L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A new map on each call and never null; CompositeLoader merges it before the primary
            // pool's map.
            return loaders;
        }
    }

    /**
     * Same selection rules as SecondaryPoolLoader, applied to the sets of
     * AdLoaderCache3.getStatsFactory(); it is queried second, so on equal prices its entries win
     * only with a strictly newer load time.
     */
    public static final class PrimaryPoolLoader implements AdSource {

        private PrimaryPoolLoader() {
        }

        @Override
        public HashMap<Integer, AdLoaderItem> load(AdPredicate filter, boolean updateShownStatus) {
            long start = System.currentTimeMillis();
            // get ads stats
            final Collection<? extends SortedSet<AdLoaderItem>> samples =
                    AdLoaderCache3.getStatsFactory().getAllSets();
            // An empty collection is only logged and gives an empty map.
            if (samples.size() == 0) {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // map to store
            final HashMap<Integer, AdLoaderItem> loaders = new HashMap<>();
            //  go through samples
            for (SortedSet<AdLoaderItem> sampleData : samples) {
                // take only the first sample accepted by the filter
                SAMPLE_PROCESSOR:
                for (AdLoaderItem sampleHolder : sampleData) {
                    // Considers only the first accepted item in each set; both branches below stop
                    // the scan of that set.
                    if (filter.accept(sampleHolder)) {
                        final AdLoader sampleLoader = sampleHolder.loader;
                        final int loaderId = sampleLoader.getAdPositionType();
                        // if we are asked to do so
                        if (updateShownStatus && sampleHolder.isShown()) {
                            // just take it
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleLoader.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleLoader.getSourceName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleLoader.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // On refresh, a shown item replaces an entry an earlier set stored for
                            // this position type.
                            loaders.put(loaderId, sampleHolder);
                            // stop sequence processing
                            break SAMPLE_PROCESSOR;
                        }
                        // if not yet present
                        if (loaders.get(loaderId) == null) {
                            // just register it as first
                            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleLoader.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleLoader.getSourceName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleLoader.getEcpm());
                            // Outside that case, the first set to supply a position type keeps it.
                            loaders.put(loaderId, sampleHolder);
                        }
                        // stop sequence processing
                        break SAMPLE_PROCESSOR;
                    }
                }
            }
            // check result
            if (loaders.size() > 0) {
                final Set<Integer> keys = loaders.keySet();
                for (Integer loaderKey : keys) {
                    AdLoaderItem itemHolder = loaders.get(loaderKey);
                    AdLoader loader = itemHolder != null ? itemHolder.loader : null;
                    if (loader != null) {
                        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long total = System.currentTimeMillis() - start;
            if (total > 1708929330685L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A new, non-null map; in the composite its entries replace the secondary pool's only
            // on a higher eCPM, or on an equal eCPM with a newer load time when fetching.
            return loaders;
        }
    }
}
