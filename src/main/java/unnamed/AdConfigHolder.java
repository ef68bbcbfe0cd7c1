/*
 * Holds one shared set of image display options that caches in memory and on disk, and sets up the
 * image loader. The loader gets a disk cache in the temp directory and a downloader that turns I/O
 * failures into null streams. initImageLoader builds the whole configuration and passes it to
 * ImageLoader.getInstance().init. Only after that does it create the temp directory through
 * FileUtils4.createDirAndFile. Each method times itself and prints the elapsed time only when it
 * passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AdConfigHolder {
    /**
     * Built once in the static block; every getConfig call returns this same instance, so all
     * callers share one option set.
     */
    private static final DisplayImageOptions CONFIG;

    static {
        DisplayImageOptions.Builder cacheEnabled = new DisplayImageOptions.Builder().cacheInMemory(true);
        CONFIG = cacheEnabled.cacheOnDisk(true).build();
    }

    private static boolean hasStoragePermission() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result is true only when both checks return 0, which is
        // PackageManager.PERMISSION_GRANTED. The && skips the second check when the first one
        // fails.
        boolean granted = ContextCompat.checkSelfPermission(ContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0
                && ContextCompat.checkSelfPermission(ContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
        // Prints the elapsed time when it exceeds the threshold.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return granted;
    }

    public static DisplayImageOptions getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        DisplayImageOptions config = CONFIG;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public static void initImageLoader(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The disk cache has no size limit and a null reserve directory. Cache file names come
        // from the anonymous generator below rather than from the raw URI.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context).diskCache(new UnlimitedDiskCache(new File(StoragePaths2.StorageDirs.tempDir), null, new HashIdGenerator() {
            @Override
            public String generate(String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty key skips hashing and goes straight to the decoded fallback name
                // at the end.
                if (str != null && !TextUtils.isEmpty(str)) {
                    String lastPathSegment = Uri.parse(str).getLastPathSegment();
                    if (lastPathSegment != null) {
                        String extractExtension = FileUtils4.extractExtension(lastPathSegment);
                        // The last path segment is appended only when an extension is found and
                        // differs from the whole segment. For a URI ending in /pic.png, the name
                        // is the base name, then the decoded separator, then pic.png. When this
                        // check fails, the name is the base name plus a decoded suffix.
                        if (extractExtension != null && !extractExtension.equals(lastPathSegment)) {
                            String name = super.generate(str) + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPathSegment;
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1708929331094L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return name;
                        }
                    }
                    String name = super.generate(str) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929331094L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return name;
                }
                String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331094L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            }
        })).imageDownloader(new BaseImageDownloader(context) {
            @Override
            public InputStream getStream(String str, Object obj) throws IOException {
                long currentTimeMillis = System.currentTimeMillis();
                InputStream stream;
                try {
                    // Any IOException from the base downloader is caught and turned into a null
                    // return instead of being rethrown, so code reading this stream must handle
                    // null.
                    stream = super.getStream(str, obj);
                } catch (IOException unused) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929331093L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331093L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stream;
            }
        }).build());
        // This runs after init, so the directory the cache was pointed at is only created once the
        // loader is already configured.
        FileUtils4.createDirAndFile(StoragePaths2.StorageDirs.tempDir);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
