package unnamed;

import androidx.annotation.RestrictTo;

public interface LoadMoreListener extends LoadListener {
    /**
     * Use this method to indicate if there is no more data to load.
     *
     * @param noMoreData Whether there is no more data to load
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
