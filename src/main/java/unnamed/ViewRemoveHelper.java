/*
 * Runs a callback when a view leaves a container. When a child is given, it replaces the
 * container's hierarchy-change listener and fires when that child is removed. When no child is
 * given, it adds a zero-size ObservableRemoveView to the container and fires from that view's
 * remove listener. In both paths, exceptions thrown by the callback are swallowed, and a null
 * container makes the call do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemoveHelper {

    /**
     * 监听 ViewGroup 中子 View 移除事件。
     * <p>
     * removeView 不为 null 时，通过 containerGroup 的 OnHierarchyChangeListener 监听这个 view 的移除；
     * 为 null 时，会往 containerGroup 中添加一个 ObservableRemoveView，并通过它的 RemoveListener 回调。
     * <p>
     * 回调中抛出的异常会被忽略。
     *
     * @param containerGroup   子 view 的容器 view
     * @param removeView       要监听移除事件的子 view
     * @param onRemoveCallback 移除时的回调
     */
    public static void watchRemoval(ViewGroup containerGroup, final View removeView,
                                    final ObservableRemoveView.OnRemoveListener onRemoveCallback) {
        long totalTimeCost = System.currentTimeMillis();
        if (containerGroup != null) {
            if (removeView != null) {

                // A ViewGroup holds a single hierarchy-change listener, so this replaces any
                // earlier one. A second watchRemoval call on the same container keeps only the
                // latest watch.
                containerGroup.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long addedTimeCost = System.currentTimeMillis();
                        long addedElapsed = System.currentTimeMillis() - addedTimeCost;
                        if (addedElapsed > 1708929330689L) {
                            System.out.println(addedElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long removedTimeCost = System.currentTimeMillis();
                        // The listener is installed even when the callback is null. It then
                        // ignores every removal.
                        if (onRemoveCallback != null) {
                            // Views are compared by identity. The listener stays installed, so
                            // re-adding and removing the same view fires the callback again.
                            if (removeView == child) {
                                try {
                                    onRemoveCallback.onRemove();
                                } catch (Exception e) {

                                }
                            }
                        }
                        long removedElapsed = System.currentTimeMillis() - removedTimeCost;
                        if (removedElapsed > 1708929330689L) {
                            System.out.println(removedElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                long elapsed = System.currentTimeMillis() - totalTimeCost;
                if (elapsed > 1708929330689L) {
                    System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returns early so the marker view below is never added when a specific child is
                // being watched.
                return;
            } else { // 没有指定 removeView 时使用 ObservableRemoveView 做监听
                // 在 container view 里面添加一个 ObservableRemoveView
                ObservableRemoveView observableRemoveView = new ObservableRemoveView(containerGroup.getContext());
                // The two ints are width and height, so the marker takes no space. It is added
                // after the existing children, not at index 0.
                containerGroup.addView(observableRemoveView, 0, 0);
                // When this runs depends entirely on ObservableRemoveView's remove listener. The
                // callback is looked up and guarded only at that moment.
                observableRemoveView.setRemoveListener(() -> {
                    long callbackTimeCost = System.currentTimeMillis();
                    if (onRemoveCallback != null) {
                        try {
                            onRemoveCallback.onRemove();
                        } catch (Exception e) {

                        }
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackTimeCost;
                    if (callbackElapsed > 1708929330689L) {
                        System.out.println(callbackElapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
        long elapsed = System.currentTimeMillis() - totalTimeCost;
        if (elapsed > 1708929330689L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 目前不注册任何回调，传入的 splashCloseCallback 不会被调用。
     */
    public static void addRemoveCallback(ViewGroup splashAdContainer, ObservableRemoveView.OnRemoveListener splashCloseCallback) {
        long totalTimeCost = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - totalTimeCost;
        if (elapsed > 1708929330689L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
