/*
 * Native ad whose marquee border gets a flow style and colours chosen by the style number passed
 * in.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * 带跑马灯边框的原生广告（样式 8 的布局）：style 2 竖向流动、单色，style 3 横向流动、两组颜色交替
 */
public class MarqueeNativeAdHolder extends MarqueeNativeAdRender {

    public MarqueeNativeAdHolder(Context context, ViewGroup container, int style) {
        super(context, container);
        AdMarqueeView marqueeView = rootView.findViewById(R.id.adMarqueeView);
        // A layout without the marquee view is left untouched.
        if (marqueeView != null) {
            marqueeView.setAdMarqueeViewStyle(style);
            // Style 2 gets one colour given twice, style 3 two three-colour arrays; any other
            // style keeps the view's own colours.
            if (style == 2) {
                marqueeView.setColors(new int[]{-13312, -13312});
            } else if (style == 3) {
                marqueeView.setMultiColors(new int[]{-40033, -569857, -7048707}, new int[]{-5966677, -786638, -22433});
            }
        }
    }
}
