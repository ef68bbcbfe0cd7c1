/*
 * An immutable description of a Lottie rectangle: its name, its animatable position and size, a
 * corner radius and a hidden flag. resolveContent turns it into a RectangleContent bound to the
 * given drawable and layer. That content receives this shape itself and reads these values through
 * the getters.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.layer.BaseLayer;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape implements AnimationContentResolver {

    private final String name;
    private final AnimatableValue<PointF, PointF> position;
    private final AnimatableValue<PointF, PointF> size;
    private final AnimatableFloatValue cornerRadius;
    private final boolean hidden;

    public RectangleShape(String name, AnimatableValue<PointF, PointF> position,
                          AnimatableValue<PointF, PointF> size,
                          AnimatableFloatValue cornerRadius, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }


    public AnimatableFloatValue getCornerRadius() {
        return cornerRadius;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }


    @Override
    public NamedNode resolveContent(LottieDrawable drawable, BaseLayer layer) {
        // A new content object is created on every call, so each resolution gets its own instance.
        return new RectangleContent(drawable, layer, this);
    }

    public boolean isHidden() {
        return hidden;
    }
    public String getName() {
        return name;
    }
    public AnimatableValue<PointF, PointF> getSize() {
        return size;
    }

    @Override
    public String toString() {
        // The name, corner radius and hidden flag are left out, so shapes that differ only in
        // those print the same.
        return "RectangleShape{" +
                "position=" + position +
                ", size=" + size +
                '}';
    }
}
