/*
 * Resizes an activity's content view so it stays above the on-screen keyboard. The constructor
 * registers a global layout listener on the first child of the content frame. On each layout pass
 * the listener compares the window's visible height with the last one seen. When that height
 * changes, it sets the child's height to the visible area (plus the status bar on KitKat and
 * later) or to the frame's full measured height. The view's observer keeps the listener, which
 * refers to this object, until removeLayoutListener is called.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardLayoutAdjuster {
    /**
     * activity 的根视图
     */
    private View contentView;

    /**
     * 上一次记录的可视区域高度
     */
    private int lastVisibleHeight;

    /**
     * 重新调整跟布局的高度用
     */
    private android.widget.FrameLayout.LayoutParams contentLayoutParams;

    private final FrameLayout contentFrame;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardLayoutAdjuster(Activity activity) {
        //找到activity的根布局
        contentFrame = activity.findViewById(android.R.id.content);
        // Assumes the content frame has a child; with none, contentView is null and the listener
        // registration below throws.
        contentView = contentFrame.getChildAt(0);

        // Each global layout pass is routed through the static onLayoutChanged to
        // adjustContentHeight.
        layoutListener = () -> {long startTime = System.currentTimeMillis();
            onLayoutChanged(KeyboardLayoutAdjuster.this);long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1708929330915L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        //设置contentview的视图监听
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // adjustContentHeight changes the height on this same params object and then requests
        // layout, so the cast must hold for the child of the content FrameLayout.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustContentHeight() {
        long startTime = System.currentTimeMillis();
        int visibleFrameHeight = getVisibleFrameHeight(); // 获取当前界面可视部分高度
        // Acting only on a change keeps the requestLayout below, which causes another layout pass,
        // from resizing again in a loop.
        if (visibleFrameHeight != lastVisibleHeight) {// 与上次记录的值进行比较
            int firstLayoutParamsHeight = contentFrame.getMeasuredHeight();// 根布局的测量高度
            int changedDistance = firstLayoutParamsHeight - visibleFrameHeight; // 计算视图高度变化的数值
            // A shrink of more than a quarter of the frame counts as keyboard shown. For example,
            // with a frame of 2000 and a visible height of 1200, the change is 800, which is over
            // 500, so the height becomes 1200 plus the status bar. A visible height of 1900
            // (change 100) restores 2000.
            if (changedDistance > firstLayoutParamsHeight / 4) {// 键盘打开
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    int statusBarHeight = StatusBarUtil.getStatusBarHeight(contentFrame.getResources());
                    // 可视高度加上状态栏高度
                    contentLayoutParams.height = firstLayoutParamsHeight - changedDistance + statusBarHeight;
                } else {
                    contentLayoutParams.height = firstLayoutParamsHeight - changedDistance;
                }
            } else {// 键盘隐藏
                contentLayoutParams.height = firstLayoutParamsHeight;
            }
            contentView.requestLayout();
            // Recorded only after applying the new height, so the next pass compares against the
            // state just laid out.
            lastVisibleHeight = visibleFrameHeight;// 最后备份以前的尺寸，以便进行比较
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330915L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static entry used by the listener lambda; all work happens in adjustContentHeight.
     */
    public static void onLayoutChanged(KeyboardLayoutAdjuster keyboardLayoutAdjuster) {
        long startTime = System.currentTimeMillis();
        keyboardLayoutAdjuster.adjustContentHeight();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330915L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private int getVisibleFrameHeight() {
        long startTime = System.currentTimeMillis();
        Rect result = new Rect();
        contentView.getWindowVisibleDisplayFrame(result); // 从系统API检索屏幕工作区矩形
        // 在键盘出现/不出现时返回“可用的”框架高度
        int visibleFrameHeight = result.bottom - result.top;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330915L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return visibleFrameHeight;
    }

    public void removeLayoutListener() {
        long startTime = System.currentTimeMillis();
        // The listener is nulled after removal, so a second call, or a call before construction
        // finished, does nothing.
        if (layoutListener != null && contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330915L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
