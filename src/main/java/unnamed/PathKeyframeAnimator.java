/*
 * Holds gradient-color keyframes and turns them into Lottie's GradientColorKeyframeAnimation when
 * asked.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PathKeyframeAnimator extends ValueList<GradientColor, GradientColor> {
    public PathKeyframeAnimator(List<Keyframe<GradientColor>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<GradientColor, GradientColor> createAnimation() {
        // Each call builds a new animation over the inherited values field.
        return new GradientColorKeyframeAnimation(this.values);
    }
}
