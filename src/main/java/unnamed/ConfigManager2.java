/*
 * Keeps one shared ad-configuration object that maps product IDs to ad positions, pulls global ad
 * settings and file strategies from the server, and answers lookups from ad code. startup fills
 * localMap from the persisted map or a bundled asset and may schedule fetchRemoteConfig, whose
 * results go into remoteMap; getPositionId and containsSource read remoteMap when it has entries
 * and localMap otherwise, under cacheLock. initConfig and fetchConfigFromServer feed AdConfig2
 * responses through applyResponse, which copies whitelist, display rate, block list, prices, slot
 * configs and bid cache limit into fields and posts a StateHolder on EventBus. requestRefresh,
 * guarded by the fetching flag, loads the file strategy. shouldShowAd starts both refresh paths
 * once their timestamps are older than twelve hours.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告配置管理器单例，负责从服务端拉取配置、维护产品ID映射、位置策略以及配置下发的 IP。
 * <p>
 * 主要功能：
 *  - 拉取远程配置并持久化到 {@link AdConfigCache}；
 *  - 缓存广告源到广告位的映射关系，兼容本地配置；
 *  - 维护展示概率、白名单/拦截列表等业务字段；
 *  - 提供便捷的查询方法供业务方获取配置数据。
 */
public class ConfigManager2 {

    /**
     * 远程配置刷新间隔（毫秒）。
     */
    private static final long refreshIntervalMs = 43_200_000L; // 12h
    private static final long retryIntervalMs = 300_000L; // 5min

    /**
     * 已经请求过的产品 ID 集合，避免重复触发网络请求。
     */
    private static final Set<String> loadedProductIds = new HashSet<>();

    /**
     * 读写锁，保证远程/本地配置映射在并发环境下安全读写。
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    /**
     * 远程配置映射，优先读取；本地映射作为兜底。
     */
    private final Map<String, String> remoteMap = new HashMap<>();

    /**
     * 本地的产品映射，在远程映射为空时生效。
     */
    private final Map<String, String> localMap = new HashMap<>();

    // 广告位配置 Map, key: slotId
    private final Map<Integer, AdConfig2.AdSlotConfig> slotsByPosition = new HashMap<>();

    // 上次同步时间，相对时间
    private long lastSyncTime = -1;
    /** 上次成功拉取服务端配置的时间戳（elapsedRealtime 基准），拉取失败时置 0。 */
    private long lastFetchTime = -1;

    /**
     * Parsed from faPrice and wiPrice in applyResponse; both stay null until a parse succeeds, and
     * getPriceFloor and getPriceFactor replace a null with 1, which then stays until a later parse
     * succeeds.
     */
    private BigDecimal priceFloor;
    private BigDecimal priceFactor;

    /**
     * 白名单列表，命中则直接放行。
     */
    public List<String> sourceWhitelist;

    /**
     * 展示概率（百分比），随机数小于该值时展示。
     */
    public int displayLimit = 100;

    /**
     * 竞价缓存上限（bidCacheLimit）。
     */
    public int bidCacheLimit = 3;

    /**
     * 拦截列表，供 isInBlockedList 判断。
     */
    private List<String> blockedIds;

    /**
     * 是否允许兜底展示。
     */
    private boolean mergeEnabled;

    /**
     * Filled by loadBidType from the ad source config; null means no matching source config has
     * been found yet, which getBidTypeValue turns into 1 after retrying the lookup.
     */
    private Integer bidType;
    /**
     * Copied from config.ip on every non-null applyResponse and returned by getCachedIp, whereas
     * getIp reads the persisted AdConfig2 instead, so the two can differ between apply and save.
     */
    private String ip;
    /**
     * Set only by markForceRefresh and never cleared in this class; once true, isClientBid returns
     * true without reading the persisted config.
     */
    private boolean forceRefresh;

    /**
     * initConfig 执行期间置为 true。
     */
    private final AtomicBoolean initializing = new AtomicBoolean(false);
    /**
     * Set by startup when the remote mapping fetch is deferred; resumeDeferredRefresh clears it
     * before posting the fetch, so each set leads to at most one deferred fetch.
     */
    private boolean pendingRefresh = false;
    /**
     * True while a file-strategy request started by requestRefresh is outstanding; onConfigLoaded
     * and onConfigError reset it, and requestSource returns early while it is set.
     */
    private final AtomicBoolean fetching = new AtomicBoolean(false);

