/*
 * Holds the fixed settings of one shape fill: its name, fill rule, optional color and opacity, and
 * hidden flag. When asked to resolve content, it builds a FillContent that draws with these
 * settings for a given drawable and layer.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.animation.content.FillContent;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class ShapeFill implements AnimationContentResolver {
    private final boolean fillEnabled;
    /**
     * Null when no color is set, so callers of getColor must check for null before use.
     */
    @Nullable
    private final IntegerPipe color;
    private final Path.FillType fillType;
    private final boolean hidden;
    @Nullable
    private final AnimatableIntegerValue opacity;
    private final String name;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, @Nullable IntegerPipe color, @Nullable AnimatableIntegerValue opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Nullable
    public IntegerPipe getColor() {
        return this.color;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Passes this object itself to the new content, and a new FillContent is created on every
     * call.
     */
    @Override // unnamed.AnimationContentResolver
    public NamedNode resolveContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return new FillContent(lottieDrawable, baseLayer, this);
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public Path.FillType getFillType() {
        return this.fillType;
    }

    @Nullable
    public AnimatableIntegerValue getOpacity() {
        return this.opacity;
    }

    /**
     * Reports only fillEnabled; the color label is written with no value after it.
     */
    @Override
    public String toString() {
        return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + "}";
    }
}
