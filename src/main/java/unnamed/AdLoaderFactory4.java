/*
 * Builds an ad loader for one slot, but only when the supplied SDK's name matches one expected
 * platform name, ignoring case. For any other name it logs an error and returns null. For a
 * matching name it hands every argument unchanged to AdLoaderFactory6.createAdLoader, then logs
 * whether a loader came back. All logging uses a tag built around the given storage key.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 创建Loader
 */
public class AdLoaderFactory4 implements AdLoaderFactory8 {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, AbstractSdkInitializer sdk, PositionConfigBean.PositionConfigItem cfg, AdEventListener listener, AdSlotState slotState, String mmkvKey) {
        long executionMillis = System.currentTimeMillis();
        // These defaults keep the method usable with a null sdk or cfg: an empty name and type -1.
        // They are used only for logging and the platform check below.
        String platformName = "";
        int type = -1;
        if (sdk != null) {
            platformName = sdk.getSdkName();
        }
        if (cfg != null) {
            type = cfg.getAdType();
        }

        String finalMmkvKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + mmkvKey + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogHelper.logInfoLocal(finalMmkvKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);

        // A mismatching SDK ends here with null and never reaches the delegate factory, so callers
        // must handle a null loader.
        if (!platformName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogHelper.logErrorLocal(finalMmkvKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long defaultMillisecond = System.currentTimeMillis() - executionMillis;
            if (defaultMillisecond > 1708929331186L) {
                System.out.println(defaultMillisecond + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The raw mmkvKey is passed on, not the decorated finalMmkvKey that is used only as a log
        // tag.
        AdLoader adLoader = AdLoaderFactory6.createAdLoader(context, sdk, cfg, listener, slotState, mmkvKey);
        if (adLoader != null) {
            LogHelper.logInfoLocal(finalMmkvKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            // A null result from the delegate is logged as a warning with the ad type and returned
            // to the caller as is.
            LogHelper.logWarn(finalMmkvKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long defaultMillisecond = System.currentTimeMillis() - executionMillis;
        if (defaultMillisecond > 1708929331186L) {
            System.out.println(defaultMillisecond + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

}
