/*
 * Implements each shown EventDispatcher method by completing at once. fetchWithResult hands null
 * to its handler, and the other five methods call onDone without doing any work.
 */
package unnamed;

public class NoOpCallback extends EventDispatcher {

    @Override
    public void fetchWithResult(String eventName, ResultHandler handler) {
        // Callers of this dispatcher must accept a null result.
        handler.onResult(null);
    }

    @Override
    public void fetchWithFlag(String flagName, boolean enabled, Completion handler) {
        handler.onDone();
    }

    @Override
    public void subscribe(Completion callback) {
        callback.onDone();
    }

    @Override
    public void notifyEvent(String eventName, Completion callback) {
        callback.onDone();
    }

    @Override
    public void unsubscribe(Completion callback) {
        callback.onDone();
    }

    @Override
    public void fetchWithError(String message, EventData.Entry payload, Completion callback) {
        callback.onDone();
    }
}
