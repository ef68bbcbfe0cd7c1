/*
 * Caches views by string key through weak references, so cached views can still be
 * garbage-collected, after which lookups return null. Once clear() runs on a non-empty cache, it
 * sets the map to null; from then on putView does nothing and getView returns null, and nothing in
 * the class recreates the map. Each method measures its own elapsed time and prints it only past a
 * fixed threshold.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ViewCache {
    /**
     * Becomes null after a clear() that found entries, and every method checks for null before
     * using it.
     */
    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    public void clear() {
        long _stack_profiler_start = System.currentTimeMillis();
        Map<String, WeakReference<? extends View>> current = views;
        // A null or empty map returns early, so clearing an empty cache leaves it usable; only a
        // cache that held entries gets disabled below.
        if (current == null || current.isEmpty()) {
            long _stack_profiler_end = System.currentTimeMillis() - _stack_profiler_start;
            if (_stack_profiler_end > 1708929330680L) {
                System.out.println(_stack_profiler_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Iterator iterator = views.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<String, WeakReference<? extends View>> view = (Map.Entry)iterator.next();
            WeakReference<? extends View> ref = (WeakReference)view.getValue();
            if (ref != null) {
                // Clears the referent so the view can no longer be reached through this entry;
                // null values are skipped.
                ref.clear();
            }
        }

        // once cleared, the cache stays disabled
        views.clear();
        views = null;
        long _stack_profiler_end = System.currentTimeMillis() - _stack_profiler_start;
        if (_stack_profiler_end > 1708929330680L) {
            System.out.println(_stack_profiler_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public <T extends View> void putView(String key, T viewToCache) {
        long _stack_profiler_start = System.currentTimeMillis();
        if (views == null) {
            long _stack_profiler_end = System.currentTimeMillis() - _stack_profiler_start;
            if (_stack_profiler_end > 1708929330680L) {
                System.out.println(_stack_profiler_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WeakReference<? extends View> existing = (WeakReference)views.get(key);
        // A new reference is stored only when the key is unset, its view was collected, or a
        // different view is cached, so re-adding the same live view keeps the existing reference.
        if (existing == null || existing.get() == null || existing.get() != viewToCache) {
            WeakReference<? extends View> ref = (WeakReference<? extends View>)(new WeakReference(viewToCache));
            views.put(key, ref);
        }
        long _stack_profiler_end = System.currentTimeMillis() - _stack_profiler_start;
        if (_stack_profiler_end > 1708929330680L) {
            System.out.println(_stack_profiler_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getView(String key) {
        long _stack_profiler_start = System.currentTimeMillis();
        if (views == null) {
            long _stack_profiler_end = System.currentTimeMillis() - _stack_profiler_start;
            if (_stack_profiler_end > 1708929330680L) {
                System.out.println(_stack_profiler_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        WeakReference<? extends View> ref = (WeakReference)views.get(key);
        // Returns null both for unknown keys and for views that were already collected.
        View view = ref != null ? (View)ref.get() : null;
        long _stack_profiler_end = System.currentTimeMillis() - _stack_profiler_start;
        if (_stack_profiler_end > 1708929330680L) {
            System.out.println(_stack_profiler_end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
