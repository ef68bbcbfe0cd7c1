/*
 * Loads and shows a full-screen video ad for one configured ad position through the openadsdk SDK,
 * and passes its lifecycle events to the adapter's listener. finishLoad builds a slot with
 * createAdSlot and requests the ad. On success it stores the ad and an interaction listener in the
 * two public fields, then signals onAdLoaded. showAd later reuses both fields to display the ad in
 * an activity. getBidPayload uses createAdSlot as well, so a bid token and a load request share
 * the same slot settings, and createSource needs a completed load to read from.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class RewardVideoAd2 extends BaseAdAdapter {
    /**
     * Set only by a successful load and null until then, so showAd does nothing and createSource
     * throws before the first load.
     */
    public TTFullScreenVideoAd rewardVideoAd;
    /**
     * Built in the load callback and attached again on every show, so it is null before the first
     * successful load.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public RewardVideoAd2(Context context, AbstractSdkInitializer abstractSdkInitializer, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdSlotState adSlotState, String positionId) {
        super(context, abstractSdkInitializer, positionConfigItem, adEventListener, adSlotState, positionId);
    }

    @Override
    public void finishLoad() {
        // 创建AdSlot
        AdSlot adSlot = createAdSlot();

        // 加载广告
        createTtAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // The error code and message are logged with the ad id, then kept as the fail
                // reason before listeners learn of the failure.
                LogHelper.logErrorLocal(logTag, toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setFailReason(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogHelper.logInfoLocal(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId());

                rewardVideoAd = ad;
                // The ad's media extra info is passed to reportExtras as soon as the ad arrives,
                // before any listener is told it loaded.
                reportExtras(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AppDownloadTracker());

                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdClose() {
                        LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdRequested();
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId());
                        if (listener != null) {
                            listener.onAdDismissed();
                        }
                        // The slot id goes to trace when a slot state exists; otherwise an empty
                        // id is passed, so trace runs on every show.
                        ContextSingleton.getInstance(context).trace(slotState != null ?
                                slotState.getSlotId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogHelper.logInfoLocal(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdStarted();
                        }
                        // flush runs on completion even when no listener is registered.
                        ContextSingleton.getInstance(context).flush();
                    }
                };

                rewardVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // onAdLoaded fires only after the interaction listener is attached, so a show
                // started from that callback already has its callbacks in place.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // Only the no-argument cache callback logs; the overload below that receives the
                // ad does nothing.
                LogHelper.logInfoLocal(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    /**
     * 构建广告位配置
     */
    public final AdSlot createAdSlot() {
        // The slot is fixed at a 500 by 500 dp template size with deep links enabled and vertical
        // orientation.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getAdId()) //广告代码位ID
                .setExpressViewAcceptedSize(500, 500) // 期望模板广告view的size,单位dp
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);

        // When adm holds a bid response, the slot is bound to it so the load serves that bid; with
        // null or empty adm a plain request is made.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }

        // applySlotParams runs after the defaults, so it can change any of them before build.
        applySlotParams(builder);

        AdSlot adSlot = builder.build();
        return adSlot;
    }

    @Override
    public void showAd(Activity activity) {
        // Showing is skipped without notice when no ad has loaded or the activity is null; the
        // download and interaction listeners are attached again before each show.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setDownloadListener(new AppDownloadTracker());
            rewardVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            rewardVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public String getBidPayload() {
        // Each call builds a fresh slot, so the token reflects the current adm and slot parameters
        // at the moment it is requested.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
    }

    /**
     * Reads two nested fields from the loaded ad, then calls a no-argument method on the inner
     * object and casts its result to JSONObject. Any reflection failure, or a null rewardVideoAd,
     * is thrown to the caller through the Throwable clause.
     */
    @Override
    public Object createSource() throws Throwable {
        // 通过反射读取广告对象内部的JSON数据
        return (JSONObject) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(
                                        (Object) ReflectUtils.reflect(rewardVideoAd)
                                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .get()
                                )
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get()
                )
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }
}
