/*
 * Wraps a list of integer Lottie keyframes and builds an IntegerKeyframeAnimation over the list
 * held by the ValueList base.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntegerPipe extends ValueList<Integer, Integer> {
    public IntegerPipe(List<Keyframe<Integer>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(this.values);
    }
}
