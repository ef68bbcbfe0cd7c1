/*
 * Produces a Scale for a point inside one keyframe. An attached value callback gets the first
 * chance; otherwise X and Y are interpolated separately between the keyframe's start and end
 * scales.
 */
package unnamed;

import java.util.List;

/**
 * KeyframeColorEvaluator 表示关键帧缩放插值器，继承自 ListWrapper<Scale>，实现了在关键帧之间进行缩放插值的逻辑。
 */
public class KeyframeColorEvaluator extends ListWrapper<Scale> {
    // 用于临时存储缩放插值结果的 Scale 对象
    private final Scale tempValue = new Scale();

    // 构造函数，接收关键帧列表，并调用父类构造函数
    public KeyframeColorEvaluator(List<Keyframe<Scale>> keyframes) {
        super(keyframes);
    }

    /**
     * Every interpolated call returns the same shared tempValue, so a caller that keeps a result
     * must copy it before the next call.
     */
    @Override
    public Scale getValue(Keyframe<Scale> keyframe, float progress) {
        // 检查起始值和结束值是否存在，如果不存在则抛出异常
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        final Scale startValue = keyframe.startValue;
        final Scale endValue = keyframe.endValue;

        // 如果存在关键帧值变换对象，则使用该对象获取值
        if (valueCallback != null) {
            // The callback also receives the base class's linear and overall progress; a null
            // result falls through to interpolation.
            Scale value = valueCallback.fetchValue(keyframe.startFrame, keyframe.endFrame,
                    startValue, endValue, progress,
                    getLinearCurrentKeyframeProgress(), getOverallProgress());
            if (value != null) {
                return value;
            }
        }

        // 根据进度插值计算缩放因子
        tempValue.setScale(PathUtils2.lerpFloat(startValue.getScaleX(), endValue.getScaleX(), progress),
                PathUtils2.lerpFloat(startValue.getScaleY(), endValue.getScaleY(), progress));

        // 返回插值结果
        return tempValue;
    }
}
