/*
 * Turns touch progress into a value of type T: the overall progress is shaped by an Interpolator,
 * linear unless one is supplied, and the subclass's interpolate then blends the fixed start and
 * end values by that fraction.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class InterpolatingEvaluator<T>
		extends ObservableValue<T>
{
	private final T			startValue;
	private final T			endValue;
	private final Interpolator	interpolator;
	
	public InterpolatingEvaluator(T startValue, T endValue)
	{
		this(startValue, endValue, new LinearInterpolator());
	}
	
	public InterpolatingEvaluator(T startValue, T endValue, Interpolator interpolator)
	{
		this.startValue = startValue;
		this.endValue = endValue;
		this.interpolator = interpolator;
	}
	
	
	public abstract T interpolate(T from, T to, float progress);
	
	@Override
	public T getValue(TouchInfo<T> touchInfo)
	{
		// Subclasses receive the shaped fraction, not the raw touch progress.
		final float progress = interpolator.getInterpolation(touchInfo.getOverallProgress());
		return interpolate(startValue, endValue, progress);
	}
}
