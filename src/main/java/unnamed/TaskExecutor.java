/*
 * Runs submitted tasks one at a time on a single background thread owned by a lazily created
 * process-wide instance. post is the static shortcut: it fetches the instance through Holder and
 * calls execute, which hands the Runnable to the single-thread executor, so tasks run in the order
 * they were submitted.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    /**
     * No shutdown call exists in this class, so the executor stays usable for as long as the
     * instance is reachable.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 单例持有器（静态内部类单例）。
     * 这种方式可以保证：
     * 1. 线程安全：JVM类加载机制保证实例只创建一次。
     * 2. 延迟加载：首次访问 Holder 时，才会触发类加载初始化。
     */
    public static class Holder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();

        private Holder() {}

        public static TaskExecutor getInstance() {
            long start = System.currentTimeMillis();

            TaskExecutor result = INSTANCE;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929331113L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Delegates to Holder, so this method and Holder.getInstance return the same object.
     */
    public static TaskExecutor getInstance() {
        long start = System.currentTimeMillis();

        TaskExecutor result = Holder.getInstance();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static void post(Runnable runnable) {
        long start = System.currentTimeMillis();

        getInstance().execute(runnable);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void execute(Runnable command) {
        long start = System.currentTimeMillis();

        // A null command makes execute throw NullPointerException; if a task throws, the
        // single-thread executor replaces its worker so later tasks still run.
        executor.execute(command);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
