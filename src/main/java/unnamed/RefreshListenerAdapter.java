/*
 * Implements every ContentLayerListener callback as an empty body, so a listener can extend this
 * class and override only the events it needs. No method holds state or calls another, so each
 * override is independent and the order of calls is decided by whoever fires them. Subclasses do
 * not need to call super, because every base body does nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新监听器适配器
 * 提供ContentLayerListener接口的默认空实现，避免需要实现所有方法
 * 子类可以只重写需要关注的方法
 */
public class RefreshListenerAdapter implements ContentLayerListener {
    /**
     * 默认空实现
     */
    @Override
    public void onLayerVisibilityChanged(LoadMoreListener layerManager, boolean isLoading) {
        // 默认空实现
    }


    /**
     * 当刷新状态变化时的回调方法（默认空实现）
     *
     * @param refreshLayout 刷新布局对象
     * @param oldState      旧的刷新状态
     * @param newState      新的刷新状态
     */
    @Override
    public void onStateChanged(@NonNull AdParams2 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // 默认空实现
    }

    /**
     * 顶部组件开始加载时的回调方法（默认空实现）
     *
     * @param headerInfo 刷新布局头部信息
     */
    @Override
    public void onHeaderStarted(@NonNull AdParams2 headerInfo) {
        // 默认空实现
    }

    /**
     * 底部组件开始加载时的回调方法（默认空实现）
     *
     * @param footerInfo 刷新布局底部信息
     */
    @Override
    public void onFooterStarted(@NonNull AdParams2 footerInfo) {
        // 默认空实现
    }

    /**
     * 默认空实现
     */
    @Override
    public void onCompositeUpdated(LoadMoreListener layerManager, boolean visible, float draggingOffset, int layerSize, int totalLayers, int adContainer) {
        // 默认空实现
    }

    /**
     * 默认空实现
     */
    @Override
    public void onLayerAdded(LoadMoreListener contentLayer, int layer, int totalLayers) {

    }

    /**
     * 默认空实现
     */
    @Override
    public void onItemAdded(AdLoaderCore contentLayer, int equals, int totalLayers) {

    }

    /**
     * 默认空实现
     */
    @Override
    public void onLayerRemoved(LoadMoreListener contentLayer, int layer, int totalLayers) {

    }

    /**
     * 默认空实现
     */
    @Override
    public void onItemRemoved(AdLoaderCore contentLayer, int count, int totalLayers) {

    }

    /**
     * 默认空实现
     */
    @Override
    public void onItemVisibilityChanged(AdLoaderCore contentLayer, boolean isDragging) {

    }


    /**
     * Also a no-op. It receives a visibility flag, a float and four ints from the caller, and an
     * override is the place to react to per-item updates.
     */
    @Override
    public void onItemUpdated(AdLoaderCore contentLayer, boolean visible, float totalLayers, int totalLayers2, int layerSize, int adContainer) {

    }
    
}
