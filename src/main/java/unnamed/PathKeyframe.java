/*
 * Keyframe for a moving point that also builds a Path for the motion. It copies the wrapped
 * keyframe's values, frames and interpolators into the superclass. It then builds a cubic path
 * from start to end using the wrapped keyframe's pathStartPoint and pathEndPoint. getPath()
 * returns null when no path was built.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PathKeyframe extends Keyframe<PointF> {
  @Nullable
  private Path path;
  private final Keyframe<PointF> keyframe;

  public PathKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
    super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator,
        keyframe.interpolatorX, keyframe.interpolatorY, keyframe.startFrame, keyframe.endFrame);
    this.keyframe = keyframe;
    updatePath();
  }

  public void updatePath() {
    // No path is built when start and end are the same point
    boolean samePoint = endValue != null && startValue != null && startValue
        .equals(endValue.x, endValue.y);
    // Returning early leaves path as it was, null right after construction, so callers of
    // getPath() must handle null.
    if (startValue == null || endValue == null || samePoint) {
      return;
    }
    path = PathUtils.buildCubicPath(
        startValue, endValue, keyframe.pathStartPoint, keyframe.pathEndPoint);
  }

  @Nullable
  public Path getPath() {
    return path;
  }
}
