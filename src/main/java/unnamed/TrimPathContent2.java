/*
 * Supplies a cached shape path that follows a keyframe animation and has simultaneous trim paths
 * applied to it. The constructor registers the shape animation on the layer and listens for its
 * changes. resolveDependencies also subscribes to earlier trim contents of the simultaneous type.
 * Any such change clears the cache flag and asks the drawable to redraw, and the next getPath call
 * rebuilds the path.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class TrimPathContent2 implements PathProvider, BaseKeyframeAnimation.AnimationListener {
    private final LottieDrawable drawable;
    private final boolean hidden;
    private final String name;
    private final Path path = new Path();
    private final BaseKeyframeAnimation<?, Path> trimAnimation;
    private final PathModifierList trimPathsCollector = new PathModifierList();
    // true while path holds the current shape
    private boolean pathDirty;

    public TrimPathContent2(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapePath shapeTrimPath) {
        this.name = shapeTrimPath.getName();
        // When the shape's isReversed() flag is set, getPath always yields an empty path.
        this.hidden = shapeTrimPath.isReversed();
        this.drawable = lottieDrawable;
        this.trimAnimation = shapeTrimPath.getShapeData().createAnimation();
        baseLayer.addAnimation(this.trimAnimation);
        this.trimAnimation.addUpdateListener(this);
    }

    private void invalidate() {
        // Clearing the flag forces the next getPath to rebuild instead of returning the stale
        // cached path.
        this.pathDirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public void resolveDependencies(List<NamedNode> beforeContents, List<NamedNode> afterContents) {
        for (int i = 0; i < beforeContents.size(); i++) {
            NamedNode content = beforeContents.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                // Only trim paths of the simultaneous type are collected and listened to, so their
                // changes also rebuild this path.
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.trimPathsCollector.addItem(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        if (this.pathDirty) {
            return this.path;
        }
        this.path.reset();
        if (this.hidden) {
            this.pathDirty = true;
            return this.path;
        }
        Path trimAnimation = this.trimAnimation.getValue();
        // With no animated value yet, the reset empty path is returned and the flag stays false,
        // so the next call tries again.
        if (trimAnimation == null) {
            return this.path;
        }
        this.path.set(trimAnimation);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        // Trims are applied to the copy held in path after the fill type is set, leaving the
        // animation's own value untouched.
        this.trimPathsCollector.applyTo(this.path);
        this.pathDirty = true;
        return this.path;
    }
}
