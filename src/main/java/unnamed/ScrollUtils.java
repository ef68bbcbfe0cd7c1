package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

/**
 * Scrolling.
 */
public class ScrollUtils {
	/**
	 * Returns whether the view can scroll in the positive direction.
	 */
	public static boolean canScrollDown(@NonNull View view) {
		final int sdk = Build.VERSION.SDK_INT;

		if (sdk < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// early API versions
			if (view instanceof AbsListView) {
				final ViewGroup vg = (ViewGroup) view;
				final AbsListView lv = (AbsListView) view;

				int count = vg.getChildCount();

				return count > 0 &&
						(lv.getLastVisiblePosition() < count - 1 ||
								vg.getChildAt(count - 1).getBottom() > view.getPaddingBottom());
			} else {
				return view.getScrollY() < 0;
			}
		}

		return view.canScrollVertically(1);
	}
	/**
	 * Returns whether at point the view can scroll up or down.
	 *
	 * @param v root view to seek from;
	 * @param pt incoming point to look at; outgoing point adjusted to seek result;
	 * @param downward indicate the effective direction to look for.
	 */
	public static boolean isScrollableAtPoint(@NonNull View v, PointF pt, boolean downward) {
		if (canScrollDown(v) && v.getVisibility() == View.VISIBLE) {
			// v is visible and can scroll itself.
			return false;
		}
		if (v instanceof ViewGroup && pt != null && !ListViewScroller.isScrollContainer(v)) {
			ViewGroup vg = (ViewGroup) v;

			int count = vg.getChildCount();

			PointF adjPt = new PointF();

			for (int i = 0; i < count; i++) {
				View child = vg.getChildAt(i);
				if (isPointInChildView(vg, child, pt.x, pt.y, adjPt)) {
					if ("fixed".equals(child.getTag())) {
						// child is tagged as fixed.
						return false;
					}

					pt.offset(adjPt.x, adjPt.y);

					boolean result = isScrollableAtPoint(child, pt, downward);

					pt.offset(-adjPt.x, -adjPt.y);

					return result;
				}
			}
		}

		return downward ? true : canScrollUp(v);
	}
	public static boolean isTouchPassable(@NonNull View v, PointF pt) {
		if (canScrollUp(v) && v.getVisibility() == View.VISIBLE) {
			// v is visible and can scroll itself.
			return false;
		}

		if (v instanceof ViewGroup && pt != null) {
			ViewGroup vg = (ViewGroup) v;

			int count = vg.getChildCount();

			PointF adjPt = new PointF();

			for (; count > 0; count--) {
				View child = vg.getChildAt(count - 1);
				if (isPointInChildView(vg, child, pt.x, pt.y, adjPt)) {
					if ("fixed".equals(child.getTag())) {
						// child is tagged as fixed.
						return false;
					}

					pt.offset(adjPt.x, adjPt.y);

					boolean result = isTouchPassable(child, pt);

					pt.offset(-adjPt.x, -adjPt.y);

					return result;
				}
			}
		}

		return true;
	}
	/**
	 * Returns whether the view can scroll in the negative direction.
	 */
	public static boolean canScrollUp(@NonNull View view) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// early API versions
			if (view instanceof AbsListView) {
				final ViewGroup vg = (ViewGroup) view;
				final AbsListView lv = (AbsListView) view;

				return vg.getChildCount() > 0 &&
						(lv.getFirstVisiblePosition() > 0 ||
								vg.getChildAt(0).getTop() < view.getPaddingTop());
			} else {
				return view.getScrollY() > 0;
			}
		} else {
			return view.canScrollVertically(-1);
		}
	}
	/**
	 * Returns whether the point is actually in the child view. adjPt contains the
	 * point if adjusted to the coordinate origin of child.
	 */
	public static boolean isPointInChildView(@NonNull View vg, @NonNull View child,
	                                         float ptx, float pty, PointF adjPt) {
		if (child.getVisibility() != View.VISIBLE) {
			return false;
		}

		float[] pt = new float[] { ptx, pty };

		pt[0] += vg.getScrollX() - child.getLeft();
		pt[1] += vg.getScrollY() - child.getTop();

		boolean result =
				pt[0] >= 0 && pt[1] >= 0 &&
						pt[0] < child.getWidth() && pt[1] < child.getHeight();
		if (result && adjPt != null) {
			adjPt.set(pt[0] - ptx, pt[1] - pty);
		}

		return result;
	}
}
