package unnamed;

/**
 * 可取消的任务
 */
public interface CancellableTask {
    /**
     * 执行任务
     */
    void proceed();

    /**
     * 取消任务
     */
    void cancel();
}
