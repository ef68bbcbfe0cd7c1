/*
 * Gives the float for the current point of a keyframe list held by ListWrapper, using the current
 * keyframe and its progress. getValue and getCurrentValue both go through interpolateValue. There
 * a non-null result from valueCallback wins; otherwise the start and end floats and the progress
 * go to PathUtils2.lerpFloat.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends ListWrapper<Float> {

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes){
        super(keyframes);
    }

    public float getCurrentValue(){

        return interpolateValue(getCurrentKeyframe(),getCurrentKeyframeProgress());
    }


    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return interpolateValue(keyframe,keyframeProgress);
    }

    public float interpolateValue(Keyframe<Float> keyframe, float progress) {
        // Both ends are required even when a callback supplies the value, because the callback
        // receives them too.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        // A value callback, if set, may override the interpolated value
        Float fValue = null;
        // Read once into a local, so the null check and the call use the same callback.
        final ObservableValue<Float> fCallback = this.valueCallback;
        if (fCallback != null) {
            fValue = fCallback.fetchValue(keyframe.startFrame,
                    keyframe.endFrame,
                    keyframe.startValue,
                    keyframe.endValue,
                    progress,
                    getLinearCurrentKeyframeProgress(),
                    getOverallProgress());
        }

        if (fValue != null) {
            return fValue;
        }

        return PathUtils2.lerpFloat(keyframe.getStartFloatValue(), keyframe.getEndFloatValue(), progress);
    }
}
