/*
 * Wraps a GDT unified native ad for a bidding ad slot. finishLoad requests one ad, and its
 * callback stores the first returned item in adData. The callback then reports that item's eCPM
 * and extras, wraps it in a UnifiedNativeAdItem held in nativeAdData, marks success and notifies
 * the listener. Later calls depend on that stored item: startBidLoad sends a win notice with
 * winPrice, loadFromUrl sends a loss notice, and onResume and destroy forward lifecycle events.
 * wrapNativeView copies app details into NativeAdStyle29 layouts, and createSource pulls a
 * JSONObject out of the SDK object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAdAdapter extends BiddingRewardVideoAd {
    /**
     * Assigned only in onADLoaded, from the first list item, and null until a load succeeds; every
     * method here except reflectAdJson checks for null before using it.
     */
    private NativeUnifiedADData adData;

    public GdtNativeAdAdapter(Context context, AbstractSdkInitializer initializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adCallback, AdSlotState adSlotState, String ownerKey) {
        super(context, initializer, positionConfigItem, adCallback, adSlotState, ownerKey);
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void destroy() {
        // The superclass is torn down first, then the SDK ad object, and only if a load ever
        // produced one.
        super.destroy();
        NativeUnifiedADData nativeUnifiedADData = this.adData;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
    }

    @Override
    public void startBidLoad() {
        // Read through its IBidding interface; before a successful load no win notice is sent at
        // all.
        IBidding iBidding = this.adData;
        if (iBidding != null) {
            iBidding.sendWinNotification(this.winPrice);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NativeUnifiedADData nativeUnifiedADData = this.adData;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.resume();
        }
    }

    @Override
    public void loadFromUrl(String str, int i) {
        // Before a load the loss notice is skipped silently; otherwise i goes as the first
        // argument, a fixed 1 as the second and str as the third, after logging the ad id, str and
        // i.
        if (this.adData != null) {
            LogHelper.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.adData.sendLossNotification(i, 1, str);
        }
    }

    public void fillAppInfo(NativeAdStyle29 nativeAdStyle29) {
        NativeUnifiedADData nativeUnifiedADData = this.adData;
        // Leaves the layout untouched when there is no ad or the ad carries no app info object, so
        // earlier values on the style remain.
        if (nativeUnifiedADData == null || nativeUnifiedADData.getAppMiitInfo() == null) {
            return;
        }
        nativeAdStyle29.setVersionName(this.adData.getAppMiitInfo().getVersionName());
        nativeAdStyle29.setAuthorName(this.adData.getAppMiitInfo().getAuthorName());
        nativeAdStyle29.setPrivacyAgreement(this.adData.getAppMiitInfo().getPrivacyAgreement());
        nativeAdStyle29.setPermissionsUrl(this.adData.getAppMiitInfo().getPermissionsUrl());
    }

    @Override
    public NativeAdLayout wrapNativeView(NativeAdLayout nativeAdLayout) {
        // Only NativeAdStyle29 layouts receive app info; any other layout goes to the superclass
        // unchanged.
        if (nativeAdLayout instanceof NativeAdStyle29) {
            fillAppInfo((NativeAdStyle29) nativeAdLayout);
        }
        return super.wrapNativeView(nativeAdLayout);
    }

    @Override
    public Object createSource() throws Throwable {
        // Any failure inside reflectAdJson propagates out as a Throwable.
        return reflectAdJson();
    }

    // Walks the SDK's internal fields by reflection to reach the raw ad JSON.
    public JSONObject reflectAdJson() throws Throwable {
        // adData is not null-checked here, so calling this before a successful load fails at
        // getClass with a NullPointerException; the third lookup reads a field declared on the
        // superclass of the second object's class.
        NativeUnifiedADData nativeUnifiedADData = this.adData;
        Object fieldValue = ReflectionUtils.getFieldValue(nativeUnifiedADData, nativeUnifiedADData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAd(Activity activity) {
        // The passed activity is not used; doShow receives getActivity() instead, and the callback
        // is replaced only when nativeAdData exists.
        AdBaseController adBaseController = this.nativeAdData;
        if (adBaseController != null) {
            adBaseController.setCallback(new CompositeAdListener2(this.listener, null) {
                @Override
                public void onAdDismissed() {
                    super.onAdDismissed();
                }
            });
        }
        doShow(getActivity());
    }

    @Override
    public void finishLoad() {
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty result is treated the same as a failed load.
                if (list == null || list.isEmpty()) {
                    GdtNativeAdAdapter.this.notifyLoadFailed();
                } else {
                    // Only the first ad is kept, matching the single ad requested by loadData(1).
                    GdtNativeAdAdapter.this.adData = list.get(0);
                    GdtNativeAdAdapter.this.reportPrice(GdtNativeAdAdapter.this.adData.getECPM(), GdtNativeAdAdapter.this.adData.getECPMLevel());
                    GdtNativeAdAdapter.this.applyMapExtras(GdtNativeAdAdapter.this.adData.getExtraInfo());
                    GdtNativeAdAdapter.this.nativeAdData = new UnifiedNativeAdItem(GdtNativeAdAdapter.this.adData, GdtNativeAdAdapter.this.getAdId(), GdtNativeAdAdapter.this.getAdId(), GdtNativeAdAdapter.this.getAdId(), GdtNativeAdAdapter.this.listener);
                    // succeeded is set before onAdLoaded fires, so the listener already sees the
                    // loaded state.
                    GdtNativeAdAdapter.this.succeeded = true;
                    if (GdtNativeAdAdapter.this.listener != null) {
                        GdtNativeAdAdapter.this.listener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                GdtNativeAdAdapter.this.requestWithParams("", 0, 3);
                LogHelper.logErrorLocal(GdtNativeAdAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                GdtNativeAdAdapter.this.notifyLoadFailed();
                // The failure reason, error code joined to message, is recorded only after
                // notifyLoadFailed has already run.
                GdtNativeAdAdapter.this.setFailReason(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };
        // The positionId-aware constructor is used only when positionId is non-empty; null or an
        // empty string falls back to the three-argument form.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(this.positionId) ? new NativeUnifiedAD(this.context, this.getAdId(), nativeADUnifiedListener) : new NativeUnifiedAD(this.context, this.getAdId(), nativeADUnifiedListener, this.positionId);
        // Results arrive asynchronously through the listener above, not as a return value.
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public boolean canShow() {
        return true;
    }
}
