/*
 * Holds a named, indexed shape path with its animated path data and a reversed flag. It turns
 * itself into a TrimPathContent2 for a given drawable and layer.
 */
package unnamed;

import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.LottieDrawable;

public class ShapePath implements AnimationContentResolver {
    private final String name;
    private final int index;
    private final PathValueAnimator shapeData;
    private final boolean reversed;

    public ShapePath(String name, int index, PathValueAnimator shapeData, boolean reversed) {
        this.name = name;
        this.index = index;
        this.shapeData = shapeData;
        this.reversed = reversed;
    }

    public String getName() {
        return name;
    }

    public boolean isReversed() {
        return reversed;
    }

    @Override
    public NamedNode resolveContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        // Each call creates a new content object with this ShapePath as its source.
        return new TrimPathContent2(lottieDrawable, baseLayer, this);
    }

    public PathValueAnimator getShapeData() {
        return shapeData;
    }

    @Override
    public String toString() {
        return "ShapePath{" +
                "name=" + name +
                ", index=" + index +
                '}';
    }
}
