/*
 * Picks an AdLoader for one ad position. When the initializer's SDK name equals a fixed decoded
 * string, the item's ad type selects one of seven loader classes, and each is built from the same
 * six arguments. Every other case returns null, so callers must handle a null loader. The time the
 * selection takes is measured and printed only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂类
 */
public class AdLoaderFactory3 {

    public static AdLoader createLoader(
            Context context,
            AbstractSdkInitializer sdkInitializer,
            PositionConfigBean.PositionConfigItem item,
            AdEventListener adListener,
            AdSlotState slotState,
            String slotId) {
        long l = System.currentTimeMillis();
        // Null arguments are replaced by an empty name and type -1, so the lookups below never
        // dereference null; a type of -1 reaches the default branch.
        String sdkName = sdkInitializer != null ? sdkInitializer.getSdkName() : "";
        int adType = item != null ? item.getAdType() : -1;
        AdLoader loader = null;
        // 创建广告加载对象
        if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types 6 and 8, 10, 11 and any value not listed leave the loader null. For example,
            // type 9 gives a KsFullScreenVideoAdapter, while type 5 gives a KsFullScreenAdWrapper.
            switch (adType) {
                case 1:
                    loader = new KsInterstitialAdAdapter(context, sdkInitializer, item, adListener, slotState, slotId);
                    break;
                case 2:
                    loader = new RewardVideoAdapter2(context, sdkInitializer, item, adListener, slotState, slotId);
                    break;
                case 3:
                    loader = new KsDrawAdController(context, sdkInitializer, item, adListener, slotState, slotId);
                    break;
                case 4:
                    loader = new KsFeedAdLoader(context, sdkInitializer, item, adListener, slotState, slotId);
                    break;
                case 5:
                    loader = new KsFullScreenAdWrapper(context, sdkInitializer, item, adListener, slotState, slotId);
                    break;
                case 7:
                    loader = new KsSplashAdapter(context, sdkInitializer, item, adListener, slotState, slotId);
                    break;
                case 9:
                    loader = new KsFullScreenVideoAdapter(context, sdkInitializer, item, adListener, slotState, slotId);
                    break;
                case 10:
                    loader = null; // no Kuaishou loader of type 10 is in this program
                    break;
                case 11:
                    loader = null; // no Kuaishou loader of type 11 is in this program
                    break;
                default:
                    loader = null;
                    break;
            }
        }
        // Elapsed milliseconds of the selection, which is printed with a decoded suffix only when
        // it is above the threshold.
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708929330374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
