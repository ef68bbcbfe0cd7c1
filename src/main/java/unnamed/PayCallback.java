/*
 * Receives a payment's outcome as one of three status codes, or a separate failure signal.
 */
package unnamed;

public interface PayCallback {
    int STATUS_SUCCESS   = 0;
    int STATUS_FAILED    = 1;
    int STATUS_CANCELLED = 2;

    void onResult(int status);

    void onFailed();
}
