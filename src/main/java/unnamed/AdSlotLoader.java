/*
 * Specializes the position-based ad loader for a slot that serves nothing itself: it reports
 * itself supported but never available, refuses cache reuse, and its showAd does no display work.
 * Its work happens when child loaders arrive or win. append forwards only loaders that are already
 * ready. onLoaderSelected caches the winning loader under slotName and, when adObservable is set,
 * removes it, caches it and reinserts it with insertFirst before the superclass handles the
 * selection.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSlotLoader extends AbstractPositionAdLoader {

    public AdSlotLoader(Snapshot snapshot, PositionConfigBean configBean) {
        super(snapshot, configBean);
        // adPosition combines groupTag, the snapshot's strategy id and adPositionType, which are
        // read only after super() returns, so this must stay after the super call; append and
        // onLoaderSelected use it as a prefix in their log messages.
        adPosition = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupTag +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + snapshot.getStrategyId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isSupported() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Unconditionally supported; whether anything can be shown is answered separately by
        // isAvailable, which here is always false.
        return true;
    }

    @Override
    public boolean tryUseCache(AdLoader targetLoader) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returning false means a target loader is never taken over from cache through this slot.
        return false;
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public void showAd(Activity host, int index) {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void append(AdLoader targetLoader) {
        long start = System.currentTimeMillis();

        // A loader that is not ready is logged and dropped, so this method passes only ready
        // loaders on to the superclass.
        if (!targetLoader.isReady()) {
            LogHelper.logInfoLocal(logTag, adPosition + targetLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330823L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        super.append(targetLoader);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onLoaderSelected(AdLoader selectedLoader) {
        long start = System.currentTimeMillis();

        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);

        // Without adObservable the loader is only cached; with one, it is first removed (passing
        // false through to removeLoader), then cached, then put back through insertFirst, in that
        // order.
        if (adObservable == null) {
            cacheLoader(slotName, selectedLoader);
        } else {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(selectedLoader, false);
            cacheLoader(slotName, selectedLoader);
            insertFirst(selectedLoader);
        }

        // The superclass runs after the caching above, so by the time it handles the selection the
        // loader is already stored under slotName.
        super.onLoaderSelected(selectedLoader);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
