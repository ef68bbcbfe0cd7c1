/*
 * Computes an animated float as the result of lerpFloat on the keyframe start, end and
 * interpolated progress, plus a fixed value held in the inherited value field.
 */
package unnamed;

import androidx.annotation.NonNull;

public class FloatValueEvaluator extends ObservableValue<Float> {

  public FloatValueEvaluator() {
    super();
  }

  @Override
  public Float getValue(TouchInfo<Float> touchInfo) {
    // For example, if lerpFloat yields 5 and the stored value is 2, the result is 7; a null stored
    // value makes getOffset throw.
    return PathUtils2.lerpFloat(touchInfo.getStartValue(), touchInfo.getEndValue(), touchInfo.getInterpolatedKeyframeProgress()) + getOffset(touchInfo);
  }

  /**
   * Returns the static value added to the interpolated one; throws if no value was set.
   */
  public Float getOffset(TouchInfo<Float> touchInfo) {
    // Read once into a local, so the null check and the return both use the same reference.
    Float value = this.value;
    if (value == null) {
      throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
    }
    return value;
  }

  public FloatValueEvaluator(@NonNull Float value) {
    super(value);
  }
}
