/*
 * Supplies only the layout resource for this native-ad style; inflating it and binding the ad's
 * views are left to StyledNativeAdView.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;

/**
 * 原生广告样式 1：标题在上、大图在下的简单样式
 */
public class PlainAdView extends StyledNativeAdView {

    public PlainAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_10;
    }
}
