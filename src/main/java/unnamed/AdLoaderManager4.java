/*
 * Exposes the AdLoaderRegistry operations on top of the loader groups inherited from
 * AdLoaderCache3, a map from group key to a sorted concurrent set of AdLoaderItem entries. Almost
 * every public method turns the caller's position into a group key by prepending a decoded prefix,
 * then hands off to an inherited cache method; the methods that pick loaders first pack their
 * arguments into an AdConfig4. addLoader is the exception: it passes the raw position to
 * cacheLoader, which adds the prefix itself, so the prefix is applied once. Each method times
 * itself and prints the elapsed milliseconds only past a fixed constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderManager4 extends AdLoaderCache3 implements AdLoaderRegistry {
    public AdLoaderManager4() {
        // Extends the inherited log tag with a decoded suffix; hasLoaderFor uses this tag for its
        // debug logging.
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader[] getLoaders(String position, @Nullable String placementId, @Nullable String adUnitId, @Nullable AdLoader adLoader, boolean enabled) {
        long start = System.currentTimeMillis();
        // Same config shape as getOrCreateLoader but with cacheable fixed to true, and
        // pickLoaderPair returns an array of loaders rather than a single one.
        AdLoader[] loadersForConfig = pickLoaderPair(AdConfig4.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + position).setSkippable(true).setPlacementId(placementId).setAdUnitId(adUnitId).setLoader(adLoader).setEnabled(enabled).setCacheable(true).build());
        long elapsed = System.currentTimeMillis() - start;
        // Elapsed milliseconds are printed only past this fixed constant; the same check closes
        // every method below.
        if (elapsed > 1708929330847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadersForConfig;
    }

    @Override
    public AdLoader getLoader(String position, @Nullable String placementId, @Nullable String adUnitId) {
        long start = System.currentTimeMillis();
        // Unlike the other picks, skippable is false here and no loader, enabled flag or cacheable
        // flag is set, so AdConfig4's builder defaults apply to those.
        AdLoader acquireLoader = pickLoader(AdConfig4.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + position).setSkippable(false).setPlacementId(placementId).setAdUnitId(adUnitId).build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return acquireLoader;
    }

    @Override
    public void putRegistry(String position, AdRegistry adRegistry) {
        long start = System.currentTimeMillis();
        // The registry is queried with the raw position while the items are stored under the
        // prefixed key; when adRegistry is this class, its own getItems adds the prefix on the
        // read side.
        addAllLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, adRegistry.getItems(position));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoader(String position, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // No prefix here: cacheLoader prepends it, so adding it here as well would store the
        // loader under a doubly prefixed key.
        cacheLoader(position, adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoader(String position) {
        long start = System.currentTimeMillis();
        // This one-argument overload passes only the prefixed key to clearGroup; no particular
        // loader is named.
        clearGroup(StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String lookupName(String position) {
        long start = System.currentTimeMillis();
        // The result always starts with a decoded lead-in; only when the group exists does it get
        // the group key framed by decoded pieces, then each loader's source name followed by a
        // decoded separator.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String groupKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        ConcurrentSkipListSet<AdLoaderItem> group = this.loaderMap.get(groupKey);
        if (group != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(groupKey);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The skip-list set iterates in its own sort order, so names appear in the order the
            // set ranks its items; a missing group yields just the lead-in.
            Iterator<AdLoaderItem> it = group.iterator();
            while (it.hasNext()) {
                sb.append(it.next().loader.getSourceName());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void putLoader(String position, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // Hands the prefixed key and the loader to the inherited two-argument removeLoader, not to
        // this class's one-argument removeLoader.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<AdLoaderItem> getItems(String position) {
        long start = System.currentTimeMillis();
        // peekLoaders receives the prefixed key, and its returned set is passed back unchanged.
        Set<AdLoaderItem> entrySet = peekLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entrySet;
    }

    @Override
    public AdLoader getOrCreateLoader(String position, @Nullable String placementId, @Nullable String adUnitId, @Nullable AdLoader adLoader, boolean enabled, boolean cacheable) {
        long start = System.currentTimeMillis();
        // Skippable is true and every caller flag is forwarded, cacheable included, making this
        // the fullest form of the single-loader pick.
        AdLoader acquireLoader = pickLoader(AdConfig4.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + position).setSkippable(true).setPlacementId(placementId).setAdUnitId(adUnitId).setLoader(adLoader).setEnabled(enabled).setCacheable(cacheable).build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return acquireLoader;
    }

    @Override
    public Set<AdLoaderItem> getItemsFiltered(String position, boolean filter) {
        long start = System.currentTimeMillis();
        // Calls the inherited two-argument getLoaders, not the five-argument overload above, with
        // the prefixed key and the filter flag.
        Set<AdLoaderItem> entries = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, filter);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderItem>> getAllSets() {
        long start = System.currentTimeMillis();
        // The raw Collection from getAllLoaderSets is returned as is under the wildcard type.
        Collection allEntries = getAllLoaderSets();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allEntries;
    }

    @Override
    public boolean hasLoader(String position, @Nullable String placementId, @Nullable String adUnitId) {
        long start = System.currentTimeMillis();
        // The prefixed key and both optional ids go to hasCachedLoader unchanged, nulls included.
        boolean found = hasCachedLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, placementId, adUnitId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    @Override
    public AdLoader createLoader(String position, @Nullable String placementId, @Nullable String adUnitId, boolean cacheable) {
        long start = System.currentTimeMillis();
        // Like getOrCreateLoader but without a caller loader or enabled flag, so those stay at the
        // builder defaults.
        AdLoader acquireLoader = pickLoader(AdConfig4.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + position).setSkippable(true).setPlacementId(placementId).setAdUnitId(adUnitId).setCacheable(cacheable).build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return acquireLoader;
    }

    @Override
    public boolean hasLoaderFor(String cachedKey, String placementId) {
        long start = System.currentTimeMillis();
        // A null placementId answers false at once, before any map access.
        if (placementId == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The group key is built from placementId, not from a position; cachedKey is only compared
        // later against each position loader's cache key.
        String groupKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        if (this.loaderMap.containsKey(groupKey)) {
            ConcurrentSkipListSet<AdLoaderItem> group = this.loaderMap.get(groupKey);
            AbstractSet<AdLoaderItem> candidate = group;
            // The group goes through pruneExpired before it is logged or scanned, so whatever that
            // removes cannot match below; an empty group skips the call.
            if (candidate != null && !group.isEmpty()) {
                pruneExpired(group);
            }
            if (AppBootstrap.isDebugMode()) {
                LogHelper.logInfoLocal(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + group.toString());
            }
            // With client bidding on, the scan runs over a HashSet copy holding only items for
            // which isIdleUnused is false; otherwise it runs over the live group.
            if (ConfigManager2.obtainInstance().isClientBid()) {
                HashSet<AdLoaderItem> active = new HashSet<>();
                Iterator<AdLoaderItem> it = group.iterator();
                while (it.hasNext()) {
                    AdLoaderItem next = it.next();
                    if (!isIdleUnused(next.loader)) {
                        active.add(next);
                    }
                }
                candidate = active;
            }
            for (AdLoaderItem item : candidate) {
                AdPositionLoader positionLoader = item.loader.getPositionLoader();
                // Items without a position loader are skipped; the first cache key equal to
                // cachedKey returns true, and if none matches the method falls through to false.
                if (positionLoader != null && positionLoader.getCacheKey().equals(cachedKey)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708929330847L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public AdLoader findLoader(String position, String subKey, int i) {
        long start = System.currentTimeMillis();
        // subKey and the int are passed through to pollLoader together with the prefixed key.
        AdLoader pollLoader = pollLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, subKey, i);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pollLoader;
    }

    @Override
    public void cacheLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        // prepareCache runs before the loader is stored, so it is already prepared when it becomes
        // reachable through the group.
        loader.prepareCache();
        // super is required here: this class's own addLoader calls cacheLoader, so calling it
        // instead would recurse without end.
        super.addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
