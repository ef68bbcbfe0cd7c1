/*
 * Main-thread step that applies a loaded document through ConfigManager.applyConfig, passing the
 * flag captured when the ToggleListener posted it.
 */
package unnamed;

public class ToggleTask implements Runnable {
    public final ToggleListener listener;
    public final boolean enabled;

    public ToggleTask(ToggleListener listener, boolean enabled) {
        this.listener = listener;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        long workStartMs = System.currentTimeMillis();
        ToggleListener listener = this.listener;
        // The config manager is reached through the listener's response handler, and the boolean
        // is boxed to a non-null value, unlike the null used when no pair listener is set.
        ConfigManager.applyConfig(listener.responseHandler.configManager, listener.document, this.enabled);
        long workElapsedMs = System.currentTimeMillis() - workStartMs;
        if (workElapsedMs > 1708929330930L) {
            System.out.println(workElapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
