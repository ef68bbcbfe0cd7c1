package unnamed;

/**
 * 成功的回调
 */
public interface SuccessCallback<T> {
    /**
     * 成功的回调
     */
    void onSuccess(T data);
}