    /**
     * 获取共享 eCPM（shareEcpm）的便捷方法。
     */
    public static Double getShareEcpm() {
        long start = System.currentTimeMillis();

        // Reads the persisted config on each call, so the value follows what AdConfigCache holds
        // rather than fields set by applyResponse; a missing config or missing adReqFreqConfig
        // yields null.
        AdConfig2 cfg = AdConfigCache.getAdConfig();
        Double result;
        if (cfg == null || cfg.adReqFreqConfig == null) {
            result = null;
        } else {
            result = cfg.adReqFreqConfig.shareEcpm;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330857L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 在上次拉取失败或配置过期后重新拉取广告策略。
     */
    private void refreshIfExpired() {
        long startTime = System.currentTimeMillis();

        // 上次拉取失败（lastFetchTime 为 0）时立即重试，否则超过刷新间隔才重新拉取
        boolean shouldFetch = false;
        // lastFetchTime has three states here: -1 before any strategy fetch, which never triggers
        // a fetch; 0 after onConfigError, which retries at once; and a positive elapsedRealtime
        // stamp. Example: stamp 1,000,000 ms and now 44,200,001 ms give 43,200,001, above
        // 43,200,000, so a fetch starts.
        if (lastFetchTime == 0L) {
            shouldFetch = true;
        } else if (lastFetchTime > 0L) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (elapsedRealtime - lastFetchTime > refreshIntervalMs) {
                shouldFetch = true;
            }
        }

        if (shouldFetch) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // requestRefresh does nothing while another strategy request is running, so repeated
            // calls from shouldShowAd do not stack requests.
            requestRefresh();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取单例实例。
     */
    public static ConfigManager2 obtainInstance() {
        long startTime = System.currentTimeMillis();

        // The holder's static field is built when InstanceHolder is first initialised, which the
        // JVM does once, giving one lazily created instance without explicit locking.
        ConfigManager2 result = InstanceHolder.getInstance();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取后台配置下发的共享开关（shareStatus）。
     */
    public static boolean isShareEnabled() {
        long startTime = System.currentTimeMillis();

        // False when no config is persisted or it lacks adReqFreqConfig; otherwise the persisted
        // shareStatus, independent of applyResponse.
        AdConfig2 cfg = AdConfigCache.getAdConfig();
        boolean result;
        if (cfg == null || cfg.adReqFreqConfig == null) {
            result = false;
        } else {
            result = cfg.adReqFreqConfig.shareStatus;
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 应用外部已经获取到的配置。
     */
    public static void applyConfig(ConfigManager2 instance,AdConfig2 config) {
        long startTime = System.currentTimeMillis();

        // Static bridge to the private applyResponse; the anonymous callbacks in
        // fetchConfigFromServer go through it with ConfigManager2.this.
        instance.applyResponse(config);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取配置缓存锁。
     */
    public static ReadWriteLock getCacheLock(ConfigManager2 instance) {
        long startTime = System.currentTimeMillis();

        // getLocalMap and getRemoteMap return the fields themselves, not copies, so code outside
        // this class that reads or changes them can take this lock as getPositionId does.
        ReadWriteLock result = instance.cacheLock;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 触发远程配置的拉取逻辑。
     */
    public static void runRemoteFetch(ConfigManager2 instance) {
        long startTime = System.currentTimeMillis();

        // Runs fetchRemoteConfig directly on the calling thread; resumeDeferredRefresh calls it
        // from a Runnable posted to the main thread.
        instance.fetchRemoteConfig();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadProdIdsFromAssets() {
        long startTime = System.currentTimeMillis();

        // Runs on TaskExecutor2 from loadCachedOrBundled only when no persisted map exists; a null
        // asset string leaves localMap unchanged.
        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (json != null) {
            List<AdProdID2PosAdIDBean> dataList = null;
            try {
                // A parse exception is printed and leaves dataList null, so the map update below
                // is skipped and lookups return sourceId unchanged.
                dataList = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (dataList != null) {
                try{
                    // Writes take the write lock so getPositionId and containsSource, which read
                    // under the read lock, see either none or all of the asset entries. A product
                    // ID listed twice keeps the position of its last bean.
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < dataList.size(); i++) {
                        AdProdID2PosAdIDBean bean = dataList.get(i);
                        localMap.put(bean.productID, bean.positionId);

                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取本地兜底的产品映射表。
     */
    public static Map getLocalMap(ConfigManager2 instance) {
        long startTime = System.currentTimeMillis();

        // Returns the live field, not a copy; see getCacheLock.
        Map<String, String> result = instance.localMap;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置最近一次远程同步的时间戳。
     */
    public static long setLastSyncTime(ConfigManager2 instance,long timestamp) {
        long startTime = System.currentTimeMillis();

        // Returns the timestamp it was given. fetchConfigFromServer stores elapsedRealtime on
        // success and 0 on failure; with 0, shouldShowAd compares now against zero, so a device up
        // longer than 43,200,000 ms refetches on its next call.
        instance.lastSyncTime = timestamp;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    private void loadBidType() {
        long startTime = System.currentTimeMillis();

        // Leaves bidType unchanged when no source config matches, so an earlier value persists;
        // while it is still null, getBidTypeValue repeats this lookup on every call.
        AdSourceIDConfig config = AdSourceConfigHolder.getInstance()
                .findSourceConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (config != null) {
            bidType = config.bidType;
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onConfigError(VolleyError error) {
        long startTime = System.currentTimeMillis();

        // Clearing fetching lets the next requestRefresh start a request, and setting
        // lastFetchTime to 0 makes refreshIfExpired retry at the next shouldShowAd instead of
        // waiting twelve hours.
        LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        fetching.set(false);
        lastFetchTime = 0L;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发起远程拉取，根据服务端返回的产品ID更新广告位映射。
     */
    private void fetchRemoteConfig() {
        long startTime = System.currentTimeMillis();

        // record holds the uptime at request start; the callbacks stamp the end time and report
        // it, with level 0 for a non-empty success and -1 for an error. An empty success reports
        // nothing.
        final AdPositionStrategy record = new AdPositionStrategy();
        record.setBaseTime(SystemClock.uptimeMillis());
        // The load is asynchronous; this method returns before either callback runs, so remoteMap
        // may still be empty right after the call.
        AdConfigManager.getInstance(AppBootstrap.getApplication()).loadAdProdIdMap(new LoadCallback2<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> data) {
                long methodStartTime = System.currentTimeMillis();

                handleProdIds(data);

                long methodEndTime = System.currentTimeMillis();
                long methodExecutionTime = methodEndTime - methodStartTime;
                if (methodExecutionTime > 1708929330856L) {
                    System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long errorStartTime = System.currentTimeMillis();

                // An error only reports timing; remoteMap and localMap stay as they were, so
                // lookups keep using whichever map was active.
                record.setLevel(-1);
                record.setTimestamp2(SystemClock.uptimeMillis());
                EventReporter5.recordEventTiming(record);

                long errorEndTime = System.currentTimeMillis();
                long errorExecutionTime = errorEndTime - errorStartTime;
                if (errorExecutionTime > 1708929330856L) {
                    System.out.println(errorExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 将服务端返回的产品列表写入远程映射，写入后清空本地兜底映射并持久化远程映射。
             *
             * @param configList 远程返回的产品及广告位映射。
             */
            private void handleProdIds(List<AdProdID2PosAdIDBean> configList) {
                long methodStartTime = System.currentTimeMillis();

                // An empty list returns early without reporting timing or touching the maps, so
                // the local fallback mapping stays active.
                if (configList.isEmpty()) {
                    long methodEndTime = System.currentTimeMillis();
                    long methodExecutionTime = methodEndTime - methodStartTime;
                    if (methodExecutionTime > 1708929330856L) {
                        System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                record.setTimestamp2(SystemClock.uptimeMillis());
                record.setLevel(0);
                EventReporter5.recordEventTiming(record);

                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < configList.size(); i++) {
                        AdProdID2PosAdIDBean bean = configList.get(i);
                        // Entries are added to remoteMap rather than replacing it, so product IDs
                        // from an earlier fetch that are absent from this list keep their old
                        // positions.
                        remoteMap.put(bean.productID, bean.positionId);
                    }
                    // remoteMap always has at least one entry here because configList was
                    // non-empty, so localMap is cleared and the merged map is persisted; a later
                    // loadCachedOrBundled copies that persisted map into localMap.
                    if (!remoteMap.isEmpty()) {
                        // 清空本地兜底并持久化远程映射
                        localMap.clear();
                        AdConfigCache.saveStringMap(remoteMap);
                    }
                } finally {
                    cacheLock.writeLock().unlock();

                    long methodEndTime = System.currentTimeMillis();
                    long methodExecutionTime = methodEndTime - methodStartTime;
                    if (methodExecutionTime > 1708929330856L) {
                        System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onConfigLoaded(Catalog config) {
        long startTime = System.currentTimeMillis();

        // The summary string is built only when logging is enabled, avoiding the conversion
        // otherwise.
        if (LogHelper.isEnabled()) {
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + FileResponseConverter.toSummary(config));
        }
        // Success path of requestRefresh: clearing fetching allows the next request,
        // saveLocalConfig persists the strategy, and the elapsedRealtime stamp restarts the
        // twelve-hour window that refreshIfExpired checks.
        fetching.set(false);
        AdConfigCache.saveLocalConfig(config);
        lastFetchTime = SystemClock.elapsedRealtime();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取远程配置映射。
     */
    public static Map getRemoteMap(ConfigManager2 instance) {
        long startTime = System.currentTimeMillis();

        // Returns the live field, not a copy; see getCacheLock.
        Map<String, String> result = instance.remoteMap;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Private so the only instance is the one built by InstanceHolder.
     */
    private ConfigManager2() {}

    /**
     * 优先使用已持久化的远程映射，没有时交给 TaskExecutor2 从 assets 读取本地映射。
     */
    private void loadCachedOrBundled() {
        long startTime = System.currentTimeMillis();

        // A persisted map is the remote map saved by handleProdIds; copying it into localMap makes
        // it the fallback until a new fetch fills remoteMap. A null or empty persisted map falls
        // through to the bundled asset, read off the calling thread.
        Map<String, String> cacheMap = AdConfigCache.getStringMap();
        if (cacheMap != null && !cacheMap.isEmpty()) {
            localMap.putAll(cacheMap);
        } else {
            TaskExecutor2.executeTimed(this::loadProdIdsFromAssets);
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用配置响应，更新内部状态并通过 EventBus 广播。
     *
     * @param config 远程配置响应对象，可能为空。
     */
    private void applyResponse(AdConfig2 config) {

        long startTime = System.currentTimeMillis();

        // A null config resets only the whitelist and display rate; blockedIds, mergeEnabled,
        // prices, ip, slots and bidCacheLimit keep their previous values. Both branches end with
        // the StateHolder post below.
        if (config != null) {
            // 更新白名单
            sourceWhitelist = config.uploadMissPositionList;
            // 更新展示概率，缺省为 100
            displayLimit = config.uploadRate != null ? config.uploadRate : 100;
            // 更新拦截列表和合并开关
            if (config.adReqFreqConfig != null) {
                // Block list and merge flag change only when adReqFreqConfig is present; otherwise
                // the previous values remain.
                blockedIds = config.adReqFreqConfig.fillAudienceList;
                mergeEnabled = config.adReqFreqConfig.mergeStatus;
            }

            // 更新底价和价格因子
            try {
                // If either constructor throws, the exception is swallowed: a failure on faPrice
                // leaves both fields as they were, and a failure on wiPrice leaves only
                // priceFactor as it was.
                priceFloor = new BigDecimal(config.faPrice);
                priceFactor = new BigDecimal(config.wiPrice);
            } catch (Exception e) {
            }

            // 应用加密配置并加载广告源
            String encryptedConfig = config.appSourceConfig;
            // ip is overwritten on every non-null config, even with null.
            ip = config.ip;
            // An empty appSourceConfig skips saving, reload, adapter loading and the bidType
            // refresh. Otherwise they run in that order, and an exception from the adapter load or
            // loadBidType is swallowed, which can leave bidType at its previous value.
            if (!TextUtils.isEmpty(encryptedConfig)) {
                AdConfigCache.saveEncryptedValue(encryptedConfig);
                AdSourceConfigHolder.reload();
                try {
                    // 重新加载适配器并刷新 bidType
                    AdapterRegistry.requireInstance().loadAdaptersFromConfig();
                    loadBidType();
                } catch (Exception e) {
                }
            }

            // 更新广告位配置
            List<AdConfig2.AdSlotConfig> slots = config.positionAdTypeConfigs;
            // Slots are keyed by adType: a later slot with the same adType replaces an earlier
            // one, and slots from earlier configs stay unless overwritten, since the map is never
            // cleared.
            if (slots != null && !slots.isEmpty()) {
                for (AdConfig2.AdSlotConfig slot : config.positionAdTypeConfigs) {
                    slotsByPosition.put(slot.adType, slot);
                }
            }
            // 更新广告缓存
            AdCache.updateConfig(config);
            // Takes whatever the config holds, including 0 or negatives; getBidCacheLimit reads
            // values below 1 as 3.
            bidCacheLimit = config.bidCacheLimit;
        } else {
            // 配置为空时恢复默认值
            sourceWhitelist = new ArrayList<>();
            displayLimit = 100;
        }

        // Posted on both branches, so subscribers also receive a StateHolder when config is null.
        EventBus.getDefault().post(new StateHolder(config));

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取指定源对应的配置 key。
     *
     * @param sourceId 广告源 ID。
     * @return 对应的广告位配置 ID（key），没有映射时返回 sourceId。
     */
    public String getPositionId(String sourceId) {
        // remoteMap wins whenever it has any entry, even one lacking sourceId; localMap is read
        // only when remoteMap is empty. Example: remoteMap {A→1}, localMap {B→2}: looking up B
        // returns B, not 2.
        long startTime = System.currentTimeMillis();
        String key;
        try {
            cacheLock.readLock().lock();
            Map<String, String> activeMap = localMap;
            if (remoteMap != null && !remoteMap.isEmpty()) {
                activeMap = remoteMap;
            }
            if (activeMap != null && activeMap.containsKey(sourceId)) {
                String value = activeMap.get(sourceId);
                // A null or empty mapped value falls back to sourceId, so the result is empty only
                // when sourceId itself is null or empty.
                key = TextUtils.isEmpty(value) ? sourceId : value;
            } else {
                key = sourceId;
            }
        } finally {
            cacheLock.readLock().unlock();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return key;
    }

    /**
     * 获取配置下发的 IP。
     */
    public String getIp() {
        long startTime = System.currentTimeMillis();

        // Reads ip from the persisted config, not the field set by applyResponse; with no
        // persisted config it returns an empty string.
        AdConfig2 cs = AdConfigCache.getAdConfig();
        String result = cs != null ? cs.ip : "";

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 在应用启动阶段调用，根据配置决定后续刷新策略。
     */
    public void startup() {
        long startTime = System.currentTimeMillis();

        // 先加载广告源配置和产品映射
        AdSourceConfigHolder.ensureLoaded();
        // With remote mapping enabled, a first launch outside local-only mode fetches after 3000
        // ms on the main thread; any other case sets pendingRefresh and waits for
        // resumeDeferredRefresh. With remote mapping disabled, no fetch is scheduled at all.
        loadCachedOrBundled();
        if (AppBootstrap.getAppConfig().isRemoteEnabled()) {
            // 第一次启动时，延迟3s再去拉取远程配置
            if (AppBootstrap.isFirstLaunch() && !AppBootstrap.getAppConfig().isLocalOnly()) {
                ThreadUtils2.postToMainDelayed(() -> fetchRemoteConfig(), 3000L);
            } else {
                // 推迟到 resumeDeferredRefresh 时再拉取
                pendingRefresh = true;
            }
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 若启动时推迟了远程拉取，则现在执行。
     */
    public void resumeDeferredRefresh() {
        long startTime = System.currentTimeMillis();

        // Clearing the flag before posting means a second call before the Runnable runs posts
        // nothing more.
        if (pendingRefresh) {
            pendingRefresh = false;
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();

                    // Goes through runRemoteFetch, the static form of fetchRemoteConfig.
                    runRemoteFetch(ConfigManager2.this);

                    long runEndTime = System.currentTimeMillis();
                    long runExecutionTime = runEndTime - runStartTime;
                    if (runExecutionTime > 1708929330856L) {
                        System.out.println(runExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 主动触发远程刷新，保证同一时间只有一个请求执行。
     */
    public void requestRefresh() {
        // Only the caller that flips fetching from false to true starts loadFileStrategy; other
        // callers return at once until onConfigLoaded or onConfigError sets it back to false.
        long startTime = System.currentTimeMillis();

        // 仅允许一个请求同时进行
        if (fetching.compareAndSet(false, true)) {
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Passes onConfigLoaded and onConfigError as the success and failure callbacks.
            AdStrategyManager.getInstance().loadFileStrategy(this::onConfigLoaded, this::onConfigError);
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定广告位的配置。
     */
    public AdConfig2.AdSlotConfig getSlot(int positionId) {
        long startTime = System.currentTimeMillis();

        AdConfig2.AdSlotConfig result;
        // Keys are the adType values stored by applyResponse. An unknown key returns the
        // toDefault() result instead of null, and that result is not stored in the map.
        if (slotsByPosition.containsKey(positionId)) {
            result = slotsByPosition.get(positionId);
        } else {
            AdConfig2.AdSlotConfig defaultSlot = null;
            result = AdConfig2.AdSlotConfig.toDefault();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取价格因子。
     */
    public BigDecimal getPriceFactor() {
        long startTime = System.currentTimeMillis();

        // A null factor becomes 1 and is kept in the field, so later calls return the same 1 until
        // applyResponse parses a new wiPrice.
        if (priceFactor == null) {
            priceFactor = BigDecimal.valueOf(1);
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceFactor;
    }

    /**
     * 获取竞价缓存上限。
     */
    public int getBidCacheLimit() {
        long startTime = System.currentTimeMillis();

        int result;
        // Values below 1, such as 0 from a config, read as 3; the field itself is left unchanged.
        if (bidCacheLimit < 1) {
            result = 3; // 缺省 3 个
        } else {
            result = bidCacheLimit;
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取下发配置中的竞价缓存开关（bidCacheStatus）。
     */
    public boolean isBidCacheEnabled() {
        long startTime = System.currentTimeMillis();

        // False when no config is persisted or it lacks adReqFreqConfig; otherwise the persisted
        // bidCacheStatus.
        AdConfig2 cs = AdConfigCache.getAdConfig();
        boolean result;
        if (cs == null || cs.adReqFreqConfig == null) {
            result = false;
        } else {
            result = cs.adReqFreqConfig.bidCacheStatus;
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取底价（faPrice）。
     */
    public BigDecimal getPriceFloor() {
        long startTime = System.currentTimeMillis();

        // Same lazy default as getPriceFactor: a null floor becomes 1 until applyResponse parses a
        // faPrice.
        if (priceFloor == null) {
            priceFloor = BigDecimal.valueOf(1);
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceFloor;
    }

    /**
     * 检查是否需要重新拉取广告策略；在 0:00 ~ 0:10 或 2 小时内已请求过时跳过。
     */
    public void checkDailyRefresh() {
        long startTime = System.currentTimeMillis();

        // Both skip rules apply only when a local strategy is already saved and the build is not
        // in debug mode; otherwise requestRefresh runs directly.
        if (AdConfigCache.isLocalConfigReady() && !AppBootstrap.isDebugMode()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // 0:00 ~ 0:10 之间不拉取
            if (DeviceInfo4.isManufacturerMatched() && hour == 0 && minute >= 0 && minute <= 10) {
                // Between 0:00 and 0:10 inclusive on matched manufacturers, the fetch is skipped
                // and lastFetchTime is set to now. For example, 00:10:59 still skips. The stamp
                // also keeps refreshIfExpired from fetching for twelve hours.
                LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastFetchTime = SystemClock.elapsedRealtime();
                long stopTime = System.currentTimeMillis();
                long executionTime = stopTime - startTime;
                if (executionTime > 1708929330857L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 最近 2h 内已请求过则不再请求
            long lastRequestTime = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The stored request time is compared with currentTimeMillis; 0 or a negative value
            // counts as never requested. Example: stored 36,000,000, now 41,400,000 gives
            // 5,400,000, below 7,200,000, so the fetch is skipped and lastFetchTime is stamped.
            if (lastRequestTime > 0L && System.currentTimeMillis() - lastRequestTime < 2 * 60 * 60 * 1000L) {
                LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastFetchTime = SystemClock.elapsedRealtime();
                long stopTime = System.currentTimeMillis();
                long executionTime = stopTime - startTime;
                if (executionTime > 1708929330857L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        requestRefresh();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从服务器获取配置。
     */
    public void fetchConfigFromServer() {
        long startTime = System.currentTimeMillis();

        // The request is asynchronous: success applies, persists and stamps the new config, and
        // failure applies whatever config was persisted before.
        DramaRepository.getInstance(AppBootstrap.getApplication()).fetchGlobalConfig(new LoadCallback2<AdConfig2>() {
            @Override
            public void onSuccess(AdConfig2 config) {
                long methodStartTime = System.currentTimeMillis();

                handleConfig(config);

                long methodEndTime = System.currentTimeMillis();
                long methodExecutionTime = methodEndTime - methodStartTime;
                if (methodExecutionTime > 1708929330856L) {
                    System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String msg) {
                long errorStartTime = System.currentTimeMillis();

                // The earlier persisted config is applied again, and is null if none exists, which
                // resets whitelist and display rate. lastSyncTime 0 makes shouldShowAd refetch
                // once elapsedRealtime exceeds twelve hours.
                AdConfig2 cached = AdConfigCache.getAdConfig();

                applyConfig(ConfigManager2.this, cached);
                setLastSyncTime(ConfigManager2.this, 0);

                long errorEndTime = System.currentTimeMillis();
                long errorExecutionTime = errorEndTime - errorStartTime;
                if (errorExecutionTime > 1708929330856L) {
                    System.out.println(errorExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void handleConfig(AdConfig2 config) {
                long methodStartTime = System.currentTimeMillis();

                // The config is applied before it is saved, and lastSyncTime is then stamped with
                // elapsedRealtime, so shouldShowAd waits twelve hours before calling this method
                // again.
                applyConfig(ConfigManager2.this, config);
                AdConfigCache.saveAdConfig(config);
                setLastSyncTime(ConfigManager2.this, SystemClock.elapsedRealtime());
                AdConfig2.AdReqFreqConfig freq = config.adReqFreqConfig;
                // Frequency caps, times and the shared-pool exclusion list are passed on only when
                // adReqFreqConfig exists.
                if (freq != null) {
                    TimingWrapper.recordList(freq.freqAdIdCeil,
                            freq.freqTime,
                            freq.highPriceCacheTime,
                            freq.unusedSharePoolList);
                }

                long methodEndTime = System.currentTimeMillis();
                long methodExecutionTime = methodEndTime - methodStartTime;
                if (methodExecutionTime > 1708929330856L) {
                    System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化配置：30 分钟内的缓存直接使用，否则从服务器拉取。
     */
    public void initConfig() {
        long startTime = System.currentTimeMillis();

        // 标记为初始化中
        initializing.set(true);
        // A persisted config less than 30 minutes old is applied without a network call, except in
        // debug mode. Example: saved at 1,000,000 ms and now 2,500,000 gives 1,500,000, under
        // 1,800,000, so the cache is used. A save time of 0 or below forces a fetch.
        boolean needRefresh = false;
        // 是否有缓存
        AdConfig2 cached = AdConfigCache.getAdConfig();
        if (cached != null && !AppBootstrap.isDebugMode()) {
            long cacheTime = AdConfigCache.getLastUpdateTime();
            long nowTime = System.currentTimeMillis();
            if (cacheTime <= 0L || nowTime - cacheTime >= 30 * 60 * 1000L) { // 缓存超过30分钟则需要刷新
                needRefresh = true;
            } else {
                // 缓存配置在30分钟内则直接使用
                initializing.set(false);
                applyResponse(cached);
                // Stamps lastSyncTime so the twelve-hour check in shouldShowAd counts from this
                // moment.
                lastSyncTime = SystemClock.elapsedRealtime();
                LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            needRefresh = true;
        }

        if (needRefresh) {
            // The refresh branch does not apply the cached config first; fields keep their
            // defaults until the server responds or its failure path applies the cache.
            initializing.set(false);
            // 拉取配置
            fetchConfigFromServer();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求新的广告源配置，同一产品 ID 只触发一次。
     *
     * @param productId 触发刷新的产品 ID。
     */
    public synchronized void requestSource(String productId) {
        long startTime = System.currentTimeMillis();

        // synchronized makes the checks and the add to loadedProductIds run as one step per
        // caller. The first check returns early when productId equals one fixed string produced by
        // StringDecoder.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(productId)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708929330857L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // loadedProductIds is static and never cleared here, so each ID triggers at most one
        // request per process, even if that request fails.
        if (loadedProductIds.contains(productId)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708929330857L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return; // 同一产品ID只请求一次
        }
        // A running fetch returns without recording the ID, so the same ID can trigger a request
        // later.
        if (fetching.get()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708929330857L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return; // 正在请求时跳过
        }
        // No network also returns without recording the ID, leaving it eligible for a later call.
        if (!DeviceInfo4.isNetworkConnected(AppBootstrap.getApplication())) {
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + productId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708929330857L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + productId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The ID is recorded before requestRefresh, which itself skips if another request slipped
        // in.
        loadedProductIds.add(productId);
        requestRefresh();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markForceRefresh() {
        long startTime = System.currentTimeMillis();

        // Nothing in this class clears the flag, so isClientBid returns true from here on.
        this.forceRefresh = true;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flushPending() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断对应的广告源是否在拦截列表中。
     *
     * @param sourceId 广告源 ID。
     * @return true 表示在拦截列表中。
     */
    public boolean isInBlockedList(String sourceId) {
        long startTime = System.currentTimeMillis();

        // A null or empty ID, or a missing or empty list, gives false; otherwise the result is an
        // exact match against fillAudienceList from the last applied config.
        if (TextUtils.isEmpty(sourceId)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708929330857L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.blockedIds != null && this.blockedIds.size() > 0) {
            boolean result = this.blockedIds.contains(sourceId);
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708929330857L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 判断当前生效的映射（远程优先，否则本地）中是否包含指定的源 ID。
     *
     * @param sourceId 广告源 ID。
     * @return true 表示配置中存在该源。
     */
    public boolean containsSource(String sourceId) {
        long startTime = System.currentTimeMillis();

        try {
            cacheLock.readLock().lock();

            // Same selection as getPositionId: a non-empty remoteMap hides localMap entirely. A
            // key mapped to an empty value still counts as present here, though getPositionId
            // returns sourceId for it.
            Map<String, String> target = this.localMap;
            if (this.remoteMap != null && !this.remoteMap.isEmpty()) {
                target = this.remoteMap;
            }
            if (target == null) {
                boolean result = false;

                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1708929330857L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            boolean result = target.containsKey(sourceId);

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708929330857L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /** Whether the position takes no ads other positions put in the shared pools (unusedSharePoolList). */
    public boolean isPlacementRestricted(String placementId) {
        // Reads the persisted config on every call; a null ID, config, adReqFreqConfig or list
        // gives false.
        AdConfig2 cs = AdConfigCache.getAdConfig();
        return placementId != null && cs != null && cs.adReqFreqConfig != null && cs.adReqFreqConfig.unusedSharePoolList != null
                && cs.adReqFreqConfig.unusedSharePoolList.contains(placementId);
    }

    /**
     * 返回下发配置中的客户端竞价开关（clientBid），强制刷新时为 true。
     */
    public boolean isClientBid() {
        long startTime = System.currentTimeMillis();

        // forceRefresh takes precedence over the persisted clientBid value.
        if (forceRefresh) {
            LogHelper.logInfoLocal(EventReporter5.DEFAULT_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708929330857L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdConfig2 cs = AdConfigCache.getAdConfig();
        if (cs == null || cs.adReqFreqConfig == null) {
            boolean result = false;

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708929330857L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            boolean result = cs.adReqFreqConfig.clientBid;

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708929330857L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 返回下发配置中的快手媒体 ID（ksMediaId）。
     */
    public String getKsMediaId() {
        long startTime = System.currentTimeMillis();

        // Starts as an empty string but returns whatever ksMediaId holds, null included, once a
        // config is persisted.
        String result = "";
        AdConfig2 cs = AdConfigCache.getAdConfig();
        if (cs != null) {
            result = cs.ksMediaId;
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 判断是否允许广告展示。
     */
    public boolean shouldShowAd(String sourceId) {
        long startTime = System.currentTimeMillis();

        // lastSyncTime is -1 until initConfig or fetchConfigFromServer stamps it, so no global
        // fetch starts here before then. Example: synced at 5,000, now 43,205,001 gives
        // 43,200,001, above 43,200,000, so a fetch starts. The stamp changes only when that call
        // returns, so each call before then starts another fetch.
        if (lastSyncTime >= 0) {
            long now = SystemClock.elapsedRealtime();
            long lastTime = lastSyncTime;
            // 超过 12 小时重新拉取配置
            if (now - lastTime > refreshIntervalMs) {
                fetchConfigFromServer();
            }
        }
        // 广告策略过期或上次拉取失败时重新拉取
        refreshIfExpired();

        // Whitelisted IDs return true at once, bypassing the random draw.
        if (this.sourceWhitelist != null && this.sourceWhitelist.contains(sourceId)) {
            LogHelper.logDebug(EventReporter5.DEFAULT_TAG, sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708929330857L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        Random random = new Random();
        // nextInt(99) returns 0 to 98. With displayLimit 30, draws 0 to 29 pass, 30 of 99 draws. A
        // displayLimit of 0 never shows, and any value of 99 or more always shows.
        int rand = random.nextInt(99);
        System.out.println(rand);
        LogHelper.logDebug(EventReporter5.DEFAULT_TAG, sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.displayLimit);
        if (rand < this.displayLimit) { // 以概率展示广告
            LogHelper.logDebug(EventReporter5.DEFAULT_TAG, sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708929330857L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        LogHelper.logDebug(EventReporter5.DEFAULT_TAG, sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 返回缓存的配置下发的 IP。
     */
    public String getCachedIp() {
        // Returns the ip field from the last non-null applyResponse, or null before any config was
        // applied.
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ip;
    }

    /**
     * 获取 bidType，未加载时先从广告源配置读取，缺省返回 1。
     */
    public int getBidTypeValue() {
        long startTime = System.currentTimeMillis();

        // While bidType is null, each call repeats the source lookup, and 1 is returned until a
        // source config supplies a value.
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708929330857L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        int bidTypeValue = bidType.intValue();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidTypeValue;
    }

    /**
     * 获取配置中的风险展示 eCPM（riskShowEcpm）。
     */
    public AdConfig2.AdFallbackConfig getRiskShowEcpm() {
        long startTime = System.currentTimeMillis();

        // Null when no config is persisted; otherwise the persisted riskShowEcpm, which may itself
        // be null.
        AdConfig2 cs = AdConfigCache.getAdConfig();
        AdConfig2.AdFallbackConfig result = cs != null ? cs.riskShowEcpm : null;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns mergeStatus from the last applied adReqFreqConfig, or false before any has been
     * applied.
     */
    public boolean isMergeEnabled() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1708929330857L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mergeEnabled;
    }

    /**
     * The static initialiser builds the single ConfigManager2 when the JVM first initialises this
     * class, on the first call to obtainInstance or getInstance, so construction is lazy and
     * happens once.
     */
    public static class InstanceHolder {

        private static final ConfigManager2 instance = new ConfigManager2();

        private InstanceHolder() {}

        public static ConfigManager2 getInstance() {
            long startTime = System.currentTimeMillis();

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1708929330857L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
