/*
 * Callback interface reporting a boolean result through onResult, and a separate close event
 * through onClose.
 */
package unnamed;

public interface LoadCallback {
    void onClose();

    void onResult(boolean result);

}
