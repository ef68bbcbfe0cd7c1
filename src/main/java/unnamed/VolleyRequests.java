/*
 * Builds Volley request queues and a thread pool. getRequestQueue and getSharedRequestQueue each
 * create one queue under the class lock on first call and return that same queue afterwards. The
 * first uses a worker count derived from the CPU count. The second uses networkThreadCount and
 * posts responses through DEFAULT_SERIAL_EXECUTOR, which runs its tasks one after another on
 * THREAD_POOL_EXECUTOR. Every queue's HurlStack passes request URLs through resolveUrl, and every
 * queue caches on disk under the app cache directory.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Volley请求管理
 */
public class VolleyRequests {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors the pool keeps 5 core threads and may grow to 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    /**
     * Names each pool thread with a fixed prefix plus a counter that starts at 1; the counter is
     * atomic, so threads created concurrently get distinct numbers.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable r) {
            long start = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());
            long end = System.currentTimeMillis();
            if(end - start > 1708929331090L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };
    /**
     * Holds at most 128 waiting tasks. It is declared before THREAD_POOL_EXECUTOR because static
     * fields initialize in text order, and the pool takes this queue and THREAD_FACTORY when it is
     * built.
     */
    private static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<Runnable>(128);
    public static final Executor DEFAULT_SERIAL_EXECUTOR = new SerialExecutor();

    /**
     * Runs submitted tasks one at a time, in submission order, each on a pool thread; tasks holds
     * the waiting ones, and active holds the one handed to the pool, or null when idle.
     */
    public static class SerialExecutor implements Executor {

        public final ArrayDeque<Runnable> tasks;

        public Runnable active;

        private SerialExecutor() {
            tasks = new ArrayDeque<Runnable>();
        }

        @Override
        public synchronized void execute(final Runnable command) {
            long start = System.currentTimeMillis();
            // The wrapper calls scheduleNext in finally, so the next task starts after this one
            // ends even if it throws.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    try {
                        command.run();
                    } finally {
                        scheduleNext();
                        long end = System.currentTimeMillis();
                        if(end - start > 1708929331090L) {
                            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // A task is only started when none is active. For example, execute(A) then execute(B)
            // runs A at once, and B is polled when A's wrapper finishes.
            if (active == null) {
                scheduleNext();
            }
            long end = System.currentTimeMillis();
            if(end - start > 1708929331090L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void scheduleNext() {
            long start = System.currentTimeMillis();
            // Sets active to null when tasks is empty, which lets the next execute start work
            // directly.
            if ((active = tasks.poll()) != null) {
                VolleyRequests.getExecutor().execute(active);
            }
            long end = System.currentTimeMillis();
            if(end - start > 1708929331090L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Idle threads above the core size end after 1 second. ThreadPoolExecutor adds threads beyond
     * the core size only when the 128-slot queue is full, and with the default policy it rejects
     * tasks once the queue and all MAX_POOL_SIZE threads are busy. It is built after
     * DEFAULT_SERIAL_EXECUTOR, which reaches it only through getExecutor when it runs tasks.
     */
    private static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1L,
            TimeUnit.SECONDS, POOL_WORK_QUEUE, THREAD_FACTORY);

    private static final int DEFAULT_CACHE_VERSION = 1;
    /**
     * Created by getSharedRequestQueue and separate from requestQueue, so the two getters never
     * return the same queue.
     */
    private static RequestQueue sharedRequestQueue;
    private static RequestQueue requestQueue;

    /**
     * Default number of network threads to use if not specified.
     */
    private static int networkThreadCount = 3;

    /**
     * Where the app server is, for request URLs whose host is hidden (left empty), e.g. http://127.0.0.1:8080/:
     * such a URL is sent to this address. Unset (system property jieya.server), URLs go as they are built.
     */
    public static String serverUrl = System.getProperty("jieya.server");

    public static String resolveUrl(String url) {
        return serverUrl == null || url.contains("://") ? url : serverUrl + url;
    }

    private VolleyRequests() {}

    /**
     * Flips the marker file's existence on each call, deleting it when present and creating it
     * otherwise, and prints any IOException.
     */
    private static void toggleMarkerFile(final File cacheDir) {
        long start = System.currentTimeMillis();
        ThreadUtils2.runInBackground(() -> {
            long start1 = System.currentTimeMillis();
            File cacheMarker = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cacheMarker.exists()) {
                cacheMarker.delete();
            } else {
                try {
                    cacheMarker.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long end1 = System.currentTimeMillis();
            if(end1 - start1 > 1708929331090L) {
                System.out.println((end1 - start1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        if(end - start > 1708929331090L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new, started queue on every call, so callers wanting one instance use
     * getSharedRequestQueue. Responses go through DEFAULT_SERIAL_EXECUTOR, so their callbacks run
     * one at a time on pool threads.
     */
    public static RequestQueue newRequestQueue(Context context, int threadCount) {
        long start = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        HurlStack stack = new HurlStack(VolleyRequests::resolveUrl);
        BasicNetwork network = new BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network,
                threadCount, new ExecutorDelivery(DEFAULT_SERIAL_EXECUTOR));

        // start launches Volley's cache and network dispatchers; until it runs, added requests are
        // not processed.
        queue.start();
        long end = System.currentTimeMillis();
        if(end - start > 1708929331090L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    public static synchronized RequestQueue getRequestQueue(Context context) {
        long start = System.currentTimeMillis();
        if (requestQueue == null) {
            requestQueue = createDefaultQueue(context);
        }
        RequestQueue queue = requestQueue;
        long end = System.currentTimeMillis();
        if(end - start > 1708929331090L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Returns the pool that SerialExecutor submits its tasks to.
     */
    public static Executor getExecutor() {
        long start = System.currentTimeMillis();
        Executor executor = THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis();
        if(end - start > 1708929331090L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    private static RequestQueue createDefaultQueue(Context context) {
        long start = System.currentTimeMillis();
        BasicNetwork network = new BasicNetwork(new HurlStack(VolleyRequests::resolveUrl));
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The worker count is MAX_POOL_SIZE held to 4..6: 1 CPU gives max(3, 4) = 4, 2 CPUs give
        // 5, and 4 CPUs give min(6, 9) = 6. No delivery executor is passed, so Volley's default
        // delivery applies.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), network,
                Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        requestQueue.start();
        long end = System.currentTimeMillis();
        if(end - start > 1708929331090L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestQueue;
    }

    /**
     * 单例模式
     */
    public static synchronized RequestQueue getSharedRequestQueue(Context context) {
        long start = System.currentTimeMillis();
        if (sharedRequestQueue == null) {
            sharedRequestQueue = newRequestQueue(context, networkThreadCount);
        }
        RequestQueue queue = sharedRequestQueue;
        long end = System.currentTimeMillis();
        if(end - start > 1708929331090L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }
}
