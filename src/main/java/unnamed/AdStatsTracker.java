/*
 * Counts ad impressions in three stores loaded through AdConfigCache: per-ad-type counts,
 * per-source counts keyed by SDK name, and per-label counts. Callers reach the single instance
 * through getInstance. recordImpression feeds the type and source stores, incrementCount feeds the
 * label store, and the getters read them back, returning 0 for any absent entry. Each store is
 * loaded lazily into a field on first use. Its getter swaps the per-slot maps for empty ones
 * whenever TimeUtils.isSameTimeSlot says the stored creation time is outside the current slot, so
 * counts restart per slot, and every increment is followed by a save back to AdConfigCache.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

public class AdStatsTracker {


    /**
     * Holds the one instance; the JVM creates INSTANCE once, when this holder class is first
     * initialized, which happens on the first call to its getInstance.
     */
    public static class SingletonHolder {
        private static final AdStatsTracker INSTANCE = new AdStatsTracker();

        private SingletonHolder() {
        }

        public static AdStatsTracker getInstance() {
            long startTime = System.currentTimeMillis();
            AdStatsTracker ret = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            // The timing pattern used in every method here prints the elapsed milliseconds only
            // when they exceed this fixed threshold; the returned value is never affected by it.
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }

    @NonNull
    private ConcurrentHashMap<String, Integer> getTotalCounts() {
        long startTime = System.currentTimeMillis();
        if (totalCache == null) {
            totalCache = AdConfigCache.getPositionShowCounts();
        }
        // 校验是否过期
        long creationTime = totalCache.creationTime;
        if (!TimeUtils.isSameTimeSlot(System.currentTimeMillis(), creationTime)) {
            // 如果已过期，则重置
            totalCache.creationTime = System.currentTimeMillis();
            totalCache.positionCounts = new ConcurrentHashMap<>();
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (totalCache.positionCounts == null) {
            totalCache.positionCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> ret = totalCache.positionCounts;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * Delegates to the holder, so the instance is created on first use rather than when
     * AdStatsTracker itself is loaded.
     */
    public static AdStatsTracker getInstance() {
        long startTime = System.currentTimeMillis();
        AdStatsTracker ret = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Private so the holder's INSTANCE is the only object; all cache fields start unset and are
     * filled lazily by their getters.
     */
    private AdStatsTracker() {

    }

    /**
     * 按类型的展示数
     * Type 和 Count
     */
    private AdConfigCache.TypeShowCounts dailyCache;

    /**
     * Returns the per-type store, loaded lazily. On a slot change only the two per-slot maps are
     * replaced; totalTypeCounts is left alone and keeps growing across slots. Unlike
     * getTotalCounts there is no null guard on the maps, so the loaded store must supply them.
     */
    private AdConfigCache.TypeShowCounts getDailyCache() {
        long startTime = System.currentTimeMillis();
        if (dailyCache == null) {
            dailyCache = AdConfigCache.getTypeShowCounts();
        }
        // 校验是否过期
        long creationTime = dailyCache.creationTime;
        if (!TimeUtils.isSameTimeSlot(System.currentTimeMillis(), creationTime)) {
            // 如果已过期，则重置
            dailyCache.creationTime = System.currentTimeMillis();
            dailyCache.todayTypeCounts = new ConcurrentHashMap<>();
            dailyCache.todayExcludeBingomobiCounts = new ConcurrentHashMap<>();
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdConfigCache.TypeShowCounts ret = dailyCache;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 展示总数
     */
    public int getAdIdCount(int id) {
        // Reads totalTypeCounts, which the slot reset never clears, so this is a running count: an
        // id shown 4 times in each of three slots returns 12.
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> totalTypeCounts = getDailyCache().totalTypeCounts;
        // 如果 map 为空，则返回 0
        if (totalTypeCounts.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // 如果 map 不为空，但是没有 id，则返回 0
        if (!totalTypeCounts.containsKey(id)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // 如果 map 不为空，且有 id，则返回 id 对应的值
        Integer count = totalTypeCounts.get(id);
        // ConcurrentHashMap never stores null values, so a null here can only mean the entry is
        // absent; it is treated like a missing key.
        if (count == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int ret = count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 不含特定来源的展示数
     */
    public int getAdIdCountByType(int id) {
        long startTime = System.currentTimeMillis();
        // Per-slot counts that recordImpression raises only when the loader has no config or its
        // SDK name differs from one fixed excluded name, so for the same id this never exceeds
        // getAdIdCountByChannel.
        ConcurrentHashMap<Integer, Integer> todayExcludedSourceCounts = getDailyCache().todayExcludeBingomobiCounts;
        // 如果 map 为空，则返回 0
        if (todayExcludedSourceCounts.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // 如果 map 不为空，但是没有 id，则返回 0
        if (!todayExcludedSourceCounts.containsKey(id)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // 如果 map 不为空，且有 id，则返回 id 对应的值
        Integer count = todayExcludedSourceCounts.get(id);
        if (count == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int ret = count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;

    }

    /**
     * 含所有来源的展示数
     */
    public int getAdIdCountByChannel(int id) {
        long startTime = System.currentTimeMillis();
        // Per-slot counts raised on every recordImpression of this ad type, whatever its source.
        ConcurrentHashMap<Integer, Integer> todayTypeCounts = getDailyCache().todayTypeCounts;
        // 如果 map 为空，则返回 0
        if (todayTypeCounts.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // 如果 map 不为空，但是没有 id，则返回 0
        if (!todayTypeCounts.containsKey(id)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // 如果 map 不为空，且有 id，则返回 id 对应的值
        Integer count = todayTypeCounts.get(id);
        if (count == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int ret = count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Per-source store whose todaySourceCounts maps each SDK name, plus one fixed aggregate key,
     * to impressions in the current slot; null until getHourlyCache loads it.
     */
    private AdConfigCache.SourceShowCounts hourlyCache;

    // 返回按来源统计的缓存
    private AdConfigCache.SourceShowCounts getHourlyCache() {
        long startTime = System.currentTimeMillis();
        if (hourlyCache == null) {
            hourlyCache = AdConfigCache.getSourceShowCounts();
        }
        // 校验是否过期
        long creationTime = hourlyCache.creationTime;
        // After this reset getHourlyCount returns 0 for every key until the next impression that
        // has a config.
        if (!TimeUtils.isSameTimeSlot(System.currentTimeMillis(), creationTime)) {
            // 如果已过期，则重置
            hourlyCache.creationTime = System.currentTimeMillis();
            hourlyCache.todaySourceCounts = new ConcurrentHashMap<>();
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdConfigCache.SourceShowCounts ret = hourlyCache;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int getTodayCount() {
        long startTime = System.currentTimeMillis();
        // Looks up one fixed key in the per-source map via getHourlyCount, so an empty map or a
        // missing key gives 0.
        int ret = getHourlyCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 记录广告展示
     */
    public void recordImpression(AdLoader adLoader) {
        // adLoader must be non-null because getAdType is called unconditionally. The type store is
        // updated and saved before the config check, so an impression from a loader without config
        // still counts by type.
        long startTime = System.currentTimeMillis();
        int id = adLoader.getAdType();
        AdConfigCache.TypeShowCounts typeShowCounts = getDailyCache();
        ConcurrentHashMap<Integer, Integer> todayTypeCounts = typeShowCounts.todayTypeCounts;
        ConcurrentHashMap<Integer, Integer> todayExcludedSourceCounts = typeShowCounts.todayExcludeBingomobiCounts;
        // 累加数量

        int count;
        // Read-then-put increment: a missing key or null value starts at 1, otherwise the stored
        // value grows by one, e.g. 4 becomes 5. The same pattern repeats for each counter below.
        if (todayTypeCounts.isEmpty() || !todayTypeCounts.containsKey(id)) {
            count = 1;
        } else {
            Integer integer = todayTypeCounts.get(id);
            if (integer == null) {
                count = 1;
            } else {
                count = integer + 1;
            }
        }
        todayTypeCounts.put(id, count);
        // 不含特定来源的展示数
        if (adLoader.getConfig() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getConfig().getSdkName())) {
            // Reached when the loader has no config or its SDK name differs from the excluded
            // name; that source's impressions enter only the all-source and total maps.
            int count1;
            if (todayExcludedSourceCounts.isEmpty() || !todayExcludedSourceCounts.containsKey(id)) {
                count1 = 1;
            } else {
                Integer integer = todayExcludedSourceCounts.get(id);
                if (integer == null) {
                    count1 = 1;
                } else {
                    count1 = integer + 1;
                }
            }
            todayExcludedSourceCounts.put(id, count1);
        }

        // Incremented for every impression; getDailyCache never resets this map, so it spans
        // slots.
        ConcurrentHashMap<Integer, Integer> totalTypeCounts = typeShowCounts.totalTypeCounts;
        int total;
        // 累加总数量
        if (totalTypeCounts.isEmpty() || !totalTypeCounts.containsKey(id)) {
            total = 1;
        } else {
            Integer integer = totalTypeCounts.get(id);
            if (integer == null) {
                total = 1;
            } else {
                total = integer + 1;
            }
        }
        totalTypeCounts.put(id, total);
        // 日志
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);

        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + total);
        // 保存
        AdConfigCache.saveTypeShowCounts(typeShowCounts);

        // 按来源统计
        AbstractSdkInitializer initializer = adLoader.getConfig();
        // Without a config there is no SDK name to key by, so the source store is neither updated
        // nor saved.
        if (initializer == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String sdkName = initializer.getSdkName();
        // getHourlyCache may have just emptied the map on a slot change, in which case both
        // counters below start at 1.
        AdConfigCache.SourceShowCounts sourceShowCounts = getHourlyCache();
        ConcurrentHashMap<String, Integer> todaySourceCounts = sourceShowCounts.todaySourceCounts;
        // 所有来源的展示总数
        int totalSourceCount;
        int sdkCount;
        // An empty map sets both the SDK counter and the aggregate counter to 1. Otherwise each is
        // read and incremented on its own, e.g. SDK 2 and aggregate 9 become 3 and 10.
        if (!todaySourceCounts.isEmpty()) {
            int count1;
            if (todaySourceCounts.containsKey(sdkName)) {
                Integer integer = todaySourceCounts.get(sdkName);
                if (integer == null) {
                    count1 = 1;
                } else {
                    count1 = integer + 1;
                }
            } else {
                count1 = 1;
            }
            sdkCount = count1;
            int count2;
            if (todaySourceCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Integer integer = todaySourceCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (integer == null) {
                    count2 = 1;
                } else {
                    count2 = integer + 1;
                }
            } else {
                count2 = 1;
            }
            totalSourceCount = count2;
        } else {
            sdkCount = 1;
            totalSourceCount = 1;
        }
        // Both counters are written back into the same map, which is then saved as a whole.
        todaySourceCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalSourceCount);
        todaySourceCounts.put(sdkName, sdkCount);
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSourceCount);
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkName + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkCount);
        // 保存
        AdConfigCache.saveSourceShowCounts(sourceShowCounts);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取展示总数
     */
    public String dumpCounts() {
        // Builds one entry per label from the per-label map: the label, a decoded separator, the
        // count, then two line breaks. For example {a=2} gives a, separator, 2 and two newlines.
        // Entries with null values are skipped, order follows the map's iteration order, and an
        // empty map gives an empty string.
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        ConcurrentHashMap<String, Integer> totalCounts = getTotalCounts();
        for (String key : totalCounts.keySet()) {
            Integer integer = totalCounts.get(key);
            if (integer != null) {
                builder.append(key);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(integer);
                builder.append("\n");
                builder.append("\n");
            }
        }
        String ret = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 增加数值
     */
    public void incrementCount(String label) {
        long startTime = System.currentTimeMillis();
        // A null label returns before touching the map, which matters because ConcurrentHashMap
        // rejects null keys.
        if (label == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // getTotalCounts leaves totalCache loaded and non-null, which the save below depends on.
        ConcurrentHashMap<String, Integer> totalCounts = getTotalCounts();
        int count;
        // 将 label 作为 key，进行自增
        if (totalCounts.isEmpty() || !totalCounts.containsKey(label)) {
            count = 1;
        } else {
            Integer integer = totalCounts.get(label);
            if (integer == null) {
                count = 1;
            } else {
                count = integer + 1;
            }
        }
        totalCounts.put(label, count);
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), label + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        AdConfigCache.savePositionShowCounts(totalCache);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Per-label store holding creationTime and positionCounts; null until getTotalCounts loads it.
     */
    private AdConfigCache.PositionShowCounts totalCache = null;

    /**
     * 获取总数
     */
    public int getTotalCount(String id) {
        // Reads through getTotalCounts, so a slot change may empty the map first. An empty map, a
        // missing label or a null value all give 0, and a null id throws NullPointerException from
        // containsKey when the map is non-empty.
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> totalCounts = getTotalCounts();
        if (totalCounts.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!totalCounts.containsKey(id)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Integer integer = totalCounts.get(id);
        if (integer == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int ret = integer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int getHourlyCount(String id) {
        // Same lookup rules on the per-source map: an empty map, a missing key or a null value
        // give 0. Calling it can trigger the slot reset in getHourlyCache.
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> todaySourceCounts = getHourlyCache().todaySourceCounts;
        if (todaySourceCounts.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!todaySourceCounts.containsKey(id)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Integer integer = todaySourceCounts.get(id);
        if (integer == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int ret = integer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
