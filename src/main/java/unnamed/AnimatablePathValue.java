/*
 * Holds a list of PointF keyframes as a Lottie animatable value and builds the matching keyframe
 * animation from it.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import android.graphics.PointF;

import java.util.List;

public class AnimatablePathValue implements AnimatableValue<PointF, PointF> {

  private final List<Keyframe<PointF>> keyframes;

  public AnimatablePathValue(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }

  @Override
  public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    // Only the first keyframe decides the type: if it is static, a PointKeyframeAnimation is
    // built, otherwise a PathKeyframeAnimation. An empty list throws IndexOutOfBoundsException
    // here.
    return keyframes.get(0).isStatic() ? new PointKeyframeAnimation(keyframes) :
        new PathKeyframeAnimation(keyframes);
  }

  @Override
  public boolean isStatic() {
    // Two static keyframes still count as not static, because exactly one keyframe is required.
    return keyframes.size() == 1 && keyframes.get(0).isStatic();
  }

}
