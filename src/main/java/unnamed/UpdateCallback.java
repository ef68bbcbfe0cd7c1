/*
 * Receives whether an update is needed, plus a separate completion signal.
 */
package unnamed;

public interface UpdateCallback {

    void onResult(boolean needUpdate);

    void onFinished();
}
