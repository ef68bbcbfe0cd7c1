/*
 * Reuses StyledNativeAdView's view lookups and banner image rendering, changing only the inflated
 * layout to yg_sdk_native_ad_style_17.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;

/**
 * 原生广告样式 39：只有大图和关闭按钮的图片样式
 */
public class StyledImageView extends StyledNativeAdView {

    public StyledImageView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_17;
    }
}
