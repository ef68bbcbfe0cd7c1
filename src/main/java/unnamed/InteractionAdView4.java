/*
 * Renders an interaction-style banner ad from a fixed layout, exposing its title, description,
 * icon, tag, countdown and container views to the base render. The call-to-action button is looked
 * up once in the constructor and given a continuous pulse animation, and the same button serves as
 * both the button view and the action view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView4 extends BaseBannerRender {

    private final TextView btn;

    public InteractionAdView4(Context context, ViewGroup root) {
        super(context, root);
        btn = rootView.findViewById(R.id.bottom_btn);

        // Scales from 90% to 105% around the button's centre.
        ScaleAnimation aniOut = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // Reverse mode with infinite repeats makes it grow and shrink back endlessly, each half
        // taking 200 ms.
        aniOut.setRepeatMode(Animation.REVERSE);
        aniOut.setRepeatCount(Animation.INFINITE);
        aniOut.setInterpolator(new AccelerateDecelerateInterpolator());
        aniOut.setDuration(200);
        btn.setAnimation(aniOut);
        aniOut.start();
    }

    @Override
    public View getAdView() {
        // The view returned as the ad view is the close button.
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        // This style has no logo view.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        // Clicks on the pulsing bottom button count as the ad action.
        return getButtonView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_8;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.sub_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    /**
     * The description text comes from the view with the title id, while getTitleView uses the
     * sub_title view.
     */
    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.title);
    }

    @Override
    public TextView getCountdownView() {
        return rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public TextView getButtonView() {
        return btn;
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.icon);
    }
}
