package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import android.graphics.Path;

import java.util.List;

public class PathValueAnimator extends KeyframeAnimation2<PathShape, Path> {

  public PathValueAnimator(List<Keyframe<PathShape>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<PathShape, Path> createAnimation() {
    return new ShapePathAnimation(values);
  }
}
