/*
 * Builds an Android Path for an animated Lottie ellipse from size and position keyframe
 * animations, drawing it as four cubic Bézier quarter arcs. The constructor registers both
 * animations with the layer and listens to their updates. Any update calls invalidate, which
 * clears pathDirty and asks the drawable to redraw. getPath returns the cached path while
 * pathDirty is true; otherwise it rebuilds the path, applies the trim paths gathered in
 * resolveDependencies, and sets the flag again.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.KeyPath;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class EllipseContent implements PathProvider, BaseKeyframeAnimation.AnimationListener, DownloadServiceInterface {
  /**
   * Multiplies each half-axis to get the control-point distance for a quarter arc. For example,
   * halfWidth 50 gives cpW = 0.55228 × 50 ≈ 27.61.
   */
  private static final float KAPPA = 0.55228F;

  private final Path path = new Path();
  private final PathModifierList trimPaths = new PathModifierList();

  private final String name;
  private final LottieDrawable drawable;

  private final BaseKeyframeAnimation<?, PointF> sizeAnimation;
  private final BaseKeyframeAnimation<?, PointF> positionAnimation;

  /**
   * True means the cached path is current; getPath sets it after building and invalidate clears
   * it.
   */
  private boolean pathDirty;

  private final ShapeContentData ellipseShape;

  public EllipseContent(LottieDrawable drawable, BaseLayer layer, ShapeContentData ellipseShape) {
    this.name = ellipseShape.getName();
    this.drawable = drawable;
    this.sizeAnimation = ellipseShape.getSize().createAnimation();
    this.positionAnimation = ellipseShape.getPosition().createAnimation();
    this.ellipseShape = ellipseShape;

    layer.addAnimation(sizeAnimation);
    layer.addAnimation(positionAnimation);
    sizeAnimation.addUpdateListener(this);
    positionAnimation.addUpdateListener(this);
  }

  private void invalidate() {
    // Clearing the flag makes the next getPath rebuild from the latest animation values.
    pathDirty = false;
    drawable.invalidateSelf();
  }

  @Override public void resolveDependencies(List<NamedNode> contents, List<NamedNode> otherContents) {
    for (int i = 0; i < contents.size(); i++) {
      NamedNode content = contents.get(i);
      if (content instanceof TrimPathContent) {
        TrimPathContent trimPath = (TrimPathContent) content;
        // Only SIMULTANEOUSLY trim paths are collected. Subscribing to them means a trim change
        // also calls invalidate.
        if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          trimPaths.addItem(trimPath);
          trimPath.addListener(this);
        }
      }
    }
  }

  @Override public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    PathUtils2.addMatchingPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override public String getName() {
    return name;
  }

  @Override public Path getPath() {
    if (pathDirty) {
      return path;
    }

    path.reset();

    // A hidden shape yields an empty path, which is also marked as cached.
    if (ellipseShape.isHidden()) {
      pathDirty = true;
      return path;
    }

    // Example: size (100, 60) gives halfWidth 50, halfHeight 30, cpW ≈ 27.61 and cpH ≈ 16.57.
    PointF size = sizeAnimation.getValue();
    float halfWidth = size.x / 2f;
    float halfHeight = size.y / 2f;
    float cpW = KAPPA * halfWidth;
    float cpH = KAPPA * halfHeight;

    path.reset();

    // Both branches start at the top point (0, -halfHeight). The reversed branch goes left first,
    // counterclockwise on a y-down canvas; the other goes right first, clockwise.
    if (ellipseShape.isReversed()) {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 - cpW, -halfHeight, -halfWidth, 0 - cpH, -halfWidth, 0);
      path.cubicTo(-halfWidth, 0 + cpH, 0 - cpW, halfHeight, 0, halfHeight);
      path.cubicTo(0 + cpW, halfHeight, halfWidth, 0 + cpH, halfWidth, 0);
      path.cubicTo(halfWidth, 0 - cpH, 0 + cpW, -halfHeight, 0, -halfHeight);
    } else {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 + cpW, -halfHeight, halfWidth, 0 - cpH, halfWidth, 0);
      path.cubicTo(halfWidth, 0 + cpH, 0 + cpW, halfHeight, 0, halfHeight);
      path.cubicTo(0 - cpW, halfHeight, -halfWidth, 0 + cpH, -halfWidth, 0);
      path.cubicTo(-halfWidth, 0 - cpH, 0 - cpW, -halfHeight, 0, -halfHeight);
    }

    // The ellipse is built around the origin and then moved, so the position value is its centre.
    PointF position = positionAnimation.getValue();
    path.offset(position.x, position.y);
    path.close();

    // Trimming runs last, on the moved and closed path.
    trimPaths.applyTo(path);

    pathDirty = true;
    return path;
  }

  @Override public void onValueChanged() {
    invalidate();
  }

  @Override public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    // Properties are matched by identity (==): THIRD_POINT overrides size and FIFTH_POINT
    // overrides position. Any other property is ignored.
    if (property == Defaults.THIRD_POINT) {
      sizeAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
    } else if (property == Defaults.FIFTH_POINT) {
      positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
    }
  }
}
