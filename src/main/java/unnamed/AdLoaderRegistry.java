package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器注册表接口
 * 用于管理广告加载器实例
 */
public interface AdLoaderRegistry extends AdRegistry {
    String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取单个广告加载器
     * 
     * @param placementId 广告位ID
     * @return AdLoader 广告加载器
     */
    AdLoader getLoader(String placementId, @Nullable String appKey, @Nullable String adSource);

    /**
     * 设置广告加载器
     * 
     * @param placementId 广告位ID
     * @param loader      广告加载器
     */
    void putLoader(String placementId, AdLoader loader);

    /**
     * 移除广告加载器
     * 
     * @param placementId 广告位ID
     */
    void removeLoader(String placementId);

    /**
     * 判断是否存在加载器
     * 
     * @param placementId 广告位ID
     * @return 是否存在
     */
    boolean hasLoader(String placementId, @Nullable String appKey, @Nullable String adSource);

    /**
     * 进行缓存广告加载器
     * 
     * @param adSource 广告源
     */
    void cacheLoader(String adSource, AdLoader loader);

    /**
     * 判断是否存在加载器
     * 
     * @param placementId 广告位ID
     * @param adSource    广告源
     * @return 是否存在
     */
    boolean hasLoaderFor(String placementId, String adSource);

    /**
     * 获取或创建广告加载器
     */
    AdLoader getOrCreateLoader(String placementId, @Nullable String appKey, @Nullable String adSource, @Nullable AdLoader adLoader, boolean isCache, boolean isConfig);

    /**
     * 获取广告加载器数组
     */
    AdLoader[] getLoaders(String placementId, @Nullable String appKey, @Nullable String adSource, @Nullable AdLoader adLoader, boolean isConfig);

    /**
     * 创建加载器
     */
    AdLoader createLoader(String placementId, @Nullable String appKey, @Nullable String adSource, boolean cache);
}
