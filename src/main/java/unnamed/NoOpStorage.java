/*
 * Volley cache that stores nothing: every put, invalidate, remove and clear is ignored and get
 * always returns null, so each lookup is a miss.
 */
package unnamed;

import com.android.volley.Cache;

public class NoOpStorage implements Cache {
    @Override
    public void initialize() {
    }

    @Override
    public void clear() {
    }

    @Override
    public Cache.Entry get(String key) {
        return null;
    }

    @Override
    public void invalidate(String key, boolean value) {
    }

    @Override
    public void remove(String key) {
    }
    @Override
    public void put( final String key,  final Cache.Entry entry) {
    }
}
