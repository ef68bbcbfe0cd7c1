/*
 * Builds and caches an Android Path for a Lottie star or polygon shape. The constructor creates a
 * keyframe animation for each shape property, registers it with the layer and listens to it, so
 * any value change marks the cached path dirty and invalidates the drawable. getPath rebuilds
 * lazily: it resets the path, runs buildStar or buildPolygon with the current animation values,
 * and applies the simultaneous trim paths gathered in resolveDependencies. addValueCallback lets
 * callers override single animated properties.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.KeyPath;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class PolystarContent implements PathProvider, BaseKeyframeAnimation.AnimationListener, DownloadServiceInterface {
  /**
   * Handle scale for rounded polygons: each bezier handle is radius × roundedness × this factor
   * long.
   */
  private static final float POLYGON_MAGIC_NUMBER = .25f;
  /**
   * Same role for stars, applied with the radius and roundedness of the vertex each handle belongs
   * to.
   */
  private static final float POLYSTAR_MAGIC_NUMBER = .47829f;


  private final String name;
  private final boolean hidden;
  private final LottieDrawable drawable;
  private final PolystarShape.Type polystarType;
  private final BaseKeyframeAnimation<?, Float> pointsAnimation;
  private final BaseKeyframeAnimation<?, PointF> positionAnimation;
  private final BaseKeyframeAnimation<?, Float> rotationAnimation;
  /**
   * Null unless the shape is a STAR, as is innerRoundednessAnimation; code that reads them must
   * check the type or for null.
   */
  @Nullable private final BaseKeyframeAnimation<?, Float> innerRadiusAnimation;
  private final BaseKeyframeAnimation<?, Float> outerRadiusAnimation;
  @Nullable private final BaseKeyframeAnimation<?, Float> innerRoundednessAnimation;
  private final BaseKeyframeAnimation<?, Float> outerRoundednessAnimation;

  private final Path path = new Path();
  /**
   * False means the next getPath must rebuild; markDirty clears it and a finished rebuild sets it
   * again.
   */
  private boolean pathValid;
  /**
   * Filled in resolveDependencies and applied to the finished shape in getPath.
   */
  private final PathModifierList trimPaths = new PathModifierList();

  public PolystarContent(LottieDrawable drawable, BaseLayer layer, PolystarShape polystarShape) {
    this.drawable = drawable;
    name = polystarShape.getName();
    polystarType = polystarShape.getType();
    hidden = polystarShape.isHidden();
    pointsAnimation = polystarShape.getPoints().createAnimation();
    positionAnimation = polystarShape.getPosition().createAnimation();
    rotationAnimation = polystarShape.getRotation().createAnimation();
    outerRadiusAnimation = polystarShape.getOuterRadius().createAnimation();
    outerRoundednessAnimation = polystarShape.getOuterRoundedness().createAnimation();
    // Polygons leave both inner animations null, and the two blocks below repeat the same type
    // check so a null animation is never registered or listened to.
    if (polystarType == PolystarShape.Type.STAR) {
      innerRadiusAnimation = polystarShape.getInnerRadius().createAnimation();
      innerRoundednessAnimation = polystarShape.getInnerRoundedness().createAnimation();
    } else {
      innerRadiusAnimation = null;
      innerRoundednessAnimation = null;
    }

    layer.addAnimation(pointsAnimation);
    layer.addAnimation(positionAnimation);
    layer.addAnimation(rotationAnimation);
    layer.addAnimation(outerRadiusAnimation);
    layer.addAnimation(outerRoundednessAnimation);
    if (polystarType == PolystarShape.Type.STAR) {
      layer.addAnimation(innerRadiusAnimation);
      layer.addAnimation(innerRoundednessAnimation);
    }
    pointsAnimation.addUpdateListener(this);
    positionAnimation.addUpdateListener(this);
    rotationAnimation.addUpdateListener(this);
    outerRadiusAnimation.addUpdateListener(this);
    outerRoundednessAnimation.addUpdateListener(this);
    if (polystarType == PolystarShape.Type.STAR) {
      innerRadiusAnimation.addUpdateListener(this);
      innerRoundednessAnimation.addUpdateListener(this);
    }
  }

  /**
   * Clearing the flag keeps getPath from returning the stale shape, and invalidateSelf asks the
   * drawable to redraw.
   */
  private void markDirty() {
    pathValid = false;
    drawable.invalidateSelf();
  }

  @Override public void onValueChanged() {
    markDirty();
  }

  /**
   * Only SIMULTANEOUSLY trim paths found in contents are taken, and the preceding list is not
   * read. Listening to each one makes a trim change dirty this path too.
   */
  @Override public void resolveDependencies(List<NamedNode> contents, List<NamedNode> preceding) {
    for (int i = 0; i < contents.size(); i++) {
      NamedNode content = contents.get(i);
      if (content instanceof TrimPathContent) {
        TrimPathContent trimPath = (TrimPathContent) content;
        if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          trimPaths.addItem(trimPath);
          trimPath.addListener(this);
        }
      }
    }
  }

  @Override public String getName() {
    return name;
  }

  @Override public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    PathUtils2.addMatchingPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  private void buildStar() {
    // May be fractional: 5.5 draws five full points plus a half point.
    float numPoints = pointsAnimation.getValue().floatValue();

    double angle = rotationAnimation == null ? 0 : rotationAnimation.getValue().floatValue();

    // We need to rotate by -90 degrees so things start in the "unrotated" position.
    angle = Math.toRadians(angle - 90);

    // Angle between neighbouring outer tips; each tip-to-valley step uses half of it. Example: 5
    // points gives 72° per point and 36° per step.
    float anglePerPoint = (float) (((2 * Math.PI) / numPoints));
    float halfAnglePerPoint = anglePerPoint / 2.0f;
    // Example: 0.5 for 5.5 points, 0 for a whole count.
    float partialPointsFraction = numPoints - (int) numPoints;
    if (partialPointsFraction != 0) {
      // Example: 5.5 points gives about 65.45° per point and 32.73° per half step, so the start
      // turns by 0.5 × 32.73 ≈ 16.36°.
      angle += (1f - partialPointsFraction) * halfAnglePerPoint;
    }

    float outerRadius = this.outerRadiusAnimation.getValue();
    // Not null here, because buildStar only runs for STAR shapes.
    float innerRadius = this.innerRadiusAnimation.getValue();
    float innerRoundedness = 0;
    if (innerRoundednessAnimation != null) {
      // Converts a percentage to a fraction, e.g. 50 becomes 0.5; a missing animation leaves 0.
      innerRoundedness = innerRoundednessAnimation.getValue() / 100f;
    }
    float outerRoundedness = 0;
    if (outerRoundednessAnimation != null) {
      outerRoundedness = outerRoundednessAnimation.getValue() / 100f;
    }

    float x;
    float y;
    double currentAngle;
    float partialPointRadius = 0;
    if (partialPointsFraction != 0) {
      // A partial point starts between the inner and the outer radius.
      partialPointRadius = (outerRadius - innerRadius) * partialPointsFraction + innerRadius;
      x = (float) (partialPointRadius * Math.cos(angle));
      y = (float) (partialPointRadius * Math.sin(angle));
      path.moveTo(x, y);
      currentAngle = angle + anglePerPoint * partialPointsFraction / 2f;
    } else {
      // Start the star on the outer radius.
      x = (float) (outerRadius * Math.cos(angle));
      y = (float) (outerRadius * Math.sin(angle));
      path.moveTo(x, y);
      currentAngle = angle + halfAnglePerPoint;
    }

    // Two segments per point, one to a valley and one to a tip, with a partial point rounded up;
    // 5.5 points gives 12 iterations.
    double numIterations = Math.ceil(numPoints) * 2;
    // Starts false, so the first segment ends on the inner radius, because the path begins on the
    // outer radius or on the partial point.
    boolean longSegment = false;
    for (int i = 0; i < numIterations; i++) {
      float radius = longSegment ? outerRadius : innerRadius;
      float dTheta = halfAnglePerPoint;
      // For a partial star, the step after the second-to-last vertex is scaled by the fraction, so
      // the last vertex lands back at the start angle.
      if (partialPointRadius != 0 && i == numIterations - 2) {
        dTheta = anglePerPoint * partialPointsFraction / 2f;
      }
      // The closing vertex uses the partial-point radius so it meets the moveTo start.
      if (partialPointRadius != 0 && i == numIterations - 1) {
        radius = partialPointRadius;
      }
      float previousX = x;
      float previousY = y;
      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));

      // Straight edges only when neither radius is rounded; otherwise every segment becomes a
      // cubic curve.
      if (innerRoundedness == 0 && outerRoundedness == 0) {
        path.lineTo(x, y);
      } else {
        // Handles point along the tangent: the vertex's radial angle from atan2 minus 90°.
        float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2.0f);
        float cp1Dx = (float) Math.cos(cp1Theta);
        float cp1Dy = (float) Math.sin(cp1Theta);

        float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2.0f);
        float cp2Dx = (float) Math.cos(cp2Theta);
        float cp2Dy = (float) Math.sin(cp2Theta);

        // The handle at the previous vertex uses that vertex's own radius and roundedness; when
        // longSegment is true, the previous vertex was on the inner radius.
        float cp1Radius = longSegment ? innerRadius : outerRadius;
        float cp1Roundedness = longSegment ? innerRoundedness : outerRoundedness;
        float cp1Magnitude = cp1Radius * cp1Roundedness * POLYSTAR_MAGIC_NUMBER;
        float cp1x = cp1Dx * cp1Magnitude;
        float cp1y = cp1Magnitude * cp1Dy;

        float cp2Radius = longSegment ? outerRadius : innerRadius;
        float cp2Roundedness = longSegment ? outerRoundedness : innerRoundedness;
        float cp2Magnitude = cp2Radius * cp2Roundedness * POLYSTAR_MAGIC_NUMBER;
        float cp2x = cp2Dx * cp2Magnitude;
        float cp2y = cp2Magnitude * cp2Dy;

        // Balance out the roundedness of partial stars.
        if (partialPointsFraction != 0) {
          // Scale down the start handle of the first segment and the end handle of the last one,
          // both on the partial point, so its rounding stays in proportion to its size.
          if (i == 0) {
            cp1x *= partialPointsFraction;
            cp1y *= partialPointsFraction;
          } else if (i == numIterations - 1) {
            cp2x *= partialPointsFraction;
            cp2y *= partialPointsFraction;
          }
        }

        path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
      }

      currentAngle += dTheta;
      longSegment = !longSegment;
    }

    PointF position = positionAnimation.getValue();
    // Vertices are computed around the origin and then shifted to the animated position.
    path.offset(position.x, position.y);
    path.close();
  }

  private void buildPolygon() {
    // Polygons use whole points only, so 5.7 becomes 5.
    int numPoints = (int) Math.floor(pointsAnimation.getValue().floatValue());

    double currentAngle;
    double angle = rotationAnimation == null ? 0 : rotationAnimation.getValue().floatValue();

    // We need to rotate by -90 degrees so things start in the "unrotated" position.
    angle = Math.toRadians(angle - 90);

    float roundedness = outerRoundednessAnimation.getValue() / 100f;
    float radius = outerRadiusAnimation.getValue();
    float x = (float) (radius * Math.cos(angle));
    float y = (float) (radius * Math.sin(angle));
    path.moveTo(x, y);
    // Example: 6 points gives 60° steps. The loop draws numPoints segments, and the last one ends
    // back at the starting vertex.
    double anglePerPoint = (float) ((2 * Math.PI) / numPoints);
    currentAngle = angle + anglePerPoint;
    double numIterations = Math.ceil(numPoints);
    for (int i = 0; i < numIterations; i++) {
      float previousX = x;
      float previousY = y;
      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));

      if (roundedness != 0) {
        float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
        float cp1Dx = (float) Math.cos(cp1Theta);
        float cp1Dy = (float) Math.sin(cp1Theta);

        float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
        float cp2Dx = (float) Math.cos(cp2Theta);
        float cp2Dy = (float) Math.sin(cp2Theta);

        // One magnitude serves both handles because every polygon vertex sits on the same radius.
        float cpMagnitude = radius * roundedness * POLYGON_MAGIC_NUMBER;

        path.cubicTo(previousX - cp1Dx * cpMagnitude, previousY - cp1Dy * cpMagnitude,
            x + cp2Dx * cpMagnitude, y + cpMagnitude * cp2Dy, x, y);
      } else {
        path.lineTo(x, y);
      }
      currentAngle += anglePerPoint;
    }

    PointF position = positionAnimation.getValue();
    path.offset(position.x, position.y);
    path.close();
  }

  @Override public Path getPath() {
    // The cached path is returned until an animation or trim-path change calls markDirty.
    if (pathValid) {
      return path;
    }

    path.reset();

    // A hidden shape yields an empty path, which is still cached as valid.
    if (hidden) {
      pathValid = true;
      return path;
    }

    switch (polystarType) {
      case STAR:
        buildStar();
        break;
      case POLYGON:
        buildPolygon();
        break;
      // Any other type leaves the path empty.
      default:
        break;
    }
    path.close();
    // Trimming runs after the shape is complete and offset to its position.
    trimPaths.applyTo(path);
    pathValid = true;
    return path;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> void addValueCallback(
      T property, @Nullable LottieValueCallback<T> callback) {
    // Properties are matched by identity against the Defaults constants. The inner radius and
    // roundedness are accepted only when their animations exist, that is for stars, and an
    // unmatched property changes nothing.
    if (property == Defaults.FLOAT_6) {
      pointsAnimation.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == Defaults.FLOAT_7) {
      rotationAnimation.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == Defaults.FIFTH_POINT) {
      positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
    } else if (property == Defaults.FLOAT_8 && innerRadiusAnimation != null) {
      innerRadiusAnimation.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == Defaults.FLOAT_9) {
      outerRadiusAnimation.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == Defaults.FLOAT_10 && innerRoundednessAnimation != null) {
      innerRoundednessAnimation.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == Defaults.FLOAT_11) {
      outerRoundednessAnimation.setValueCallback((LottieValueCallback<Float>) callback);
    }
  }
}
