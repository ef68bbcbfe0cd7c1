/*
 * Keeps two static tables for ad loaders: cache items grouped by position type and then by source,
 * rebuilt from an AdConfig2 by updateConfig, and the time each ad ID last loaded, set by
 * recordLoadTime. getCachedEcpm walks group, then source, then a readiness rule, and returns an
 * item's limitedTime or null. hasCachedAd only checks that result for null. isCacheValid combines
 * both tables: it needs a recorded load time, then allows an age of up to limitedTime seconds.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告实例缓存数据管理
 */
public class AdCache {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Maps an ad ID to the SystemClock.elapsedRealtime value at its last recorded load; entries
     * are only overwritten, never removed, and updateConfig leaves them alone.
     */
    private static final Map<String, Long> loadTimes = new HashMap<>();

    /**
     * The outer key is the position type as a string; the inner key is the CacheItem's
     * limitedPlatform, which lookups match against loader.getSourceName().
     */
    private static final Map<String, Map<String, AdConfig2.CacheItem>> loadedAds = new HashMap<>();

    /**
     * 获取adLoader缓存的广告的ecpm
     *
     * @param loader 调用加载广告的实例
     * @return 返回缓存的广告的ecpm
     */
    public static Integer getCachedEcpm(AdLoader loader, boolean saveLog) {
        // Returns the matched item's limitedTime, not a separately stored ecpm. saveLog only
        // controls the debug lines and never changes the result.
        long startTime = System.currentTimeMillis();
        /**·当前没有缓存广告配置信息*/
        if (isEmpty()) {
            /**·当前需要记录日志则打印日志*/
            if (saveLog) {
                LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        /**·使用广告类型*/loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + /**·广告位ID*/loader.getAdId());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330832L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        /**·取得分组名称*/
        String groupName = String.valueOf(loader.getAdPositionType());
        /**·取得广告来源*/
        String source = loader.getSourceName();
        /**·取得是否需要加载*/
        boolean needLoad = loader.isReady() || loader.isLoading();
        /**·通过分组名称取得对应广告来源的缓存广告*/
        Map<String, AdConfig2.CacheItem> map = loadedAds.get(groupName);
        /**·没有与分组名称匹配的数据*/
        if (map == null || map.size() == 0) {
            /**·当前需要记录日志则打印日志*/
            if (saveLog) {
                LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        /**·配置中的分组名称*/groupName + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + /**·使用广告类型*/loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330832L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The group key is String.valueOf(loader.getAdPositionType()), so it must match the
            // String.valueOf(adGroup.adPositionType) form written by updateConfig; a group that
            // exists but is empty also gives null here.
            return null;
        }
        /**·通过广告来源取得缓存广告*/
        AdConfig2.CacheItem cacheItem = map.get(source);
        /**·没有与广告来源匹配的数据*/
        if (cacheItem == null) {
            /**·当前需要记录日志则打印日志*/
            if (saveLog) {
                LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        /**·分组名称*/groupName + StringDecoder.decode(new byte[]{}, new byte[]{}) + source +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        /**·缓存广告的类型*/loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330832L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // When one group holds duplicate platforms, the one found here is the last item
            // updateConfig put in.
            return null;
        }
        /**·当前需要加载并且已如果缓存广告已经不可用*/
        if (!cacheItem.limitedBidding && needLoad) {
            /**·当前需要记录日志则打印日志*/
            if (saveLog) {
                LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        /**·分组名称*/groupName + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330832L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // This null covers an item whose limitedBidding is false while the loader reports
            // ready or loading; callers see it the same as a miss.
            return null;
        }
        /**·当前需要记录日志则打印日志*/
        if (saveLog) {
            LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    /**·广告分组名称*/groupName + StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheItem.limitedTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType());
        }
        /**·缓存广告的ecpm*/
        Integer ecpm = cacheItem.limitedTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // For example, group "2" with item "x" whose limitedTime is 30 returns 30 for a loader
        // with position type 2 and source "x". That holds when limitedBidding is true or the
        // loader is neither ready nor loading.
        return ecpm;
    }

    /**
     * 更新广告配置
     *
     * @param adConfig 广告配置
     */
    public static void updateConfig(AdConfig2 adConfig) {
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        /**·清除现有缓存广告*/
        loadedAds.clear();
        // The table is cleared before the null check, so a null config, or one without
        // impressionLimits, leaves it empty and every later lookup returns null.
        if (adConfig != null && adConfig.impressionLimits != null) {
            /**·更新缓存广告配置*/
            for (AdConfig2.AdGroup adGroup : adConfig.impressionLimits) {
                Map<String, AdConfig2.CacheItem> map = new HashMap<>();
                for (AdConfig2.CacheItem item : adGroup.platformLimits) {
                    map.put(item.limitedPlatform, item);
                }
                LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(adGroup.adPositionType));
                // Groups that share an adPositionType replace each other, so the last one in
                // impressionLimits wins.
                loadedAds.put(String.valueOf(adGroup.adPositionType), map);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否没有缓存广告配置信息
     *
     * @return true没有
     */
    private static boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        // Only the outer map is checked, so a table holding only empty groups counts as non-empty
        // and falls through to the group check.
        boolean isEmpty = loadedAds.size() == 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }

    /**
     * 记录广告的加载时间
     */
    public static void recordLoadTime(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        /**·广告位ID*/
        String posId = adLoader.getAdId();
        // elapsedRealtime is a monotonic count since boot, so changes to the wall clock do not
        // shift ages; reloading the same ad ID replaces its earlier time.
        loadTimes.put(posId, SystemClock.elapsedRealtime());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判定是否存在与传入的AdLoader匹配的广告位缓存广告
     *
     * @param adLoader 传入的AdLoader
     * @return true存在
     */
    public static boolean hasCachedAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        /**·取得与传入的AdLoader匹配的广告位缓存广告的ecpm可能为null*/
        Integer ecpm = getCachedEcpm(adLoader, false);
        boolean hasCachedAd = ecpm != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasCachedAd;
    }

    /**
     * 缓存的广告是否可用
     *
     * @param adLoader AdLoader
     * @return true可用
     */
    public static boolean isCacheValid(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        /**·取得缓存广告的加载时间*/
        Long cacheTime = loadTimes.get(adLoader.getAdId());
        // Without a recorded load, the cache counts as invalid whatever the configuration says.
        if (cacheTime == null) {
            LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330832L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        /**·取得传入AdLoader匹配的缓存广告*/
        Integer ecpm = getCachedEcpm(adLoader, true);
        long maxTime = 0;
        if (ecpm != null) {
            // maxTime stays 0 when no item matches, so the ad is then valid only if no time has
            // passed. Otherwise limitedTime is read as seconds in long arithmetic, so 30 becomes
            // 30000 ms.
            maxTime = ecpm * 1000L;
        }
        /**·当前从加载到现在过去的时间*/
        long nowTime = SystemClock.elapsedRealtime() - cacheTime;
        // For example, a load at 100000 ms checked at 112000 ms gives nowTime 12000, within 30000,
        // so the cache is valid; checked at 131000 ms, nowTime is 31000 and it is stale. The bound
        // is inclusive.
        boolean isValid = nowTime <= maxTime;
        /**·输出日志*/
        LogHelper.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + isValid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330832L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isValid;
    }
}
