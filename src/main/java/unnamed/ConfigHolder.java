/*
 * Holds an optional left and right IntegerPipe plus an optional left and right Lottie
 * AnimatableFloatValue in final public fields, each of which may be null and is fixed once the
 * constructor assigns it.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import androidx.annotation.Nullable;

public class ConfigHolder {
    @Nullable
    public final IntegerPipe leftConfig;
    @Nullable
    public final IntegerPipe rightConfig;
    @Nullable
    public final AnimatableFloatValue leftAction;
    @Nullable
    public final AnimatableFloatValue rightAction;

    public ConfigHolder(@Nullable IntegerPipe leftConfig, @Nullable IntegerPipe rightConfig,
                 @Nullable AnimatableFloatValue leftAction, @Nullable AnimatableFloatValue rightAction) {
        this.leftConfig = leftConfig;
        this.rightConfig = rightConfig;

        this.leftAction = leftAction;
        this.rightAction = rightAction;
    }
}
