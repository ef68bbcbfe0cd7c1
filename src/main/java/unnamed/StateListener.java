/*
 * Callback that reports a state change as two flags, paused and running.
 */
package unnamed;

public interface StateListener {
    public abstract void onStateChanged(boolean paused, boolean running);
}
