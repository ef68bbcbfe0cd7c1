/*
 * Main-thread step of the legacy toggle path: hands the listener's config manager and model, plus
 * the captured flag, to ConfigManager.applyResultWithFlag.
 */
package unnamed;

public class LegacyToggleTask implements Runnable {
    public final LegacyToggleListener listener;
    public final boolean enabled;

    public LegacyToggleTask(LegacyToggleListener listener, boolean enabled) {
        this.listener = listener;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        long workStartMs = System.currentTimeMillis();
        // The flag comes from this task, not from the model, so it is the value captured when the
        // listener posted the task.
        LegacyToggleListener listener = this.listener;
        ConfigManager.applyResultWithFlag(listener.configManager, listener.model, this.enabled);
        long workElapsedMs = System.currentTimeMillis() - workStartMs;
        if (workElapsedMs > 1708929330929L) {
            System.out.println(workElapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
