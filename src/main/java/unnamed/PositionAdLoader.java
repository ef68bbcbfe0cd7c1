/*
 * Ad loader that never produces an ad: loadAd logs the position, source and platform and then
 * reports a failed load, and getAdSourceType reports ERROR. The constructor hands its arguments to
 * AdLoader and keeps the source's SDK name, the item's platform and a config that falls back to
 * DefaultFeatureFlags when no source is given. Each method times its own body and prints the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PositionAdLoader extends AdLoader {

    /**
     * SDK name of the source, or an empty string when the source is null.
     */
    public String adSourceId;

    public String adPlatform;

    /**
     * Never null after construction, which lets getConfig return it without a check.
     */
    public AbstractSdkInitializer config;

    public PositionAdLoader(Context context, AbstractSdkInitializer adSource, PositionConfigBean.PositionConfigItem configItem, AdEventListener eventListener, AdSlotState adSlotState, String positionId) {
        super(context, adSource, configItem, eventListener, adSlotState, positionId);
        this.adSourceId = adSource != null ? adSource.getSdkName() : "";
        // configItem is dereferenced without a check, so it must not be null.
        this.adPlatform = configItem.getAdPlatform();
        this.config = adSource == null ? new DefaultFeatureFlags() : adSource;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reports the failure with no ad request made before it.
        notifyLoadFailed();
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330841L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
    }

    @Override
    public AbstractSdkInitializer getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        AbstractSdkInitializer abstractSdkInitializer = this.config;
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330841L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
        return abstractSdkInitializer;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // ERROR is returned for every instance, whatever source or platform it was built with.
        AdSourceType type = AdSourceType.ERROR;
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330841L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
        return type;
    }

    @Override
    public void bindActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330841L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
    }
}
