package unnamed;

/**
 * 实现了该接口的类可以被取消
 * */
@Deprecated
public interface Cancellable {

    /** 取消 */
    void cancel();
}
