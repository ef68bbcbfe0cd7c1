/*
 * Immutable description of a shape group: a name, start and end animatable float values, an
 * animatable transform and a hidden flag, all fixed by the constructor and exposed through
 * getters. As an AnimationContentResolver it turns itself into drawable content on request.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.layer.BaseLayer;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class ShapeGroup2 implements AnimationContentResolver {
    private final String name;
    private final AnimatableFloatValue start;
    private final AnimatableFloatValue end;
    private final AnimatableTransform transform;

    private final boolean hidden;

    public ShapeGroup2(String name, AnimatableFloatValue start, AnimatableFloatValue end,
                       AnimatableTransform transform, boolean hidden) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.transform = transform;
        this.hidden = hidden;
    }

    public AnimatableFloatValue getStart() {
        return start;
    }

    public AnimatableFloatValue getEnd() {
        return end;
    }

    /**
     * Builds a new ShapeContentGroup on every call, handing it the drawable, the owning layer and
     * this object itself. The annotation allows a null result, though this body never returns one.
     */
    @Nullable
    @Override public NamedNode resolveContent(LottieDrawable d, BaseLayer layer) {
        return new ShapeContentGroup(d, layer, this);
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getName() {
        return name;
    }

    public AnimatableTransform getTransform() {
        return transform;
    }

}
