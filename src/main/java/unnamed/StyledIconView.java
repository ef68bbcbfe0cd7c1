/*
 * Reuses StyledNativeAdView's view lookups and banner image rendering, changing only the inflated
 * layout to yg_sdk_native_ad_style_18.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;

/**
 * 原生广告样式 40：图标、标题和按钮为主的样式
 */
public class StyledIconView extends StyledNativeAdView {

    public StyledIconView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_18;
    }
}
