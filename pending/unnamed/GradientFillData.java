/*
 * Holds the settings of one gradient fill: gradient type, path fill type, animated colors,
 * opacity, start and end points, a name, an optional highlight length and angle, and a hidden
 * flag. Each value is set once in the constructor and read back through getters. To resolve
 * content, it returns a new l1ll11 built from the drawable, the layer and this object, typed as a
 * NamedNode.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;

public class GradientFillData implements AnimationContentResolver {
    private final GradientType gradientType;
    private final Path.FillType fillType;
    private final PathKeyframeAnimator gradientColor;
    private final AnimatableIntegerValue opacity;
    private final PointKeyframeAnimation2 startPoint;
    private final PointKeyframeAnimation2 endPoint;
    private final String name;
    /**
     * Nullable, unlike the other animated values. The constructor stores whatever reference it is
     * given without checking it.
     */
    @Nullable
    private final AnimatableFloatValue highlightLength;
    @Nullable
    private final AnimatableFloatValue highlightAngle;
    private final boolean hidden;

    /**
     * The name comes first here, so the parameter order differs from the field order. Callers must
     * follow this signature, not the field list. Every argument is stored as the reference passed
     * in, with no checks.
     */
    public GradientFillData(final String name, final GradientType gradientType, final Path.FillType fillType, final PathKeyframeAnimator gradientColor, final AnimatableIntegerValue opacity, final PointKeyframeAnimation2 startPoint, final PointKeyframeAnimation2 endPoint, final AnimatableFloatValue highlightLength, final AnimatableFloatValue highlightAngle, final boolean hidden) {
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.name = name;
        this.highlightLength = highlightLength;
        this.highlightAngle = highlightAngle;
        this.hidden = hidden;
    }

    public PointKeyframeAnimation2 getStartPoint() {
        return this.startPoint;
    }

    public AnimatableIntegerValue getOpacity() {
        return this.opacity;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public PointKeyframeAnimation2 getEndPoint() {
        return this.endPoint;
    }

    public PathKeyframeAnimator getGradientColor() {
        return this.gradientColor;
    }

    public String getName() {
        return this.name;
    }

    public Path.FillType getFillType() {
        return this.fillType;
    }

    public GradientType getGradientType() {
        return this.gradientType;
    }

    /**
     * A new object is built on each call. Each layer that resolves this data gets its own
     * instance, and all of them share this object's settings.
     */
    @Override
    public NamedNode resolveContent(final LottieDrawable lottieDrawable, final BaseLayer baseLayer) {
        return new l1ll11(lottieDrawable, baseLayer, this);
    }
}
