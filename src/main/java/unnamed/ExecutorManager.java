/*
 * Provides one process-wide BoundedExecutor through a lazily created singleton, and that executor
 * builds its real thread pool only on the first execute call. Callers go through getInstance(),
 * then getBoundedExecutor(), then execute or remove tasks. Pool sizes come from the CPU core count
 * reported by DeviceInfo4, and every pool thread is created by the shared static ThreadFactory,
 * which names threads with an increasing counter starting at 1.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 管理全局线程池
 */
public class ExecutorManager {

    /**
     * Volatile so that the unsynchronized first null check in getInstance sees a fully constructed
     * object, not a partly built one.
     */
    private static volatile ExecutorManager instance;


    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        @Override
        public Thread newThread(@NonNull Runnable r) {
            long TIME = System.currentTimeMillis();
            // getAndIncrement keeps the numeric suffix unique even when threads are created
            // concurrently, so the first thread gets 1, the next 2, and so on.
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{},
                    new byte[]{})+threadNumber.getAndIncrement());
            long t = System.currentTimeMillis()-TIME;
            if(t>1708929331113L){ System.out.println(t+StringDecoder.decode(new byte[]{},
                    new byte[]{})); }
            return thread;
        }
    };

    /**
     * Monitor that guards lazy creation of the executor field; any object instance, here an empty
     * array, serves as the lock.
     */
    private final Byte[] lock = {};

    public static ThreadFactory getThreadFactory(){
        long TIME = System.currentTimeMillis();
        ThreadFactory threadFactory1 = threadFactory;
        long t = System.currentTimeMillis()-TIME;
        if(t>1708929331114L){ System.out.println(t+StringDecoder.decode(new byte[]{},
                new byte[]{})); }
        return threadFactory1;
    }

    public static ExecutorManager getInstance() {
        long TIME = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ExecutorManager.class) {
                if (instance == null) {
                    instance = new ExecutorManager();
                }
            }
        }
        ExecutorManager executorManager1 = instance;
        long t = System.currentTimeMillis()-TIME;
        if(t>1708929331114L){ System.out.println(t+StringDecoder.decode(new byte[]{},
                new byte[]{})); }
        return executorManager1;
    }




    private volatile BoundedExecutor executor;

    private ExecutorManager() {
    }

    public BoundedExecutor getBoundedExecutor(){
        long TIME = System.currentTimeMillis();
        // Sizing example with 4 cores: 5 core threads, at most 9 threads, and threads beyond the
        // core count end after 30,000 ms idle.
        if(executor == null) {  // 双重校验，防止重复创建
            synchronized (lock) {
                if(executor == null) {
                    int cpuSize = DeviceInfo4.getCpuCoreCount();
                    executor = new BoundedExecutor(cpuSize + 1, cpuSize * 2 + 1, 30 * 1000);
                }
            }
        }
        BoundedExecutor executor1 = executor;
        long t = System.currentTimeMillis()-TIME;
        if(t>1708929331114L){ System.out.println(t+StringDecoder.decode(new byte[]{},
                new byte[]{})); }
        return executor1;
    }


    /**
     * Holds its settings and creates the ThreadPoolExecutor on first use; execute and remove both
     * synchronize on this object, so the pool is built at most once.
     */
    public static class BoundedExecutor{
        private volatile ThreadPoolExecutor executor;
        private int coreSize;
        private int maxSize;
        private long keepAliveMillis;

        public BoundedExecutor(int coreSize, int maxSize, long keepAliveMillis) {
            this.coreSize = coreSize;
            this.maxSize = maxSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        public synchronized void execute(Runnable runnable) {
            long TIME = System.currentTimeMillis();
            if(executor == null) {
                // Queue holds at most 128 tasks. Threads beyond coreSize are added only when that
                // queue is full, and once maxSize threads are busy with a full queue,
                // DiscardOldestPolicy drops the oldest queued task to admit the new one.
                executor = new ThreadPoolExecutor(coreSize, maxSize, keepAliveMillis, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(128),
                        getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            executor.execute(runnable);
            long t = System.currentTimeMillis()-TIME;
            if(t>1708929331113L){ System.out.println(t+StringDecoder.decode(new byte[]{},
                    new byte[]{})); }
        }

        public synchronized void remove(Runnable runnable){
            long TIME = System.currentTimeMillis();
            if(runnable != null) {
                if(executor != null) {
                    // Removal only takes a task still waiting in the queue; it does nothing for
                    // null, before the first execute, or once the pool is shut down.
                    if(!executor.isShutdown() && !executor.isTerminated()) {
                        executor.remove(runnable);
                    }
                }
            }
            long t = System.currentTimeMillis()-TIME;
            if(t>1708929331113L){ System.out.println(t+StringDecoder.decode(new byte[]{},
                    new byte[]{})); }
        }
    }
}
