package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs blocking (disk, network) tasks on a growing pool of named threads.
 */
public class IoRunnerImpl implements IoRunner {
    private final ExecutorService executor;

    public IoRunnerImpl() {
        this("io");
    }

    public IoRunnerImpl(String name) {
        executor = Executors.newCachedThreadPool(runnable -> new Thread(runnable, name));
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
