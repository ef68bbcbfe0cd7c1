/*
 * Bidding ad adapter that never loads or shows an ad itself. finishLoad logs and then reports a
 * load failure, and showAd does nothing. getBidPayload returns a bidding token that the ad SDK's
 * manager builds from this adapter's ad slot. All constructor arguments go unchanged to
 * BaseAdAdapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BiddingAdAdapter extends BaseAdAdapter {
    
    public BiddingAdAdapter(Context context, AbstractSdkInitializer initializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener listener, AdSlotState slot2, String code) {
        super(context, initializer, positionConfigItem, listener, slot2, code);
    }

    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The failure is reported on every call, so finishLoad never leads this adapter into a
        // loaded state.
        notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330450L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidPayload() {
        long startTime = System.currentTimeMillis();
        // buildAdSlot from the base class supplies the slot description. The two extra arguments
        // are passed as fixed values.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330450L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330450L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
