/*
 * Links an app bar's scroll offset to a state listener, but only when the given view is a
 * CoordinatorLayout. Before attaching the listeners, it turns off nested scrolling on the refresh
 * header.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorHelper {
    /**
     * Walks the direct children from last to first and attaches a listener to each AppBarLayout it
     * finds. App bars nested deeper are not searched.
     */
    private static void addOffsetListeners(ViewGroup viewGroup, final StateListener stateListener) {
        int childCount = viewGroup.getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof AppBarLayout) {
                ((AppBarLayout) childAt).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int i2) {
                        // The first flag is true when the bar is fully expanded (offset 0 or
                        // more). The second is true when it is fully collapsed: with a range of
                        // 200 and an offset of -200, the sum is 0.
                        stateListener.onStateChanged(i2 >= 0, appBarLayout.getTotalScrollRange() + i2 <= 0);
                    }
                });
            }
        }
    }

    public static void applyNestedScroll(View view, RefreshLayoutApi refreshLayoutApi, StateListener stateListener) {
        // Any Throwable, including one from a null refresh header, is swallowed, so a setup
        // failure is silent and may leave the work only partly done.
        try {
            if (!(view instanceof CoordinatorLayout)) {
                return;
            }
            refreshLayoutApi.getRefreshHeader().setEnableNestedScroll(false);
            addOffsetListeners((ViewGroup) view, stateListener);
        } catch (Throwable unused) {
        }
    }
}
