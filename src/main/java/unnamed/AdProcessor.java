package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The node after a bidding controller when the position bids on the server: the server answers the bid
 * request with the config to load (applyConfig), and the node then loads those sources as a waterfall.
 */
public abstract class AdProcessor extends AdLoaderController {
    public final PositionConfigBean positionConfig;
    public long waitTime;

    public AdProcessor(Snapshot snapshot, PositionConfigBean positionConfig) {
        super(snapshot);
        this.positionConfig = positionConfig;
    }

    /** Whether this node shows ads itself (true) or only fills the cache for the controller before it. */
    public boolean isPrimaryGroup() {
        return true;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    /** Builds this node's loaders from the config the bid request returned. */
    public void applyConfig(PositionConfigBean config) {
        clearAll(true);
        AdLoaderFactory7.AdLoadRequest request = new AdLoaderFactory7.AdLoadRequest();
        request.sessionId = sessionId;
        request.context = context;
        request.positionConfig = config;
        request.positionLoader = slot;
        request.slotId = slotId;
        request.unitId = metrics.getUnitId();
        request.requestTime = metrics.getTimestamp();
        request.bidMode = false;
        AdConfig2.AdSlotConfig slotConfig = ConfigManager2.obtainInstance().getSlot(config.getAdPositionType());
        for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
            AdLoader loader = AdLoaderFactory7.tryLoadAd(request, item, slotConfig, null).loader;
            if (loader != null) {
                append(loader);
            }
        }
    }
}
