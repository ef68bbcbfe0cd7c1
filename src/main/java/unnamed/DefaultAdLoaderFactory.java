/*
 * Creates an ad loader only for one SDK, whose name comes from StringDecoder and is compared
 * ignoring case. Every other SDK is logged as an error and gets null. For the matching SDK, the
 * work is handed to AdLoaderFactory5, and the result is logged by class name, or as a warning with
 * the ad type when it is null. Each log line is tagged with the spot id.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory implements AdLoaderFactory8 {
    @Override
    public AdLoader createLoader(Context context, AbstractSdkInitializer sdk, PositionConfigBean.PositionConfigItem spotModel, AdEventListener callback, AdSlotState slot, String spotId) {
        long current = System.currentTimeMillis();
        // A null sdk becomes an empty name and a null spotModel becomes type -1, so the logging
        // never dereferences either one.
        String sdkEnum = sdk != null ? sdk.getSdkName() : "";
        int type = spotModel != null ? spotModel.getAdType() : -1;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + spotId + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkEnum + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        if (!sdkEnum.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogHelper.logErrorLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkEnum + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long each = System.currentTimeMillis() - current;
            if (each > 1708929330501L) {
                System.out.println(each + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader load = AdLoaderFactory5.createLoader(context, sdk, spotModel, callback, slot, spotId);
        // A null loader from the delegate is returned as it is, after a warning that includes the
        // ad type.
        if (load != null) {
            LogHelper.logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + load.getClass().getSimpleName());
        } else {
            LogHelper.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long interval = System.currentTimeMillis() - current;
        if (interval > 1708929330501L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return load;
    }
}
