package unnamed;

/**
 * 权限检查的回调接口
 */
public interface AnimationCallback {
    /** 用户拒绝权限时的回调 */
    void onPermissionDenied();

    /** 即将申请权限时的回调 */
    void onPermissionRequested();

    /** 用户授予权限时的回调 */
    void onPermissionGranted();

    /** 无需申请权限时的回调 */
    void onRequestSkipped();
}
