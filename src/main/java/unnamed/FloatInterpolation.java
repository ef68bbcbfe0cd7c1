/*
 * Interpolates between two Float values with PathUtils2.lerpFloat inside InterpolatingEvaluator.
 * The optional Interpolator goes to the superclass.
 */
package unnamed;

import android.view.animation.Interpolator;

public class FloatInterpolation extends InterpolatingEvaluator<Float> {

    public FloatInterpolation(Float start, Float stop) {
        super(start, stop);
    }

    public FloatInterpolation(Float start, Float stop, Interpolator interpolator) {
        super(start, stop, interpolator);
    }

    @Override
    public Float interpolate(Float start, Float stop, float currentFraction) {
        return PathUtils2.lerpFloat(start, stop, currentFraction);
    }

}
