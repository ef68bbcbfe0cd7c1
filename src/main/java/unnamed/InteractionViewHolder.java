/*
 * An interstitial native ad view that inflates its own layout and makes the whole root its click
 * target.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.R;

/**
 * 插屏广告样式 20：按钮在大图下方、整块可点的样式
 */
public class InteractionViewHolder extends NativeInteractionAdView {

    public InteractionViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_10;
    }

    @Override
    public View getActionView() {
        // Returning the root means a tap anywhere on the ad counts as a click.
        return rootView;
    }
}
