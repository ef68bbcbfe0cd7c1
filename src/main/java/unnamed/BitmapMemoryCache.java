/*
 * Keeps a size-bounded set of bitmaps on top of BitmapCache. It tracks the stored bitmaps in a
 * list and their running byte total. Subclasses decide how a bitmap is measured and which one is
 * evicted next. put evicts until the new bitmap fits; remove and clear keep the total in step with
 * the list.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BitmapMemoryCache extends BitmapCache {
    /**
     * 16 × 1024 × 1024 = 16,777,216 bytes. Exceeding it only logs a warning and does not cap
     * maxSize.
     */
    private static final int MAX_SIZE_MB = 16;
    private static final int MAX_SIZE_BYTES = MAX_SIZE_MB * 1024 * 1024;

    /**
     * The list is synchronized and the total is atomic, but a put that both evicts and adds is not
     * one atomic step.
     */
    private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());
    private final int maxSize;
    private final AtomicInteger currentSize;

    public BitmapMemoryCache(int maxSize) {
        this.maxSize = maxSize;
        currentSize = new AtomicInteger();
        if (maxSize > MAX_SIZE_BYTES) {
            Logger6.warn("You set too large memory cache size (more than %1$d Mb)", MAX_SIZE_MB);
        }
    }

    public int getMaxSize() {
        return maxSize;
    }

    @Override
    public void clear() {
        bitmaps.clear();
        currentSize.set(0);
        super.clear();
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        boolean put = false;
        int size = measureBitmap(bitmap);
        int maxSize = getMaxSize();
        int curTotalSize = currentSize.get();
        // A bitmap whose size is equal to or above maxSize is not tracked, and put returns false.
        // For example, with maxSize 1000 and size 1000, the loop is skipped.
        if (size < maxSize) {
            // The total only drops when the evicted bitmap was actually in the list.
            while (curTotalSize + size > maxSize) {
                Bitmap oldest = evictOldest();
                if (bitmaps.remove(oldest)) {
                    int oldestSize = measureBitmap(oldest);
                    curTotalSize = currentSize.addAndGet(-oldestSize);
                }
            }
            bitmaps.add(bitmap);
            currentSize.addAndGet(size);
            put = true;
        }
        // The base cache stores the bitmap even when it was too large to track.
        super.put(key, bitmap);
        return put;
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is read before removal so that its size can be subtracted from the total.
        Bitmap bitmap = super.get(key);
        if (bitmap != null && bitmaps.remove(bitmap)) {
            currentSize.addAndGet(-measureBitmap(bitmap));
        }
        return super.remove(key);
    }

    public abstract int measureBitmap(Bitmap bitmap);

    public abstract Bitmap evictOldest();
}
