/*
 * Supplies text documents for a keyframed text animation by stepping rather than blending: each
 * keyframe yields its start value until progress is exactly 1.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataKeyframeAnimation extends ListWrapper<DocumentData> {

    public DocumentDataKeyframeAnimation(List<Keyframe<DocumentData>> keyframes) {
        super(keyframes);
    }

    @Override
    public DocumentData getValue(Keyframe<DocumentData> keyframe, float keyframeProgress) {
        // A null end value falls back to the start value even at full progress.
        if (keyframeProgress == 1f && keyframe.endValue != null) {
            return keyframe.endValue;
        }

        // No interpolation: the end value is used only at full progress
        return keyframe.startValue;
    }
}
