/*
 * Walks down the view tree under a touch point to decide whether content there can still scroll
 * vertically. The two point-based methods test the current view first, then find the child
 * containing the point with isPointInChild, shift the point into that child's coordinates,
 * recurse, and shift it back, so the caller's PointF is unchanged on return. A child tagged
 * "fixed" stops the walk with false. canScrollUp and canScrollDown supply the per-view test, with
 * a manual fallback before Ice Cream Sandwich.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

/**
 * 滚动相关工具类
 */
public class ScrollUtils2 {
    /**
     * 触点所在的View及其子View都不能向上滚动时返回true
     */
    public static boolean canScrollUpAtPoint(@NonNull View root, PointF position) {
        // A visible root that can itself scroll up ends the search with false before any child is
        // examined.
        if (canScrollUp(root) && root.getVisibility() == View.VISIBLE) {
            return false;
        }
        // 如果是ViewGroup，则判断内部子View滚动情况
        if (root instanceof ViewGroup && position != null) {
            ViewGroup group = (ViewGroup) root;
            int childCount = group.getChildCount();
            // Children are checked from the last index down, since later children are normally
            // drawn on top, so the topmost view under the point decides.
            int i = childCount - 1;
            PointF weakPointF = new PointF();
            if (childCount > 0) {
                // 优先判断最上层的子View
                do {
                    View childView = group.getChildAt(i);
                    if (isPointInChild(group, childView, position.x, position.y, weakPointF)) {
                        // “fixed”标记的子View，不做滑动处理
                        if ("fixed".equals(childView.getTag())) {
                            return false;
                        }
                        position.offset(weakPointF.x, weakPointF.y);
                        // 递归判断触点所在的子View
                        boolean canScroll = canScrollUpAtPoint(childView, position);
                        position.offset(-weakPointF.x, -weakPointF.y);
                        return canScroll;
                    }
                    i--;
                } while (i >= 0);
            }
        }
        // Reached when root is not a ViewGroup, position is null, or no visible child contains the
        // point.
        return true;
    }

    /**
     * 是否可以向上滚动
     */
    public static boolean canScrollUp(@NonNull View root) {
        // Before API 14 a list counts as scrollable up when a row other than the first is at the
        // top or the first row's top lies above the top padding; other views count when scrollY is
        // positive. Later versions use canScrollVertically with a negative direction, meaning up.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (root instanceof AbsListView) {
                AbsListView absListView = (AbsListView) root;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < root.getPaddingTop());
            } else {
                return root.getScrollY() > 0;
            }
        } else {
            return root.canScrollVertically(-1);
        }
    }

    /**
     * @param root       被滑动的View
     * @param position   触点位置
     * @param childCanUp 子view是否可以上滑动
     * @return 当前root是否可以滑动
     */
    public static boolean canScrollAtPoint(@NonNull View root, PointF position, boolean childCanUp) {
        // Unlike canScrollUpAtPoint this checks downward scrolling first and scans children from
        // index 0 upward; descent stops at views that ListViewScroller reports as scroll
        // containers.
        if (canScrollDown(root) && root.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (root instanceof ViewGroup && position != null && !ListViewScroller.isScrollContainer(root)) {
            ViewGroup group = (ViewGroup) root;
            int count = group.getChildCount();
            PointF pointF = new PointF();
            int index = 0;
            while (index < count) {
                View childAt = group.getChildAt(index);
                if (isPointInChild(group, childAt, position.x, position.y, pointF)) {
                    if ("fixed".equals(childAt.getTag())) {
                        return false;
                    }
                    position.offset(pointF.x, pointF.y);
                    boolean result = canScrollAtPoint(childAt, position, childCanUp);
                    position.offset(-pointF.x, -pointF.y);
                    return result;
                }
                index++;
            }
        }
        // 当前root是否可以滚动
        return childCanUp || canScrollUp(root);
    }

    /**
     * canScrollVertically(1) tests downward scrolling; the pre-API-14 branch compares the last
     * visible position with the number of attached child views and the last child's bottom with
     * the bottom padding, and an empty list gives false.
     */
    public static boolean canScrollDown(@NonNull View root) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (root instanceof AbsListView) {
                AbsListView absListView = (AbsListView) root;
                int childCount = absListView.getChildCount();
                if (childCount > 0) {
                    return absListView.getLastVisiblePosition() < childCount - 1
                            || absListView.getChildAt(childCount - 1).getBottom() > root.getPaddingBottom();
                }
                return false;
            } else {
                return root.getScrollY() < 0;
            }
        } else {
            return root.canScrollVertically(1);
        }
    }

    /**
     * @param parent   基准view
     * @param child    被判断的view
     * @param tx       父容器上的某个点位置
     * @param ty       父容器上的某个点位置
     * @param outLocal 父容器上某个点对应子容器上的点
     * @return true 当前点在子容器上
     */
    public static boolean isPointInChild(@NonNull View parent, @NonNull View child,
                                         float tx, float ty, PointF outLocal) {
        // Invisible children never match, and outLocal is left untouched in that case.
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] localPoint = {tx, ty};
        // Worked example: tx 50, parent scrollX 0 and child left 30 give local x 20, inside when
        // the width exceeds 20; outLocal then holds 20 - 50 = -30, the offset callers add to enter
        // the child's space and subtract to restore the point.
        localPoint[0] += (float) (parent.getScrollX() - child.getLeft());
        localPoint[1] += (float) (parent.getScrollY() - child.getTop());

        // Left and top edges are inclusive, right and bottom edges exclusive.
        final boolean isInChild = localPoint[0] >= 0 && localPoint[1] >= 0
                && localPoint[0] < child.getWidth() && localPoint[1] < child.getHeight();
        if (isInChild && outLocal != null) {
            outLocal.set(localPoint[0] - tx, localPoint[1] - ty);
        }
        return isInChild;
    }
}
