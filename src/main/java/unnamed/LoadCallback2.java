package unnamed;

/**
 * 加载回调
 *
 * @param <T> 数据类型
 */
public interface LoadCallback2<T> {
    /**
     * 加载数据成功
     *
     * @param data 数据
     */
    void onSuccess(T data);

    /**
     * 加载失败
     *
     * @param errMsg 错误消息
     */
    void onError(String errMsg);
}
