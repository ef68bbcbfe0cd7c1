/*
 * Holds Lottie DocumentData keyframes in ValueList and builds a TextKeyframeAnimation over the
 * stored values list, which the constructor passes straight to the superclass.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class DocumentKeyframeAnimation extends ValueList<DocumentData, DocumentData> {
    public DocumentKeyframeAnimation(List<Keyframe<DocumentData>> list) {
        super(list);
    }

    @Override
    public TextKeyframeAnimation createAnimation() {
        return new TextKeyframeAnimation(this.values);
    }
}
