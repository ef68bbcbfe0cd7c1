/*
 * Scrolls a view step by step as a ValueAnimator runs, but only in a direction the view can still
 * scroll. createUpdateListener checks the offset's sign against the view's scroll ability and, if
 * allowed, returns this listener with lastValue set to the offset. Each update then scrolls by the
 * change since the previous value. List views are scrolled through ListViewScroller, other views
 * through View.scrollBy.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ViewScrollListener extends ViewScrollBase
{
    public ViewScrollListener(@NonNull View view)
    {
        super(view);
    }

    @Override
    public  ValueAnimator.AnimatorUpdateListener createUpdateListener(int offset)
    {
        // A zero offset or a missing view gives no listener, so no animation is driven.
        if (targetView == null || offset == 0)
        {
            return null;
        }

        // A negative offset needs canScrollDown and a positive one needs canScrollUp; otherwise
        // null is returned.
        if (offset < 0 && ScrollUtils.canScrollDown(targetView)
                || offset > 0 && ScrollUtils.canScrollUp(targetView))
        {
            lastValue = offset;
            return this;
        }

        return null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // The animator must produce Integer values; any other type throws here, outside the try
        // block.
        int value = (int) animation.getAnimatedValue();
        try
        {
            if (targetView instanceof AbsListView)
            {
                // Only the change since the last update is applied: from lastValue 100 to 60
                // scrolls by -40.
                ListViewScroller.scrollBy((AbsListView) targetView, value - lastValue);
            }
            else
            {
                targetView.scrollBy(0, value - lastValue);
            }
        }
        catch (Throwable e)
        {
            // scrolling failures are ignored
        }
        // Updated even after a failed scroll, so the next delta does not repeat the failed step.
        lastValue = value;
    }
}
