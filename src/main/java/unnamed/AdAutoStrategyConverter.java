/*
 * Converts an ad auto-strategy protobuf response into a Catalog. Each strategy becomes a Section
 * carrying its id, its position type and a list of Bundle2 groups, and each table's detail rows
 * become Metrics. The primary list comes from the auto-strategies field and the secondary list
 * from the V2 field, and convertStrategy does the per-strategy step. describeStrategies turns a
 * Catalog back into text. Every method here times itself and prints the elapsed milliseconds when
 * they pass a fixed threshold.
 */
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
        // Primary sections are built inline, using the same field mapping as convertStrategy.
        if (strategies != null) {
            ArrayList<Catalog.Section> list = new ArrayList<>();
            catalog.setPrimary(list);
            for (AdAutoStrategyProto.AdAutoStrategy ads : strategies) {
                Catalog.Section strategy = new Catalog.Section();
                strategy.setName(ads.getAutoStrategyId());
                strategy.setIndex(ads.getAdPositionType());
                strategy.setBundles(convertTables(ads.getAdAutoStrategyTablesList()));
                list.add(strategy);
            }
        }

        List<AdAutoStrategyProto.AdAutoStrategy> v2list = resParam.getAutoV2StrategiesList();
        // Secondary sections come from the V2 list and go through convertStrategy, so both lists
        // share one mapping.
        if (v2list != null) {
            ArrayList<Catalog.Section> list = new ArrayList<>();
            catalog.setSecondary(list);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : v2list) {
                list.add(convertStrategy(strategy));
            }
        }
        long interval = System.currentTimeMillis() - current;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold, and every
        // method here ends with the same check.
        if (interval > 1708929330703L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }


    /**
     * Maps each table to a Bundle2. The abscissa goes to revision, the high and low bid prices are
     * narrowed by int casts to priority and level, the details go to metrics and the platforms go
     * to tags. Null or empty input returns null rather than an empty list, so a strategy without
     * tables ends up with null bundles.
     */
    private static ArrayList<Catalog.Bundle2> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        ArrayList<Catalog.Bundle2> list = null;
        long current = System.currentTimeMillis();
        if (tables != null && tables.size() > 0) {
            list = new ArrayList<Catalog.Bundle2>();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : tables) {
                Catalog.Bundle2 group = new Catalog.Bundle2();
                group.setRevision(table.getAbscissa());
                group.setPriority((int) table.getBidPriceHigh());
                group.setLevel((int) table.getBidPriceLow());
                group.setMetrics(convertDetails(table.getAutoStrategyDetailsList()));
                group.setTags(table.getAdPlatformsList());
                list.add(group);
            }
        }
        long interval = System.currentTimeMillis() - current;
        if (interval > 1708929330703L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    /**
     * Maps each detail row to a Metrics. The high and low eCPM gaps are int-cast into depth and
     * width, the ordinate goes to height and the probability goes to weight. As in convertTables,
     * null or empty input yields null.
     */
    private static ArrayList<Catalog.Metrics> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        ArrayList<Catalog.Metrics> list = null;
        long current = System.currentTimeMillis();
        if (details != null && details.size() > 0) {
            list = new ArrayList<Catalog.Metrics>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details) {
                Catalog.Metrics metrics = new Catalog.Metrics();
                metrics.setDepth((int) detail.getEcpmGapHigh());
                metrics.setWidth((int) detail.getEcpmGapLow());
                metrics.setHeight(detail.getOrdinate());
                metrics.setWeight(detail.getProbability());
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
        ArrayList<Catalog.Section> contentStrategies = strategyList.getPrimary();
        ArrayList<Catalog.Section> splashStrategies = strategyList.getSecondary();
        StringBuilder description = new StringBuilder();

        List<Catalog.Section> mergedStrategies = new ArrayList<>();
        // size starts as the primary count. The secondary count is added below whether or not
        // those sections are merged.
        int size = contentStrategies != null ? contentStrategies.size() : 0;
        if (size > 0) {
            description.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mergedStrategies.addAll(contentStrategies);
        }
        int spSize = splashStrategies != null ? splashStrategies.size() : 0;
        size += spSize;
        // Secondary sections join the merged list only if nothing has been appended to the
        // description yet.
        if (TextUtils.isEmpty(description)) {
            description.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (splashStrategies != null) {
                mergedStrategies.addAll(splashStrategies);
            }
        }
        description.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        description.append(size);
        description.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sections are listed only when the combined count is positive. Each is written with its
        // toString, followed by a separator.
        if (size > 0) {
            description.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Section strategy : mergedStrategies) {
                description.append(strategy);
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
        strategyUnit.setName(ads.getAutoStrategyId());
        strategyUnit.setIndex(ads.getAdPositionType());
        strategyUnit.setBundles(convertTables(ads.getAdAutoStrategyTablesList()));
        long interval = System.currentTimeMillis() - current;
        if (interval > 1708929330703L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyUnit;
    }
}
