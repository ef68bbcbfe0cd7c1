/*
 * Wraps a GestureDetector that reports back to this same listener, and handleTouch feeds each
 * MotionEvent to it and returns the detector's result. Every callback here does nothing and
 * returns false or nothing, so gesture handling only takes effect when a subclass overrides them.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 通用的手势处理类
 */
public class SwipeGestureListener implements GestureDetector.OnGestureListener {

    private GestureDetector gestureDetector;

    public SwipeGestureListener(Context context) {
        gestureDetector = new GestureDetector(context, this);
    }

    public boolean handleTouch(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false from onDown marks the down event as not handled, which the detector
        // passes back through handleTouch.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
