/*
 * Runs each task later on the main thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public class MainRunnerImpl implements MainRunner {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        // Posting queues the task even when called on the main thread, so it never runs inline.
        handler.post(command);
    }
}
