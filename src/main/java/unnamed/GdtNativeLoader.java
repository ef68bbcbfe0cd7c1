/*
 * Adapts a native unified ad from the ad SDK to the shared bidding ad base class. finishLoad
 * requests one ad, keeps it in nativeAd, reports its price and extras, wraps it in a
 * UnifiedNativeAdItem and then tells the listener. The win and loss notifications, showing, resume
 * and destroy all act on that stored ad and do nothing until a load has succeeded. createSource
 * reads raw JSON out of the ad object by reflection, so it needs a loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeLoader extends BiddingRewardVideoAd {

    // 原生广告实例
    private NativeUnifiedADData nativeAd;

    public GdtNativeLoader(Context context, AbstractSdkInitializer initializer, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener adListener, AdSlotState pendingAdState, String positionId) {
        super(context, initializer, positionConfig, adListener, pendingAdState, positionId);
    }

    @Override
    public void finishLoad() {
        // The SDK calls this listener with either the loaded ads or an AdError. Only one of the
        // two callbacks sets up the state that later methods use.
        NativeADUnifiedListener nativeAdUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty result counts as a failure, so nativeAd stays null and the later
                // calls skip their SDK work.
                if (list == null || list.isEmpty()) {
                    notifyLoadFailed();
                    return;
                }
                // Only the first ad is used, which matches the single ad requested by loadData(1).
                nativeAd = list.get(0);
                reportPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                applyMapExtras(nativeAd.getExtraInfo());

                VideoOption videoOption = null;
                // A muted value of 0 leaves videoOption null so the SDK defaults apply. A value of
                // 1 mutes both autoplay and the detail page, and any other value unmutes both.
                if (positionConfigItem.getMuted() != 0) {
                    boolean isAutoModeMuted = positionConfigItem.getMuted() == 1;
                    videoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(isAutoModeMuted)
                            .setDetailPageMuted(isAutoModeMuted)
                            .build();
                }

                nativeAdData = new UnifiedNativeAdItem(
                        nativeAd, videoOption, getAdId(), slotState.getSlotId(), getAdId(), listener
                );

                // succeeded is set before the listener is told, so code reacting to onAdLoaded
                // already sees the load as done.
                succeeded = true;

                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                requestWithParams("", 0, 3);
                LogHelper.logErrorLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // The fail reason is the error code followed by the message, and it is recorded
                // before notifyLoadFailed runs.
                setFailReason(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                notifyLoadFailed();
            }
        };
        // An empty positionId uses the three-argument constructor. Otherwise positionId is passed
        // as a fourth argument.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(positionId)
                ? new NativeUnifiedAD(context, getAdId(), nativeAdUnifiedListener)
                : new NativeUnifiedAD(context, getAdId(), nativeAdUnifiedListener, positionId);
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public Object createSource() throws Throwable {
        return extractExtraJson();
    }

    @Override
    public void startBidLoad() {
        if (nativeAd != null) {
            // Sends the stored winPrice as the win notification. Nothing is sent when no ad was
            // loaded.
            nativeAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public void loadFromUrl(String url, int errorCode) {
        if (nativeAd != null) {
            LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotState.getSlotId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
            // Passes errorCode and url to the SDK's loss notification, with a fixed 1 as the
            // second argument.
            nativeAd.sendLossNotification(errorCode, 1, url);
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (nativeAdData != null) {
            // The callback is replaced before each show. The override only delegates to super, so
            // dismissals still reach listener.
            nativeAdData.setCallback(new CompositeAdListener2(listener, null) {
                @Override
                public void onAdDismissed() {
                    super.onAdDismissed();
                }
            });
        }
        doShow(activity);
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public boolean canShow() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    // 通过反射逐层读取广告对象内部的 JSON 数据
    public JSONObject extractExtraJson() throws Throwable {
        Object cacheObj = ReflectionUtils.getFieldValue(
                nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object v = ReflectionUtils.getFieldValue(
                cacheObj, cacheObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The third read looks up the field on the superclass of the second object's class, not on
        // its own class. If nativeAd is null, the first getClass call throws.
        return (JSONObject) ReflectionUtils.getFieldValue(
                v, v.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
