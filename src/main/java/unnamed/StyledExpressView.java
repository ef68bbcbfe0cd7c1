/*
 * Reuses StyledNativeAdView's view lookups and banner image rendering, changing only the inflated
 * layout to yg_sdk_native_ad_style_16.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;

/**
 * 原生广告样式 38：大图上叠标题的样式
 */
public class StyledExpressView extends StyledNativeAdView {

    public StyledExpressView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_16;
    }
}
