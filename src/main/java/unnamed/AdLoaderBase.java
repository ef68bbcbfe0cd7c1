/*
 * Turns a position config into a ranked list of candidate loaders for a controller node. loadAds
 * runs getAds, filterAds, sortAds and rankAds in that order, then asks AdLoaderFactory7 for a
 * loader per candidate with a request built from the controller and snapshot. Each loader it gets
 * is bound to the controller, and only those candidates are kept. The kept list replaces ads, is
 * logged, and is then handed to the receiver. applyConfig swaps the config for the next loadAds.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Builds a cache-filling node's candidates from its position config: one loader per config item, sorted by
 * price and grouped into load levels (attemptCount) that LoadDispatcher loads one after another.
 */
public abstract class AdLoaderBase implements AdListManager {
    public final AdLoaderController controller;
    public final Snapshot snapshot;
    public final boolean preload;
    public final String logTag;
    public final String positionId;
    public PositionConfigBean config;
    /**
     * The candidates kept by the last loadAds; empty before it, so recordEvent logs a size of 0
     * until then.
     */
    private List<AdSlotState2> ads = new ArrayList<>();

    public AdLoaderBase(AdLoaderController controller, PositionConfigBean config, Snapshot snapshot, boolean preload) {
        this.controller = controller;
        this.config = config;
        this.snapshot = snapshot;
        this.preload = preload;
        this.logTag = controller.logTag;
        this.positionId = controller.slotName;
    }

    @Override
    public void loadAds(ValueReceiver<List<AdSlotState2>> receiver) {
        List<AdSlotState2> list = filterAds(getAds());
        // Highest price first: the comparator compares b against a, so prices 3.0 and 8.0 come out
        // as 8.0, 3.0, and a missing price counts as 0.0.
        list = sortAds(list, (a, b) -> Double.compare(priceOf(b), priceOf(a)));
        // rankAds reads each candidate's config item, so it relies on filterAds having dropped
        // those without one.
        list = rankAds(list);
        AdLoaderFactory7.AdLoadRequest request = new AdLoaderFactory7.AdLoadRequest();
        request.sessionId = controller.sessionId;
        request.context = controller.context;
        request.positionConfig = config;
        request.positionLoader = controller.getSlot();
        request.slotId = controller.slotId;
        request.unitId = snapshot.getMetrics().getUnitId();
        request.requestTime = snapshot.getMetrics().getTimestamp();
        request.bidMode = false;
        // Looked up once per call from the position type and shared by every candidate's load.
        AdConfig2.AdSlotConfig slotConfig = ConfigManager2.obtainInstance().getSlot(config.getAdPositionType());
        List<AdSlotState2> loaded = new ArrayList<>();
        for (AdSlotState2 state : list) {
            AdLoader loader = AdLoaderFactory7.tryLoadAd(request, state.positionConfig, slotConfig, null).loader;
            // Candidates the factory gives no loader are dropped, and the rest keep their sorted
            // order.
            if (loader != null) {
                loadAd(state, loader);
                loaded.add(state);
            }
        }
        // Replaced before onAdsLoaded and the receiver run, so recordEvent and the receiver see
        // the same list.
        ads = loaded;
        onAdsLoaded(loaded);
        receiver.accept(loaded);
    }

    private static double priceOf(AdSlotState2 state) {
        Double ecpm = state.positionConfig != null ? state.positionConfig.getThirdEcpm() : null;
        return ecpm != null ? ecpm : 0.0;
    }

    @Override
    public void applyConfig(PositionConfigBean config) {
        this.config = config;
    }

    /** Drops the candidates without a config item. */
    @Override
    public List<AdSlotState2> filterAds(List<AdSlotState2> list) {
        List<AdSlotState2> result = new ArrayList<>();
        for (AdSlotState2 state : list) {
            if (state.positionConfig != null) {
                result.add(state);
            }
        }
        return result;
    }

    @Override
    public List<AdSlotState2> sortAds(List<AdSlotState2> list, Comparator<AdSlotState2> comparator) {
        // Sorts a copy, so the caller's list is untouched; Collections.sort is stable, so equal
        // prices keep the config's item order.
        List<AdSlotState2> result = new ArrayList<>(list);
        Collections.sort(result, comparator);
        return result;
    }

    /** Puts the candidates of one waterfall group (priorityS) on one load level. */
    @Override
    public List<AdSlotState2> rankAds(List<AdSlotState2> list) {
        for (AdSlotState2 state : list) {
            state.attemptCount = state.positionConfig.getPriorityS();
        }
        return list;
    }

    /** The candidates of the config, one per item. */
    @Override
    public List<AdSlotState2> getAds() {
        List<AdSlotState2> list = new ArrayList<>();
        // A null config or a null item list gives an empty list; loadAds then loads nothing but
        // still calls onAdsLoaded and the receiver.
        if (config != null && config.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
                AdSlotState2 state = new AdSlotState2();
                state.positionConfig = item;
                list.add(state);
            }
        }
        return list;
    }

    @Override
    public void recordEvent(String key, String eventId) {
        LogHelper.logDebug(key, eventId + positionId + ads.size());
    }

    public void onAdsLoaded(List<AdSlotState2> list) {
        LogHelper.logDebug(logTag, positionId + list.size());
    }

    /** Binds a candidate's loader to the node that loads it. */
    public void loadAd(AdSlotState2 state, AdLoader loader) {
        state.adLoader = loader;
        controller.append(loader);
    }
}
