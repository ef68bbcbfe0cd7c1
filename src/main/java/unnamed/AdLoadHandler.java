/*
 * Configures an ad loader for one request. The constructor picks a label from the inherited slot's
 * strategy flags and builds the adPosition prefix that later log lines start with. The cache,
 * availability and show overrides only measure elapsed time, and the first two always return
 * false. append forwards a loader to the superclass only when it reports ready. onLoaderSelected
 * caches the selected loader and, when an observable exists, also removes it and inserts it first,
 * before the superclass runs. Each method prints its elapsed time only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadHandler extends AdLoaderController {

    /**
     * super(request) must run first, as Java requires, before the inherited slot, groupTag and
     * level fields are read below.
     */
    public AdLoadHandler(Snapshot request) {
        super(request);
        String source = StringDecoder.decode(new byte[]{}, new byte[]{});
        String label;
        // 根据开关选择标签
        if (slot.isBaseStrategy()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (slot.isPriceCapStrategy()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (slot.isAltStrategy()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (slot.isFloorPriceStrategy()) {
            // This is the only branch that also replaces source, changing the start of adPosition.
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
            source = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            label = "";
        }

        // 记录广告日志必要的信息
        adPosition = source + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getStrategyId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean tryUseCache(AdLoader previousLoader) {
        // delay holds the start time until the subtraction below turns it into elapsed
        // milliseconds.
        long delay = System.currentTimeMillis();

        delay = System.currentTimeMillis() - delay;
        if (delay > 1708929330828L)
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always declines, so a previous loader is never reused from cache through this class.
        return false;
    }

    @Override
    public boolean isAvailable() {
        long delay = System.currentTimeMillis();

        delay = System.currentTimeMillis() - delay;
        if (delay > 1708929330828L)
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
        long delay = System.currentTimeMillis();

        delay = System.currentTimeMillis() - delay;
        if (delay > 1708929330828L)
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void append(AdLoader previousLoader) {
        long delay = System.currentTimeMillis();
        // A loader that is not ready is logged locally and skipped, and super.append never sees
        // it.
        if (!previousLoader.isReady()) {
            LogHelper.logInfoLocal(logTag, adPosition + previousLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));

            delay = System.currentTimeMillis() - delay;
            if (delay > 1708929330828L)
                System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        super.append(previousLoader);

        delay = System.currentTimeMillis() - delay;
        if (delay > 1708929330828L)
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoaderSelected(AdLoader previousLoader) {
        long delay = System.currentTimeMillis();
        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
        // With no observable, the loader is only cached. Otherwise it is removed, cached again and
        // passed to insertFirst, and a note is appended to the log builder.
        if (adObservable == null) {
            cacheLoader(slotName, previousLoader);
        } else {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(previousLoader, false);
            cacheLoader(slotName, previousLoader);
            insertFirst(previousLoader);
        }
        // The superclass step runs after caching in both branches.
        super.onLoaderSelected(previousLoader);

        delay = System.currentTimeMillis() - delay;
        if (delay > 1708929330828L)
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
