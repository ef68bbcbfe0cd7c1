/*
 * Wraps another BitmapCache2 and forwards every call to it. The one exception is put, which first
 * removes an existing key that the comparator treats as equal to the new one.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

public class ComparatorBitmapCache implements BitmapCache2 {
	
	private final BitmapCache2 cache;
	private final Comparator<String> keyComparator;
	
	public ComparatorBitmapCache(BitmapCache2 cache, Comparator<String> keyComparator) {
		this.cache = cache;
		this.keyComparator = keyComparator;
	}
	
	@Override
	public void clear() {
		cache.clear();
	}
	
	@Override
	public Bitmap get(String key) {
		return cache.get(key);
	}
	
	@Override
	public boolean put(String key, Bitmap value) {
		// The scan and removal hold the wrapped cache's lock, and only the first matching key is
		// removed. The new value is stored after the lock is released.
		synchronized (cache) {
			String keyToRemove = null;
			for (String cacheKey : cache.keys()) {
				if (keyComparator.compare(key, cacheKey) == 0) {
					keyToRemove = cacheKey;
					break;
				}
			}
			if (keyToRemove != null) {
				cache.remove(keyToRemove);
			}
		}
		return cache.put(key, value);
	}
	
	@Override
	public Collection<String> keys() {
		return cache.keys();
	}
	
	@Override
	public Bitmap remove(String key) {
		return cache.remove(key);
	}
}
