/*
 * Builds the AdLoader for one ad position. Only when the platform manager's SDK name equals a
 * decoded constant does it switch on the position's ad type. Each supported code maps to a loader
 * class built with the same six arguments, and every other case yields null. Elapsed time is
 * measured and printed only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 */
public class AdLoaderFactory5 {
    /**
     * 根据广告类型创建对应的广告加载器
     */
    public static AdLoader createLoader(Context activity , AbstractSdkInitializer platformManager, PositionConfigBean.PositionConfigItem positionItem, AdEventListener effectList, AdSlotState sharedData, String sharedKey){
        long start = System.currentTimeMillis();
        AdLoader adLoader;
        // Null inputs become "" and -1, so the comparisons below never dereference null and simply
        // end in a null loader.
        String sourceName = platformManager != null ? platformManager.getSdkName() : "";
        int adType = positionItem != null ? positionItem.getAdType() : -1;

        // A mismatched SDK name returns null whatever the type, so callers must handle null.
        if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Some codes share a class: 11 and 13 both give GdtNativeLoader, while 12 and 22 both
            // give GdtInterstitialAd.
            switch (adType) {
                case 3:
                    adLoader = new NativeExpressAdLoader(activity,platformManager, positionItem, effectList, sharedData, sharedKey);
                    break;
                case 6:
                    adLoader = new RewardVideoAdWrapper(activity,platformManager, positionItem, effectList, sharedData, sharedKey);
                    break;
                case 7:
                    adLoader = new GdtNativeAdAdapter(activity,platformManager, positionItem, effectList, sharedData, sharedKey);
                    break;
                case 8:
                    adLoader = new SplashAdHandler(activity,platformManager, positionItem, effectList, sharedData, sharedKey);
                    break;
                case 9:
                    adLoader = new InterstitialAdAdapter(activity,platformManager, positionItem, effectList, sharedData, sharedKey);
                    break;
                case 10:
                    adLoader = new BannerAd(activity,platformManager, positionItem, effectList, sharedData, sharedKey);
                    break;
                case 11:
                    adLoader = new GdtNativeLoader(activity,platformManager, positionItem, effectList, sharedData, sharedKey);
                    break;
                case 12:
                    adLoader = new GdtInterstitialAd(activity,platformManager, positionItem, effectList, sharedData, sharedKey);
                    break;
                case 13:
                    adLoader = new GdtNativeLoader(activity,platformManager, positionItem, effectList, sharedData, sharedKey);
                    break;
                case 22:
                    adLoader = new GdtInterstitialAd(activity,platformManager, positionItem, effectList, sharedData, sharedKey);
                    break;
                case 23:
                    adLoader = new GdtInterstitialAd2(activity,platformManager, positionItem, effectList, sharedData, sharedKey);
                    break;
                // Unlisted types such as 4 or -1 produce no loader.
                default:
                    adLoader = null;
                    break;
            }
        } else {
            adLoader = null;
        }

        long end = System.currentTimeMillis();
        long cost = end - start;
        // Printed only when the elapsed milliseconds exceed this constant; the returned loader is
        // the same either way.
        if (cost > 1708929330516L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
