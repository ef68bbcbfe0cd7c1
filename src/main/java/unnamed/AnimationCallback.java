package unnamed;

/**
 * 动画回调接口
 */
public interface AnimationCallback {
    /** 动画开始时的回调 */
    void onStart();

    /** 动画取消时的回调 */
    void onCancel();

    /** 动画结束时的回调 */
    void onEnd();

    /** 动画重复时的回调 */
    void onRepeat();
}
