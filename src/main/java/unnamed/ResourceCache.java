/*
 * Process-wide LRU cache of Lottie compositions keyed by a request string, reached through
 * getInstance(). The public constructor lets tests build isolated instances. A null request is
 * ignored by both get() and put().
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ResourceCache {
  private static final ResourceCache instance = new ResourceCache();

  @VisibleForTesting
  public ResourceCache() {
  }

  public static ResourceCache getInstance() {
    return instance;
  }

  /**
   * Holds 20 entries by default, since the default entry size counts each composition as one. The
   * least recently used entry is evicted first.
   */
  private final LruCache<String, LottieComposition> cache = new LruCache<>(20);

  @Nullable
  public LottieComposition get(@Nullable String request) {
    // The androidx LruCache rejects null keys, so null requests are turned into a miss here and a
    // no-op in put().
    if (request == null) {
      return null;
    }
    return cache.get(request);
  }

  public void put(@Nullable String request, LottieComposition animationComposition) {
    if (request == null) {
      return;
    }
    cache.put(request, animationComposition);
  }

  public void clear() {
    cache.evictAll();
  }

  public void resize(int size) {
    // Shrinking below the current entry count evicts the least recently used entries at once.
    cache.resize(size);
  }
}
