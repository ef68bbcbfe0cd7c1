/*
 * Turns touch-down events on a view into a double-click callback: two downs less than 1000 ms
 * apart invoke the supplied listener, after which the tap count and first-tap time are reset.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class DoubleClickListener implements View.OnTouchListener {
    private int tapCount = 0;
    private long firstTapTime = 0;
    private long secondTapTime = 0;
    private final int interval = 1000;
    private OnDoubleClickListener listener;

    public interface OnDoubleClickListener {
        void onDoubleClick();
    }

    public DoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
        this.listener = onDoubleClickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN; every other action is ignored but still consumed, since both
        // paths return true.
        if (event.getAction() == 0) {
            int i = this.tapCount + 1;
            this.tapCount = i;
            if (1 == i) {
                this.firstTapTime = System.currentTimeMillis();
            } else if (2 == i) {
                long currentTimeMillis = System.currentTimeMillis();
                this.secondTapTime = currentTimeMillis;
                if (currentTimeMillis - this.firstTapTime < 1000) {
                    OnDoubleClickListener onDoubleClickListener = this.listener;
                    if (onDoubleClickListener != null) {
                        onDoubleClickListener.onDoubleClick();
                    }
                    this.tapCount = 0;
                    this.firstTapTime = 0L;
                } else {
                    // The second tap was too slow, so it becomes the new first tap; downs at 0,
                    // 1500 and 2200 ms therefore fire once, on the third.
                    this.firstTapTime = this.secondTapTime;
                    this.tapCount = 1;
                }
                this.secondTapTime = 0L;
            }
            return true;
        }
        return true;
    }
}
