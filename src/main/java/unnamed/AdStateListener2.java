package unnamed;

public interface AdStateListener2 {
    void onShow();

    void onClose();

    void onForeground();

    void onBackground();
}
