/*
 * Receives a boolean result, records it on the model at once, then posts a LegacyToggleTask so the
 * config manager applies it on the main thread.
 */
package unnamed;

public class LegacyToggleListener implements PairListener.BoolListener {
    public final ConfigManager configManager;
    public final BaseModel2 model;

    public LegacyToggleListener(ConfigManager configManager, BaseModel2 model) {
        this.configManager = configManager;
        this.model = model;
    }

    @Override
    public void onResult(boolean enabled) {
        long workStartMs = System.currentTimeMillis();
        // The model is updated on the calling thread, before the posted task runs, so the
        // main-thread step already sees the new value.
        this.model.enabled = enabled;

        // The task holds this listener and the flag, and later reads the config manager and model
        // back through it.
        LegacyToggleTask task = new LegacyToggleTask(this, enabled);
        ThreadUtils2.postToMainThread(task);
        long workElapsedMs = System.currentTimeMillis() - workStartMs;
        if (workElapsedMs > 1708929330929L) {
            System.out.println(workElapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
