/*
 * Renders an interstitial-style ad on BaseBannerRender. The constructor finds views in rootView
 * and starts two looping animations, one on the light background and one on the action button. The
 * overridden getters tell the base class which views to fill, and two slots, logo and description,
 * return null. setNativeData lets the base class bind the ad first and then rewrites the button
 * label from the controller's text. Countdown values reach the countdown TextView through a
 * CountdownUpdater, which initCountdownListener builds and registers.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView extends BaseBannerRender {

    /**
     * Cached once in the constructor and returned by both getActionView and getButtonView, so the
     * action and the button are one view. It stays null when the layout has no ad_btn id.
     */
    private TextView adButton;

    /**
     * rootView comes from the base class and is read right after super, so it must already hold
     * the inflated layout by the time super returns.
     */
    public InteractionAdView(final Context context, final ViewGroup adContainer) {
        super(context, adContainer);
        View lightBg = rootView.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // Both pivots are at 0.5 of the view's own size, so the background spins about its
            // centre. One full turn takes 3000 ms and repeats forever at a constant speed.
            RotateAnimation rotate = new RotateAnimation(0, 360,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(3000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotate);
        }
        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // REVERSE mode with INFINITE repeats makes the button pulse about its centre. It
            // scales from 0.7 up to 1.05 in 200 ms, then back down to 0.7 in another 200 ms, and
            // so on.
            ScaleAnimation scale = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            scale.setRepeatMode(Animation.REVERSE);
            scale.setRepeatCount(Animation.INFINITE);
            scale.setInterpolator(new AccelerateDecelerateInterpolator());
            scale.setDuration(200L);
            // setAnimation only attaches the animation to the view; the start() call below is what
            // starts it, unlike startAnimation used for the background.
            adButton.setAnimation(scale);
            scale.start();
        }
    }

    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // getAdView hands back the close button found by its id, not the whole ad root.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null, so callers must cope with a missing logo view for this layout.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = adButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fixed layout resource. Every id looked up in this class must exist in it, or the
        // matching getter returns null.
        int layoutId = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title slot is served by the ad_des view, and getDescView returns null, so title text
        // is shown in that view.
        TextView view = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null; this layout has no separate description view to fill.
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up again on each call rather than cached. initCountdownListener calls this to get
        // the view it wraps.
        TextView view = rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initCountdownListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // Wraps whatever getCountdownView returns, null included, in a CountdownUpdater and
        // registers it with the base class through setListener.
        setListener(new CountdownUpdater(getCountdownView()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Constant image style code returned for every ad shown by this render.
        return 1;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = adButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up on each call; null when the layout lacks the native_interction_ad_tag id.
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Turns each countdown value into HTML-formatted text on the view it was built with.
     */
    public static class CountdownUpdater extends WeakTextViewHolder {

        public CountdownUpdater(TextView view) {
            super(view);
        }

        /**
         * The text is set only while getView returns a view. A negative value still sets the text
         * first and is then hidden: for example, -1 is formatted into the view and the view is
         * then hidden.
         */
        @Override
        public void onValue(int current) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView view = getView();
            if (view != null) {
                view.setText(Html.fromHtml(String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(current))));
            }
            if (current < 0) {
                ViewUtils.hideView(view);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setNativeData(AdBaseController<?> adController) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class binds the ad first, so the label set below is the last write to adButton
        // in this method.
        super.setNativeData(adController);
        String buttonText = adController.getButtonText();
        // Labels of two characters or fewer are left as the base class set them. A label such as
        // "Open\n" (five characters) goes on to be rewritten.
        if (adButton != null && buttonText != null && buttonText.length() > 2) {
            // The button text is fetched a second time here, and replaceAll reads its first
            // argument as a regular expression.
            String str = adController.getButtonText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // drop a trailing newline
            if (str.lastIndexOf("\n") == str.length() - 1) {
                str = str.substring(0, str.length() - 1);
            }
            adButton.setText(str);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
