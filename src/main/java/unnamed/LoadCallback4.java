/*
 * Callback pair: onResult receives an AuthResultData, onError a message string.
 */
package unnamed;

public interface LoadCallback4 {
    void onResult(AuthResultData result);
    void onError(String errorMsg);
}
