/*
 * Reuses StyledNativeAdView's view lookups and banner image rendering, changing only the inflated
 * layout to yg_sdk_native_ad_style_19.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;

/**
 * 原生广告样式 41：列表项样式，左图右文
 */
public class StyledListView extends StyledNativeAdView {

    public StyledListView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_19;
    }
}
