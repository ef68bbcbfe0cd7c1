/*
 * Provides empty default handlers for lifecycle, error and message events, so a subclass overrides
 * only the ones it needs.
 */
package unnamed;

public class LifecycleCallbacks {
  public void onStart() {}
  public void onStop() {}
  public void onEvent(AdLoadFailure event) {}
  public void onPause() {}
  public void onResume() {}
  public void onMessage(String text) {}
  public void onCancel() {}
  public void onCreate() {}
  @Deprecated
  public void onDestroy() {}
  public void onFinish() {}
  public void onError() {}
  public void onRetry() {}
}
