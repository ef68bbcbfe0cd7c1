package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

/** Gives the folder a cache keeps its files in (CacheConfig). */
public interface CacheDirectoryProvider {
    @NonNull
    File getCacheDirectory();
}
