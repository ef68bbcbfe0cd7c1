/*
 * Holds a list of PointF keyframes and wraps them in a Lottie PointKeyframeAnimation. Each
 * createAnimation call builds a new animation over the same values list kept by ValueList.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation2 extends ValueList<PointF, PointF> {

  public PointKeyframeAnimation2(List<Keyframe<PointF>> Keyframes) {
    super(Keyframes);
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new PointKeyframeAnimation(values);
  }
}
