/*
 * Contract for a string-keyed registry that nests other registries, holds AdLoader instances, and
 * returns AdLoaderItem sets (all, filtered by a flag, or every set) or one loader chosen by key,
 * name and index.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdRegistry {
    void putRegistry(String key, AdRegistry registry);

    void addLoader(String key, AdLoader loader);

    String lookupName(String key);

    Set<AdLoaderItem> getItems(String key);

    Set<AdLoaderItem> getItemsFiltered(String key, boolean flag);

    Collection<? extends SortedSet<AdLoaderItem>> getAllSets();

    AdLoader findLoader(String key, String name, int index);
}
