/*
 * Supplies the views of one ad layout to the base banner renderer through overridden getters:
 * close button, title, action button, countdown text and container. The constructor looks up the
 * bottom button, the countdown title row and the scene title image once, and starts a pulsing
 * animation on the button. setNativeData then fills in the button text. The countdown listener
 * writes each remaining value into the countdown text. When the value reaches zero or below, it
 * hides the countdown title row and shows the scene title image, reaching those fields through the
 * static accessors.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView3 extends BaseBannerRender {
    /**
     * Cached in the constructor. getActionView returns this instance, while getButtonView looks up
     * the same id again.
     */
    private TextView bottomButton;

    /**
     * Both views stay cached so the countdown listener can switch their visibility when the
     * countdown ends.
     */
    private LinearLayout countdownTitleLayout;
    private ImageView sceneTitleImage;

    public InteractionAdView3(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);

        // rootView is used here only after the super call, so these lookups must stay after it.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        countdownTitleLayout = rootView.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);

        // The button scales between 90% and 100% of its size around its own center. With REVERSE
        // and INFINITE repeat, each 200 ms pass alternates between growing and shrinking without
        // end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * The close button serves as the ad view for this layout.
     */
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View adView = rootView.findViewById(R.id.close_btn);
        // The elapsed milliseconds are printed, followed by a decoded suffix, only when they
        // exceed the fixed threshold. Every method in this class ends with the same check.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    /**
     * This layout has no logo, description or icon view, so those getters return null and callers
     * must handle null.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        TextView actionView = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        TextView countdownText = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownText;
    }

    /**
     * Creates a listener tied to whatever countdown text view is found at the moment of the call.
     */
    @Override
    public void initCountdownListener() {
        long startTime = System.currentTimeMillis();
        setListener(new CountdownListener(getCountdownView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView adTagView = rootView.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView tagView = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The base class receives the data first. The button text is set only for non-null data;
     * otherwise the previous text stays.
     */
    @Override
    public void setNativeData(AdBaseController<?> nativeAdData) {
        long startTime = System.currentTimeMillis();
        super.setNativeData(nativeAdData);
        if (nativeAdData!=null)
        bottomButton.setText(nativeAdData.getButtonText());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the countdown text view through the base holder. getView can return null, and then
     * each update is skipped.
     */
    public class CountdownListener extends WeakTextViewHolder {
        public CountdownListener(TextView textView) {
            super(textView);
        }

        @Override
        public void onValue(int value) {
            long startTime = System.currentTimeMillis();
            TextView countdownText = getView();
            if (countdownText != null) {
                // A positive value is formatted into the text with the decoded pattern; zero or a
                // negative value ends the countdown. For example, 5 shows a formatted 5, while 0
                // hides the title row and shows the image.
                if (value > 0) {
                    countdownText.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                } else {
                    // Countdown finished: swap the countdown title for the scene title image
                    getCountdownTitleLayout(InteractionAdView3.this).setVisibility(View.GONE);
                    getSceneTitleImage(InteractionAdView3.this).setVisibility(View.VISIBLE);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330978L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * These static accessors read the private fields of the given instance. The fields hold
     * whatever findViewById returned in the constructor, which is null if the layout lacks the id.
     */
    public static LinearLayout getCountdownTitleLayout(InteractionAdView3 interactionAdView3) {
        long startTime = System.currentTimeMillis();
        LinearLayout layout = interactionAdView3.countdownTitleLayout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    public static ImageView getSceneTitleImage(InteractionAdView3 interactionAdView3) {
        long startTime = System.currentTimeMillis();
        ImageView image = interactionAdView3.sceneTitleImage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330979L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return image;
    }
}
