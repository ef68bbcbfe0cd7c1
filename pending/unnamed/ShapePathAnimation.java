package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import android.graphics.Path;

import java.util.List;

public class ShapePathAnimation extends BaseKeyframeAnimation<PathShape, Path> {
   private final PathShape interpolatedShape = new PathShape();
   private final Path path = new Path();

   public ShapePathAnimation(List<Keyframe<PathShape>> keyframes) {
      super(keyframes);
   }

   @Override
   public Path getValue(Keyframe<PathShape> keyframe, float keyframeProgress) {
      PathShape startValue = keyframe.startValue;
      PathShape endValue = keyframe.endValue;
      this.interpolatedShape.interpolateBetween(startValue, endValue, keyframeProgress);
      PathUtils2.buildPath(this.interpolatedShape, this.path);
      return this.path;
   }
}
