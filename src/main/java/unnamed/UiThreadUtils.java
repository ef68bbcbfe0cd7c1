/*
 * Schedules runnables on the main looper through a lazily created Handler, on a lazily started
 * HandlerPool for background work, or on the TaskExecutor singleton for IO. Both lazy fields are
 * created under the class lock. Every method except executeIo ignores a null task; executeIo
 * passes it on unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程与后台线程任务调度工具
 */

public class UiThreadUtils {

    private static Handler mainHandler;
    private static HandlerPool backgroundExecutor;

    /**
     * Starts the pool right after creating it, once, so any post made afterwards has a running
     * target.
     */
    private static synchronized void ensureBackground() {
        if (null == backgroundExecutor) {
            backgroundExecutor = new HandlerPool();
            backgroundExecutor.start();
        }
    }

    private static synchronized void ensureHandler() {
        if (null == mainHandler) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void runOnMainThread(Runnable task, boolean immediate) {
        if (null == task) {
            return;
        }
        ensureHandler();
        // Runs inline only when already on the main thread and immediate is false; immediate true
        // always posts, so the task runs on a later pass of the main looper.
        if (Looper.myLooper() == Looper.getMainLooper() && !immediate) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static void runImmediately(final Runnable task) {
        runOnMainThread(task, true);
    }

    /**
     * Creates and starts the pool if needed even though it only removes callbacks.
     */
    public static synchronized void cancelBackground(Runnable task) {
        if (task == null) {
            return;
        }
        ensureBackground();
        backgroundExecutor.removeCallbacks(task);
    }

    public static void executeIo(final Runnable task) {
        TaskExecutor.getInstance().execute(task);
    }

    public static void postBackgroundImmediately(Runnable task) {
        postBackground(task, true);
    }


    /**
     * Delays are in milliseconds and measured by the main Handler.
     */
    public static void postMainDelayed(final Runnable task, long millis) {
        if (null == task) {
            return;
        }
        ensureHandler();
        mainHandler.postDelayed(task, millis);
    }

    public static void postBackgroundDelayed(Runnable task, long millis) {
        if (task == null) {
            return;
        }
        ensureBackground();
        backgroundExecutor.postDelayed(task, millis);
    }

    /**
     * The urgent flag is handed straight to HandlerPool.post.
     */
    public static void postBackground(Runnable task, boolean urgent) {
        if (task == null) {
            return;
        }
        ensureBackground();
        backgroundExecutor.post(task, urgent);
    }

    public static void cancelMain(Runnable task) {
        if (null == task) {
            return;
        }
        ensureHandler();
        mainHandler.removeCallbacks(task);
    }

}
