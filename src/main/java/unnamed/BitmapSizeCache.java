/*
 * Keeps bitmaps in the BitmapMemoryCache base and tracks each stored bitmap's byte size in a
 * synchronized map keyed by the bitmap itself. put, remove and clear keep that size map in step
 * with the base cache. evictOldest uses those sizes to pick the largest tracked bitmap, not the
 * earliest one.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapSizeCache extends BitmapMemoryCache {

    /**
     * Holds only bitmaps whose super.put succeeded. Keying by the Bitmap object means two keys
     * that share one bitmap share one entry.
     */
    private final Map<Bitmap, Integer> bitmapSizes = Collections.synchronizedMap(new HashMap<>());

    public BitmapSizeCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        // Values are held weakly, so a bitmap with no other strong reference may be collected.
        return new WeakReference<>(value);
    }

    @Override
    public void clear() {
        bitmapSizes.clear();
        super.clear();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // The size is recorded only after the base cache accepts the bitmap, so rejected bitmaps
        // are never tracked.
        if (super.put(key, value)) {
            bitmapSizes.put(value, measureBitmap(value));
            return true;
        }
        return false;
    }

    @Override
    public int measureBitmap(Bitmap bitmap) {
        // Row stride times row count. For example, 400 row bytes times 100 rows gives 40000 bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public Bitmap evictOldest() {
        Set<Map.Entry<Bitmap, Integer>> entries = bitmapSizes.entrySet();
        Bitmap largestValue;
        // Iterating a synchronizedMap's entry set needs a lock on the map itself; otherwise
        // concurrent puts could break the loop. A strict greater-than keeps the first of equal
        // sizes: sizes 100, 300, 300 pick the first 300.
        synchronized (bitmapSizes) {
            largestValue = null;
            Integer size = null;
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (largestValue == null) {
                    largestValue = entry.getKey();
                    size = entry.getValue();
                } else {
                    Integer currentSize = entry.getValue();
                    if (currentSize > size) {
                        largestValue = entry.getKey();
                        size = currentSize;
                    }
                }
            }
        }
        // An empty map leaves largestValue null; removing null does nothing, and null is returned.
        bitmapSizes.remove(largestValue);
        return largestValue;
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is looked up before super.remove so its size entry can still be found by
        // value.
        Bitmap value = super.get(key);
        if (value != null) {
            bitmapSizes.remove(value);
        }
        return super.remove(key);
    }
}
