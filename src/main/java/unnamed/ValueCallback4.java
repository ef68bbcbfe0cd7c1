package unnamed;

/**
 * 单值回调
 */
public interface ValueCallback4<T> {
    /**
     * 回调接口
     */
    void accept(T timeline);
}
