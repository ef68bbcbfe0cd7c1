/*
 * Callback contract for an ad's enabled state, lifecycle events and click action.
 */
package unnamed;

public interface AdStateListener {
    boolean isEnabled();

    void onShow();

    void onHide();

    void onUpdate();

    void onDestroy();

    Runnable getClickAction();
}
