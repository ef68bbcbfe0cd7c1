package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory6 {

    public static AdLoader createAdLoader(Context context, AbstractSdkInitializer sdkInitializer,
                                          PositionConfigBean.PositionConfigItem positionConfig, AdEventListener adEventListener, AdSlotState adSlotState, String expectId) {
        long startTime = System.currentTimeMillis();
        String sdkName = sdkInitializer != null ? sdkInitializer.getSdkName() : "";
        int adType = null == positionConfig ? -1 : positionConfig.getAdType();

        AdLoader adLoader = null;
        if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                switch (adType) {
                    case 2 :
                        adLoader = new SplashAdapter(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 3 :
                        adLoader = new FeedAdLoader(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 4 :
                        adLoader = new FeedAdLoader2(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 5 :
                        adLoader = new FeedAd(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 6 :
                        adLoader = new RewardVideoAdapter(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 7 :
                        adLoader = new BannerAdLoader(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 8 :
                        adLoader = new FeedAd2(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 9:
                        adLoader = new FeedAd3(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 10 :
                        adLoader = new InterstitialAd(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 11 :
                        adLoader = new RewardVideoLoader(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 12 :
                        adLoader = new FeedAdLoader3(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 13:
                        adLoader = new FeedAd4(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 14:
                        adLoader = new FullScreenVideoAd(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    case 15:
                        adLoader = new AdLoaderTypeFifteen(context, sdkInitializer, positionConfig, adEventListener, adSlotState, expectId);
                        break;
                    default:
                }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331192L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLoader;
    }


}
