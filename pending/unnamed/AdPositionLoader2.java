package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPositionLoader2 extends AbstractPositionAdLoader {
  public AdPositionLoader2(Snapshot snapshotId, PositionConfigBean positionConfig) {
    super(snapshotId, positionConfig);
    messagePrefix = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.groupKey + StringDecoder.decode(new byte[] {}, new byte[] {}) + snapshotId.getLabel() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.loaderType + StringDecoder.decode(new byte[] {}, new byte[] {});
  }
  
  @Override
  public boolean isPreloadEnabled() {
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
    AdLoader adLoader = fetchLoader(true);
    if (adLoader != null) {
      if (!adLoader.isShown() && !adLoader.isClicked() && !adLoader.isCached() || !adLoader.isInvalid() && !AdLoaderItem.isExpired(adLoader)) {
        l = System.currentTimeMillis() - l;
        if (l > 1708929330823L) {
          System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        } 
        return true;
      } 
      // replace the unusable loader with another one of the same cache kind and check again
      AdLoader replacement = pickLoader(adLoader.isCached());
      if (replacement != null) {
        LogHelper.logInfo(this.logTag, this.messagePrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + replacement.getSourceId(), this.biddingEnabled);
        this.logBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        removeLoader(adLoader);
        addLoader(replacement);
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
  public void showAd(Activity paramActivity, int paramInt) {
    long l = System.currentTimeMillis();
    AdEventDispatcher.runShowFlow(this, paramActivity, paramInt);
    l = System.currentTimeMillis() - l;
    if (l > 1708929330823L) {
      System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
    } 
  }
}
