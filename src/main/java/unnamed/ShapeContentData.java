/*
 * Holds an ellipse's parsed properties in final fields. When Lottie resolves a layer's contents,
 * it builds an EllipseContent for the given drawable and layer and passes this object along with
 * them. The data is never changed after construction, so one parsed shape can back several
 * contents.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.layer.BaseLayer;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

/**
 * An ellipse read by ShapeContentParser: its name, position and size, drawn reversed or not, hidden or not.
 */
public class ShapeContentData implements AnimationContentResolver {
    private final String name;
    /**
     * Position takes any animatable point value, while size has the concrete
     * PointKeyframeAnimation2 type.
     */
    private final AnimatableValue<PointF, PointF> position;
    private final PointKeyframeAnimation2 size;
    private final boolean reversed;
    private final boolean hidden;

    public ShapeContentData(String name, AnimatableValue<PointF, PointF> position, PointKeyframeAnimation2 size,
                            boolean reversed, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
        this.hidden = hidden;
    }

    @Override
    public NamedNode resolveContent(LottieDrawable drawable, BaseLayer layer) {
        // A new content object is built on every call; none is cached here.
        return new EllipseContent(drawable, layer, this);
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public PointKeyframeAnimation2 getSize() {
        return size;
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean isHidden() {
        return hidden;
    }
}
