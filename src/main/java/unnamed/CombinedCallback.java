package unnamed;

/**
 * 整合两个接口
 */
public interface CombinedCallback extends Observable2, AdResultListener {
}
