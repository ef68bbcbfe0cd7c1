/*
 * Decides whether an ad can be shown at this position by checking its cached ad loaders and then
 * the rest of the chain. isAvailable takes a cached loader and accepts it if usable; otherwise it
 * swaps in the first loader of the same bidding kind and checks again. With no cached loader it
 * defers to the next link. isSupported always returns false, and showAd passes this loader to
 * AdEventDispatcher.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPositionLoader2 extends AbstractPositionAdLoader {
  public AdPositionLoader2(Snapshot snapshotId, PositionConfigBean positionConfig) {
    super(snapshotId, positionConfig);
    // The position label joins the group tag, the snapshot's strategy id and the level with
    // decoded text pieces; groupTag and level are read after the superclass constructor has run.
    adPosition = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.groupTag + StringDecoder.decode(new byte[] {}, new byte[] {}) + snapshotId.getStrategyId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.level + StringDecoder.decode(new byte[] {}, new byte[] {});
  }
  
  @Override
  public boolean isSupported() {
    // The elapsed time is printed only above a fixed threshold and never changes the result.
    long l = System.currentTimeMillis();
    l = System.currentTimeMillis() - l;
    if (l > 1708929330823L) {
      System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
    } 
    return false;
  }
  
  @Override
  public boolean isAvailable() {
    long l = System.currentTimeMillis();
    AdLoader adLoader = takeCachedLoader(true);
    if (adLoader != null) {
      // Because && binds tighter than ||, a loader passes if it is fresh (not from cache, not
      // shown, not bidding) or if it is neither destroyed nor expired; a cached loader that is
      // unexpired and not destroyed passes through the second branch.
      if (!adLoader.isFromCache() && !adLoader.isShown() && !adLoader.isBidding() || !adLoader.isDestroyed() && !AdLoaderItem.isExpired(adLoader)) {
        l = System.currentTimeMillis() - l;
        if (l > 1708929330823L) {
          System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        } 
        return true;
      } 
      // replace the unusable loader with another one of the same cache kind and check again
      AdLoader replacement = fetchFirst(adLoader.isBidding());
      if (replacement != null) {
        LogHelper.logInfo(this.logTag, this.adPosition + StringDecoder.decode(new byte[] {}, new byte[] {}) + replacement.getSourceId(), this.biddingEnabled);
        this.logBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The old loader is dropped before the replacement is put in front, and then the whole
        // check runs again; the recursion ends once a loader passes or fetchFirst returns null.
        dropLoader(adLoader);
        insertFirst(replacement);
        boolean bool = isAvailable();
        l = System.currentTimeMillis() - l;
        if (l > 1708929330823L) {
          System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        } 
        return bool;
      } 
      l = System.currentTimeMillis() - l;
      if (l > 1708929330823L) {
        System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
      } 
      return false;
    } 
    // With no cached loader here, the answer comes from the next link, or is false when this is
    // the last link.
    AdLoaderChain next = this.next;
    if (next != null) {
      boolean bool = next.isAvailable();
      l = System.currentTimeMillis() - l;
      if (l > 1708929330823L) {
        System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
      } 
      return bool;
    } 
    l = System.currentTimeMillis() - l;
    if (l > 1708929330823L) {
      System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
    } 
    return false;
  }
  
  @Override
  public void showAd(Activity activity, int index) {
    long l = System.currentTimeMillis();
    AdEventDispatcher.runShowFlow(this, activity, index);
    l = System.currentTimeMillis() - l;
    if (l > 1708929330823L) {
      System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
    } 
  }
}
