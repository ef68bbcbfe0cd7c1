/*
 * Binds each part of a native ad to a view found by id under the rootView that NativeAdView holds.
 * The subclasses shown override only getLayoutId, so every layout they return must carry these
 * same ids, or the finders return null for the missing ones.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

/**
 * 原生广告样式 14：标题、描述、大图、图标、广告标签、按钮和关闭按钮。
 * 其它 Styled* 样式用同一组视图 id，只换布局。
 */
public class StyledNativeAdView extends NativeAdView {

    public StyledNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_9;
    }

    @Override
    public View getAdView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        // This style has no logo view, so callers get null here.
        return null;
    }

    @Override
    public View getActionView() {
        // Hands back the whole inflated root as the action view, not a single button inside it.
        return rootView;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.ad_des);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.ad_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.ad_view_container);
    }

    @Override
    public TextView getButtonView() {
        return rootView.findViewById(R.id.ad_btn);
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.ad_icon);
    }

    @Override
    public void initListener() {
        // Renders images into ad_view_container through a BannerImageRender. Because
        // getBannerContainer searches rootView, rootView must already be inflated when this runs.
        setImageRender(new BannerImageRender(getBannerContainer()));
    }
}
