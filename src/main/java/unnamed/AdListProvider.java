package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public interface AdListProvider<K, A> {
	List<Keyframe<K>> getKeyframes();

	boolean isStatic();

	BaseKeyframeAnimation<K, A> createAnimation();
}
