/*
 * Turns integer keyframes into a current value. The base class supplies the current keyframe and
 * its progress, and interpolateValue lets a value callback override the result or else blends the
 * keyframe's start and end ints.
 */
package unnamed;

import java.util.List;

public class IntKeyframeEvaluator extends ListWrapper<Integer> {

    public IntKeyframeEvaluator(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    public int getCurrentIntValue() {
        return interpolateValue(getCurrentKeyframe(), getCurrentKeyframeProgress());
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return interpolateValue(keyframe, keyframeProgress);
    }

    public int interpolateValue(Keyframe<Integer> keyframe, float progress) {
        // A keyframe with either end null fails here, before the callback or lerpInt sees it.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        if (valueCallback != null) {
            // The callback gets both the eased progress and the linear and overall progress, so it
            // can compute its own value.
            Integer valueCallbackValue = valueCallback.fetchValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue,
                progress, getLinearCurrentKeyframeProgress(), getOverallProgress());
            // A null from the callback means no override, so the value falls through to lerpInt on
            // the keyframe's int ends.
            if (valueCallbackValue != null) {
                return valueCallbackValue;
            }
        }
        return PathUtils2.lerpInt(keyframe.getStartIntValue(), keyframe.getEndIntValue(), progress);
    }

}
