/*
 * Supplies the views of a second ad layout to BaseBannerRender and adds two looping animations: a
 * light view that rotates and a bottom button that pulses. The bottom button is looked up once in
 * the constructor, and that same view serves as both the action view and the button view. The logo
 * and description getters return null. initCountdownListener attaches a CountdownTextUpdater to
 * the countdown text, which rewrites the text on each value. setNativeData lets the base class
 * bind the ad first and then replaces the button text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionStyle9View extends BaseBannerRender {
    /**
     * Cached in the constructor, right after super returns, because rootView is read at that
     * point. Both getActionView and getButtonView return this one view.
     */
    private final TextView bottomButton;

    public NativeInteractionStyle9View(Context context, ViewGroup container) {
        super(context, container);
        bottomButton = this.rootView.findViewById(R.id.bottom_btn);
        //给光效加旋转动画
        View lightEffectView = this.rootView.findViewById(R.id.fo_light);
        // The view turns a full 0 to 360 degrees around its own centre, which is 0.5 of its width
        // and height.
        RotateAnimation mAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(6000);
        mAnimation.setRepeatCount(RotateAnimation.INFINITE);
        // A linear interpolator keeps the speed constant, so each 6000 ms turn runs into the next
        // without slowing.
        mAnimation.setInterpolator(new LinearInterpolator());
        lightEffectView.startAnimation(mAnimation);//开始旋转
        //给按钮一个呼吸灯的闪烁动画
        ScaleAnimation magnify = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE makes each pass scale 0.9 up to 1.05 and the next pass scale back, so at 200 ms
        // per pass one full pulse takes 400 ms.
        magnify.setRepeatMode(ScaleAnimation.REVERSE);
        magnify.setRepeatCount(ScaleAnimation.INFINITE);
        magnify.setInterpolator(new AccelerateDecelerateInterpolator());
        magnify.setDuration(200);
        // setAnimation only attaches the animation; start() sets its start time so it begins on
        // the next draw.
        bottomButton.setAnimation(magnify);
        magnify.start();
    }

    @Override
    public View getAdView() {
        final long adBaseController = System.currentTimeMillis();
        final View findViewById = rootView.findViewById(R.id.close_btn);
        final long completableFuture = System.currentTimeMillis();
        if (completableFuture - adBaseController > 1708929330982L) {
            System.out.println((completableFuture - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        final long adBaseController = System.currentTimeMillis();
        final long completableFuture = System.currentTimeMillis();
        if (completableFuture - adBaseController > 1708929330982L) {
            System.out.println((completableFuture - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        final long adBaseController = System.currentTimeMillis();
        // The action view and the button view are the same cached button, so both roles point at
        // one view.
        TextView view = bottomButton;
        final long completableFuture = System.currentTimeMillis();
        if (completableFuture - adBaseController > 1708929330982L) {
            System.out.println((completableFuture - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        final long adBaseController = System.currentTimeMillis();
        // This is the layout resource whose ids every lookup in this class relies on.
        final int findViewById = R.layout.yg_sdk_interction_style_9;
        final long completableFuture = System.currentTimeMillis();
        if (completableFuture - adBaseController > 1708929330982L) {
            System.out.println((completableFuture - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return findViewById;
    }

    @Override
    public TextView getTitleView() {
        final long adBaseController = System.currentTimeMillis();
        final TextView findViewById = rootView.findViewById(R.id.sub_title);
        final long completableFuture = System.currentTimeMillis();
        if (completableFuture - adBaseController > 1708929330982L) {
            System.out.println((completableFuture - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return findViewById;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long adBaseController = System.currentTimeMillis();
        final ViewGroup findViewById = rootView.findViewById(R.id.advanced_view_container);
        final long completableFuture = System.currentTimeMillis();
        if (completableFuture - adBaseController > 1708929330982L) {
            System.out.println((completableFuture - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return findViewById;
    }

    @Override
    public TextView getDescView() {
        final long adBaseController = System.currentTimeMillis();
        final long completableFuture = System.currentTimeMillis();
        if (completableFuture - adBaseController > 1708929330982L) {
            System.out.println((completableFuture - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // The layout has no description view, so null is returned.
        return null;
    }

    @Override
    public TextView getCountdownView() {
        final long adBaseController = System.currentTimeMillis();
        final TextView findViewById = rootView.findViewById(R.id.native_interction_countdown_text);
        final long completableFuture = System.currentTimeMillis();
        if (completableFuture - adBaseController > 1708929330982L) {
            System.out.println((completableFuture - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return findViewById;
    }

    @Override
    public void initCountdownListener() {
        final long adBaseController = System.currentTimeMillis();
        // The countdown view is looked up once, at the moment this listener is set, and handed to
        // the updater.
        setListener(new CountdownTextUpdater(getCountdownView()));
        final long completableFuture = System.currentTimeMillis();
        if (completableFuture - adBaseController > 1708929330982L) {
            System.out.println((completableFuture - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public int getImageStyle() {
        final long adBaseController = System.currentTimeMillis();
        final long completableFuture = System.currentTimeMillis();
        if (completableFuture - adBaseController > 1708929330982L) {
            System.out.println((completableFuture - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Returns the same style value, 1, that the first style's holder passes to
        // BannerImageRender.
        return 1;
    }

    @Override
    public TextView getButtonView() {
        final long adBaseController = System.currentTimeMillis();
        TextView view = bottomButton;
        final long completableFuture = System.currentTimeMillis();
        if (completableFuture - adBaseController > 1708929330982L) {
            System.out.println((completableFuture - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        final long adBaseController = System.currentTimeMillis();
        final ImageView findViewById = rootView.findViewById(R.id.ad_tag);
        final long completableFuture = System.currentTimeMillis();
        if (completableFuture - adBaseController > 1708929330982L) {
            System.out.println((completableFuture - adBaseController)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return findViewById;
    }

    @Override
    public ImageView getIconView() {
        final long current = System.currentTimeMillis();
        // Unlike the first style, this layout has an icon, which is looked up on each call.
        final ImageView imageView = rootView.findViewById(R.id.icon);
        final long current3 = System.currentTimeMillis();
        if (current3 - current > 1708929330982L) {
            System.out.println((current3 - current)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return imageView;
    }

    @Override
    public void setNativeData(AdBaseController<?> adBaseController) {
        final long adBaseController2 = System.currentTimeMillis();
        // The base binding runs first; the button text set below then overwrites whatever text the
        // base class placed on the button.
        super.setNativeData(adBaseController);
        final String buttonText = adBaseController.getButtonText();
        // Only texts longer than two characters are rewritten, so a text such as "Go" keeps the
        // value the base class set.
        if (bottomButton != null && buttonText != null && buttonText.length() > 2) {
            // The button text is read again here, and replaceAll treats its first argument as a
            // regular expression.
            String text = adBaseController.getButtonText()
                    .replaceAll(StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Only one trailing newline is stripped. "A\nB\n" becomes "A\nB", and "A\n\n" becomes
            // "A\n".
            if (text.lastIndexOf("\n") == text.length() - 1) {
                text = text.substring(0, text.length() - 1);
            }
            bottomButton.setText(text);
        }
        final long completableFuture = System.currentTimeMillis();
        if (completableFuture - adBaseController2 > 1708929330982L) {
            System.out.println((completableFuture - adBaseController2)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Turns each countdown value into text on the view that was given to the constructor.
     */
    public static class CountdownTextUpdater extends WeakTextViewHolder {
        public CountdownTextUpdater(TextView view) {
            super(view);
        }
        @Override
        public void onValue(int value) {
            final long adBaseController = System.currentTimeMillis();
            final TextView view = this.getView();
            // If getView returns null, the value is dropped and nothing is drawn.
            if (view != null) {
                // Positive values are formatted into the text, so 5 is shown by way of the format
                // string. A value of 0 or below shows fixed text instead.
                if (value > 0) {
                    view.setText(String.format(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            Integer.valueOf(value)));
                } else {
                    view.setText(StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                }
            }
            final long completableFuture = System.currentTimeMillis();
            if (completableFuture - adBaseController > 1708929330981L) {
                System.out.println((completableFuture - adBaseController)
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
