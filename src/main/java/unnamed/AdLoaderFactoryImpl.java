/*
 * Builds an ad loader for one slot, but only when the initializer reports the single SDK name this
 * factory accepts; any other name is logged as an error and yields null. Accepted requests go
 * unchanged to AdLoaderFactory3.createLoader, and the outcome is logged under a tag built around
 * logFlag. The whole call is timed, and the elapsed milliseconds are printed only when they exceed
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactoryImpl implements AdLoaderFactory8 {

    @Override
    public AdLoader createLoader(
            Context context,
            AbstractSdkInitializer abstractSdkInitializer,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener listener,
            AdSlotState bean,
            String logFlag
    ) {
        long a = System.currentTimeMillis();
        try{
            // A null initializer leaves sdkName empty, so the name check below still runs without
            // a null dereference.
            String sdkName = "";
            if (abstractSdkInitializer != null) {
                sdkName = abstractSdkInitializer.getSdkName();
            }

            // -1 marks a missing config item and only ever appears in log text.
            int adType = -1;
            if (positionConfigItem != null) {
                adType = positionConfigItem.getAdType();
            }

            String loggerTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + logFlag + StringDecoder.decode(new byte[]{}, new byte[]{});

            LogHelper.logInfoLocal(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
            // Case-insensitive match; on a mismatch the delegate is never called.
            if (!sdkName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogHelper.logErrorLocal(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }

            AdLoader adLoader = AdLoaderFactory3.createLoader(
                    context,
                    abstractSdkInitializer,
                    positionConfigItem,
                    listener,
                    bean,
                    logFlag
            );

            // A null from the delegate is logged as a warning with the ad type and still returned.
            if (null != adLoader) {
                LogHelper.logInfoLocal(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
            }else{
                LogHelper.logWarn(loggerTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adLoader;
        }finally{
            long b = System.currentTimeMillis();
            if(b-a > 1708929330354L) {
                System.out.println((b-a)+""+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
