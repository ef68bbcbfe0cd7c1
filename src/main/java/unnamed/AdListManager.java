/*
 * Contract for a component that delivers a list of ad slot states to a ValueReceiver and applies a
 * PositionConfigBean. It also filters, sorts and ranks such lists, returns the current list and
 * records keyed events.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdListManager {

    void loadAds(ValueReceiver<List<AdSlotState2>> listValueReceiver);


    void applyConfig(PositionConfigBean decodedMapData);


    List<AdSlotState2> filterAds(List<AdSlotState2> list);


    /**
     * The order comes from the comparator the caller supplies, unlike rankAds, which takes none.
     */
    List<AdSlotState2> sortAds(List<AdSlotState2> list, Comparator<AdSlotState2> comparator);


    List<AdSlotState2> rankAds(List<AdSlotState2> list);

    List<AdSlotState2> getAds();

    void recordEvent(String key, String eventId);
}
