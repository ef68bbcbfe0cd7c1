/*
 * Binds a native ad to the yg_sdk_native_ad_style_12 layout by handing NativeAdView the title,
 * description, button and image container looked up in rootView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 资讯广告
 */
public class NativeAdViewHolder extends NativeAdView {

    public NativeAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The ad view, logo view and ad tag view all return null here.
     */
    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        return getButtonView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_12;
    }

    @Override
    public TextView getTitleView() {
        // Each getter calls findViewById again on every call, so rootView must already be set
        // before any of them runs.
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return  rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public TextView getButtonView() {
        return rootView.findViewById(R.id.tv_btn);
    }

    @Override
    public ImageView getAdTagView() {
        return null;
    }

    @Override
    public void initListener() {
        // Images are drawn into the news_single_img container through BannerImageRender.
        setImageRender(new BannerImageRender(getBannerContainer(),true));
    }
}
