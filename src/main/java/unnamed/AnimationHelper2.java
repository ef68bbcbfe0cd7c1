/*
 * Static helpers for view animations. Some build and return an AnimationSet for the caller to
 * attach, while shake, animateHeight and playTextBounce start their animations on the given view
 * themselves. makeSceneBundle produces an options bundle for an activity scene transition. The
 * three interpolator fields are shared by all calls, and the class is never instantiated.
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

public class AnimationHelper2 {

    /**
     * Throws on every construction, so the members can only be reached statically.
     */
    public AnimationHelper2() {
        throw new UnsupportedOperationException(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
    }

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 makes the pop go further past its end value than the default overshoot does.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);


    /**
     * With a null container the pair array is empty, so the bundle describes a scene transition
     * without shared elements. Otherwise the container is the single shared element, under the
     * given name.
     */
    public static Bundle makeSceneBundle(Activity activity, View container, String name) {
        List<Pair<View, String>> pairs = new ArrayList();
        if (null != container) {
            pairs.add(Pair.create(container, name));
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()])).toBundle();
    }

    /**
     * Moves the view 5 pixels left and back. A repeat count of 3 with REVERSE gives four 100 ms
     * passes (left, back, left, back), about 400 ms in all, and the view ends where it started.
     */
    public static void shake(View view) {
        TranslateAnimation animToLeft = new TranslateAnimation(0, -5, 0, 0);
        animToLeft.setInterpolator(new OvershootInterpolator());
        animToLeft.setDuration(100);
        animToLeft.setRepeatCount(3);
        animToLeft.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animToLeft);
    }

    /**
     * Drives a counter from 1 to 100 and turns each value into a fraction, then interpolates
     * between the view's current height and targetHeight through its layout params. For example,
     * from 200 to 400 a value of 50 gives a fraction of 0.5 and a height of 300. The view must
     * already have layout params, and a non-null listener receives the animator's lifecycle
     * events.
     */
    public static void animateHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener listener) {
        final int startHeight = view.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Dividing by 100f keeps the fraction fractional; a value of 100 gives 1.0, so the
                // last frame lands exactly on targetHeight, while the first frame already sits at
                // 1 percent.
                float val = (int) animation.getAnimatedValue() / 100f;
                final IntEvaluator evaluator = new IntEvaluator();
                view.getLayoutParams().height = evaluator.evaluate(val, startHeight, targetHeight);
                // Changing the params object alone does not trigger a new layout pass, so each
                // frame asks for one.
                view.requestLayout();
            }
        });
        if (null != listener) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(duration).start();
    }


    /**
     * 显示窗口向上滑动
     */
    public static AnimationSet slideInUp(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // Moves the view from one full height of itself below its place (y from 1.0 to 0.0
        // relative to self) over 250 ms.
        Animation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        trans.setDuration(250);
        set.addAnimation(trans);
        return set;
    }


    /**
     * The returned set grows the view from half size to full size around its centre over 3 seconds
     * with a bounce. Fill-after keeps it at full size once the animation ends.
     */
    public static AnimationSet scaleInBounce(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        Animation alpha = new AlphaAnimation(0.0f, 1.0f);
        Animation scale = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(3 * 1000);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scale);
        return animationSet;
    }


    /**
     * Animates three properties of the text view, named by decoded strings. firstStep runs for 250
     * ms with acceleration, and after it ends both pop animators run together for 250 ms with a
     * strong overshoot. The listener is attached to popSecond, so its end callback comes at
     * roughly 500 ms.
     */
    public static void playTextBounce(TextView textView, AnimatorListenerAdapter listener) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator firstStep = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360);
        firstStep.setDuration(250);
        firstStep.setInterpolator(accelerateInterpolator);
        ObjectAnimator popFirst = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), .2f, 1f);
        popFirst.setDuration(250);
        popFirst.setInterpolator(overshootInterpolator);
        ObjectAnimator popSecond = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), .2f, 1f);
        popSecond.setDuration(250);
        popSecond.setInterpolator(overshootInterpolator);
        popSecond.addListener(listener);
        // after(firstStep) holds both pops back until the first step finishes; with(popSecond)
        // starts them at the same moment.
        animatorSet.play(popFirst).with(popSecond).after(firstStep);
        animatorSet.start();
    }


    /**
     * Fades the view out over 100 ms while shrinking it to 80 percent around its centre over 150
     * ms. The overshoot interpolator is set on the set itself, not on the two children.
     */
    public static AnimationSet fadeOutScale(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        Animation alpha = new AlphaAnimation(1.0f, 0.0f);
        Animation scale = new ScaleAnimation(1.0f, .8f, 1.0f, .8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new OvershootInterpolator());
        return set;
    }

    /**
     * Mirror of slideInUp: moves the view from its place to one full height of itself below over
     * 250 ms.
     */
    public static AnimationSet slideOutDown(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        Animation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        trans.setDuration(250);
        set.addAnimation(trans);
        return set;
    }


    /**
     * Reverse of fadeOutScale: fades in over 100 ms and grows from 80 percent to full size around
     * the centre over 150 ms, with a bounce interpolator set on the set.
     */
    public static AnimationSet fadeInScale(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        Animation alpha = new AlphaAnimation(0.0f, 1.0f);
        Animation scale = new ScaleAnimation(.8f, 1f, .8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new BounceInterpolator());
        return set;
    }

}
