/*
 * Binds the style-3 native ad layout to NativeAdView by resolving each view role to a view ID
 * inside rootView. The description view also serves as the action view. The logo and button roles
 * have no view here and return null. initListener installs a BannerImageRender over the banner
 * container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle3View extends NativeAdView {

    public NativeAdStyle3View(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public View getAdView() {
        // The ad view role resolves to the view with the close_btn ID.
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        return getDescView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_3;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public TextView getButtonView() {
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public void initListener() {
        // The renderer is built around whatever view getBannerContainer finds in rootView at the
        // moment this runs.
        setImageRender(new BannerImageRender(getBannerContainer()));
    }
}
