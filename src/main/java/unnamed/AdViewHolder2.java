/*
 * Supplies the views of one native ad layout to the NativeAdView base. Each getter looks up a
 * child of rootView by resource id and returns it, and getLayoutId names the layout those ids
 * belong to. getActionView and getButtonView both return the tv_ad_btn view, and getLogoView
 * always returns null, so this style offers no logo view. initListener hands the banner container
 * to a BannerImageRender as the image renderer. Every lookup reads the inherited rootView field,
 * so the getters only find views once that field holds the inflated layout.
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

/**
 * The context and container go straight to the NativeAdView constructor; this class adds no state
 * of its own.
 */
public class AdViewHolder2 extends NativeAdView {
    public AdViewHolder2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // The close button serves as the ad view; findViewById returns null when rootView has no
        // child with this id.
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        if(end - start > 1708929330989L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if(end - start > 1708929330989L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No lookup is made, so callers get null for the logo in this style.
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        // The method is marked nullable, so callers must handle a layout without fl_shake_group.
        ViewGroup shakeGroup = rootView.findViewById(R.id.fl_shake_group);
        long end = System.currentTimeMillis();
        if(end - start > 1708929330989L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeGroup;
    }

    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        // Same id as getButtonView, so the action view and the button text are one view in this
        // layout.
        View actionBtn = rootView.findViewById(R.id.tv_ad_btn);
        long end = System.currentTimeMillis();
        if(end - start > 1708929330989L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionBtn;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Only the resource id is returned; nothing is inflated here.
        int yg_sdk_native_ad_style_7 = R.layout.yg_sdk_native_ad_style_7;
        long end = System.currentTimeMillis();
        if(end - start > 1708929330989L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_7;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView ad_title = rootView.findViewById(R.id.tv_ad_title);
        long end = System.currentTimeMillis();
        if(end - start > 1708929330989L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad_title;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // This frame holds the ad image; initListener passes it to BannerImageRender.
        ViewGroup adFlImg = rootView.findViewById(R.id.fl_ad_img);
        long end = System.currentTimeMillis();
        if(end - start > 1708929330989L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adFlImg;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        // The description text goes into the tv_ad_icon_name text view.
        TextView desView = rootView.findViewById(R.id.tv_ad_icon_name);
        long end = System.currentTimeMillis();
        if(end - start > 1708929330989L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desView;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        TextView ad_btn = rootView.findViewById(R.id.tv_ad_btn);
        long end = System.currentTimeMillis();
        if(end - start > 1708929330989L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad_btn;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView tvTag = rootView.findViewById(R.id.iv_tag);
        long end = System.currentTimeMillis();
        if(end - start > 1708929330989L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tvTag;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView abIcon = rootView.findViewById(R.id.iv_ad_icon);
        long end = System.currentTimeMillis();
        if(end - start > 1708929330989L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return abIcon;
    }


    @Override
    public void initListener() {
        long start = System.currentTimeMillis();
        // getBannerContainer runs here, so rootView must already hold fl_ad_img when initListener
        // is called, or the renderer is given null.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long end = System.currentTimeMillis();
        if(end - start > 1708929330989L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
