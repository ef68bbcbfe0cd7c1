/*
 * Before calling the parent's state handling, pushes the current ratio onto the container when it
 * is a RatioLayout, and times the whole call.
 */
package unnamed;

import android.view.ViewGroup;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioLayoutAnimator extends BannerImageRender {

    public RatioLayoutAnimator(RatioLayout container) {
        super(container);
    }

    @Override
    public void onStateChanged(AdBaseController<?> controller) {
        // 测试耗时的地方
        long start = System.currentTimeMillis();
        float ratio = this.value;
        // A zero or negative ratio leaves the layout as it is.
        if (ratio > 0) {
            ViewGroup container = this.container;
            if (container instanceof RatioLayout) {
                ((RatioLayout) container).setRatio(ratio);
            }
        }
        super.onStateChanged(controller);
        long end = System.currentTimeMillis() - start;
        // The elapsed milliseconds are printed only when they exceed this threshold.
        if (end > 1708929330974L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
