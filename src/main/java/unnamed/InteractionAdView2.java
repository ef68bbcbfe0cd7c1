/*
 * Renders one style of interaction ad on top of BaseBannerRender. The constructor starts two
 * looping animations, and the overridden getters answer with views found by resource id in the
 * inherited rootView. Most getters repeat the lookup on every call, while the action button is
 * found once in the constructor and cached in adButton. Three getters, for the logo, description
 * and button view, return null. A nested listener writes countdown values into the countdown text
 * and hides it once the value goes negative.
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

public class InteractionAdView2 extends BaseBannerRender {

    /**
     * Set once in the constructor and never reassigned, so getActionView returns the same instance
     * the scale animation was attached to; it is null if the layout has no ad_btn view.
     */
    private TextView adButton;

    public InteractionAdView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // rootView is inherited and must be non-null once super returns, or this lookup throws;
        // the light_bg view is optional and skipped when absent.
        View lightView = rootView.findViewById(R.id.light_bg);
        if (lightView != null) {
            // One full turn about the view's centre every 3000 ms, repeated forever at constant
            // speed because of the linear interpolator.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightView.startAnimation(rotateAnimation);
        }
        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Pulses the button about its centre: REVERSE repeat makes it grow from 70% to 105% in
            // 200 ms, shrink back in the next 200 ms and loop indefinitely, eased at both ends.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation and start() marks it to begin, so the pulse
            // starts on the view's next draw rather than immediately.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Returns the view with id close_btn, looked up afresh on each call.
        View closeView = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    /**
     * Always returns null, so no logo view is supplied.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the cached adButton rather than doing a fresh lookup, so the caller receives the
     * very view that is pulsing.
     */
    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        TextView button = adButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_7;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        // Looked up on each call; initCountdownListener calls this once and keeps the result
        // inside the listener.
        TextView countdownView = rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    @Override
    public void initCountdownListener() {
        long startTime = System.currentTimeMillis();
        // The listener receives the countdown view as it exists at this moment; if countdown_tv is
        // absent it holds null and onValue skips the text update.
        setListener(new TextCountdownListener(getCountdownView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView tagView = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330981L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }


    /**
     * Receives each countdown value through onValue and writes it into the wrapped TextView, which
     * it reaches through getView() and must treat as possibly null.
     */
    public static class TextCountdownListener extends WeakTextViewHolder {

        public TextCountdownListener(TextView textView) {
            super(textView);
        }

        @Override
        public void onValue(int current) {
            long startTime = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                // The template comes from StringDecoder and the formatted result is parsed as
                // HTML, so markup in the template styles the number that fills its placeholder.
                String sub = StringDecoder.decode(new byte[]{}, new byte[]{});
                textView.setText(Html.fromHtml(String.format(sub, current)));
            }
            // Checked after the text update, so a negative value is still written before the view
            // is hidden: current 3 shows the text, while current -1 writes it and then hides the
            // view.
            if (current < 0) {
                ViewUtils.hideView(textView);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330981L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
