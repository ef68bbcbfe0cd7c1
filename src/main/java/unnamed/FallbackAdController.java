/*
 * Non-primary ad processor in a chain: it reports itself as not the primary group, decides
 * availability from its cached loader, and either replaces a spent loader with an alternative or
 * defers to the next processor. Showing is handed to AdEventDispatcher. The constructor builds an
 * adPosition label from the group tag, the snapshot's strategy id and the level, and that label
 * then prefixes log messages.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FallbackAdController extends AdProcessor {

    /**
     * groupTag and level are read only after super returns, so the label uses whatever values the
     * AdProcessor constructor left in them.
     */
    public FallbackAdController(Snapshot snapshot, PositionConfigBean positionConfigBean) {
        super(snapshot, positionConfigBean);
        this.adPosition = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupTag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + snapshot.getStrategyId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isPrimaryGroup() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns true while the cached loader is still usable. A loader counts as spent only if it
     * was served from cache, shown or bidding, and is also destroyed or expired. Each spent loader
     * is dropped and replaced before the recursive call, which repeats the same check on the
     * replacement.
     */
    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        AdLoader loader = this.takeCachedLoader(true);
        if (loader != null) {
            if ((loader.isFromCache() || loader.isShown() || loader.isBidding())
                    && (loader.isDestroyed() || AdLoaderItem.isExpired(loader))) {
                // Swap the used-up loader for an alternative and check again
                AdLoader alternative = this.fetchFirst(loader.isBidding());
                // The replacement is fetched with the same bidding flag as the spent loader.
                if (alternative != null) {
                    LogHelper.logInfo(this.logTag, this.adPosition
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + alternative.getAdId(),
                            this.biddingEnabled);
                    this.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The spent loader is dropped before the alternative is inserted, so the
                    // recursive check runs on the updated state.
                    this.dropLoader(loader);
                    this.insertFirst(alternative);
                    boolean available = this.isAvailable();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708929330824L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return available;
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929330824L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // With no alternative, the spent loader stays in place and the answer is false;
                // the next processor is not consulted in this case.
                return false;
            } else {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929330824L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if (this.next != null) {
            // Availability falls through to the next processor only when there is no cached loader
            // at all.
            boolean available = this.next.isAvailable();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330824L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return available;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330824L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Delegates the whole show sequence to AdEventDispatcher, passing this controller, the
     * activity and the index.
     */
    @Override
    public void showAd(Activity activity, int index) {
        long start = System.currentTimeMillis();
        AdEventDispatcher.runShowFlow(this, activity, index);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330824L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
