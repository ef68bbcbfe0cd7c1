/*
 * Holds the fixed description of an animated gradient stroke for the Lottie renderer: gradient
 * type and colors, start and end points, opacity, width, cap, join, miter limit and an optional
 * dash pattern with offset. The constructor stores each value once, and the getters hand them back
 * unchanged, so an instance stays as it was built. resolveContent turns this description into
 * drawable content by passing itself, with the drawable and layer, to a new GradientStrokeContent,
 * which can read the values back through the getters.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.GradientStrokeContent;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

public class GradientStroke implements AnimationContentResolver {
    private final GradientType   gradientType;
    private final AnimatableIntegerValue opacity;
    private final PathKeyframeAnimator gradientColor;
    private final PointKeyframeAnimation2 startPoint;
    private final PointKeyframeAnimation2 endPoint;
    private final AnimatableFloatValue                  width;
    private final ShapeStroke.LineCapType   capType;
    private final ShapeStroke.LineJoinType  joinType;
    private final float miterLimit;
    /**
     * The list reference given to the constructor is kept as is, so later changes the caller makes
     * to that list show through getDashPattern.
     */
    private final List<AnimatableFloatValue> dashPattern;
    /**
     * Null when no dash offset was supplied, so callers of getOffset must check for it.
     */
    @Nullable
    private final AnimatableFloatValue offset;
    private final String name;
    private final boolean hidden;

    /**
     * The parameters come in a different order than the fields, and lineDashPattern is stored as
     * dashPattern. No argument is checked for null here.
     */
    public GradientStroke(String name,
                          GradientType gradientType,
                          PathKeyframeAnimator gradientColor,
                          AnimatableIntegerValue opacity,
                          PointKeyframeAnimation2 startPoint,
                          PointKeyframeAnimation2 endPoint,
                          AnimatableFloatValue width,
                          ShapeStroke.LineCapType capType,
                          ShapeStroke.LineJoinType joinType,
                          float miterLimit,
                          List<AnimatableFloatValue> lineDashPattern,
                          @Nullable AnimatableFloatValue offset,
                          boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.dashPattern = lineDashPattern;
        this.offset = offset;
        this.hidden = hidden;
    }

    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    public List<AnimatableFloatValue> getDashPattern() {
        return dashPattern;
    }

    public ShapeStroke.LineJoinType getJoinType() {
        return joinType;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public ShapeStroke.LineCapType getCapType() {
        return capType;
    }

    public PointKeyframeAnimation2 getEndPoint() {
        return endPoint;
    }

    public boolean isHidden() {
        return hidden;
    }

    public PointKeyframeAnimation2 getStartPoint() {
        return startPoint;
    }

    /**
     * Builds a new GradientStrokeContent on every call rather than caching one, so each caller
     * gets its own content bound to the given drawable and layer.
     */
    @Override
    public Content resolveContent(final LottieDrawable lottieDrawable, AnimationLayer layer) {
        return new GradientStrokeContent(lottieDrawable, layer, this);
    }

    public GradientType getGradientType() {
        return gradientType;
    }

    @Nullable
    public AnimatableFloatValue getOffset() {
        return offset;
    }

    public PathKeyframeAnimator getGradientColor() {
        return gradientColor;
    }

    public AnimatableFloatValue getWidth() {
        return width;
    }

    public String getName() {
        return name;
    }
}
