/*
 * Holds bitmaps in the parent memory cache and keeps a use count per bitmap so that eviction can
 * choose the least-used one. The count starts at 0 when a put succeeds and goes up by one on each
 * successful get. When the parent calls evictOldest, it gets the bitmap with the lowest count, not
 * the one least recently touched. The counts map is shared between threads and wrapped in a
 * synchronized map.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache extends BitmapMemoryCache {
    /**
     * Keyed by the Bitmap object itself, so two cache keys that share one bitmap share a single
     * count.
     */
    private final Map<Bitmap, Integer> useCounts = Collections.synchronizedMap(new HashMap<>());

    public BitmapLruCache(int i) {
        super(i);
    }

    @Override // unnamed.BitmapMemoryCache
    public Reference<Bitmap> createReference(Bitmap bitmap) {
        // Entries are held through weak references, so the garbage collector may reclaim a bitmap
        // that nothing else refers to.
        return new WeakReference<>(bitmap);
    }

    @Override // unnamed.BitmapMemoryCache
    public void clear() {
        this.useCounts.clear();
        super.clear();
    }

    @Override // unnamed.BitmapMemoryCache
    public Bitmap get(String str) {
        Bitmap bitmap = super.get(str);
        if (bitmap != null) {
            Integer num = this.useCounts.get(bitmap);
            if (num != null) {
                // A bitmap with no count entry is returned but not counted, so only bitmaps added
                // through this class's put are tracked.
                this.useCounts.put(bitmap, Integer.valueOf(num + 1));
            }
        }
        return bitmap;
    }

    @Override // unnamed.BitmapMemoryCache
    public boolean put(String str, Bitmap bitmap) {
        boolean z = super.put(str, bitmap);
        if (z) {
            // Putting a bitmap that is already tracked resets its count to 0.
            this.useCounts.put(bitmap, 0);
        }
        return z;
    }

    @Override // unnamed.BitmapMemoryCache
    public int measureBitmap(Bitmap bitmap) {
        // Bytes per row times the number of rows, e.g. a 100×50 ARGB_8888 bitmap has 400 row
        // bytes, giving 20000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override // unnamed.BitmapMemoryCache
    public Bitmap evictOldest() {
        Set<Map.Entry<Bitmap, Integer>> entrySet = this.useCounts.entrySet();
        Bitmap bitmap = null;
        // Iterating a synchronized map requires holding its lock by hand. The first entry seeds
        // the minimum and only a strictly smaller count replaces it, so ties go to the first entry
        // in hash order. An empty map leaves the result null.
        synchronized (this.useCounts) {
            Integer num = null;
            for (Map.Entry<Bitmap, Integer> entry : entrySet) {
                if (bitmap == null) {
                    bitmap = entry.getKey();
                    num = entry.getValue();
                } else {
                    Integer value = entry.getValue();
                    if (value.intValue() < num.intValue()) {
                        bitmap = entry.getKey();
                        num = value;
                    }
                }
            }
        }
        this.useCounts.remove(bitmap);
        return bitmap;
    }

    @Override // unnamed.BitmapMemoryCache
    public Bitmap remove(String str) {
        // Uses super.get rather than this.get so that the lookup does not bump the count of the
        // bitmap being removed.
        Bitmap bitmap = super.get(str);
        if (bitmap != null) {
            this.useCounts.remove(bitmap);
        }
        return super.remove(str);
    }
}
