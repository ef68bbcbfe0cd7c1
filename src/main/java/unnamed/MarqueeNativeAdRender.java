/*
 * Native ad view for layout yg_sdk_native_ad_style_8 whose getters each resolve a child of
 * rootView by id. The logo, description and icon getters return null, so callers get no view for
 * those slots. Both the action view and the button view resolve to the same tv_ad_btn, and the ad
 * view is the close_btn view. A marquee view is hidden at construction and afterwards follows the
 * auto-play flag: setAutoPlay shows it when the flag is true and hides it when it is false.
 * initListener installs a BannerImageRender over the fl_ad_img container without a corner radius.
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

public class MarqueeNativeAdRender extends NativeAdView {
    @Override
    public View getAdView() {
        long nanoTime = System.currentTimeMillis();
        // findViewById returns null when the inflated layout has no view with this id, and that
        // null is passed on to the caller.
        View outerNode = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outerNode;
    }

    @Override
    public ImageView getLogoView() {
        long nanoTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Final, so it is assigned once in the constructor and can hold null if the layout lacks
     * adMarqueeView.
     */
    private final View marqueeView;

    @Override
    public void setAutoPlay(boolean isAutoPlay) {
        long nanoTime = System.currentTimeMillis();
        // The superclass handles the flag first, then the marquee's visibility is made to match
        // it.
        super.setAutoPlay(isAutoPlay);
        if (isAutoPlay) {
            ViewUtils.showView(marqueeView);
        } else {
            ViewUtils.hideView(marqueeView);
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public MarqueeNativeAdRender(Context context, ViewGroup container) {
        super(context, container);
        // The code reads rootView right after super returns, so the superclass constructor must
        // already have inflated the layout.
        marqueeView = this.rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            // Starts hidden, so the marquee appears only once setAutoPlay(true) is called.
            ViewUtils.hideView(marqueeView);
        }
    }

    @NonNull
    @Override
    public View getActionView() {
        long nanoTime = System.currentTimeMillis();
        // The same id as getButtonView, so the click target and the button text share one
        // TextView.
        View outerNode = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outerNode;
    }

    @Override
    public int getLayoutId() {
        long nanoTime = System.currentTimeMillis();
        int outerNode = R.layout.yg_sdk_native_ad_style_8;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outerNode;
    }

    @Override
    public TextView getTitleView() {
        long nanoTime = System.currentTimeMillis();
        TextView outerNode = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outerNode;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long nanoTime = System.currentTimeMillis();
        // The image render built in initListener draws into this container.
        ViewGroup outerNode = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outerNode;
    }

    @Override
    public TextView getSubtitleView() {
        long nanoTime = System.currentTimeMillis();
        // The layout's discount_tag view fills the subtitle slot.
        TextView outerNode = rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outerNode;
    }

    @Override
    public TextView getDescView() {
        long nanoTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getButtonView() {
        long nanoTime = System.currentTimeMillis();
        TextView outerNode = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outerNode;
    }

    @Override
    public ImageView getAdTagView() {
        long nanoTime = System.currentTimeMillis();
        ImageView outerNode = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outerNode;
    }

    @Override
    public ImageView getIconView() {
        long nanoTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long nanoTime = System.currentTimeMillis();
        // Marked @Nullable, so callers must handle a layout that has no fl_shake_group.
        ViewGroup outerNode = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outerNode;
    }

    @Override
    public void initListener() {
        long nanoTime = System.currentTimeMillis();
        // Uses the constructor without a radius, unlike the news style, which passes a corner
        // dimension.
        BannerImageRender imageRender = new BannerImageRender(getBannerContainer());
        setImageRender(imageRender);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
