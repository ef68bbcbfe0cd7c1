/*
 * Runnable carrying a Volley request; comparePriority uses the request's compareTo, which orders
 * by higher priority first, then sequence number.
 */
package unnamed;

import com.android.volley.Request;

/**
 * Base runnable for Volley request queue.
 */
public abstract class RequestRunnable<M> implements Runnable {

    public final Request<M> request;

    public RequestRunnable(Request<M> request) {
        this.request = request;
    }

    public int comparePriority(RequestRunnable<?> other) {
        return this.request.compareTo((Request<M>) other.request);
    }

}
