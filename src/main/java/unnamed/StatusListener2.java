/*
 * Callback contract for status changes, with integer codes for idle, loading, error and done.
 */
package unnamed;

public interface StatusListener2 {
  interface StatusCodes {
    int STATE_IDLE = 0;
    int STATE_LOADING = 1;
    int STATE_ERROR = 2;
    int STATE_DONE = 3;
  }

  void onReset();

  void onStatusChanged(int status, String message);
}
