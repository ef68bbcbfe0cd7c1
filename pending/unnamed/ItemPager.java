/*
 * Holds Scale values, from one Scale or a keyframe list, and turns them into a
 * KeyframeColorEvaluator animation.
 */
package unnamed;

import java.util.List;

public class ItemPager extends ValueList<Scale, Scale> {
    public ItemPager(Scale scale) {
        super(scale);
    }

    @Override
    public KeyframeAnimation<Scale, Scale> createAnimation() {
        return new KeyframeColorEvaluator(this.values);
    }

    public ItemPager(List<Keyframe<Scale>> keyframes) {
        super(keyframes);
    }
}
