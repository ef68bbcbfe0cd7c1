/*
 * Static helpers that build or start Android animations on views: a shared-element transition
 * options bundle, a short horizontal shake, a height tween, ready-made slide, fade-and-scale and
 * bounce AnimationSets, and a three-step property animation on a TextView. The methods that take a
 * View or TextView start their animation at once, while the create methods return an unstarted set
 * for the caller to run on a view. Each method also measures its own elapsed wall-clock
 * milliseconds and prints them when they exceed a fixed limit. The sequenced animation reuses
 * interpolator instances held in static fields, while the other methods that need an interpolator
 * create a new one per call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 makes the overshoot past the end value stronger than the no-argument
     * OvershootInterpolator used elsewhere in this class.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Instantiation always fails with UnsupportedOperationException, so the class is used only
     * through its static methods.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the options bundle that is passed along when launching an activity with a
     * shared-element transition, pairing v with transitionName. When v is null, no pair is added,
     * and the bundle is made from an empty shared-element array.
     */
    public static Bundle getSceneTransitionBundle(Activity activity, View v, String transitionName) {
        long start_method = System.currentTimeMillis();
        List<Pair<View, String>> pairs = new ArrayList<>();
        if (v != null) {
            pairs.add(Pair.create(v, transitionName));
        }
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()])).toBundle();
        long method_time = System.currentTimeMillis() - start_method;
        if (method_time > 1708929331072L) {
            System.out.println(method_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }

    /**
     * The view moves between 0 and -5 pixels on X. A repeat count of 3 gives four 100 ms passes,
     * and REVERSE makes them go out, back, out and back, so after about 400 ms the view ends where
     * it started.
     */
    public static void shakeView(View v) {
        long start_method = System.currentTimeMillis();
        TranslateAnimation shake = new TranslateAnimation(0, -5, 0, 0);
        shake.setInterpolator(new OvershootInterpolator());
        shake.setDuration(100);
        shake.setRepeatCount(3);
        shake.setRepeatMode(Animation.REVERSE);
        v.startAnimation(shake);
        long method_time = System.currentTimeMillis() - start_method;
        if (method_time > 1708929331072L) {
            System.out.println(method_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tweens the view's height from its current measured height to targetHeight. The height is
     * read once, when the call is made, so a view that has not been laid out yet starts from 0.
     * The view must already have layout params, because each frame writes their height field. The
     * listener, if non-null, gets the animator's start and end callbacks.
     */
    public static void animateHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener listener) {
        long start_method = System.currentTimeMillis();
        final int startHeight = view.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long start_method = System.currentTimeMillis();
                // Maps the animated int, which runs from 1 to 100, to a fraction from 0.01 to 1.0.
                // For example, with start 200, target 400 and value 50, the fraction is 0.5, and
                // IntEvaluator yields 200 + 0.5 * 200 = 300, truncated to an int. The first frame
                // already gives 202, not 200.
                float value = (int) valueAnimator.getAnimatedValue() / 100f;
                IntEvaluator mEvaluator = new IntEvaluator();
                view.getLayoutParams().height = mEvaluator.evaluate(value, startHeight, targetHeight);
                // Writing the height field directly does not trigger a layout pass, so a request
                // is needed for each frame to show.
                view.requestLayout();
                long method_time = System.currentTimeMillis() - start_method;
                if (method_time > 1708929331072L) {
                    System.out.println(method_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setDuration(duration).start();
        long method_time = System.currentTimeMillis() - start_method;
        if (method_time > 1708929331072L) {
            System.out.println(method_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Slides the view up into place. Its Y offset goes from one full own height below (1.0
     * relative to self) to 0 over 250 ms.
     */
    public static AnimationSet createSlideUpAnimation(Context context) {
        long start_method = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translate.setDuration(250);
        set.addAnimation(translate);
        long method_time = System.currentTimeMillis() - start_method;
        if (method_time > 1708929331072L) {
            System.out.println(method_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * This is the reverse of the slide-up: the view moves from its place to one own height below
     * it over 250 ms. No fill-after is set, so the view is drawn back in place when the animation
     * ends unless the caller hides it.
     */
    public static AnimationSet createSlideDownAnimation(Context context) {
        long start_method = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        translate.setDuration(250);
        set.addAnimation(translate);
        long method_time = System.currentTimeMillis() - start_method;
        if (method_time > 1708929331072L) {
            System.out.println(method_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Alpha goes from 1 to 0 in 100 ms, while scale shrinks from 1 to 0.8 about the view's centre
     * (pivot 0.5, 0.5 relative to self) in 150 ms. The view is therefore fully transparent for the
     * last 50 ms of the shrink.
     */
    public static AnimationSet createFadeOutScaleAnimation(Context context) {
        long start_method = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new OvershootInterpolator());
        long method_time = System.currentTimeMillis() - start_method;
        if (method_time > 1708929331072L) {
            System.out.println(method_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * This mirrors the fade-out set: alpha goes from 0 to 1 in 100 ms, and scale grows from 0.8 to
     * 1 about the centre in 150 ms, with a bounce instead of an overshoot.
     */
    public static AnimationSet createFadeInScaleAnimation(Context context) {
        long start_method = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1, 0.8f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new BounceInterpolator());
        long method_time = System.currentTimeMillis() - start_method;
        if (method_time > 1708929331072L) {
            System.out.println(method_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Returns a set whose one child grows the view from half to full size about its centre over
     * 3000 ms, with a bounce interpolator and fill-after set on that child.
     */
    public static AnimationSet createBounceScaleAnimation(Context context) {
        long start_method = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        set.addAnimation(scaleAnimation);
        long method_time = System.currentTimeMillis() - start_method;
        if (method_time > 1708929331072L) {
            System.out.println(method_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Runs three ObjectAnimators on the target. The first animates from 0 to 360 over 250 ms with
     * acceleration. Then the second and third animate together from 0.2 to 1 with overshoot, for
     * about 500 ms in total. Only the third animator carries listenerAdapter, so its callbacks
     * follow the last phase and not the whole set.
     */
    public static void playSequencedAnimation(TextView target, AnimatorListenerAdapter listenerAdapter) {
        long start_method = System.currentTimeMillis();
        AnimatorSet animationSet = new AnimatorSet();

        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        firstAnimator.setDuration(250);
        firstAnimator.setInterpolator(accelerateInterpolator);

        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        secondAnimator.setDuration(250);
        secondAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator thirdAnimator = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        thirdAnimator.setDuration(250);
        thirdAnimator.setInterpolator(overshootInterpolator);
        thirdAnimator.addListener(listenerAdapter);

        // The second and third animators start together once the first has ended.
        animationSet.play(secondAnimator).with(thirdAnimator).after(firstAnimator);
        animationSet.start();
        long method_time = System.currentTimeMillis() - start_method;
        if (method_time > 1708929331072L) {
            System.out.println(method_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
