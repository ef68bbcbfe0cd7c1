/*
 * Holds a list of shape keyframes and builds a Lottie ShapeKeyframeAnimation over them that turns
 * ShapeData into a Path.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import android.graphics.Path;

import java.util.List;

public class PathValueAnimator extends ValueList<ShapeData, Path> {

  public PathValueAnimator(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
    // Uses the keyframes stored by the ValueList superclass. Each call creates a new animation.
    return new ShapeKeyframeAnimation(values);
  }
}
