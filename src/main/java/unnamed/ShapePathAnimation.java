/*
 * Turns shape keyframes into an Android Path by interpolating the two shapes at the given progress
 * and rebuilding one reused Path.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeData;

import android.graphics.Path;

import java.util.List;

public class ShapePathAnimation extends KeyframeAnimation<ShapeData, Path> {
   private final ShapeData interpolatedShape = new ShapeData();
   private final Path path = new Path();

   public ShapePathAnimation(List<Keyframe<ShapeData>> keyframes) {
      super(keyframes);
   }

   /**
    * Each call overwrites the same ShapeData and Path, so the next call replaces the returned
    * Path's contents. For example, progress 0.5 yields the shape halfway between start and end.
    */
   @Override
   public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
      ShapeData startValue = keyframe.startValue;
      ShapeData endValue = keyframe.endValue;
      this.interpolatedShape.interpolateBetween(startValue, endValue, keyframeProgress);
      PathUtils2.buildPath(this.interpolatedShape, this.path);
      return this.path;
   }
}
