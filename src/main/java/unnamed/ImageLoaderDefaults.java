/*
 * Factory methods that build the default executors, thread factories, caches, decoder, downloader,
 * displayer and file-name generator. Executors get NamedThreadFactory threads, which are
 * non-daemon and carry a chosen priority. When no memory cache size is given, it is derived from
 * the device heap class. The disk cache prefers a size- or count-limited LRU cache and falls back
 * to FileStore when no limit is set or the LRU cache cannot be created.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoaderDefaults {

    /**
     * Names threads "<prefix><pool>-thread-<n>"; with prefix "" the first factory's first thread
     * is "1-thread-1".
     */
    public static class NamedThreadFactory implements ThreadFactory {
        /**
         * Static, so every factory created in the process takes the next pool number.
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final int priority;

        public NamedThreadFactory(int priority, String prefix) {
            this.priority = priority;
            this.group = Thread.currentThread().getThreadGroup();
            this.namePrefix = prefix + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // A stack size of 0 leaves the stack size to the platform default.
            Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
            // New threads inherit daemon status from the creating thread, so it is reset to keep
            // every pool thread non-daemon.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }

            thread.setPriority(this.priority);
            return thread;
        }
    }

    @TargetApi(11)
    private static int getLargeMemoryClass(ActivityManager activityManager) {
        return activityManager.getLargeMemoryClass();
    }

    private static File getCacheDirectory(Context context) {
        File cacheDir = StorageUtils.getCacheDirectory(context, false);
        File imagesDir = new File(cacheDir, "uil-images");
        // Uses the uil-images subfolder if it exists or can be made; otherwise the base cache
        // directory is returned.
        if (imagesDir.exists() || imagesDir.mkdir()) {
            cacheDir = imagesDir;
        }

        return cacheDir;
    }

    public static MemoryCache createMemoryCache(Context context, int cacheSize) {
        int size = cacheSize;
        if (cacheSize == 0) {
            ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
            int memoryClass = activityManager.getMemoryClass();
            // The && short-circuits, so the large-heap flag and the large memory class are only
            // read on API 11 or later.
            if (isHoneycombOrLater() && isLargeHeapEnabled(context)) {
                memoryClass = getLargeMemoryClass(activityManager);
            }

            // an eighth of the available heap, in bytes
            size = memoryClass * 1048576 / 8;
        }

        // A cacheSize of 0 means derive the size, e.g. memory class 64 gives 64 * 1048576 / 8 =
        // 8388608 bytes; any nonzero value, negatives included, is used unchanged.
        return new LruMemoryCache(size);
    }

    public static Executor createCachedExecutor() {
        // Unbounded cached pool of priority-5 threads, used as the engine's internal executor.
        return Executors.newCachedThreadPool(createThreadFactory(5, ""));
    }

    public static DiskCache createDiskCache(Context context, StringGenerator fileNameGenerator, long maxSize, int maxFileCount) {
        File reserveDir = getCacheDirectory(context);
        // Either limit being positive selects the LRU cache in the individual cache directory,
        // which is also given reserveDir.
        if (maxSize > 0L || maxFileCount > 0) {
            File individualDir = StorageUtils.getIndividualCacheDirectory(context);
            try {
                return new LruDiskCache(individualDir, reserveDir, fileNameGenerator, maxSize, maxFileCount);
            } catch (IOException e) {
                // On failure the error is logged and control falls through to the FileStore below.
                Logger6.error(e);
            }
        }

        File cacheDir = StorageUtils.getCacheDirectory(context);
        return new FileStore(cacheDir, reserveDir, fileNameGenerator);
    }

    public static StringGenerator createFileNameGenerator() {
        return new HashIdGenerator();
    }

    private static boolean isHoneycombOrLater() {
        boolean result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public static ImageLoadedListener createBitmapDisplayer() {
        return new BitmapImageDisplayer();
    }

    public static ImageDownloader createImageDownloader(Context context) {
        return new BaseImageDownloader(context);
    }

    /**
     * Fixed-size pool with core and maximum both set to poolSize and no keep-alive; a poolSize
     * below 1 makes ThreadPoolExecutor throw IllegalArgumentException.
     */
    public static Executor createTaskExecutor(int poolSize, int threadPriority, QueueProcessingType processingType) {
        boolean lifo = false;
        // Only LIFO gives newest-first ordering; FIFO and any other value, null included, use an
        // unbounded LinkedBlockingQueue.
        if (processingType == QueueProcessingType.LIFO) {
            lifo = true;
        }

        Object queue;
        if (lifo) {
            queue = new LIFOLinkedBlockingDeque();
        } else {
            queue = new LinkedBlockingQueue();
        }

        return new ThreadPoolExecutor(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, (BlockingQueue)queue, createThreadFactory(threadPriority, ""));
    }

    public static ImageDecoder createImageDecoder(boolean enabled) {
        return new BaseImageDecoder(enabled);
    }

    @TargetApi(11)
    private static boolean isLargeHeapEnabled(Context context) {
        boolean result;
        // ApplicationInfo.FLAG_LARGE_HEAP
        if ((context.getApplicationInfo().flags & 1048576) != 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Each call makes a new factory and so uses up a pool number.
     */
    private static ThreadFactory createThreadFactory(int priority, String prefix) {
        return new NamedThreadFactory(priority, prefix);
    }
}
