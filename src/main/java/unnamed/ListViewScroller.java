package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/**
 * Scrolling of list and scroll containers (ScrollUtils, ScrollUtils2, ViewScrollListener).
 */
public class ListViewScroller {

    /** Whether the view scrolls its own content (then the search for a scrollable child stops at it). */
    public static boolean isScrollContainer(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof NestedScrollingChild || view instanceof WebView;
    }

    public static void scrollBy(AbsListView listView, int y) {
        listView.scrollListBy(y);
    }
}
