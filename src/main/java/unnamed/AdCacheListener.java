package unnamed;

import java.util.HashMap;

/** Hears AdCache2's refresh: the best un-shown high-price ad of each position type. */
public interface AdCacheListener {
    void onCacheUpdated(HashMap<Integer, AdLoaderItem> cache);
}
