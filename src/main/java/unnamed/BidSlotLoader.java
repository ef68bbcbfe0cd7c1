package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The bid-mode form of FallbackAdController: it loads the sources the server's bid answer names, and the
 * loaded ones go to the cache, where the bidding controller before it finds them; it shows nothing itself.
 */
public class BidSlotLoader extends AdProcessor {
    public BidSlotLoader(Snapshot snapshot, PositionConfigBean positionConfig) {
        super(snapshot, positionConfig);
        adPosition = groupTag + snapshot.getStrategyId() + level;
    }

    @Override
    public boolean isPrimaryGroup() {
        return false;
    }

    @Override
    public boolean tryUseCache(AdLoader loader) {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
    }

    @Override
    public void append(AdLoader loader) {
        if (!loader.isReady()) {
            LogHelper.logInfoLocal(logTag, adPosition + loader);
            return;
        }
        super.append(loader);
    }

    @Override
    public void onLoaderSelected(AdLoader loader) {
        LogHelper.logInfo(logTag, adPosition, biddingEnabled);
        if (adObservable == null) {
            cacheLoader(slotName, loader);
        } else {
            removeLoader(loader, false);
            cacheLoader(slotName, loader);
            insertFirst(loader);
        }
        super.onLoaderSelected(loader);
    }
}
