/*
 * Builds and caches the outline of a rectangle, with corners rounded up to a clamped radius, for a
 * Lottie layer from three keyframe animations: position of the centre, size and corner radius. The
 * constructor adds the animations to the layer and listens to them. Any value change clears the
 * cache flag and asks the drawable to redraw, so the next getPath call rebuilds the outline.
 * resolveDependencies picks simultaneous trim paths out of the given nodes, and they are applied
 * to each rebuilt path. addValueCallback lets callers override the three animated properties.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.KeyPath;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class RectangleContent implements BaseKeyframeAnimation.AnimationListener, DownloadServiceInterface, PathProvider {
  private final LottieDrawable lottieDrawable;
  private final Path path = new Path();
  private final RectF rect = new RectF();
  private final String name;
  private final boolean hidden;
  private final BaseKeyframeAnimation<?, PointF> sizeAnimation;
  private final BaseKeyframeAnimation<?, PointF> positionAnimation;
  private final BaseKeyframeAnimation<?, Float> cornerRadiusAnimation;
  /**
   * Starts false, so the first getPath call always builds the outline.
   */
  private boolean isPathValid;

  private final PathModifierList trimPaths = new PathModifierList();

  public RectangleContent(LottieDrawable lottieDrawable, BaseLayer layer, RectangleShape rectShape) {
    this.name = rectShape.getName();
    this.hidden = rectShape.isHidden();
    this.lottieDrawable = lottieDrawable;


    positionAnimation = rectShape.getPosition().createAnimation();
    sizeAnimation = rectShape.getSize().createAnimation();
    cornerRadiusAnimation = rectShape.getCornerRadius().createAnimation();

    layer.addAnimation(positionAnimation);
    layer.addAnimation(sizeAnimation);
    layer.addAnimation(cornerRadiusAnimation);

    positionAnimation.addUpdateListener(this);
    sizeAnimation.addUpdateListener(this);
    cornerRadiusAnimation.addUpdateListener(this);
  }

  /**
   * Runs on every change from the three animations and from each collected trim path, since all of
   * them hold this object as listener.
   */
  private void invalidate() {
    isPathValid = false;
    lottieDrawable.invalidateSelf();
  }

  @Override // AnimationListener
  public void onValueChanged() {
    invalidate();
  }

  @Override
  public void resolveDependencies(List<NamedNode> namedNodeList, List<NamedNode> normalChildToApplySharedAttr) {
    for (int i = 0; i < namedNodeList.size(); i++) {
      NamedNode NamedNode = namedNodeList.get(i);
      // Only trim paths of type SIMULTANEOUSLY are kept. Every other node is ignored here.
      if (NamedNode instanceof TrimPathContent) {
        TrimPathContent trimPath = (TrimPathContent) NamedNode;
        if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          trimPaths.addItem(trimPath);
          trimPath.addListener(this);
        }
      }
    }
  }


  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    PathUtils2.addMatchingPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public Path getPath() {
    // The same Path instance is returned and later reset in place, so a caller holding it sees it
    // change on the next rebuild.
    if (isPathValid) {
      return path;
    }
    path.reset();

    // A hidden shape caches an empty path and skips reading the animations.
    if (hidden) {
      isPathValid = true;
      return path;
    }
    PointF size = sizeAnimation.getValue();
    float halfWidth = size.x / 2f;
    float halfHeight = size.y / 2f;
    float radius = cornerRadiusAnimation == null ? 0f : ((FloatKeyframeAnimation) cornerRadiusAnimation).getFloatValue();
    // The radius is clamped to half the shorter side. For a size of 100x40 and a radius of 30, the
    // maximum is 20, so the short sides become full semicircles.
    float maxRadius = Math.min(halfWidth, halfHeight);
    if (radius > maxRadius) {
      radius = maxRadius;
    }

    PointF position = positionAnimation.getValue();
    // Starts at the right edge just below the top corner and walks right, bottom, left, then top.
    // With y growing downward, each 90-degree arc turns from one edge into the next.
    path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
    path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
    if (radius > 0) {
      // Each corner arc is drawn inside a 2r by 2r square tucked into that corner. Its start angle
      // of 0, 90, 180 or 270 degrees matches the corner being rounded.
      rect.set(
          position.x + halfWidth - 2 * radius,
          position.y + halfHeight - 2 * radius,
          position.x + halfWidth,
          position.y + halfHeight);
      path.arcTo(rect, 0, 90, false);
    }
    path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
    if (radius > 0) {
      rect.set(
          position.x - halfWidth,
          position.y + halfHeight - 2 * radius,
          position.x - halfWidth + 2 * radius,
          position.y + halfHeight);
      path.arcTo(rect, 90, 90, false);
    }
    path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
    if (radius > 0) {
      rect.set(
          position.x - halfWidth,
          position.y - halfHeight,
          position.x - halfWidth + 2 * radius,
          position.y - halfHeight + 2 * radius);
      path.arcTo(rect, 180, 90, false);
    }
    path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
    if (radius > 0) {
      rect.set(
          position.x + halfWidth - 2 * radius,
          position.y - halfHeight,
          position.x + halfWidth,
          position.y - halfHeight + 2 * radius);
      path.arcTo(rect, 270, 90, false);
    }
    path.close();


    // Trim paths apply to the closed outline, after every edge and arc is in place.
    trimPaths.applyTo(path);

    isPathValid = true;
    return path;
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    // Properties are matched by identity against the Defaults constants. Any other property is
    // ignored, and each callback is cast unchecked to the matching value type.
    if (property == Defaults.FOURTH_POINT) {
      sizeAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
    } else if (property == Defaults.FIFTH_POINT) {
      positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
    } else if (property == Defaults.FLOAT_ZERO) {
      cornerRadiusAnimation.setValueCallback((LottieValueCallback<Float>) callback);
    }
  }
}
