/*
 * Keeps a view shifted by target top and left offsets relative to where layout last placed it.
 * captureOffsets records the laid-out position and reapplies the targets, which a new layout would
 * otherwise undo. The setters store new targets and apply only the difference from the current
 * shift. Each axis can be disabled so that its target stops changing.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {

    private final View view;

    /**
     * Position recorded by the last captureOffsets call, used as the zero point for all offsets.
     */
    private int layoutTop;
    private int layoutLeft;
    /**
     * Desired offsets from the layout position. They are kept even while an axis is disabled.
     */
    private int targetTop;
    private int targetLeft;

    private boolean verticalEnabled = true;
    private boolean horizontalEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void captureOffsets() {
        this.layoutTop = view.getTop();
        this.layoutLeft = view.getLeft();

        applyOffsets();
    }

    private void applyOffsets() {
        // Moves the view by the target minus its current shift. For example, layoutTop 100, a
        // current top of 110 and a target of 25 move it by 15, to top 125.
        ViewCompat.offsetTopAndBottom(view, targetTop - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, targetLeft - (view.getLeft() - layoutLeft));
    }

    public boolean setTopAndBottomOffset(int offset) {
        // Returns true only when the axis is enabled and the value changed. A disabled axis keeps
        // its old target.
        if (verticalEnabled && this.targetTop != offset) {
            this.targetTop = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setLeftAndRightOffset(int offset) {
        if (horizontalEnabled && this.targetLeft != offset) {
            this.targetLeft = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public int getTopAndBottomOffset() {
        return targetTop;
    }

    public int getLeftAndRightOffset() {
        return targetLeft;
    }

    public boolean setOffsets(int leftOffset, int topOffset) {
        if (!horizontalEnabled && !verticalEnabled) {
            return false;
        }

        // With only one axis enabled this delegates to that axis's setter, so the other argument
        // is ignored.
        if (!horizontalEnabled || !verticalEnabled) {
            if (horizontalEnabled) {
                return setLeftAndRightOffset(leftOffset);
            }
            return setTopAndBottomOffset(topOffset);
        }

        if (targetLeft == leftOffset && targetTop == topOffset) {
            return false;
        }

        this.targetLeft = leftOffset;
        this.targetTop = topOffset;
        applyOffsets();
        return true;
    }
    public int getLayoutTop() {
        return layoutTop;
    }

    public int getLayoutLeft() {
        return layoutLeft;
    }

    public boolean isVerticalOffsetEnabled() {
        return verticalEnabled;
    }

    public void setVerticalOffsetEnabled(boolean verticalOffsetEnabled) {
        this.verticalEnabled = verticalOffsetEnabled;
    }

    public boolean isHorizontalOffsetEnabled() {
        return horizontalEnabled;
    }

    public void setHorizontalOffsetEnabled(boolean horizontalOffsetEnabled) {
        this.horizontalEnabled = horizontalOffsetEnabled;
    }
}
