/*
 * Callback that receives a state code; the codes for started, paused and stopped are 1, 2 and 3.
 */
package unnamed;

public interface StateListener2 {
    int STATE_STARTED = 1;
    int STATE_PAUSED  = 2;
    int STATE_STOPPED = 3;

    void onStateChanged(int state);
}
