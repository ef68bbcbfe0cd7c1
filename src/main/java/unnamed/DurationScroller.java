/*
 * A Scroller whose scrolls all last mDuration milliseconds, 1500 unless setDuration changed it.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 使用固定滚动时长的 Scroller
 */
public class DurationScroller extends Scroller {
    private int mDuration = 1500;

    public DurationScroller(Context context) {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    //设置持续时间
    public void setDuration(int duration) {
        // The value is not checked, so it is passed to Scroller as given by every later
        // startScroll, whatever it is.
        mDuration = duration;
    }

    //获取持续时间
    public int getScrollDuration() {
        return mDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is ignored. The four-argument overload below also passes
        // mDuration, so it does not fall back to Scroller's default length.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

}
