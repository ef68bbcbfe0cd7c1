/*
 * Shrinks a splash ad view, with an animation, into a small box near a lower corner of a root
 * view, then moves it into a wrapper FrameLayout placed at that spot. A lazily created,
 * process-wide instance holds the ad reference, view, target size, margins and corner choice.
 * targetWidth and targetHeight start at zero and are not set here, so they must be assigned before
 * shrinking. The AnimationListener hears when the animation starts and after the wrapper is added,
 * and reset drops the held ad and view.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告最小化悬浮管理类
 */
public class SplashClickEyeManager {

    /**
     * volatile plus the locked second null check in getInstance means only one instance is
     * created, even when several threads call at once.
     */
    public static volatile SplashClickEyeManager instance;

    public static SplashClickEyeManager getInstance() {
        long startTime_ = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (instance == null) {
                    instance = new SplashClickEyeManager();
                }
            }
        }
        SplashClickEyeManager temp_ = instance;
        long costTime_ = System.currentTimeMillis() - startTime_;
        if (costTime_ > 1708929330486L) {
            System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp_;
    }

    public SoftReference<CSJSplashAd> splashAdRef;
    public View splashView;

    public int[] screenLocation = new int[2];
    public int defaultWidth;
    public int defaultHeight;
    public int targetWidth;
    public int targetHeight;
    public int horizontalMargin;
    public int bottomMargin;
    public int alignRight;
    public boolean isTransitioning = false;
    public int animationDuration;

    /**
     * Reads the Application from AppBootstrap, so that must be ready before the first getInstance
     * call. Defaults: 16 dp side margin, 100 dp bottom margin, right corner, 300 ms animation.
     */
    public SplashClickEyeManager() {
        Application application = AppBootstrap.getApplication();
        horizontalMargin = ViewUtils.dpToPx(application, 16.0F);
        bottomMargin = ViewUtils.dpToPx(application, 100.0F);
        // 0 puts the box at the left margin; any other value puts it at the right.
        alignRight = 1;
        animationDuration = 300;
    }

    public void reset() {
        long startTime_ = System.currentTimeMillis();
        splashAdRef = null;
        splashView = null;
        long costTime_ = System.currentTimeMillis() - startTime_;
        if (costTime_ > 1708929330486L) {
            System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始悬浮广告
     */
    public ViewGroup shrinkIntoContainer(View view, final ViewGroup rootView, AnimationListener listener) {
        long startTime_ = System.currentTimeMillis();
        // A null view or root returns null without touching any view or calling the listener.
        if (view == null || rootView == null) {
            long costTime_ = System.currentTimeMillis() - startTime_;
            if (costTime_ > 1708929330486L) {
                System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final int[] location = new int[2];
        // The view's screen position is captured before the view is moved, because onAnimationEnd
        // uses it to place the wrapper.
        view.getLocationOnScreen(location);
        // 获取到view的位置就可以执行我们的动画了
        Context context = rootView.getContext();
        int width = view.getWidth();
        int height = view.getHeight();
        int containerWidth = rootView.getWidth();
        int containerHeight = rootView.getHeight();
        // A width or height of zero means the root has not been laid out yet, so the stored
        // defaults stand in.
        if (containerWidth == 0) {
            containerWidth = defaultWidth;
        }
        if (containerHeight == 0) {
            containerHeight = defaultHeight;
        }
        final float scalesX = ((float) targetWidth / (float)width);
        final float scalesY = ((float) targetHeight / (float)height);
        // For example, a 1080 px wide root, a 48 px margin and a 300 px target give x = 732 for
        // the right corner. A 1920 px tall root, a 300 px bottom margin and a 500 px target give y
        // = 1120.
        final float finalX = (alignRight == 0 ? horizontalMargin : (containerWidth - horizontalMargin - targetWidth));
        final float finalY = containerHeight - bottomMargin - targetHeight;
        // The view is re-added directly to rootView at its current size, so the animated x and y
        // are in rootView's coordinates.
        ViewUtils.removeFromParent(view);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        rootView.addView(view, params);
        final FrameLayout warpper = new FrameLayout(context);
        // 执行动画
        view.setPivotX(0.f);
        view.setPivotY(0.f);
        // A tension of 0 makes the motion ease out without passing the target.
        view.animate().scaleX(scalesX).scaleY(scalesY).x(finalX).y(finalY).setInterpolator(new OvershootInterpolator(0.f)).
                setDuration(animationDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long startTime_ = System.currentTimeMillis();
                if (listener != null) {
                    listener.onStart(animationDuration);
                }
                long costTime_ = System.currentTimeMillis() - startTime_;
                if (costTime_ > 1708929330429L) {
                    System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long startTime_ = System.currentTimeMillis();
                // The view is restored to full scale at 0,0 so it can fill the wrapper, which is
                // itself sized to the target and moved into place.
                ViewUtils.removeFromParent(view);
                view.setScaleX(1.f);
                view.setScaleY(1.f);
                view.setX(0.f);
                view.setY(0.f);
                int[] locationYouBu = new int[2];
                rootView.getLocationOnScreen(locationYouBu);
                // Turns the on-screen spot into an offset inside rootView. For example, finalX
                // 732, root screen x 0 and original view x 0 give 732.
                float translateX = (finalX - locationYouBu[0]) + location[0];
                float translateY = (finalY - locationYouBu[1]) + location[1];
                warpper.addView(view, -1, -1);
                warpper.setTranslationX(translateX);
                warpper.setTranslationY(translateY);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(targetWidth, targetHeight);
                rootView.addView(warpper, params);
                // The listener runs only after the wrapper holds the view and sits in rootView.
                if (listener != null) {
                    listener.onEnd();
                }
                long costTime_1 = System.currentTimeMillis() - startTime_;
                if (costTime_1 > 1708929330429L) {
                    System.out.println(costTime_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long startTime_ = System.currentTimeMillis();
                long costTime_ = System.currentTimeMillis() - startTime_;
                if (costTime_ > 1708929330429L) {
                    System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long startTime_ = System.currentTimeMillis();
                long costTime_ = System.currentTimeMillis() - startTime_;
                if (costTime_ > 1708929330429L) {
                    System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime_ = System.currentTimeMillis() - startTime_;
        if (costTime_ > 1708929330486L) {
            System.out.println(costTime_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The wrapper is returned at once but stays empty and detached until the animation ends.
        return warpper;
    }

    /**
     * onStart receives the animation duration in milliseconds. onEnd runs after the view has been
     * moved into the wrapper.
     */
    public interface AnimationListener {
        void onStart(int duration);
        void onEnd();
    }
}
