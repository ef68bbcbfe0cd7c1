/*
 * Callback contract for changes in a layered content tree, inheriting CombinedCallback and
 * RefreshStateListener. Paired methods report the same events (add, update, remove, visibility
 * change) either for a whole layer, typed LoadMoreListener, or for a single item, typed
 * AdLoaderCore.
 */
package unnamed;

public interface ContentLayerListener extends CombinedCallback, RefreshStateListener {

    void onLayerAdded(LoadMoreListener content, int index, int rootSign);

    void onItemUpdated(AdLoaderCore item, boolean isRoot, float newIndex, int refIndex, int expectedSign, int actualSign);

    void onCompositeUpdated(LoadMoreListener content, boolean isRoot, float newIndex, int refIndex, int expectedSign, int actualSign);

    void onItemAdded(AdLoaderCore item, int index, int currentSlot);

    void onLayerRemoved(LoadMoreListener content, int currentIndex, int removeIndex);

    void onItemRemoved(AdLoaderCore item, int index, int currentSlot);

    void onLayerVisibilityChanged(LoadMoreListener content, boolean isRoot);

    void onItemVisibilityChanged(AdLoaderCore item, boolean isRoot);

}
