/*
 * Declares the event contract: implementations send named events, with an entry, a flag or a
 * result, and manage subscription, calling back through Completion, while fetchWithResult delivers
 * a possibly null EventData.Entry to ResultHandler.
 */
package unnamed;

import androidx.annotation.Nullable;

 public abstract class EventDispatcher {
    public abstract void fetchWithError(String event, EventData.Entry parameters, Completion completion);

    public abstract void fetchWithFlag(String event, boolean flag, Completion completion);

    public abstract void fetchWithResult(String event, ResultHandler handler);

    public abstract void notifyEvent(String event, Completion completion);

    public abstract void subscribe(Completion completion);

    public abstract void unsubscribe(Completion completion);

    public interface Completion {
        void onDone();
    }

    public interface ResultHandler {
        void onResult(@Nullable EventData.Entry callback);
    }
}
