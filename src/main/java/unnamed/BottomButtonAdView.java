/*
 * A banner render tied to one fixed layout. It maps each view role the base render asks for to a
 * view in that layout, and returns null for the roles this layout lacks: description, icon and
 * logo. The bottom button serves as the action view. It shows the controller's button text once
 * native data is set, and it pulses from construction onward. getAdView returns the close button
 * view, not the root view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BottomButtonAdView extends BaseBannerRender {
    /**
     * Field initializers run after the super constructor returns, so BaseBannerRender must have
     * set rootView by then. The constructor body below also relies on this view.
     */
    private final TextView bottomButton = rootView.findViewById(R.id.bottom_btn);

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.sceneadsdk_sub_title);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330978L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330978L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330978L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.bottom_btn);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330978L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330978L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330978L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330978L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = this.bottomButton;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330978L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = rootView.findViewById(R.id.close_btn);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330978L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return findViewById;
    }

    @Override
    public int getLayoutId() {
        // This layout resource is where every id looked up in this class must exist; a missing id
        // makes its getter return null.
        long currentTimeMillis = System.currentTimeMillis();
        int yg_sdk_interction_style_11 = R.layout.yg_sdk_interction_style_11;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330978L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return yg_sdk_interction_style_11;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330978L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330978L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public void setNativeData(AdBaseController<?> adBaseController) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeData(adBaseController);
        if (adBaseController != null) {
            this.bottomButton.setText(adBaseController.getButtonText());
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330978L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The base constructor runs before the field initializer above, so bottomButton exists by the
     * time the animation is attached.
     */
    public BottomButtonAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // Endless pulsing scale animation on the bottom button
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // Scaling runs from 90% to 100% around the button's centre. REVERSE combined with INFINITE
        // makes each 200 ms pass alternate between growing and shrinking, so the button pulses
        // forever.
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // The animation is attached to the button and then started. Because the repeat count is
        // infinite, it runs until something clears it from the view.
        this.bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }
}
