/*
 * Queues tasks on a single-thread executor, so they run one at a time in submission order; the
 * executor replaces the thread if a task kills it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one after another on a named thread.
 */
public class SerialRunnerImpl implements SerialRunner {
    private final ExecutorService executor;

    public SerialRunnerImpl() {
        this("serial");
    }

    public SerialRunnerImpl(String name) {
        // The thread is not a daemon, and nothing here shuts the executor down.
        executor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, name));
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
