/*
 * Manages cached ad loaders grouped by key by adding timing around calls it forwards to
 * AdLoaderCache3's storage and selection methods. putRegistry is the method with real logic of its
 * own. It takes a key's items from an AdRegistry, splits off those that are preferred or whose
 * eCPM reaches the configured share threshold, and passes both groups to mergeLoaders. The
 * retrieval methods build an AdConfig4 from their arguments and hand it to pickLoader or
 * pickLoaderPair. Each timed method measures elapsed wall-clock milliseconds and prints the value
 * only when it exceeds a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Shares logTag and the loader groups with AdLoaderCache3, and each timed method returns exactly
 * what its delegate returns.
 */
public final class AdLoaderManager5 extends AdLoaderCache3 implements AdLoaderManager3 {
    public AdLoaderManager5() {
        // Only this constructor extends the inherited logTag with a suffix; the named constructors
        // leave logTag as the superclass sets it.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void putRegistry(String key, AdRegistry registry) {
        // start is sampled before the registry lookup, so the measured time covers filtering and
        // mergeLoaders as well.
        long start = System.currentTimeMillis();
        Set<AdLoaderItem> items = registry.getItems(key);
        // A null or empty set is only logged and skips mergeLoaders entirely, so nothing is merged
        // for that key.
        if (items == null || items.isEmpty()) {
            LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Items collected here are taken out of the registry's set and handed to moveEntries
            Set<AdLoaderItem> matched = new HashSet<>();
            // Filtering runs only when sharing is enabled and a share eCPM is configured.
            // Otherwise matched stays empty and every item reaches mergeLoaders in items.
            if (ConfigManager2.isShareEnabled()) {
                Double shareEcpm = ConfigManager2.getShareEcpm();
                if (shareEcpm != null) {
                    double minEcpm = shareEcpm.doubleValue();
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + minEcpm);
                    for (AdLoaderItem entry : items) {
                        AdLoader adLoader = entry.loader;
                        // Preferred loaders are matched whatever their price and are not recorded
                        // with the stats factory.
                        if (adLoader.isPreferred()) {
                            matched.add(entry);
                        } else {
                            int groupId = adLoader.getAdPositionType();
                            if (adLoader.hasEcpm()) {
                                double price = adLoader.getEcpm();
                                // The threshold is inclusive: with minEcpm 2.0, loaders at 2.0 or
                                // 2.5 are matched, while one at 1.5 stays in items.
                                if (price >= minEcpm) {
                                    LogHelper.logDebug(logTag, adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + minEcpm);
                                    // Matched priced loaders are registered with the shared stats
                                    // factory under their ad position type as a string, e.g. type
                                    // 3 becomes "3".
                                    AdLoaderCache3.getStatsFactory().addLoader(String.valueOf(groupId), entry.loader);
                                    matched.add(entry);
                                }
                            } else {
                                // Loaders without an eCPM are only logged and remain in items.
                                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                    // removeAll is tried first, and entries are removed one at a time only when
                    // matched is non-empty and removeAll reports no change. This changes the set
                    // returned by registry.getItems in place.
                    if (!(matched.isEmpty() || items.removeAll(matched))) {
                        for (AdLoaderItem item : matched) {
                            items.remove(item);
                        }
                    }
                    // Logs how many items were left unmatched.
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + items.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // When filtering was skipped, matched is empty and every item arrives in the second
            // argument.
            mergeLoaders(key, items, matched);
        }
        long durationMillis = System.currentTimeMillis() - start;
        // Elapsed milliseconds are printed only above this fixed threshold, and every timed method
        // below uses the same check.
        if (durationMillis > 1708929330846L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Goes through this class's storeLoader, which times super.addLoader itself, so two timers
        // cover the same insert.
        storeLoader(key, loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330846L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getLoaders(String adUnitId, @Nullable AdLoader loader, boolean allowFallback) {
        long start = System.currentTimeMillis();
        // Placement and ad unit ids are set to null and cacheable is forced to true, while
        // allowFallback only sets the enabled flag.
        AdConfig4 config = AdConfig4.Builder.create(adUnitId)
                .setSkippable(true)
                .setPlacementId(null)
                .setAdUnitId(null)
                .setLoader(loader)
                .setEnabled(allowFallback)
                .setCacheable(true)
                .build();
        // The array from pickLoaderPair is returned to the caller unchanged.
        AdLoader[] loaders = pickLoaderPair(config);
        long durationMillis = System.currentTimeMillis() - start;
        if (durationMillis > 1708929330846L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public AdLoader getLoader(String adUnitId) {
        long start = System.currentTimeMillis();
        // Uses obtainLoader with no loader, fallback off and cacheable false, so the call is timed
        // here and again inside obtainLoader.
        AdLoader poll = obtainLoader(adUnitId, null, false, false);
        long durationMillis = System.currentTimeMillis() - start;
        if (durationMillis > 1708929330846L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return poll;
    }

    @Override
    public AdLoader loadAd(String adUnitId, boolean cacheable) {
        long start = System.currentTimeMillis();
        // Unlike getLoaders, enabled is fixed at false and the caller controls cacheable, and no
        // placement or ad unit id is set.
        AdConfig4 config = AdConfig4.Builder.create(adUnitId)
                .setSkippable(true)
                .setLoader(null)
                .setEnabled(false)
                .setCacheable(cacheable)
                .build();
        AdLoader result = pickLoader(config);
        long durationMillis = System.currentTimeMillis() - start;
        if (durationMillis > 1708929330846L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean hasLoader(String key) {
        long start = System.currentTimeMillis();
        // super is required here, because an unqualified call would invoke this override again and
        // recurse.
        boolean hasAvailable = super.hasLoader(key);
        long durationMillis = System.currentTimeMillis() - start;
        if (durationMillis > 1708929330846L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasAvailable;
    }

    @Override
    public Set<AdLoaderItem> getItems(String key) {
        long start = System.currentTimeMillis();
        // Returns the set peekLoaders supplies without wrapping it.
        Set<AdLoaderItem> entrySet = peekLoaders(key);
        long durationMillis = System.currentTimeMillis() - start;
        if (durationMillis > 1708929330846L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entrySet;
    }

    @Override
    public Set<AdLoaderItem> getItemsFiltered(String adSource, boolean onlyScored) {
        long start = System.currentTimeMillis();
        // Resolves to the inherited two-argument getLoaders, not the three-argument override
        // above.
        Set<AdLoaderItem> entries = getLoaders(adSource, onlyScored);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330846L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderItem>> getAllSets() {
        long startTime = System.currentTimeMillis();
        // The raw Collection from getAllLoaderSets is returned as the declared wildcard type
        // without conversion.
        Collection allEntries = getAllLoaderSets();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330846L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allEntries;
    }

    @Override
    public void removeLoader(String key) {
        long startTime = System.currentTimeMillis();
        // The one-argument removeLoader maps to clearGroup, whereas registerLoader uses the
        // inherited two-argument removeLoader.
        clearGroup(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330846L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void storeLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // super.addLoader is required because this class overrides addLoader to call storeLoader,
        // and calling the override would recurse without end.
        super.addLoader(key, loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330846L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pruneExpired(ConcurrentSkipListSet<AdLoaderItem> set) {
        long startTime = System.currentTimeMillis();
        // super is needed for the same reason as in hasLoader: an unqualified call would invoke
        // this override again.
        super.pruneExpired(set);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330846L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void registerLoader(String key, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // Resolves to the inherited two-argument removeLoader, so only this method's timer covers
        // the call.
        removeLoader(key, adLoader);
        long durationMillis = System.currentTimeMillis() - start;
        if (durationMillis > 1708929330846L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader obtainLoader(String key, @Nullable AdLoader adLoader, boolean allowFallback, boolean useBackup) {
        long startTime = System.currentTimeMillis();
        // useBackup becomes the cacheable flag and allowFallback the enabled flag, which differs
        // from getLoaders, where cacheable is always true.
        AdConfig4 config = AdConfig4.Builder.create(key)
                .setSkippable(true)
                .setLoader(adLoader)
                .setEnabled(allowFallback)
                .setCacheable(useBackup)
                .build();
        AdLoader result = pickLoader(config);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330846L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader findLoader(String key, String value, int index) {
        long startTime = System.currentTimeMillis();
        AdLoader result = pollLoader(key, value, index);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330846L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Set only by the two-argument constructor and false for the others.
     */
    private boolean enabled;

    @Override
    public String lookupName(String key) {
        // Not timed, unlike the other overrides.
        return describeGroup(key);
    }

    public AdLoaderManager5(String name) {
        // Leaves logTag as AdLoaderCache3 sets it and enabled as false.
        super(name);
    }

    public AdLoaderManager5(String name, boolean enabled) {
        super(name);
        this.enabled = enabled;
    }
}
