package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Loaded ads a chain did not show, kept for the next request of the same style, position and scene;
 * the shared instance keeps them by pool key for the positions that share one pool.
 */
public class AdCachePool {
    private static final AdCachePool INSTANCE = new AdCachePool();
    private static final AdCachePool SHARED = new AdCachePool();
    private final Map<String, LinkedList<AdLoader>> loaders = new HashMap<>();

    public static AdCachePool getInstance() {
        return INSTANCE;
    }

    public static AdCachePool getSharedInstance() {
        return SHARED;
    }

    private static String keyOf(int adStyle, String positionId, String sceneId) {
        return adStyle + "|" + positionId + "|" + sceneId;
    }

    public synchronized void putLoader(int adStyle, String positionId, String sceneId, AdLoader loader) {
        putLoaderByKey(keyOf(adStyle, positionId, sceneId), loader);
    }

    public synchronized void putLoaderByKey(String key, AdLoader loader) {
        LinkedList<AdLoader> list = loaders.get(key);
        if (list == null) {
            list = new LinkedList<>();
            loaders.put(key, list);
        }
        if (!list.contains(loader)) {
            list.add(loader);
        }
    }

    /** The best usable loader for the key, left in the pool; expired or used ones are dropped. */
    public synchronized AdLoader peekLoader(int adStyle, String positionId, String sceneId, boolean remove) {
        return find(keyOf(adStyle, positionId, sceneId), remove);
    }

    public synchronized AdLoader takeLoader(int adStyle, String positionId, String sceneId) {
        return find(keyOf(adStyle, positionId, sceneId), true);
    }

    public synchronized AdLoader takeLoaderByKey(String key) {
        return find(key, true);
    }

    private AdLoader find(String key, boolean remove) {
        LinkedList<AdLoader> list = loaders.get(key);
        if (list == null) {
            return null;
        }
        list.removeIf(loader -> !loader.isReady());
        AdLoader best = null;
        for (AdLoader loader : list) {
            if (best == null || loader.getEcpm() > best.getEcpm()) {
                best = loader;
            }
        }
        if (best != null && remove) {
            list.remove(best);
        }
        return best;
    }
}
