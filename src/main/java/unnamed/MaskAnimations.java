/*
 * Creates one path animation and one opacity animation for each Mask it receives. It keeps three
 * lists aligned by index, so entry i of getMaskPaths and of getMaskOpacities belongs to
 * getMasks().get(i).
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import android.graphics.Path;

import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

public class MaskAnimations {
  private final List<BaseKeyframeAnimation<ShapeData, Path>> maskPaths;
  private final List<BaseKeyframeAnimation<Integer, Integer>> maskOpacities;
  private final List<Mask> masks;

  public MaskAnimations(List<Mask> masks) {
    this.masks = masks;
    // The caller's list is kept by reference. The two animation lists are new and presized to its
    // length.
    maskPaths = new ArrayList<>(masks.size());
    maskOpacities = new ArrayList<>(masks.size());
    for (int i = 0; i < masks.size(); i++) {
      maskPaths.add(masks.get(i).getMaskPath().createAnimation());
      maskOpacities.add(masks.get(i).getOpacity().createAnimation());
    }
  }

  public List<Mask> getMasks() {
    return masks;
  }

  /**
   * Returns the internal list itself, so callers share it with this object.
   */
  public List<BaseKeyframeAnimation<ShapeData, Path>> getMaskPaths() {
    return maskPaths;
  }

  public List<BaseKeyframeAnimation<Integer, Integer>> getMaskOpacities() {
    return maskOpacities;
  }
}
