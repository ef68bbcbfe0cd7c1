package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;

import java.util.List;

public class PathKeyframeAnimator extends ValueList<GradientColors, GradientColors> {
    public PathKeyframeAnimator(List<Keyframe<GradientColors>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<GradientColors, GradientColors> getLoader() {
        return new GradientColorKeyframeAnimation(this.values);
    }
}
