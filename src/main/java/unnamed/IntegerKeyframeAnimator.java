/*
 * Animates an integer property across a list of keyframes by extending ListWrapper. Both
 * getCurrentValue and the overridden getValue go through interpolateValue. That method lets a set
 * value callback supply the result, and otherwise blends between the keyframe's start and end
 * values.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimator extends ListWrapper<Integer> {
  public IntegerKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  public int getCurrentValue() {
    return interpolateValue(getCurrentKeyframe(), getCurrentKeyframeProgress());
  }

  @Override public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    return interpolateValue(keyframe, keyframeProgress);
  }

  /**
   * Returns an integer value between the start and end values of the keyframe.
   */
  public int interpolateValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    // A null result from the callback falls through to plain interpolation, so a callback can
    // override only some frames.
    if (valueCallback != null) {
      Integer value = valueCallback.fetchValue(
          keyframe.startFrame,
          keyframe.endFrame,
          keyframe.startValue,
          keyframe.endValue,
          keyframeProgress,
          getLinearCurrentKeyframeProgress(),
          getOverallProgress());
      if (value != null) {
        return value;
      }
    }

    // Progress is clamped to the range 0 to 1 before blending. For example, an overshooting
    // progress of 1.3 is passed as 1 and -0.2 as 0.
    return PathUtils2.lerpInt(
        keyframe.startValue, keyframe.endValue, PathUtils2.clampFloat(keyframeProgress, 0f, 1f));
  }
}
