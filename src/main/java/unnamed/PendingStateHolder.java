/*
 * Holds, in a process-wide singleton, one pending web request and one OnCloseListener for another
 * component to collect. The request is a url paired with a WebViewHolder subclass. Each setter
 * overwrites any earlier value, and each take method returns the value and clears it. So a stored
 * item is handed out at most once, and a second take returns null. Only the instance reference is
 * volatile; callback and pendingRequest are plain fields.
 */
package unnamed;

import android.util.Pair;

public class PendingStateHolder {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object.
     */
    private static volatile PendingStateHolder instance;
    private OnCloseListener callback;
    private Pair<String, Class<? extends WebViewHolder>> pendingRequest;

    public static PendingStateHolder getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                // The second null check inside the lock keeps two threads that both passed the
                // first check from creating two instances.
                synchronized (PendingStateHolder.class) {
                    if (instance == null) {
                        instance = new PendingStateHolder();
                    }
                }
            } catch (Throwable e) {
                // the elapsed time is still reported before the failure propagates
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929330913L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        // The instance is copied to a local so the timing check can run before returning.
        PendingStateHolder pendingStateHolder = instance;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330913L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingStateHolder;
    }

    public Pair<String, Class<? extends WebViewHolder>> takePendingRequest() {
        long start = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewHolder>> request = pendingRequest;
        // Clearing here makes the request one-shot, so the next take returns null until
        // setPendingRequest is called again.
        pendingRequest = null;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330913L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    public void setCallback(OnCloseListener callback) {
        long start = System.currentTimeMillis();
        this.callback = callback;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330913L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public OnCloseListener takeCallback() {
        long start = System.currentTimeMillis();
        OnCloseListener cb = callback;
        // Cleared like pendingRequest, so the listener is handed out once per setCallback.
        callback = null;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330913L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cb;
    }

    public void setPendingRequest(String url, Class<? extends WebViewHolder> holderClass) {
        long start = System.currentTimeMillis();
        // Replaces any unclaimed request; null arguments are stored as given.
        this.pendingRequest = new Pair<>(url, holderClass);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330913L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
