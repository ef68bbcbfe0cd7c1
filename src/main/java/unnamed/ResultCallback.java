/*
 * Reports whether an operation succeeded, along with an error message.
 */
package unnamed;

public interface ResultCallback {
    void onResult(boolean isSuccess, String errorMsg);
}
