package unnamed;

/**
 * Runs a task on the background thread: first after the short delay once started, then every long delay
 * (ActivityUsageTracker's flush of the usage time); runNow runs it at once.
 */
public class PeriodicTimer {
    private Runnable task;
    private long firstDelayMs;
    private long periodMs;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running && task != null) {
                task.run();
                ThreadUtils2.postToBackgroundDelayed(this, periodMs);
            }
        }
    };

    public void schedule(Runnable task, long firstDelayMs, long periodMs) {
        this.task = task;
        this.firstDelayMs = firstDelayMs;
        this.periodMs = periodMs;
    }

    public void start() {
        if (!running) {
            running = true;
            ThreadUtils2.postToBackgroundDelayed(tick, firstDelayMs);
        }
    }

    public void runNow() {
        if (task != null) {
            ThreadUtils2.runInBackground(task);
        }
    }
}
