/*
 * Single-method callback that receives the non-null refresh layout a refresh concerns.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

public interface RefreshCallback2 {
    void onRefresh(@NonNull VipgiftRefreshLayout refreshLayout);
}
