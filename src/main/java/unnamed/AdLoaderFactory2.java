/*
 * Chooses an AdLoader for an ad slot from the SDK initializer's name and the configured ad type,
 * and times how long the choice took. Only one SDK name paired with ad type 1 produces a loader.
 * Every other combination, including a null initializer or a null config, returns null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * AdLoaderFactory2 表示广告加载器工厂类，用于创建不同类型的广告加载器。
 */
public class AdLoaderFactory2 {

    // 创建广告加载器
    public static AdLoader createLoader(Context context, AbstractSdkInitializer sdkInitializer, PositionConfigBean.PositionConfigItem config, AdEventListener listener, AdSlotState state, String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader;

        // 获取 SDK 名称
        String sdkName = sdkInitializer != null ? sdkInitializer.getSdkName() : "";

        // 获取广告类型
        int adType = config != null ? config.getAdType() : -1;

        // 根据 SDK 名称和广告类型创建相应的广告加载器
        if (sdkName.hashCode() == -2123480495 && sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 1: // Banner 广告
                    adLoader = new BaiduBannerAdLoader(context, sdkInitializer, config, listener, state, tag);
                    break;
                default:
                    // 其他类型的广告加载器
                    adLoader = null;
                    break;
            }
        } else {
            // Callers must handle a null loader, which is returned for every SDK name other than
            // the one matched above.
            adLoader = null;
        }

        long currentTimeMillis1 = System.currentTimeMillis();
        // 如果加载时间超过了预期阈值，则打印加载时间
        if (currentTimeMillis1 - currentTimeMillis > 1708929330896L) {
            // Prints the elapsed milliseconds followed by a decoded suffix.
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }

}
