/*
 * Wraps one Lottie AnimatableFloatValue in a final public field, which can also be read through
 * getValue.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

public class ValueHolder4 {

    public final AnimatableFloatValue value;

    public ValueHolder4(AnimatableFloatValue value) {
        this.value = value;
    }

    public AnimatableFloatValue getValue() {
        return this.value;
    }
}
