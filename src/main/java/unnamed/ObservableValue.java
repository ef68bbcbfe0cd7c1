/*
 * Holds a value that a keyframe animation reads while animating, and tells an attached animation
 * to notify its listeners when the value is replaced. The animation passes frame data to
 * fetchValue, which fills the single reused TouchInfo store via setAll and hands the result to
 * getValue; by default getValue ignores that info and returns the stored value.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ObservableValue<T> {
  private final TouchInfo<T> store = new TouchInfo<>();
  @Nullable
  private BaseKeyframeAnimation<?, ?> tracker;
  @Nullable
  public T value = null;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  @Nullable
  public final T fetchValue(float startFrame, float endFrame, T startValue, T endValue,
      float linearKeyframeProgress, float keyframeProgress, float progress) {
    return getValue(store.setAll(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, keyframeProgress, progress));
  }

  /**
   * Sets the value and notifies the attached tracker, if any.
   */
  public final void setValue(@Nullable T value) {
    this.value = value;
    // Without a tracker the new value is just stored and no one is notified.
    if (tracker != null) {
      tracker.notifyListeners();
    }
  }

  /**
   * Returns the stored value; subclasses may compute it from the given info.
   */
  @Nullable
  public T getValue(TouchInfo<T> touchInfo) {
    return value;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final void setTracker(@Nullable BaseKeyframeAnimation<?, ?> tracker) {
    this.tracker = tracker;
  }

  public ObservableValue() {
  }

  public ObservableValue(@Nullable T value) {
    this.value = value;
  }
}
