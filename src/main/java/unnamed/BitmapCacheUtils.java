/*
 * Static helpers over a BitmapCache2 that select, fetch or remove the entries whose string key
 * starts with a prefix, plus a key builder and a comparator for those keys. Each prefix helper
 * walks every key returned by cache.keys(), so its cost grows with the size of the cache.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class BitmapCacheUtils {

    private static final String EMPTY = "";
    private static final String SEPARATOR = "_";

    private BitmapCacheUtils() {}

    /**
     * Matching keys come back in the cache's iteration order, and an empty prefix matches every
     * key.
     */
    public static List<String> keysWithPrefix(String prefix, BitmapCache2 cache) {
        List<String> res = new ArrayList<>();
        for (String key : cache.keys()) {
            if (key.startsWith(prefix)) {
                res.add(key);
            }
        }
        return res;
    }

    public static String buildKey(String name, ImageSize size) {
        // For example, name "a" with a 100x200 size gives "a_100200", because EMPTY adds nothing
        // between the width and the height.
        return new StringBuilder(name).append(SEPARATOR)
                .append(size.getWidth()).append(EMPTY)
                .append(size.getHeight()).toString();
    }

    public static Comparator<String> keyComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String one, String other) {
                // Only the text before the last underscore is compared, so keys that differ only
                // after it compare equal, and a key with no underscore makes substring throw.
                String oneKey = one.substring(0, one.lastIndexOf(SEPARATOR));
                String otherKey = other.substring(0, other.lastIndexOf(SEPARATOR));
                return oneKey.compareTo(otherKey);
            }
        };
    }

    public static List<Bitmap> valuesWithPrefix(String prefix, BitmapCache2 cache) {
        List<Bitmap> res = new ArrayList<>();
        for (String key : cache.keys()) {
            if (key.startsWith(prefix)) {
                res.add(cache.get(key));
            }
        }
        return res;
    }

    public static void removeWithPrefix(String prefix, BitmapCache2 cache) {
        // Matches are collected first and removed in a second pass, so the cache is not changed
        // while its keys are being iterated.
        List<String> keys = new ArrayList<>();
        for (String key : cache.keys()) {
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        for (String key : keys) {
            cache.remove(key);
        }
    }
}
