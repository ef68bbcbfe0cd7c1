/*
 * Splash ad type that reuses FeedAd's construction unchanged and overrides only showAd, which
 * calls the inherited doShow on the given activity and prints the elapsed time only past a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class SplashAd2 extends FeedAd {

    /**
     * All arguments go straight to FeedAd; this class keeps no state of its own.
     */
    public SplashAd2(Context context, AbstractSdkInitializer adSource,
                     PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adCallback,
                     AdSlotState slotState, String positionId) {
        super(context, adSource, positionConfigItem, adCallback, slotState, positionId);
    }

    @Override
    public void showAd(Activity activity) {
        long currentTime = System.currentTimeMillis() ;
        doShow(activity);
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1708929330428L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
