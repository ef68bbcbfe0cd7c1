/*
 * Picks and builds the ad loader for one ad slot. createLoader first checks the initializer's SDK
 * name against one expected name, ignoring case, and returns null if it does not match. It then
 * maps the config item's numeric ad type to one adapter class and passes the same six arguments to
 * each constructor. It logs the chosen loader's class name, or a warning that carries the ad type,
 * under a tag built around the unit id. The elapsed time is measured on both return paths.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderCreator implements AdLoaderFactory8 {
    /**
     * Returns null both when the SDK name is rejected and when the ad type has no adapter, so
     * callers must handle a missing loader. Context, listener, state and unit id are passed to the
     * adapter unchanged and are not checked here.
     */
    @Override
    public AdLoader createLoader(Context context, AbstractSdkInitializer abstractSdkInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener listener, AdSlotState state, String unitId) {
        long startTime = System.currentTimeMillis();

        // A null initializer leaves the name as an empty string, which then goes through the same
        // name check as any other value.
        String sdkName = "";
        if (abstractSdkInitializer != null) {
            sdkName = abstractSdkInitializer.getSdkName();
        }
        // -1 is used when the config item is null. It matches no case label, so the switch leaves
        // loader null and the warning path runs.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        // The tag wraps the unit id and is shared by every log line written during this call.
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogHelper.logInfoLocal(tag, (StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType));
        // This comparison ignores case, but the one before the switch does not. A name that
        // differs only in case passes here, yet still produces no loader and ends in the warning.
        if (!sdkName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogHelper.logErrorLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long loadTime = System.currentTimeMillis() - startTime;
            // The elapsed time is printed only when it exceeds this constant. The early return
            // measures from the same start time as the normal path.
            if (loadTime > 1708929330431L) {
                System.out.println(loadTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        BaseAdAdapter loader = null;
        String name = "";
        // Name and type are read again from the same inputs, so they hold the same values as
        // sdkName and adType above.
        if (abstractSdkInitializer != null) {
            name = abstractSdkInitializer.getSdkName();
        }
        int type = -1;
        if (positionConfigItem != null) {
            type = positionConfigItem.getAdType();
        }
        if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Each supported type maps to exactly one adapter: for example, type 4 builds a
                // FeedAd and type 25 a FullScreenVideoAdapter. Types grouped with default, such as
                // 9, reach break and leave loader null.
                switch (type) {
                    case 1:
                        loader = new BiddingAdAdapter(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                    case 2:
                        loader = new RewardVideoAdController(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                    case 3:
                    case 9:
                    case 10:
                    case 11:
                    case 13:
                    case 14:
                    case 18:
                    case 19:
                    case 24:
                    default:
                        break;
                    case 4:
                        loader = new FeedAd(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                    case 5:
                        loader = new FullScreenVideoAdAdapter(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                    case 6:
                        loader = new TtNativeAdLoader(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                    case 7:
                        loader = new CsjSplashAdapter(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                    case 8:
                        loader = new DrawFeedAdAdapter(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                    case 12:
                        loader = new SplashAd2(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                    case 15:
                        loader = new ExpressInteractionAd(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                    case 16:
                        loader = new ExpressNativeAd(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                    case 17:
                        loader = new ExpressDrawFeedAd(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                    case 20:
                        loader = new ExpressBannerAd(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                    case 21:
                        loader = new PangleNativeAd(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                    case 22:
                        loader = new SplashAdAdapter(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                    case 23:
                        loader = new AdLoaderVariant(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                    case 25:
                        loader = new FullScreenVideoAdapter(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                    case 26:
                        loader = new FullScreenVideoAdSource(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                    case 27:
                        loader = new RewardVideoAd2(context, abstractSdkInitializer, positionConfigItem, listener, state, unitId);
                        break;
                }
        }
        // On success the adapter's simple class name is logged. On failure a warning carries
        // adType, so a type of 9 yields a warning containing 9.
        if (loader != null) {
            LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            LogHelper.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Measured after the result is logged, so the time covers the log calls as well as adapter
        // construction.
        long loadTime = System.currentTimeMillis() - startTime;
        if (loadTime > 1708929330431L) {
            System.out.println(loadTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
