package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class BitmapCache implements BitmapCache2 {
    private final Map<String, Reference<Bitmap>> cache =
            Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());

    /**
     * Subclasses implement this method to wrap a Bitmap in a Reference for the cache.
     *
     * @param value The Bitmap to wrap in a Reference.
     * @return A new Reference wrapping the Bitmap.
     */
    public abstract Reference<Bitmap> createReference(Bitmap value);

    @Override
    public void clear() {
        cache.clear();
    }

    @Override
    public Bitmap get(String key) {
        final Reference<Bitmap> ref = cache.get(key);
        return ref != null ? ref.get() : null;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        cache.put(key, createReference(value));
        return true;
    }

    @Override
    public Collection<String> keys() {
        synchronized (cache) {
            return new HashSet<String>(cache.keySet());
        }
    }

    @Override
    public Bitmap remove(String key) {
        final Reference<Bitmap> bmpRef = cache.remove(key);
        return bmpRef == null ? null : bmpRef.get();
    }
}
