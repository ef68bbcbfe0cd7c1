package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 策略组装类
 */
public class AdAutoStrategyConverter {

    /**
     * @param resParam 策略下发原件
     */
    public static Catalog convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse resParam) {
        long current = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        List<AdAutoStrategyProto.AdAutoStrategy> strategies = resParam.getAutoStrategiesList();
        if (strategies != null) {
            ArrayList<Catalog.Section> list = new ArrayList<>();
            catalog.setAutoStrategies(list);
            for (AdAutoStrategyProto.AdAutoStrategy ads : strategies) {
                Catalog.Section strategy = new Catalog.Section();
                strategy.setAutoStrategyId(ads.getAutoStrategyId());
                strategy.setAdPositionType(ads.getAdPositionType());
                strategy.setTables(convertTables(ads.getAdAutoStrategyTablesList()));
                list.add(strategy);
            }
        }

        List<AdAutoStrategyProto.AdAutoStrategy> v2list = resParam.getAutoV2StrategiesList();
        if (v2list != null) {
            ArrayList<Catalog.Section> list = new ArrayList<>();
            catalog.setAutoV2Strategies(list);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : v2list) {
                list.add(convertStrategy(strategy));
            }
        }
        long interval = System.currentTimeMillis() - current;
        if (interval > 1708929330703L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }


    private static ArrayList<Catalog.StrategyTable> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        ArrayList<Catalog.StrategyTable> list = null;
        long current = System.currentTimeMillis();
        if (tables != null && tables.size() > 0) {
            list = new ArrayList<Catalog.StrategyTable>();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : tables) {
                Catalog.StrategyTable group = new Catalog.StrategyTable();
                group.setAbscissa(table.getAbscissa());
                group.setBidPriceHigh((int) table.getBidPriceHigh());
                group.setBidPriceLow((int) table.getBidPriceLow());
                group.setDetails(convertDetails(table.getAutoStrategyDetailsList()));
                group.setAdPlatforms(table.getAdPlatformsList_2());
                list.add(group);
            }
        }
        long interval = System.currentTimeMillis() - current;
        if (interval > 1708929330703L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    private static ArrayList<Catalog.Metrics> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        ArrayList<Catalog.Metrics> list = null;
        long current = System.currentTimeMillis();
        if (details != null && details.size() > 0) {
            list = new ArrayList<Catalog.Metrics>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details) {
                Catalog.Metrics metrics = new Catalog.Metrics();
                metrics.setEcpmGapHigh((int) detail.getEcpmGapHigh());
                metrics.setEcpmGapLow((int) detail.getEcpmGapLow());
                metrics.setOrdinate(detail.getOrdinate());
                metrics.setProbability(detail.getProbability());
                list.add(metrics);
            }
        }
        long interval = System.currentTimeMillis() - current;
        if (interval > 1708929330703L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 描述 所有策略
     *
     * @param strategyList 策略下发实体
     */
    public static String describeStrategies(Catalog strategyList) {
        long current = System.currentTimeMillis();
        ArrayList<Catalog.Section> contentStrategies = strategyList.getAutoStrategies();
        ArrayList<Catalog.Section> splashStrategies = strategyList.getAutoV2Strategies();
        StringBuilder description = new StringBuilder();

        List<Catalog.Section> mergedStrategies = new ArrayList<>();
        int size = contentStrategies != null ? contentStrategies.size() : 0;
        if (size > 0) {
            description.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mergedStrategies.addAll(contentStrategies);
        }
        int spSize = splashStrategies != null ? splashStrategies.size() : 0;
        size += spSize;
        if (TextUtils.isEmpty(description)) {
            description.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (splashStrategies != null) {
                mergedStrategies.addAll(splashStrategies);
            }
        }
        description.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        description.append(size);
        description.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (size > 0) {
            description.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Section strategy : mergedStrategies) {
                description.append(strategy.getSummary());
                description.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            description.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String res = description.toString();
        long interval = System.currentTimeMillis() - current;
        if (interval > 1708929330703L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 转换策略单元
     *
     * @param ads 策略单元原件
     */
    public static Catalog.Section convertStrategy(AdAutoStrategyProto.AdAutoStrategy ads) {
        long current = System.currentTimeMillis();
        Catalog.Section strategyUnit = new Catalog.Section();
        strategyUnit.setAutoStrategyId(ads.getAutoStrategyId());
        strategyUnit.setAdPositionType(ads.getAdPositionType());
        strategyUnit.setTables(convertTables(ads.getAdAutoStrategyTablesList()));
        long interval = System.currentTimeMillis() - current;
        if (interval > 1708929330703L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyUnit;
    }
}
