/*
 * Builds the per-position ad queue from the position config and otherwise hands each step to
 * AdLoaderBase, timing every overridden call. getAds pairs each configured ad item with the
 * platform result found in the controller's resultMap and with the metrics that
 * ResourceResolver.findKeyframe picks for the item's price. Items priced below the platform's
 * start value are dropped. Each kept AdSlotState2 carries that result and those metrics, and
 * loadAd later passes both to the AdLoader through setBidResult. Each override measures wall-clock
 * milliseconds around its work and prints them only when they exceed a fixed threshold.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AdLoadTimingStrategy extends AdLoaderBase {
    /**
     * Same controller that is passed to the superclass; findPlatform reads its resultMap, so it
     * must be set before getAds runs.
     */
    public AdLoaderController controller;

    public AdLoadTimingStrategy(AdLoaderController controller, PositionConfigBean bean, Snapshot snapshot, boolean bool) {
        super(controller, bean, snapshot, bool);
        this.controller = controller;
    }

    /**
     * Ordering is left entirely to the superclass; this override only adds the timing around the
     * call.
     */
    @Override
    public List
    sortAds(List list,
         Comparator comparable) {
        long currentTimeMillis = System.currentTimeMillis();
        List<AdSlotState2> s = super.sortAds(list, comparable);
        long currentTime = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time is printed only above the threshold, and every override below repeats
        // this pattern.
        if (currentTime > 1708929330833L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    // 按平台查找配置，找不到时使用默认键
    public ResourceResolver.Result2 findPlatform(String platform) {
        long currentTimeMillis = System.currentTimeMillis();

        // An unknown platform is replaced by a fallback key from StringDecoder; if the map holds
        // neither key, get returns null and getAds treats the item as having no platform result.
        if (!this.controller.resultMap.containsKey(platform)) {
            platform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        ResourceResolver.Result2 result = this.controller.resultMap.get(platform);
        long currentTime = System.currentTimeMillis() - currentTimeMillis;
        if (currentTime > 1708929330833L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 计算广告队列
    @Override
    public List<AdSlotState2> getAds() {
        // Returns a new list on each call; a null or empty config list yields an empty list, and
        // kept items stay in config order because nothing here sorts them.
        long currentTimeMillis = System.currentTimeMillis();
        List<AdSlotState2> arrayList = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> arrayList2 = this.config.getAdConfig();
        if (arrayList2 != null && arrayList2.size() > 0) {
            for (PositionConfigBean.PositionConfigItem itemConfig : arrayList2) {
                double ecpmPrice = itemConfig.getThirdEcpm();
                ResourceResolver.Result2 result = findPlatform(itemConfig.getAdPlatform());
                // findKeyframe is only called with a non-null result, so an unmatched platform
                // skips the lookup and falls into the result == null branch below.
                Catalog.Metrics atom = result != null ? ResourceResolver.findKeyframe(ecpmPrice, result) : null;
                if (atom != null) {
                    double d2 = result.startValue;
                    // A positive startValue acts as a price floor: with startValue 2.0, an item
                    // priced 1.5 is dropped with a warning while 2.0 is kept, since the test is
                    // strict; a startValue of 0 or below turns the floor off.
                    if (d2 > 0.0d && ecpmPrice < d2) {
                        LogHelper.logWarn(this.logTag, this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemConfig.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.weight + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // The slot stores the platform result as listener and the metrics as
                        // loaderListener; loadAd reads these two fields back when it loads the
                        // slot.
                        AdSlotState2 adSlotState = new AdSlotState2();
                        adSlotState.listener = result;
                        adSlotState.positionConfig = itemConfig;
                        adSlotState.loaderListener = atom;
                        arrayList.add(adSlotState);
                        if (LogHelper.isEnabled()) {
                            LogHelper.logInfoLocal(this.logTag, this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemConfig.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemConfig.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.weight + StringDecoder.decode(new byte[]{}, new byte[]{}) + atom.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + atom.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                } else if (result == null) {
                    // Reached when no platform result exists even after the fallback key; the item
                    // is skipped and is logged only when logging is enabled.
                    if (LogHelper.isEnabled()) {
                        LogHelper.logWarn(this.logTag, this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemConfig.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemConfig.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemConfig.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (LogHelper.isEnabled()) {
                    // A platform result exists, but findKeyframe returned no metrics for this
                    // price, so the item is skipped.
                    LogHelper.logWarn(this.logTag, this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemConfig.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemConfig.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.weight + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long currentTime = System.currentTimeMillis() - currentTimeMillis;
        if (currentTime > 1708929330833L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    @Override
    public void recordEvent(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        super.recordEvent(str, str2);
        long currentTime = System.currentTimeMillis() - currentTimeMillis;
        if (currentTime > 1708929330833L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdsLoaded(List<AdSlotState2> list) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onAdsLoaded(list);
        // list must be non-null, because its size is read after the superclass call.
        LogHelper.logDebug(this.logTag, this.positionId + list.size());
        long currentTime = System.currentTimeMillis() - currentTimeMillis;
        if (currentTime > 1708929330833L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List filterAds(List list) {
        long currentTimeMillis = System.currentTimeMillis();
        // Filtering, and ranking in rankAds below, come from the superclass unchanged; these
        // overrides only add timing.
        List<AdSlotState2> filter = super.filterAds(list);
        long currentTime = System.currentTimeMillis() - currentTimeMillis;
        if (currentTime > 1708929330833L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filter;
    }

    @Override
    public void applyConfig(PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        super.applyConfig(positionConfigBean);
        long currentTime = System.currentTimeMillis() - currentTimeMillis;
        if (currentTime > 1708929330833L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread ValueReceiver receiver) {
        long currentTimeMillis = System.currentTimeMillis();
        super.loadAds(receiver);
        long currentTime = System.currentTimeMillis() - currentTimeMillis;
        if (currentTime > 1708929330833L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List rankAds(List list) {
        long currentTimeMillis = System.currentTimeMillis();
        List<AdSlotState2> reorder = super.rankAds(list);
        long currentTime = System.currentTimeMillis() - currentTimeMillis;
        if (currentTime > 1708929330833L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reorder;
    }

    @Override
    public void loadAd(AdSlotState2 adSlotState, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.loadAd(adSlotState, loader);
        // Runs after super.loadAd and passes the platform result and metrics that getAds stored on
        // the slot to the loader.
        loader.setBidResult(adSlotState.listener, adSlotState.loaderListener);
        long currentTime = System.currentTimeMillis() - currentTimeMillis;
        if (currentTime > 1708929330833L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
