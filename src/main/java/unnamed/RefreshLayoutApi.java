/*
 * Fluent contract for a pull-to-refresh layout. Every method except the two getters and
 * createAnimator returns the layout itself, so calls can be chained. The getters return the
 * current footer and header.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayoutApi {

    /**
     * Header and footer are both set from the same LoadListener type, with an async flag passed on
     * to the implementation.
     */
    RefreshLayoutApi setRefreshHeader(@NonNull LoadListener header, boolean async);

    @NonNull
    LoadMoreListener getRefreshFooter();

    RefreshLayoutApi finishRefresh(int delayed, boolean success);

    RefreshLayoutApi setRefreshFooter(@NonNull LoadListener footer, boolean async);

    RefreshLayoutApi setState(@NonNull RefreshState state);

    ValueAnimator createAnimator(int value);

    RefreshLayoutApi setHeaderInsetStart(@NonNull LoadListener footer, int insetStart);

    RefreshLayoutApi setRefreshContent(@NonNull LoadListener content);

    RefreshLayoutApi setEnableRefresh(boolean enableRefresh);

    RefreshLayoutApi resetNoMoreData();

    RefreshLayoutApi setDragRate(int i);

    @NonNull
    AdParams2 getRefreshHeader();
}
