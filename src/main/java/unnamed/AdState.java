package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A cached ad as the caches report it (AdLoadDispatcher.gatherCachedAds, PositionConfigCache listeners): a
 * ScoredItem, under the price name ItemComparator reads.
 */
public class AdState extends ScoredItem {
    public final double mEcpm;

    public AdState(AdLoader loader) {
        super(loader);
        this.mEcpm = ecpm;
    }

    public AdState(AdRequestInfo request, int state, int adPositionType) {
        super(request, state, adPositionType);
        this.mEcpm = ecpm;
    }
}
