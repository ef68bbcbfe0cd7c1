package unnamed;

/**
 * 结果监听器
 */
public interface ResultListener3 {

    /**
     * 当得到结果时回调
     *
     * @param config 结果
     */
    void onResult(LocalConfig config);

    /**
     * 当出错时回调
     *
     * @param errorMessage 错误信息
     */
    void onError(String errorMessage);
}
