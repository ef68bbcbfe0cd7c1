/*
 * Callback contract for animation state changes and for progress reported as a fraction.
 */
package unnamed;

public interface AnimationListener {
  void onStateChanged(AdBaseController<?> converter);

  void onProgress(float fraction);
}
