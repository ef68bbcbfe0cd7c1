package unnamed;

import java.util.List;

/**
 * The global ad config the server sends (GlobalConfigConverter.convertGlobalConfig), kept by AdConfigCache
 * and read through ConfigManager2: slot timeouts per position type, request frequency and share-pool rules,
 * bidding price factors, cache pools and the reporting sample rate.
 */
public class AdConfig2 {
    /** The ad sources' credentials, encrypted (see AdConfigCache.saveEncryptedValue). */
    public String appSourceConfig;
    public String userMustang;
    public String projectId;
    /** Added to the highest price to make a bidding winner's price (ConfigManager2.getPriceFactor). */
    public String wiPrice;
    /** Added to the reference price to make a loser's floor price (ConfigManager2.getPriceFloor). */
    public String faPrice;
    /** The share of events that are reported, in percent. */
    public Integer uploadRate;
    /** Positions that are always reported. */
    public List<String> uploadMissPositionList;
    public List<String> closePositionList;
    public List<String> filterEventList;
    public long bidCacheTime;
    public List<AdSlotConfig> positionAdTypeConfigs;
    public List<AdGroup> impressionLimits;
    public AdReqFreqConfig adReqFreqConfig;
    public List<PoolConfig> basePoolConfigs;
    public List<PoolConfig> highPoolConfigs;
    public String ip;
    public String ksMediaId;
    public AdFallbackConfig riskShowEcpm;
    public int waterfallDropNum = 3;
    public WaterfallParallelConfig waterfallParallel;
    public int bidCacheLimit = 3;
    /** Mode 1 turns the monitor of un-shown high-price ads on (CacheMonitorController). */
    public FreqConfig freqConfig;
    /** Status 1: the config is complete (StateHolder.isReady). */
    public Details details;

    public static class FreqConfig {
        public int mode;
    }

    public static class Details {
        public int status;
    }

    /** Per position type: how long a loaded ad stays usable (minutes) and how long a chain node waits (ms). */
    public static class AdSlotConfig {
        public static final int DEFAULT_EXPIRE_MINUTES = 30;
        public static final int DEFAULT_OVER_TIME_MS = 5000;

        public int adType;
        public int expireTime = DEFAULT_EXPIRE_MINUTES;
        public int overTime = DEFAULT_OVER_TIME_MS;

        public static AdSlotConfig create() {
            return new AdSlotConfig();
        }

        /** The slot config of a position type the server did not name. */
        public static AdSlotConfig toDefault() {
            return new AdSlotConfig();
        }
    }

    public static class AdFallbackConfig {
        public double riskEcpm;
    }

    /** The show limits of one position type, per platform. */
    public static class AdGroup {
        public int adPositionType;
        public List<CacheItem> platformLimits;
    }

    public static class AdReqFreqConfig {
        public double fillSkipRate;
        public List<String> fillAudienceList;
        public int freqTime;
        public int freqAdIdCeil;
        public Double shareEcpm;
        public boolean shareStatus;
        public boolean mergeStatus;
        public int firstUnshowRecycleStatus;
        public List<HighPriceRecycleConfig> highPriceRecycleList;
        public int highPriceCacheTime;
        public boolean highPriceBackendNotify;
        public boolean highPriceUnshowRecycleStatus;
        public boolean bidCacheStatus;
        public List<String> unusedSharePoolList;
        public boolean clientBid;
    }

    /** A platform's show limit: shows of its ads are limited (for bidding ads too, if limitedBidding). */
    public static class CacheItem {
        public boolean limitedBidding;
        public String limitedPlatform;
        public Integer limitedTime;
    }

    public static class HighPriceRecycleConfig {
        public double ecpm;
        public int positionType;
    }

    /** A cache pool: the positions that share it and the ad type it keeps. */
    public static class PoolConfig {
        public int adType;
        public String poolId;
        public List<String> positionIds;
    }

    /** How many sources of each platform a waterfall node loads at once. */
    public static class WaterfallParallelConfig {
        public int csjParallelNum;
        public int gdtParallelNum;
        public int baiduParallelNum;
        public int ksParallelNum;
        public int elsePlatformParallelNum;
    }
}
