/*
 * Single-method callback that hands a LottieComposition to its implementer.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

public interface Callback3 {
    void onResult(LottieComposition result);
}
