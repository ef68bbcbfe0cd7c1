package unnamed;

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
