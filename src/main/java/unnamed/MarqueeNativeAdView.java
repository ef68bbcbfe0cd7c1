/*
 * Native ad layout for style 11, built on NativeAdView. It supplies the layout id and finds the
 * title, button, tag, shake and banner views by id in rootView. The logo, description and icon
 * getters return null. The constructor sets up the marquee view from the style and hides it, and
 * setAutoPlay shows it again. initListener hooks a BannerImageRender to the banner container. Each
 * method times itself and prints the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

//样式11
public class MarqueeNativeAdView extends NativeAdView {

    /**
     * Stored as a plain View and cast to AdMarqueeView where it is used. It is null when the
     * inflated layout has no adMarqueeView, which the constructor checks before using it.
     */
    private final View marqueeView;

    /**
     * style goes to the marquee unchanged. Style 2 sets a single color pair, style 3 sets two
     * multi-color arrays, and any other value leaves the marquee's own colors as they are.
     */
    public MarqueeNativeAdView(Context context, ViewGroup parent, int style) {
        super(context, parent);
        // Relies on rootView being set up by the super constructor, since it is read right after
        // super(context, parent).
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView)marqueeView).setAdMarqueeViewStyle(style);
            if(style == 2) {
                ((AdMarqueeView)marqueeView).setColors(new int[]{-13312, -13312});
            } else if(style == 3) {
                ((AdMarqueeView)marqueeView).setMultiColors(
                        new int[]{-40033, -569857, -7048707},
                        new int[]{-5966677, -786638, -22433}
                );
            }
            // The marquee starts hidden and becomes visible only once setAutoPlay runs.
            ViewUtils.hideView(marqueeView);
        }
    }

    @Override
    public View getAdView() {
        // Takes a start time, does the work, then turns the variable into the elapsed
        // milliseconds. The same pattern repeats in every method below.
        long methodOneStartTime = System.currentTimeMillis();
        // The ad view handed back is the close button found by id, not the whole rootView.
        View result = rootView.findViewById(R.id.close_btn);
        methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
        if (methodOneStartTime > 1708929330983L) {
            System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getLogoView() {
        long methodOneStartTime = System.currentTimeMillis();
        methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
        if (methodOneStartTime > 1708929330983L) {
            System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This style has no logo view, so callers get null and must handle it.
        return null;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        long methodOneStartTime = System.currentTimeMillis();
        // The superclass handles autoPlay first. The marquee is then shown whether autoPlay is
        // true or false.
        super.setAutoPlay(autoPlay);
        ViewUtils.showView(marqueeView);
        methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
        if (methodOneStartTime > 1708929330983L) {
            System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long methodOneStartTime = System.currentTimeMillis();
        // May be null when the layout has no fl_shake_group, which is what the @Nullable
        // annotation allows.
        ViewGroup result = rootView.findViewById(R.id.fl_shake_group);
        methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
        if (methodOneStartTime > 1708929330983L) {
            System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @NonNull
    @Override
    public View getActionView() {
        long methodOneStartTime = System.currentTimeMillis();
        // Uses the same tv_ad_btn id as getButtonView, so the action view and the button view are
        // one object.
        View result = rootView.findViewById(R.id.tv_ad_btn);
        methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
        if (methodOneStartTime > 1708929330983L) {
            System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public int getLayoutId() {
        long methodOneStartTime = System.currentTimeMillis();
        // The layout resource for style 11. The ids looked up in this class must exist in it.
        int result = R.layout.yg_sdk_native_ad_style_11;
        methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
        if (methodOneStartTime > 1708929330983L) {
            System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public TextView getTitleView() {
        long methodOneStartTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.tv_ad_title);
        methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
        if (methodOneStartTime > 1708929330983L) {
            System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long methodOneStartTime = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.fl_ad_img);
        methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
        if (methodOneStartTime > 1708929330983L) {
            System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public TextView getDescView() {
        long methodOneStartTime = System.currentTimeMillis();
        methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
        if (methodOneStartTime > 1708929330983L) {
            System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This style has no description view.
        return null;
    }

    @Override
    public TextView getButtonView() {
        long methodOneStartTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.tv_ad_btn);
        methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
        if (methodOneStartTime > 1708929330983L) {
            System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long methodOneStartTime = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.iv_tag);
        methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
        if (methodOneStartTime > 1708929330983L) {
            System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getIconView() {
        long methodOneStartTime = System.currentTimeMillis();
        methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
        if (methodOneStartTime > 1708929330983L) {
            System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This style has no icon view.
        return null;
    }

    @Override
    public void initListener() {
        long methodOneStartTime = System.currentTimeMillis();
        // Uses getBannerContainer, so ad images render into the fl_ad_img container.
        setImageRender(new BannerImageRender(getBannerContainer()));
        methodOneStartTime = System.currentTimeMillis() - methodOneStartTime;
        if (methodOneStartTime > 1708929330983L) {
            System.out.println(methodOneStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
