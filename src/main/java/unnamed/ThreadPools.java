/*
 * Builds ThreadPoolExecutors whose threads are named from a hashed prefix plus a per-factory
 * counter and always run as non-daemon, normal-priority threads. newFixedThreadPool delegates to
 * newThreadPool with an unbounded queue, while newCachedThreadPool hands tasks straight to
 * threads. Idle threads in every pool exit after 15 seconds.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {
    private static final int keepAliveSeconds = 15;

    /**
     * Core and maximum sizes are equal, so extra tasks wait in the caller's queue; if that queue
     * is bounded and full, the default abort policy rejects the task.
     */
    public static ThreadPoolExecutor newThreadPool(int poolSize, LinkedBlockingQueue<Runnable> lbq, String threadPrefix) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, keepAliveSeconds, TimeUnit.SECONDS,
                lbq, new NamedThreadFactory(threadPrefix));
        // Lets core threads exit after the keep-alive too, so an idle pool drops to zero threads
        // and starts new ones on demand.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static ThreadPoolExecutor newFixedThreadPool(int nThreads, String threadPrefix) {
        return newThreadPool(nThreads, new LinkedBlockingQueue<Runnable>(), threadPrefix);
    }

    public static ThreadPoolExecutor newCachedThreadPool(String threadPrefix) {
        // With no core threads and a SynchronousQueue, each submit reuses an idle thread or starts
        // a new one, with no upper limit on the thread count.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                keepAliveSeconds, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new NamedThreadFactory(threadPrefix));
    }

    public static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);

        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;

        public NamedThreadFactory(String threadPrefix) {
            group = Thread.currentThread().getThreadGroup();
            namePrefix = HashUtils2.hash(threadPrefix);
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 means the VM default; names run prefix1, prefix2 and so on for
            // each factory instance.
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0L);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset here.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }
}
