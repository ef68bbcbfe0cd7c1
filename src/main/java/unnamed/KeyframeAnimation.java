package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The copies' keyframe animation: the value of type A that keyframes of type K give at a progress from 0 to 1.
 */
public abstract class KeyframeAnimation<K, A> {
    private final List<? extends Keyframe<K>> keyframes;
    protected float progress = 0f;
    @Nullable
    protected ObservableValue<A> valueCallback;

    public KeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public float getOverallProgress() {
        return progress;
    }

    /** The last keyframe that starts at or before the progress (the first one before it starts). */
    public Keyframe<K> getCurrentKeyframe() {
        Keyframe<K> current = keyframes.get(0);
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.getStartProgress() > progress) {
                break;
            }
            current = keyframe;
        }
        return current;
    }

    /** How far the progress is into the current keyframe, 0 to 1; 0 for a keyframe that holds its value. */
    public float getLinearCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        float span = keyframe.getEndProgress() - keyframe.getStartProgress();
        if (span <= 0f) {
            return 0f;
        }
        return PathUtils2.clampFloat((progress - keyframe.getStartProgress()) / span, 0f, 1f);
    }

    /** The linear keyframe progress through the keyframe's interpolator. */
    public float getCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float linear = getLinearCurrentKeyframeProgress();
        return keyframe.interpolator == null ? linear : keyframe.interpolator.getInterpolation(linear);
    }

    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
