/*
 * Callback for a start event and integer state changes, with three named state codes.
 */
package unnamed;

public interface StateCallback {
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;

    void onStart();

    void onStateChanged(int state);
}
