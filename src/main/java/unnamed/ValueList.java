/*
 * Base for Lottie animatable values backed by a list of keyframes; subclasses supply the
 * conversion to the animation type O.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ValueList<V, O> implements AnimatableValue<V, O> {
    public final List<Keyframe<V>> values;

    public ValueList(V v) {
        // Wraps a single value in a one-element immutable list.
        this(Collections.singletonList(new Keyframe<>(v)));
    }

    public ValueList(List<Keyframe<V>> keyframes) {
        this.values = keyframes;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return values;
    }

    @Override
    public boolean isStatic() {
        // Static when there are no keyframes, or when there is exactly one and that keyframe
        // reports itself static.
        return values.isEmpty() || (values.size() == 1 && values.get(0).isStatic());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // With no keyframes the result is an empty string.
        if (!values.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(values.toArray()));
        }
        return sb.toString();
    }
}
