/*
 * Maps a keyframe and a progress fraction to a point on that keyframe's Path. A null path gives
 * the start value, and a non-null valueCallback result takes precedence over sampling. The PointF
 * and PathMeasure are reused between calls.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathPointAnimation extends ListWrapper<PointF>
{
   public PathPointAnimation(List<? extends Keyframe<PointF>> keyframes)
   {
      super(keyframes);
   }

   @Override
   public PointF getValue(Keyframe<PointF> keyframe, float progress)
   {
      // Throws ClassCastException if a keyframe in the list is not a PathKeyframe.
      PathKeyframe pathKeyframe = (PathKeyframe)keyframe;

      Path      path = pathKeyframe.getPath();
      if (path == null)
      {
        return keyframe.startValue;
      }

      if (valueCallback != null)
      {
         PointF value = valueCallback.fetchValue(pathKeyframe.startFrame, pathKeyframe.endFrame, pathKeyframe.startValue, pathKeyframe.endValue, getLinearCurrentKeyframeProgress(), progress, getOverallProgress());
         if (value != null)
         {
            return value;
         }
      }

      // Re-measure only when the keyframe's path changes
      if (cachedKeyframe != pathKeyframe)
      {
         pathMeasure.setPath(path, false);
         cachedKeyframe = pathKeyframe;
      }

      PathMeasure measure = pathMeasure;
      // With progress 0.25 on a path of length 200, the point 50 units along is sampled, and the
      // null array skips the tangent.
      measure.getPosTan(progress * measure.getLength(), position, null);
      point.set(position[0], position[1]);

      // This same PointF is overwritten on the next call, so a caller that keeps the point must
      // copy it.
      return point;
   }

   private final PointF      point = new PointF();
   private final float[]     position = new float[2];
   private final PathMeasure pathMeasure = new PathMeasure();

   private PathKeyframe      cachedKeyframe;
}
