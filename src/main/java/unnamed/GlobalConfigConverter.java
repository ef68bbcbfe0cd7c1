/*
 * Converts protobuf ad configuration messages into the app's plain config objects: a per-position
 * response becomes a PositionConfigBean, and a global response becomes an AdConfig2. The two
 * public entry points, convertAdConfig and convertGlobalConfig, each build a fresh result and fill
 * it field by field. Nested messages and repeated fields go to private helpers, each of which maps
 * one proto type to one target type. The helpers share no state; each returns null for null input
 * and otherwise a new object or list, so consumers of the results must tolerate null sub-configs.
 * When AppBootstrap reports debug mode, convertGlobalConfig also hands a JSON dump of its result
 * to TaskExecutor2 for logging.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * pb 配置转换为配置对象
 */
public class GlobalConfigConverter {


    /**
     * Copies only the risk eCPM threshold from the risk-show message into a new AdFallbackConfig;
     * every other part of the fallback config keeps its own default.
     */
    private static AdConfig2.AdFallbackConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowEcpm) {
        long l=System.currentTimeMillis();
        if (riskShowEcpm == null) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - l) > 1708929330694L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig2.AdFallbackConfig r = new AdConfig2.AdFallbackConfig();
        r.riskEcpm = riskShowEcpm.getRiskEcpm();
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - l) > 1708929330694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Maps each PlatformLimitVO to a CacheItem holding its limited bidding, platform and time
     * values, in input order. An empty input list gives an empty result list. This is called once
     * per impression limit from convertImpressionLimits, for that limit's nested platform list.
     */
    private static List<AdConfig2.CacheItem> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> platformLimitsList) {
        long l=System.currentTimeMillis();
        if (platformLimitsList == null) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig2.CacheItem> s=new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO w : platformLimitsList) {
            AdConfig2.CacheItem z = new AdConfig2.CacheItem();
            z.limitedBidding = w.getLimitedBidding();
            z.limitedPlatform = w.getLimitedPlatform();
            z.limitedTime = w.getLimitedTime();
            s.add(z);
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Builds one AdGroup per impression limit, tagged with its position type, and converts its
     * platform limits through convertPlatformLimits. The result mirrors the proto nesting; for
     * example, two limits holding three platform entries each give two AdGroups with three
     * CacheItems each.
     */
    private static List<AdConfig2.AdGroup> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimitsList) {
        long l=System.currentTimeMillis();
        if (impressionLimitsList == null) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig2.AdGroup> w = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO s : impressionLimitsList) {
            AdConfig2.AdGroup z = new AdConfig2.AdGroup();
            z.adPositionType = s.getAdPositionType();
            z.platformLimits = convertPlatformLimits(s.getPlatformLimitsList());
            w.add(z);
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return w;
    }

    /**
     * Turns each high-price unshown-recycle field into a HighPriceRecycleConfig that pairs an eCPM
     * with a position type, keeping input order. Its only caller is convertAdReqFreq.
     */
    private static List<AdConfig2.HighPriceRecycleConfig> convertHighPriceRecycle(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceUnShowRecycleFieldsList) {
        long l=System.currentTimeMillis();
        if (highPriceUnShowRecycleFieldsList == null) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig2.HighPriceRecycleConfig> u = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField p : highPriceUnShowRecycleFieldsList) {
            AdConfig2.HighPriceRecycleConfig q = new AdConfig2.HighPriceRecycleConfig();
            q.ecpm = p.getEcpm();
            q.positionType = p.getPositionType();
            u.add(q);
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return u;
    }

    //单个广告位下的各个广告信息:adConfig
    public static PositionConfigBean convertAdConfig(AdConfigProto.AdConfigResp response) {
        // Builds the config for one ad position. String fields are set only when non-empty, and
        // list and map fields only when non-empty, so missing values leave whatever the bean
        // initialises itself with. Booleans and most numbers are copied unconditionally, so their
        // proto defaults do reach the bean.
        long l=System.currentTimeMillis();
        if (response == null) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean config = new PositionConfigBean();
        //此处解析AdRuleConfig
        if (!(response.getConfigsList() == null || response.getConfigsList().size() <= 0)) {
            ArrayList<PositionConfigBean.PositionConfigItem> adConfig = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig : response.getConfigsList()) {
                adConfig.add(convertAdRule(ruleConfig));
            }
            config.setAdConfig(adConfig);
        }
        config.setAdPositionType(response.getAdPositionType());
        if (!(TextUtils.isEmpty(response.getAdPositionTypeName()))) {
            config.setAdPositionTypeName(response.getAdPositionTypeName());
        }
        if (!(TextUtils.isEmpty(response.getAdPosName()))) {
            config.setAdPosName(response.getAdPosName());
        }
        if (!(TextUtils.isEmpty(response.getCrowdId()))) {
            config.setCrowdId(response.getCrowdId());
        }
        // Bid configs use the same AdRuleConfig message and the same convertAdRule conversion as
        // the waterfall list, but they are stored in their own separate list.
        if (!(response.getBidConfigsList() == null || response.getBidConfigsList().size() <= 0)) {
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfig = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig : response.getBidConfigsList()) {
                bidConfig.add(convertAdRule(ruleConfig));
            }
            config.setBidConfigs(bidConfig);
        }
        // The proto and bean names differ here: cacheAfterShow feeds cacheEmptyAutoPush, and
        // priceRatioStatus feeds cacheNotEmptyAutoBidding. Renaming either side must keep this
        // pairing intact.
        config.setCacheEmptyAutoPush(response.getCacheAfterShow());
        config.setCacheNotEmptyAutoBidding(response.getPriceRatioStatus());
        if (!(TextUtils.isEmpty(response.getCpAdPosId()))) {
            config.setCpAdPosId(response.getCpAdPosId());
        }
        if (!(TextUtils.isEmpty(response.getCrowdId()))) {
            config.setCrowdId(response.getCrowdId());
        }
        config.setEnableCache(response.getSupportCacheStatus());
        config.setEnableCacheHighEcpmAdPool(response.getHighStatus());
        // The cast narrows the proto interval value to int, so the bean only ever holds what fits
        // in that type.
        config.setIntervalTime((int) response.getIntervalTime());
        // Limit lists are copied into new ArrayLists, so the bean holds its own mutable lists
        // rather than the proto's lists.
        if (!(response.getLimitAdIdList() == null || response.getLimitAdIdList().size() <= 0)) {
            config.setLimitAdId(new ArrayList<>(response.getLimitAdIdList()));
        }
        if (!(response.getLimitPlatformList() == null || response.getLimitPlatformList().size() <= 0)) {
            config.setLimitPlatform(new ArrayList<>(response.getLimitPlatformList()));
        }
        if (!(TextUtils.isEmpty(response.getLimitStg()))) {
            config.setLimitStg(response.getLimitStg());
        }
        // A module id of zero counts as unset. Any other id is stored as its decimal string; for
        // example, 42 becomes "42".
        if (!(response.getModuleId() == 0)) {
            config.setModuleId(String.valueOf(response.getModuleId()));
        }
        if (!(TextUtils.isEmpty(response.getModuleName()))) {
            config.setModuleName(response.getModuleName());
        }
        config.setMuted(response.getMuted());
        if (!(TextUtils.isEmpty(response.getStgId()))) {
            config.setStgId(response.getStgId());
        }
        if (!(TextUtils.isEmpty(response.getStgName()))) {
            config.setStgName(response.getStgName());
        }
        config.setUsePreStg(response.getUsePreStg());
        if (!(TextUtils.isEmpty(response.getVrAdPosId()))) {
            config.setVAdPosId(response.getVrAdPosId());
        }
        if (!(TextUtils.isEmpty(response.getVrAdPosName()))) {
            config.setVadPosName(response.getVrAdPosName());
        }
        // ai 广告相关配置
        config.setAlgStrategy(response.getAlgStrategy());
        // The predicted-eCPM map is copied into a new HashMap only when it has at least one entry;
        // otherwise setPredictEcpmMap is not called.
        if (!(response.getPredictEcpmMapMap() == null || response.getPredictEcpmMapCount() <= 0)) {
            config.setPredictEcpmMap(new HashMap<>(response.getPredictEcpmMapMap()));
        }
        config.setPredictId(response.getPredictId());
        // The fill target is clamped to at least one, so an unset 0 or a negative value becomes 1,
        // while 3 stays 3.
        config.setFillAdTargetNum(Math.max(1, response.getFillAdTargetNum()));
        // The names change from proto to bean here: bidShowTargetEcpm becomes ecpmLimit,
        // strategyAudienceType becomes autoStrategyType, and realTimeBidType becomes
        // bidStrategyType.
        config.setEcpmLimit(response.getBidShowTargetEcpm());
        config.setAutoStrategyType(response.getStrategyAudienceType());
        config.setAutoStrategyId(response.getAutoStrategyId());
        config.setIp(response.getIp());
        config.setBidStrategyType(response.getRealTimeBidType());
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Copies the waterfall parallel-request counts: one count for each of four named platforms,
     * plus one shared count covering all other platforms.
     */
    private static AdConfig2.WaterfallParallelConfig convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallelNum) {
        long l=System.currentTimeMillis();
        if (waterfallParallelNum == null) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig2.WaterfallParallelConfig w = new AdConfig2.WaterfallParallelConfig();
        w.csjParallelNum = waterfallParallelNum.getCsjParallelNum();
        w.gdtParallelNum = waterfallParallelNum.getGdtParallelNum();
        w.baiduParallelNum = waterfallParallelNum.getBaiduParallelNum();
        w.ksParallelNum = waterfallParallelNum.getKsParallelNum();
        w.elsePlatformParallelNum = waterfallParallelNum.getElsePlatformParallelNum();
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return w;
    }

    // 全局配置
    public static AdConfig2 convertGlobalConfig(GlobalConfigBeanPb.Resp config) {
        // Builds the global config. Scalar fields are copied directly, while each nested or
        // repeated message goes through its private converter. Such a sub-config is null only when
        // the proto getter itself returns null.
        long l=System.currentTimeMillis();
        if (config == null) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig2 responseBean = new AdConfig2();
        responseBean.appSourceConfig = config.getAppSourceConfig();
        responseBean.userMustang = config.getUserMustang();
        responseBean.projectId = config.getProjectId();
        // Both prices are stored as strings produced by String.valueOf from the proto numbers, so
        // consumers must parse them back.
        responseBean.wiPrice = String.valueOf(config.getWiPrice());
        responseBean.faPrice = String.valueOf(config.getFaPrice());
        responseBean.uploadRate = config.getUploadRate();
        // This list and the two after it are assigned straight from the proto getters without
        // being wrapped in new lists, unlike the lists in convertAdConfig.
        responseBean.uploadMissPositionList = config.getUploadMissPositionList();
        responseBean.closePositionList = config.getClosePositionListList();
        responseBean.filterEventList = config.getFilterEventListList();
        responseBean.bidCacheTime = config.getBidCacheTime();
        // The position ad types are converted first. A non-numeric ad type throws out of
        // convertPositionAdTypes, and then none of the later fields are filled.
        responseBean.positionAdTypeConfigs = convertPositionAdTypes(config.getPositionAdTypeConfigsList());
        responseBean.impressionLimits = convertImpressionLimits(config.getImpressionLimitsList());
        responseBean.adReqFreqConfig = convertAdReqFreq(config.getAdReqFreqConfigDto());
        // Base and high pools share convertPools and differ only in their source list.
        responseBean.basePoolConfigs = convertPools(config.getBasePoolConfigListList());
        responseBean.highPoolConfigs = convertPools(config.getHighPoolConfigListList());
        responseBean.ip = config.getIp();
        responseBean.ksMediaId = config.getKsMediaId();
        responseBean.riskShowEcpm = convertRiskShow(config.getRiskShowEcpm());
        responseBean.waterfallDropNum = config.getWaterfallDropNum();
        responseBean.waterfallParallel = convertWaterfallParallel(config.getWaterfallParallelNum());
        responseBean.bidCacheLimit = config.getBidCacheLimit();
        responseBean.waterfallDropNum = config.getWaterfallDropNum();
        responseBean.waterfallParallel = convertWaterfallParallel(config.getWaterfallParallelNum());
        // Only in debug mode, the finished result is serialised with fastjson inside the lambda
        // passed to TaskExecutor2.executeTimed, not on the converting line itself. The lambda
        // captures responseBean, so it serialises the same object this method returns.
        if (AppBootstrap.isDebugMode()) {
            TaskExecutor2.executeTimed(() -> {
                long lambdaStart = System.currentTimeMillis();
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(responseBean));
                long lambdaElapsed;
                if ((lambdaElapsed = System.currentTimeMillis() - lambdaStart) > 1708929330694L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return responseBean;
    }

    /**
     * Builds one AdSlotConfig per position ad type, in input order. The ad type arrives as a
     * string and is parsed to an int.
     */
    private static List<AdConfig2.AdSlotConfig> convertPositionAdTypes(List<GlobalConfigBeanPb.PositionAdTypeConfig> positionAdTypesList) {
        long l=System.currentTimeMillis();
        if (positionAdTypesList == null) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig2.AdSlotConfig> z = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig q : positionAdTypesList) {
            AdConfig2.AdSlotConfig x = ((AdConfig2.AdSlotConfig) null).create();
            try {
                // A non-numeric ad type such as "abc", or an empty string, makes parseInt throw.
                // It is rethrown wrapped in a RuntimeException, which aborts the whole global
                // conversion instead of skipping the entry.
                x.adType = Integer.parseInt(q.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException m = new RuntimeException(e);
                long elapsed;
                if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw m;
            }
            // The expire and over times are set only when positive, so 0 or a negative value
            // leaves the slot's default in place.
            if (q.getExpireTime() > 0) {
                x.expireTime = q.getExpireTime();
            }
            if (q.getOverTime() > 0) {
                x.overTime = q.getOverTime();
            }
            z.add(x);
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    //广告规则配置
    private static PositionConfigBean.PositionConfigItem convertAdRule(AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig) {
        // Converts one ad rule into a PositionConfigItem. Empty strings and a zero ad style are
        // left unset; type, share, icon, shake, eCPM and sort values are always copied.
        long l=System.currentTimeMillis();
        if (ruleConfig == null) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem config = new PositionConfigBean.PositionConfigItem();
        if (!(TextUtils.isEmpty(ruleConfig.getAdId()))) {
            config.setAdId(ruleConfig.getAdId());
        }
        if (!(TextUtils.isEmpty(ruleConfig.getAdName()))) {
            config.setAdName(ruleConfig.getAdName());
        }
        if (!(TextUtils.isEmpty(ruleConfig.getAdPlatform()))) {
            config.setAdPlatform(ruleConfig.getAdPlatform());
        }
        if (!(ruleConfig.getAdStyle() == 0)) {
            config.setAdStyle(ruleConfig.getAdStyle());
        }
        config.setAdType(ruleConfig.getAdType());
        if (!(TextUtils.isEmpty(ruleConfig.getAdTypeName()))) {
            config.setAdTypeName(ruleConfig.getAdTypeName());
        }
        config.setOpenShare(ruleConfig.getOpenShare());

        // The sort fields cross over in name: outSort feeds priorityS, and inSort feeds weightL
        // further down. The proto's ecpm is stored as thirdEcpm.
        config.setPriorityS(ruleConfig.getOutSort());
        config.setProperty(ruleConfig.getProperty());
        config.setRevealEcpm(ruleConfig.getRevealEcpm());
        config.setShakeStatus(ruleConfig.getShakeStatus());
        config.setThirdEcpm(ruleConfig.getEcpm());
        config.setUseIcon(ruleConfig.getUseIcon());
        config.setWeightL(ruleConfig.getInSort());
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Flattens the request-frequency DTO into an AdReqFreqConfig. The fill-audience list is copied
     * into a new ArrayList, and the high-price recycle entries are converted through
     * convertHighPriceRecycle.
     */
    private static AdConfig2.AdReqFreqConfig convertAdReqFreq(GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDto) {
        long l=System.currentTimeMillis();
        if (adReqFreqConfigDto == null) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig2.AdReqFreqConfig res = new AdConfig2.AdReqFreqConfig();
        res.fillSkipRate = adReqFreqConfigDto.getFillSkipRate();
        res.fillAudienceList = new ArrayList<>(adReqFreqConfigDto.getFillAudienceList());
        res.freqTime = adReqFreqConfigDto.getFreqTime();
        res.freqAdIdCeil = adReqFreqConfigDto.getFreqAdIdCeil();
        res.shareEcpm = adReqFreqConfigDto.getShareEcpm();
        res.shareStatus = adReqFreqConfigDto.getShareStatus();
        res.mergeStatus = adReqFreqConfigDto.getMergeStatus();
        res.firstUnshowRecycleStatus = adReqFreqConfigDto.getFirstUnshowRecycleStatus();
        res.highPriceRecycleList = convertHighPriceRecycle(adReqFreqConfigDto.getHighPriceUnShowRecycleFieldsList());
        res.highPriceCacheTime = adReqFreqConfigDto.getHighPriceCacheTime();
        res.highPriceBackendNotify = adReqFreqConfigDto.getHighPriceBackendNotify();
        res.highPriceUnshowRecycleStatus = adReqFreqConfigDto.getHighPriceUnshowRecycleStatus();
        res.bidCacheStatus = adReqFreqConfigDto.getBidCacheStatus();
        // The unused share-pool list is assigned only when the proto has at least one entry;
        // otherwise the AdReqFreqConfig keeps its own value.
        if (adReqFreqConfigDto.getUnusedSharePoolPositionListCount() > 0)
            res.unusedSharePoolList = new ArrayList<>(adReqFreqConfigDto.getUnusedSharePoolPositionListList());
        res.clientBid = adReqFreqConfigDto.getClientBid();
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Maps each pool config to a PoolConfig carrying its ad type, pool id and position ids, in
     * input order. It is used for both the base and the high pools.
     */
    private static List<AdConfig2.PoolConfig> convertPools(List<GlobalConfigBeanPb.PoolConfig> poolConfigListList) {
        long l=System.currentTimeMillis();
        if (poolConfigListList == null) {
            long elapsed;
            if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig2.PoolConfig> w = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig s : poolConfigListList) {
            AdConfig2.PoolConfig z = new AdConfig2.PoolConfig();
            z.adType = s.getAdType();
            z.poolId = s.getPoolId();
            // The position ids are assigned straight from the proto getter, with no new list
            // wrapped around them.
            z.positionIds = s.getPositionIdList();
            w.add(z);
        }
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - l) > 1708929330693L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return w;
    }

}
