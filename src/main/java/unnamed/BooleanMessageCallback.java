/*
 * Callback that reports a success flag together with a message.
 */
package unnamed;

public interface BooleanMessageCallback {
    /**
     *  结果回调
     */
    void onResult(boolean isSuccess, String message);
}
