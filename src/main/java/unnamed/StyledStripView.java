/*
 * Reuses StyledNativeAdView's view lookups and banner image rendering, changing only the inflated
 * layout to yg_sdk_native_ad_style_28.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;

/**
 * 原生广告样式 56：一条横幅：小图、标题和按钮
 */
public class StyledStripView extends StyledNativeAdView {

    public StyledStripView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_28;
    }
}
