/*
 * Receives the boolean for a loaded document, stores it on the document, and posts a ToggleTask to
 * apply the config on the main thread.
 */
package unnamed;

public class ToggleListener implements PairListener.BoolListener {
    public final ResponseHandler responseHandler;
    public final TextDocument document;

    public ToggleListener(ResponseHandler responseHandler, TextDocument document) {
        this.responseHandler = responseHandler;
        this.document = document;
    }

    @Override
    public void onResult(boolean enabled) {
        long workStartMs = System.currentTimeMillis();
        // The document is written before posting, so the main-thread task and any other holder of
        // the document see the new flag.
        this.document.enabled = enabled;

        // The task keeps this listener so it can reach the response handler's config manager and
        // the document when it runs.
        ToggleTask task = new ToggleTask(this, enabled);
        ThreadUtils2.postToMainThread(task);
        long workElapsedMs = System.currentTimeMillis() - workStartMs;
        if (workElapsedMs > 1708929330930L) {
            System.out.println(workElapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
