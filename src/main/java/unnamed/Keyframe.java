/*
 * Holds one segment of a Lottie animation: the start and end values, the frame range they cover,
 * and either one interpolator or separate X and Y interpolators. Start and end progress are
 * derived from the composition's start frame and duration frames, and they are cached on first
 * use. Float and int casts of the values are cached the same way, with sentinel values marking
 * entries not yet computed. A keyframe built from a single value has no composition, so its
 * progress spans 0 to 1 and it counts as static.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

/**
 * Data class to hold each key frame of an animation. An animation is a list of Keyframes with
 * interpolation between each key frame through time.
 */
public class Keyframe<T> {
  @Nullable
  private final LottieComposition composition;
  @Nullable
  public final T startValue;
  @Nullable
  public T endValue;

  @Nullable
  public final Interpolator interpolator;
  /**
   * Sentinels for the caches below. A real value equal to one of them is simply cast again on each
   * call, with the same result.
   */
  private static final float NO_FLOAT_VALUE = -3987645.8f;
  private static final int NO_INT_VALUE = 784923401;
  private float cachedStartFloatValue = NO_FLOAT_VALUE;
  private float cachedEndFloatValue = NO_FLOAT_VALUE;
  private int cachedStartIntValue = NO_INT_VALUE;
  private int cachedEndIntValue = NO_INT_VALUE;

  // Separate X and Y interpolators; null when only a single interpolator is given.
  @Nullable
  public final Interpolator interpolatorX;
  @Nullable
  public final Interpolator interpolatorY;

  public PointF pathStartPoint = null;
  public PointF pathEndPoint = null;

  // The normalized progress value at {@link #startFrame}.
  private float startProgress = Float.MIN_VALUE;
  // The normalized progress value at {@link #endFrame}.
  private float endProgress = Float.MIN_VALUE;
  public final float startFrame;
  @Nullable
  public Float endFrame;

  /**
   * Single-interpolator form; both axis interpolators stay null.
   */
  public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.interpolatorX = null;
    this.interpolatorY = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Split-axis form; interpolator stays null, so isStatic is false as soon as either axis
   * interpolator is non-null.
   */
  public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.interpolatorX = xInterpolator;
    this.interpolatorY = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.interpolatorX = xInterpolator;
    this.interpolatorY = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Constant keyframe: start and end share the value, and the composition is null, so
   * getStartProgress returns 0 and getEndProgress returns 1 whatever the frame bounds.
   */
  public Keyframe(T value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.interpolatorX = null;
    this.interpolatorY = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * True only when all three interpolators are null, as for the single-value constructor.
   */
  public boolean isStatic() {
    return this.interpolator == null && this.interpolatorX == null && this.interpolatorY == null;
  }

  public float getStartProgress() {
    if (this.composition == null) {
      return 0.0f;
    } else {
      // Float.MIN_VALUE marks the value as not yet computed. Example: startFrame 30, composition
      // start 0 and 60 duration frames give 30 / 60 = 0.5.
      if (this.startProgress == Float.MIN_VALUE) {
        this.startProgress = (this.startFrame - this.composition.getStartFrame())
            / this.composition.getDurationFrames();
      }

      return this.startProgress;
    }
  }

  public float getEndProgress() {
    if (this.composition == null) {
      return 1.0f;
    } else {
      if (this.endProgress == Float.MIN_VALUE) {
        // A null endFrame runs to the end of the composition, giving 1.0. Otherwise frames 30 to
        // 45 over 60 duration frames give 0.5 + 15 / 60 = 0.75.
        if (this.endFrame == null) {
          this.endProgress = 1.0f;
        } else {
          float startProgress = this.getStartProgress();
          float durationProgress = (this.endFrame - this.startFrame) / this.composition.getDurationFrames();
          this.endProgress = startProgress + durationProgress;
        }
      }

      return this.endProgress;
    }
  }

  public float getStartFloatValue() {
    if (this.cachedStartFloatValue == NO_FLOAT_VALUE) {
      // An unboxing cast: it throws ClassCastException if startValue is not a Float and
      // NullPointerException if it is null. getEndFloatValue and the int getters below behave the
      // same way.
      this.cachedStartFloatValue = (Float)this.startValue;
    }

    return this.cachedStartFloatValue;
  }

  public float getEndFloatValue() {
    if (this.cachedEndFloatValue == NO_FLOAT_VALUE) {
      this.cachedEndFloatValue = (Float)this.endValue;
    }

    return this.cachedEndFloatValue;
  }

  public int getStartIntValue() {
    if (this.cachedStartIntValue == NO_INT_VALUE) {
      this.cachedStartIntValue = (Integer)this.startValue;
    }

    return this.cachedStartIntValue;
  }

  public int getEndIntValue() {
    if (this.cachedEndIntValue == NO_INT_VALUE) {
      this.cachedEndIntValue = (Integer)this.endValue;
    }

    return this.cachedEndIntValue;
  }

  /**
   * Half-open range: the start is included and the end excluded, so a progress on a shared
   * boundary belongs to the later keyframe. Example: with bounds 0.5 and 0.75, 0.75 returns false.
   */
  public boolean containsProgress(@FloatRange(from = 0.0D,to = 1.0D) float progress) {
    return progress >= this.getStartProgress() && progress < this.getEndProgress();
  }

  @Override
  public String toString() {
    // Only the values, the frame bounds and the single interpolator are printed; the axis
    // interpolators and the composition are left out.
    return "Keyframe{"
        + "startValue="
        + this.startValue
        + ", endValue="
        + this.endValue
        + ", startFrame="
        + this.startFrame
        + ", endFrame="
        + this.endFrame
        + ", interpolator="
        + this.interpolator
        + '}';
  }
}
