/*
 * Declares a lookup that maps a Lottie drawable and one of its layers to a NamedNode, or to null.
 */
package unnamed;

import com.airbnb.lottie.model.layer.BaseLayer;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public interface AnimationContentResolver {
  @Nullable NamedNode resolveContent(LottieDrawable drawable, BaseLayer layer);
}
