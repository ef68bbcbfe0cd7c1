/*
 * Integer evaluator whose interpolation delegates to PathUtils2.lerpInt; both constructors pass
 * the start value, end value and optional Interpolator straight to InterpolatingEvaluator.
 */
package unnamed;

import android.view.animation.Interpolator;

public class IntegerEvaluator extends InterpolatingEvaluator<Integer> {
    public IntegerEvaluator(Integer startValue, Integer endValue) {
        super(startValue, endValue);
    }

    public IntegerEvaluator(Integer startValue, Integer endValue, Interpolator interpolator) {
        super(startValue, endValue, interpolator);
    }

    @Override
    public Integer interpolate(Integer startValue, Integer endValue, float fraction) {
        return PathUtils2.lerpInt(startValue, endValue, fraction);
    }
}
