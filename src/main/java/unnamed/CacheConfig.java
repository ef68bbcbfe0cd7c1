/*
 * Holds the cache settings: an optional disk cache, an optional source for the cache directory and
 * an on/off flag, all in final fields. Builder collects them through chained setters, and build()
 * copies its current fields into a new CacheConfig. Because of that copy, changing the builder
 * later does not affect configs it already built.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class CacheConfig {

  /**
   * Private, so instances come only from Builder.build(); either reference may be null when its
   * setter was never called.
   */
  private CacheConfig(@Nullable UrlLoader diskCache, @Nullable CacheDirectoryProvider cacheProvider, boolean isEnabled) {
    this.diskCache = diskCache;
    this.cacheProvider = cacheProvider;
    this.enabled = isEnabled;
  }

  @Nullable
  public final UrlLoader diskCache;
  @Nullable
  public final CacheDirectoryProvider cacheProvider;
  public final boolean enabled;


  public  static final class Builder {
    @Nullable
    private UrlLoader diskCache;
    @Nullable
    private CacheDirectoryProvider cacheProvider;
    private boolean enabled;

    /**
     * Caching starts disabled until setEnabled(true) is called.
     */
    public Builder(){
      this.enabled = false;
    }


    public @NonNull
    CacheConfig build() {
      return new CacheConfig(this.diskCache, this.cacheProvider, this.enabled);
    }

    public @NonNull
    CacheConfig.Builder setEnabled(boolean isEnabled) {
      enabled = isEnabled;
      return this;
    }


    public @NonNull
    CacheConfig.Builder setCacheDirectory(@NonNull final File cacheDirectory) {
      // Only one directory source is allowed: a second call to this method or to setCacheProvider
      // throws IllegalStateException.
      if (cacheProvider != null) {
        throw new IllegalStateException("There is already a cache provider!");
      }

      cacheProvider = new CacheDirectoryProvider() {
        @NonNull
        @Override
        public File getCacheDirectory() {
          // The directory check runs lazily on each getCacheDirectory call and not here, so a path
          // that does not yet exist passes the builder and fails later with
          // IllegalArgumentException.
          if (!cacheDirectory.isDirectory()) {
            throw new IllegalArgumentException("cache file must be a directory");
          }
          return cacheDirectory;
        }
      };
      return this;
    }

    public @NonNull
    CacheConfig.Builder setCacheProvider(@NonNull final CacheDirectoryProvider provider) {
      if (cacheProvider != null) {
        throw new IllegalStateException("There is already a cache provider!");
      }

      // Wraps the caller's provider so that its result is checked on every call, in the same way
      // setCacheDirectory checks a fixed file.
      cacheProvider = new CacheDirectoryProvider() {
        @NonNull
        @Override
        public File getCacheDirectory() {
          File cacheFile = provider.getCacheDirectory();
          if (!cacheFile.isDirectory()) {
            throw new IllegalArgumentException("cache file must be a directory");
          }
          return cacheFile;
        }
      };
      return this;
    }

    public @NonNull
    CacheConfig.Builder setDiskCache(@NonNull UrlLoader diskCache) {
      // Unlike the directory source, a later call simply replaces the earlier disk cache.
      this.diskCache = diskCache;
      return this;
    }
  }

}
