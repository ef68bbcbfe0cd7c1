/*
 * Chooses and builds the AdLoader for one ad position. The initializer's SDK name and the position
 * config's ad type together pick a concrete loader class, and each class receives the same six
 * arguments unchanged. When the name does not match or the type has no case, the method returns
 * null, so callers must be ready for a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory6 {

    /**
     * Static and stateless: nothing is cached, so every call constructs a fresh loader and hands
     * it the caller's context, listener, slot state and expectId.
     */
    public static AdLoader createAdLoader(Context context, AbstractSdkInitializer sdkInitializer,
                                          PositionConfigBean.PositionConfigItem positionConfig, AdEventListener adEventListener, AdSlotState adSlotState, String expectId) {
        long startTime = System.currentTimeMillis();
        // A null initializer becomes an empty name, so the equals call below cannot throw on null.
        String sdkName = sdkInitializer != null ? sdkInitializer.getSdkName() : "";
        // A null config maps to -1, which no case handles, so a missing config yields null even
        // when the SDK name matches.
        int adType = null == positionConfig ? -1 : positionConfig.getAdType();

        AdLoader adLoader = null;
        // Only this one SDK name reaches the switch; any other name leaves adLoader null.
        if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Codes 2 to 14 each map to one class, and several codes share a family. For
                // example, 3, 4 and 12 pick three different feed loaders, and 6 and 11 pick two
                // different reward-video classes, so changing a code in the config silently swaps
                // the loader.
                switch (adType) {
                    case 2 :
                        adLoader = new BaiduSplashAdapter(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 3 :
                        adLoader = new BaiduFeedAdLoader(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 4 :
                        adLoader = new BaiduFeedAdLoader2(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 5 :
                        adLoader = new BaiduFeedAd(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 6 :
                        adLoader = new RewardVideoAdapter(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 7 :
                        adLoader = new BaiduBannerAdLoader(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 8 :
                        adLoader = new BaiduFeedAd2(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 9:
                        adLoader = new BaiduFeedAd3(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 10 :
                        adLoader = new BaiduInterstitialAd(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 11 :
                        adLoader = new RewardVideoLoader(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 12 :
                        adLoader = new BaiduFeedAdLoader3(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 13:
                        adLoader = new BaiduFeedAd4(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 14:
                        adLoader = new BaiduFullScreenVideoAd(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 15:
                        adLoader = null; // no Baidu loader of type 15 is in this program
                        break;
                    // Codes outside 2 to 15, including -1 for a missing config, land here and keep
                    // adLoader null.
                    default:
                }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLoader;
    }


}
