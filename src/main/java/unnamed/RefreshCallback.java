package unnamed;

/**
 * 刷新回调接口
 * 用于监听刷新状态的变化
 */
public interface RefreshCallback {
    /**
     * 刷新开始时的回调方法
     *
     * @param callback 回调对象
     */
    void onRefreshStarted(BooleanCallback2 callback);


    /**
     * 刷新完成时的回调方法
     *
     * @param callback 回调对象
     */
    void onRefreshFinished(BooleanCallback2 callback);
}
