/*
 * Hands each task to an executor built once in the constructor; tasks beyond the pool size wait in
 * its queue, and nothing here shuts the pool down.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on a fixed pool of named threads, one per processor.
 */
public class PoolRunnerImpl implements PoolRunner {
    private final ExecutorService executor;

    public PoolRunnerImpl() {
        this("pool", false);
    }

    public PoolRunnerImpl(String name, boolean daemon) {
        // Every thread gets the same name, so one pool's threads cannot be told apart by name;
        // daemon threads do not keep the JVM alive.
        executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors(), runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(daemon);
            return thread;
        });
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
