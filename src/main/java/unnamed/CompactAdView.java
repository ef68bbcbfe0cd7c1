/*
 * Gives StyledNativeAdView the style-6 native ad layout id; context and container pass straight to
 * the base.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;

/**
 * 原生广告样式 11：左边小图、右边文字的紧凑样式
 */
public class CompactAdView extends StyledNativeAdView {

    public CompactAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_6;
    }
}
