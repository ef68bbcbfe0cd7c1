/*
 * Sends Runnables to the main thread or to a single background HandlerThread, and passes plain
 * background work to TaskExecutor2.executeTimed. The main and background Handlers are created on
 * first use and kept in static fields shared by every caller. The remove methods act only once the
 * matching Handler exists, and every public entry point returns early on a null Runnable. Each
 * method also samples the clock at entry and exit and prints the difference only when it exceeds a
 * fixed constant.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils2 {
    /**
     * Created together with backgroundThread in ensureBackgroundHandler; nothing in this class
     * quits that thread once it has started.
     */
    private static Handler backgroundHandler;
    private static HandlerThread backgroundThread;
    /**
     * Created lazily by runOnMainThread or ensureMainHandler, both bound to the main Looper.
     */
    private static Handler mainHandler;

    /**
     * Runs the runnable inline when the caller is already on the main Looper and forcePost is
     * false; otherwise it queues it on mainHandler. For example, a call from the main thread with
     * forcePost false finishes the runnable before returning, while forcePost true runs it after
     * the current message.
     */
    public static void runOnMainThread(Runnable runnable, boolean forcePost) {
        long startMillis = System.currentTimeMillis();
        if (runnable == null) {
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1708929331113L) {
                System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        if (mainHandler == null) {
            // Locks ThreadUtils2.class, the same monitor as the static synchronized
            // ensureMainHandler, so the two creation paths cannot both build a Handler.
            synchronized (ThreadUtils2.class) {
                try {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                } catch (Throwable error) {
                    long endMillis = System.currentTimeMillis();
                    if (endMillis - startMillis > 1708929331113L) {
                        System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    throw error;
                }
            }
        }
        // Runs inline when already on the main thread, unless posting is forced
        if (Looper.myLooper() == Looper.getMainLooper() && !forcePost) {
            // Inline execution means any exception from the runnable reaches this caller directly.
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1708929331113L) {
            System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Always posts, even from the main thread, so the runnable runs only after the caller's
     * current work returns.
     */
    public static void postToMainThread(Runnable runnable) {
        long startMillis = System.currentTimeMillis();
        runOnMainThread(runnable, true);
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1708929331113L) {
            System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The runnable runs on the main Looper no sooner than delayMillis later; for example, 500
     * delays it by at least half a second.
     */
    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        long startMillis = System.currentTimeMillis();
        if (runnable == null) {
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1708929331113L) {
                System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        ensureMainHandler();
        mainHandler.postDelayed(runnable, delayMillis);
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1708929331113L) {
            System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private static synchronized void ensureMainHandler() {
        long startMillis = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1708929331113L) {
            System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Cancels only pending posts of this exact Runnable instance; work that already ran inline was
     * never queued. If mainHandler was never created, nothing can be pending, so it just returns.
     */
    public static void removeMainCallbacks(Runnable runnable) {
        long startMillis = System.currentTimeMillis();
        if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1708929331113L) {
                System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1708929331113L) {
            System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The thread must be started before getLooper, because HandlerThread.getLooper returns null
     * for a thread that is not alive, and the Handler needs that Looper.
     */
    private static void ensureBackgroundHandler() {
        long startMillis = System.currentTimeMillis();
        if (backgroundHandler == null) {
            synchronized (ThreadUtils2.class) {
                try {
                    if (backgroundHandler == null) {
                        backgroundThread = new HandlerThread(StringDecoder.decode(new byte[0], new byte[0]));
                        backgroundThread.start();
                        backgroundHandler = new Handler(backgroundThread.getLooper());
                    }
                } catch (Throwable error) {
                    long endMillis = System.currentTimeMillis();
                    if (endMillis - startMillis > 1708929331113L) {
                        System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    throw error;
                }
            }
        }
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1708929331113L) {
            System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * All delayed background posts share the one HandlerThread, so they run one at a time in
     * due-time order.
     */
    public static void postToBackgroundDelayed(Runnable runnable, long delayMillis) {
        long startMillis = System.currentTimeMillis();
        if (runnable == null) {
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1708929331113L) {
                System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        ensureBackgroundHandler();
        backgroundHandler.postDelayed(runnable, delayMillis);
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1708929331113L) {
            System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Mirrors removeMainCallbacks: removes only queued instances of this Runnable, and does
     * nothing before the background Handler exists.
     */
    public static void removeBackgroundCallbacks(Runnable runnable) {
        long startMillis = System.currentTimeMillis();
        if (runnable != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(runnable);
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1708929331113L) {
                System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1708929331113L) {
            System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Goes through TaskExecutor2.executeTimed rather than through backgroundHandler directly.
     */
    public static void runInBackground(Runnable runnable) {
        long startMillis = System.currentTimeMillis();
        if (runnable == null) {
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1708929331113L) {
                System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        TaskExecutor2.executeTimed(runnable);
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1708929331113L) {
            System.out.println(endMillis - startMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
