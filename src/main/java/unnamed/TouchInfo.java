/*
 * Mutable holder for one keyframe's state: its start and end frames, start and end values,
 * progress within the keyframe both linear and after interpolation, and an overall progress.
 * setAll overwrites all seven fields at once and returns this, so one instance can be refilled and
 * passed on without allocating a new one. Values are stored as given, with no range or ordering
 * checks. Until setAll runs, the floats are 0 and the values null.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public class TouchInfo<T> {

    /**
     * 起始帧
     */
    private float startFrame;
    /**
     * 结束帧
     */
    private float endFrame;
    /**
     * 起始值
     */
    private T startValue;

    /**
     * 结束值
     */
    private T endValue;

    /**
     * 关键帧内的线性进度
     */
    private float linearKeyframeProgress;
    /**
     * 关键帧内插值后的进度
     */
    private float interpolatedKeyframeProgress;

    /**
     * Progress across more than the current keyframe; like the other fields it is set only through
     * setAll.
     */
    private float overallProgress;

    /**
     * RestrictTo(LIBRARY) limits calls to code in the same library, while the getters stay public
     * for reading. Every call replaces all fields, so a caller cannot update just one.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public TouchInfo<T> setAll(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;
        this.linearKeyframeProgress = linearKeyframeProgress;
        this.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
        this.overallProgress = overallProgress;

        return this;
    }

    public T getStartValue() {
        return startValue;
    }

    public T getEndValue() {
        return endValue;
    }

    public float getLinearKeyframeProgress() {
        return linearKeyframeProgress;
    }

    public float getEndFrame() {
        return endFrame;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getInterpolatedKeyframeProgress() {
        return interpolatedKeyframeProgress;
    }

    public float getOverallProgress() {
        return overallProgress;
    }
}
