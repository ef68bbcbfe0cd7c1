/*
 * Coordinates image-loading work through a set of executors, a synchronized map from each view's
 * id to the URL it is loading, per-URI locks, and three shared flags for pause, denied network and
 * slow network. Load tasks go straight to the executor for cached images. Load-and-display tasks
 * first pass through an internal cached pool, which checks the disk cache and then picks one of
 * the two configured executors. Before each hand-off, any non-custom executor that was shut down
 * is rebuilt, so submitting after shutdown() still works.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class ImageLoaderEngine {

    public final ImageLoaderConfiguration configuration;
    /**
     * Internal pool for short hand-offs; shutdown() never stops it, so it keeps accepting work
     * afterwards.
     */
    private Executor defaultExecutor = ImageLoaderDefaults.createCachedExecutor();
    /**
     * Keyed by ImageAware.getId(); a second put for the same id replaces the earlier URL, so only
     * the latest request per view is tracked.
     */
    private final Map<Integer, String> urlsById = Collections.synchronizedMap(new HashMap<>());
    private final Object pauseLock = new Object();
    private final AtomicBoolean paused;
    private final AtomicBoolean networkDenied;
    private final AtomicBoolean slowNetwork;
    /**
     * Weak keys let an entry, and its lock, disappear once no other strong reference to the URI
     * string remains.
     */
    private final Map<String, ReentrantLock> urlLocks = new WeakHashMap<>();
    private Executor cachedExecutor;
    private Executor taskExecutor;

    public ImageLoaderEngine(ImageLoaderConfiguration configuration) {
        this.paused = new AtomicBoolean(false);
        this.networkDenied = new AtomicBoolean(false);
        this.slowNetwork = new AtomicBoolean(false);
        this.configuration = configuration;
        this.taskExecutor = configuration.taskExecutor;
        this.cachedExecutor = configuration.taskExecutorForCachedImages;
    }

    private Executor createExecutor() {
        return ImageLoaderDefaults.createTaskExecutor(this.configuration.threadPoolSize, this.configuration.threadPriority, this.configuration.tasksProcessingType);
    }

    /**
     * Only executors the configuration did not mark as custom are replaced, and only once they are
     * shut down; the cast requires them to be ExecutorService instances.
     */
    private void recreateShutdownExecutors() {
        if (!this.configuration.customExecutor && ((ExecutorService)this.taskExecutor).isShutdown()) {
            this.taskExecutor = this.createExecutor();
        }

        if (!this.configuration.customExecutorForCachedImages && ((ExecutorService)this.cachedExecutor).isShutdown()) {
            this.cachedExecutor = this.createExecutor();
        }

    }

    public Object getPauseLock() {
        return this.pauseLock;
    }

    public String getLoadingUrl(ImageAware imageAware) {
        return this.urlsById.get(imageAware.getId());
    }

    public void submitInternalTask(Runnable runnable) {
        this.defaultExecutor.execute(runnable);
    }

    public void pause() {
        this.paused.set(true);
    }

    public boolean isSlowNetwork() {
        return this.slowNetwork.get();
    }

    /**
     * Repeated calls with an equal URI return the same lock while its entry survives; a missing
     * entry gets a fresh lock that is stored before it is returned.
     */
    public ReentrantLock getLockForUri(String uri) {
        ReentrantLock lock = this.urlLocks.get(uri);
        if (lock == null) {
            lock = new ReentrantLock();
            this.urlLocks.put(uri, lock);
        }

        return lock;
    }

    public void removeUrl(ImageAware imageAware) {
        this.urlsById.remove(Integer.valueOf(imageAware.getId()));
    }

    public boolean isNetworkDenied() {
        return this.networkDenied.get();
    }

    /**
     * The flag is cleared before notifyAll, so a thread woken on the pause lock that re-checks the
     * flag sees it false.
     */
    public void resume() {
        this.paused.set(false);
        synchronized(this.pauseLock){
            this.pauseLock.notifyAll();
        }

    }

    public void setSlowNetwork(boolean slow) {
        this.slowNetwork.set(slow);
    }

    public void submitLoadTask(LoadTask task) {
        // Rebuilding first keeps execute from being called on a pool that shutdown() has stopped.
        this.recreateShutdownExecutors();
        this.cachedExecutor.execute(task);
    }

    public void setNetworkDenied(boolean denied) {
        this.networkDenied.set(denied);
    }

    public void putLoadingUrl(ImageAware imageAware, String url) {
        this.urlsById.put(imageAware.getId(), url);
    }

    /**
     * Custom executors belong to the caller and are left running; the loading-URL map and the lock
     * map are emptied.
     */
    public void shutdown() {
        if (!this.configuration.customExecutor) {
            ((ExecutorService)this.taskExecutor).shutdownNow();
        }

        if (!this.configuration.customExecutorForCachedImages) {
            ((ExecutorService)this.cachedExecutor).shutdownNow();
        }

        this.urlsById.clear();
        this.urlLocks.clear();
    }

    public void submitLoadAndDisplay(final LoadAndDisplayImageTask task) {
        this.defaultExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the internal pool, so the disk lookup stays off the caller's thread.
                File file = ImageLoaderEngine.this.configuration.diskCache.get(task.lilil1ll());
                final boolean cachedOnDisk = file != null && file.exists();
                refreshExecutors(ImageLoaderEngine.this);
                // A file that is found and exists sends the task to cachedExecutor; a null or
                // missing file sends it to taskExecutor.
                if (cachedOnDisk) {
                    getNetworkExecutor(ImageLoaderEngine.this).execute(task);
                } else {
                    getLocalExecutor(ImageLoaderEngine.this).execute(task);
                }

            }
        });
    }

    public static Executor getNetworkExecutor(ImageLoaderEngine engine){
        return engine.cachedExecutor;
    }

    public static void refreshExecutors(ImageLoaderEngine engine) {
        engine.recreateShutdownExecutors();
    }

    public static Executor getLocalExecutor(ImageLoaderEngine engine) {
        return engine.taskExecutor;
    }

    public AtomicBoolean getPauseFlag() {
        return this.paused;
    }
}
