/*
 * An ExpressBannerAd whose constructor passes every argument unchanged to the parent and then sets
 * adHeight to 45.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdLoaderVariant extends ExpressBannerAd {

    public AdLoaderVariant(Context context, AbstractSdkInitializer sdkInitializer, PositionConfigBean.PositionConfigItem adSlotConfig, AdEventListener adEventListener, AdSlotState adCallback, String debugScene) {
        super(context, sdkInitializer, adSlotConfig, adEventListener, adCallback, debugScene);
        // This is assigned after super returns, so it replaces any height the parent constructor
        // set.
        this.adHeight = 45;
    }

}
