/*
 * Converts an auto-strategy file protobuf response into a Catalog, and renders a Catalog as a text
 * summary. toCatalog turns each flash config into a primary Section, with nested bundles and
 * metrics built by toBundles and toMetricsList. Each address entry becomes a secondary Section
 * through toSection, which stores the URL as the section code and sets no bundles. toSummary reads
 * both lists back, treats a null list as empty, and writes the total count followed by each list's
 * count and section names. The two nested helpers return null, not an empty list, when given no
 * input.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class FileResponseConverter {

    public static Catalog toCatalog(AdAutoStrategyFileProto.AdAutoStrategyFileResponse fileResponse) {
        long startTime = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = fileResponse.getFlashList();
        // Generated protobuf list getters return empty lists rather than null. This branch
        // therefore normally runs and sets an empty primary list instead of leaving it unset.
        if(null != flashList){
            ArrayList<Catalog.Section> list = new ArrayList<>();
            catalog.setPrimary(list);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig item : flashList){
                Catalog.Section section = new Catalog.Section();
                // The strategy id becomes the section name and the ad position type becomes its
                // index.
                section.setName(item.getAutoStrategyId());
                section.setIndex(item.getAdPositionType());
                section.setBundles(toBundles(item.getAdAutoStrategyTablesList()));
                list.add(section);
            }
        }
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = fileResponse.getAddrList();
        if(null != addrList){
            ArrayList<Catalog.Section> list = new ArrayList<>();
            // The list is attached to the catalog before it is filled, so the catalog sees every
            // section added below.
            catalog.setSecondary(list);
            for (AdAutoStrategyFileProto.AutoStrategyAddress item : addrList){
                list.add(toSection(item));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }

    public static String toSummary(Catalog catalog){
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Section> primary = catalog.getPrimary();
        ArrayList<Catalog.Section> secondary = catalog.getSecondary();
        StringBuilder sb = new StringBuilder();
        // A null list, possible for a Catalog built elsewhere, counts as zero. Example: 2 primary
        // and 3 secondary sections write 5, then 2, then 3.
        int primaryCount = null == primary ? 0 : primary.size();
        int secondaryCount = null == secondary ? 0 : secondary.size();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(secondaryCount + primaryCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(primaryCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The name block is written only when the list has sections, so an empty list contributes
        // just its count.
        if (primaryCount > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Section item : primary) {
                sb.append(item.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(secondaryCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (secondaryCount > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Section item : secondary) {
                sb.append(item.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String str = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    private static Catalog.Section toSection(AdAutoStrategyFileProto.AutoStrategyAddress address){
        long startTime = System.currentTimeMillis();
        Catalog.Section section = new Catalog.Section();
        section.setName(address.getAutoStrategyId());
        section.setIndex(address.getAdPositionType());
        // Address sections carry no bundles; their URL is kept in the code field instead.
        section.setBundles(null);
        section.setCode(address.getUrl());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return section;
    }

    private static ArrayList<Catalog.Bundle2> toBundles(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> group){
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Bundle2> bundles = null;
        // A null or empty group yields null rather than an empty list, so anyone reading the
        // bundles must handle null.
        if(null != group && group.size() > 0){
            bundles = new ArrayList<Catalog.Bundle2>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup item : group){
                Catalog.Bundle2 bundle = new Catalog.Bundle2();
                bundle.setRevision(item.getAbscissa());
                // The int casts narrow the price fields. If a field is floating-point, for
                // example, 12.9 becomes 12.
                bundle.setPriority((int)item.getBidPriceHigh());
                bundle.setLevel((int)item.getBidPriceLow());
                bundle.setMetrics(toMetricsList(item.getAutoStrategyDetailsList()));
                bundle.setTags(item.getAdPlatformsList());
                bundles.add(bundle);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundles;
    }

    private static ArrayList<Catalog.Metrics> toMetricsList(List<AdAutoStrategyFileProto.AdAutoStrategyItem> list){
        long startTime = System.currentTimeMillis();
        ArrayList<Catalog.Metrics> metricsList = null;
        if(null != list && list.size() > 0){
            metricsList = new ArrayList<Catalog.Metrics>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : list){
                Catalog.Metrics metrics = new Catalog.Metrics();
                // The same int narrowing applies to both ecpm gap bounds. Ordinate and probability
                // are stored without a cast.
                metrics.setDepth((int)item.getEcpmGapHigh());
                metrics.setWidth((int)item.getEcpmGapLow());
                metrics.setHeight(item.getOrdinate());
                metrics.setWeight(item.getProbability());
                metricsList.add(metrics);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return metricsList;
    }
}
