/*
 * Holds five animatable values: an IntegerPipe background and four AnimatableFloatValue layers.
 * They are set once in the constructor, and the getters return the same references. Nothing is
 * copied or checked, so a value passed as null stays null.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

public class AdLayerSet {
    private final IntegerPipe background;
    private final AnimatableFloatValue foreground;
    private final AnimatableFloatValue overlay;
    private final AnimatableFloatValue badge;
    private final AnimatableFloatValue footer;

    public AdLayerSet(IntegerPipe background, AnimatableFloatValue foreground, AnimatableFloatValue overlay, AnimatableFloatValue badge, AnimatableFloatValue footer) {
        this.background = background;
        this.foreground = foreground;
        this.overlay = overlay;
        this.badge = badge;
        this.footer = footer;
    }


    public AnimatableFloatValue getOverlay() {
        return overlay;
    }

    public AnimatableFloatValue getForeground() {
        return foreground;
    }

    public IntegerPipe getBackground() {
        return background;
    }

    public AnimatableFloatValue getBadge() {
        return badge;
    }

    public AnimatableFloatValue getFooter() {
        return footer;
    }
}
