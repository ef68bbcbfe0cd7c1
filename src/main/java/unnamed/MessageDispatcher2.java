/*
 * Holds one listener at a time, and setListener replaces the listener together with the
 * MessageDispatcher built around it. Both fields are volatile, so a dispatch on another thread
 * sees the latest value written to each.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

/**
 * Routes {@link AdMarker} snapshots to the listener and all other snapshots
 * to a dispatcher wrapping that listener. Singleton via a holder class.
 */
public class MessageDispatcher2 {

    /**
     * While both are null, dispatch drops every snapshot.
     */
    private volatile MessageListener     listener;
    private volatile MessageDispatcher   wrapper;

    public interface MessageListener {
        void onMessage(MessageSnapshot snapshot);
    }

    /**
     * The holder class is initialized only on its first use, so the instance is created lazily
     * under the JVM's thread-safe class initialization.
     */
    public static final class SingletonHolder {
        private static final MessageDispatcher2 INSTANCE = new MessageDispatcher2();

        public static MessageDispatcher2 getInstance() {
            return INSTANCE;
        }
    }

    public static MessageDispatcher2 getInstance() {
        return SingletonHolder.getInstance();
    }

    public void dispatch(MessageSnapshot snapshot) {
        if (snapshot instanceof AdMarker) {
            if (listener != null) {
                listener.onMessage(snapshot);
            }
        } else {
            if (wrapper != null) {
                wrapper.dispatch(snapshot);
            }
        }
    }

    public void setListener(MessageListener l) {
        this.listener = l;
        if (l == null) {
            this.wrapper = null;
        } else {
            // Each non-null call builds a fresh MessageDispatcher, even when the same listener is
            // set again.
            this.wrapper = new MessageDispatcher(5, l);
        }
    }
}
