/*
 * Loads and shows a full-screen video ad from the ByteDance open ad SDK for one ad position,
 * relaying SDK callbacks to the shared AdEventListener. finishLoad builds an AdSlot through
 * buildAdSlot and requests the ad. On success it stores the ad and a new interaction listener in
 * the two public fields. showAd later reuses both, so it does nothing until a load has succeeded.
 * For bidding, getBidPayload asks the SDK for a token built from the same slot, and createSource
 * reads the loaded ad's raw JSON by reflection.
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

/**
 * 全屏视频广告适配器。
 * 封装穿山甲全屏视频广告的加载与展示。
 */
public class FullScreenVideoAdapter extends BaseAdAdapter {

    /**
     * Null until onFullScreenVideoAdLoad runs; showAd and createSource both read it, so neither
     * can do useful work before a successful load.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Created in the load callback and attached again in showAd, so the same callbacks reach the
     * listener however many times showAd is called.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter(
            Context context,
            AbstractSdkInitializer initializer,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdEventListener listener,
            AdSlotState slotState,
            String requestId) {
        super(context, initializer, positionConfig, listener, slotState, requestId);
    }

    /**
     * 执行加载流程。
     * 构建广告位并请求全屏视频广告。
     */
    @Override
    public void finishLoad() {
        // The slot is built before the request, so any adm value and slot parameters present at
        // this moment are the ones sent.
        AdSlot adSlot = buildAdSlot();

        // The SDK reports the outcome through exactly one of onError or onFullScreenVideoAdLoad;
        // the cached callbacks only log or do nothing.
        createTtAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogHelper.logErrorLocal(
                        logTag,
                        this.toString()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getSessionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + message
                );

                // The reason keeps the numeric SDK code first and the message after it, so the
                // stored text still carries the code when the message is empty.
                setFailReason(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                LogHelper.logInfoLocal(
                        logTag,
                        this.toString()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getSessionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getAdId()
                );

                // The outer class is qualified because the callback parameter has the same name
                // and would otherwise hide the field.
                FullScreenVideoAdapter.this.fullScreenVideoAd = fullScreenVideoAd;

                // Extra media info is reported as soon as the ad arrives, before any listener is
                // told it loaded.
                reportExtras(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AppDownloadTracker());

                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogHelper.logInfoLocal(
                                logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getSessionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getAdId()
                        );
                        // Every interaction callback checks for a null listener, so an adapter
                        // built without one still shows the ad and only logs.
                        if (listener != null) {
                            listener.onAdDismissed();
                        }
                        ContextSingleton.getInstance(context)
                                .trace(slotState != null ? slotState.getSlotId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogHelper.logInfoLocal(
                                logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogHelper.logInfoLocal(
                                logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (listener != null) {
                            listener.onAdStarted();
                        }
                        // The singleton is flushed when the video completes, after the listener
                        // has been notified.
                        ContextSingleton.getInstance(context).flush();
                    }

                    @Override
                    public void onAdClose() {
                        LogHelper.logInfoLocal(
                                logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        // On close the listener receives two calls in this order, onAdRequested
                        // before onAdClosed.
                        if (listener != null) {
                            listener.onAdRequested();
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogHelper.logInfoLocal(
                                logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }
                    }
                };

                // The listener is attached before onAdLoaded fires, so a caller that shows the ad
                // from inside onAdLoaded already gets interaction events.
                FullScreenVideoAdapter.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // Load success is signalled last, after the ad, extras, download tracker and
                // interaction listener are all in place.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                LogHelper.logInfoLocal(
                        logTag,
                        this.toString()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                // No-op
            }
        });
    }

    /**
     * 构建广告位。
     */
    public final AdSlot buildAdSlot() {
        // Code id comes from getAdId; the fixed 500 by 500 size and orientation value apply to
        // every request from this adapter.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getAdId())
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);

        // Only a non-empty adm adds bid data; with null or empty adm the slot is a plain request.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }

        // applySlotParams runs after the defaults, so whatever it sets on the builder takes effect
        // over the values above.
        applySlotParams(builder);

        return builder.build();
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public String getBidPayload() {
        // A fresh slot is built on each call, so the token reflects the current adm and slot
        // parameters.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public void showAd(Activity activity) {
        // Silently ignores a call made before a successful load or without an activity; no failure
        // is reported to the listener.
        if (fullScreenVideoAd == null || activity == null) {
            return;
        }
        // A new download tracker is attached on each show, replacing the one set at load time.
        fullScreenVideoAd.setDownloadListener(new AppDownloadTracker());
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
        fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
    }

    @Override
    public Object createSource() throws Throwable {
        // Reads the ad's raw JSON through two nested internal fields and a method, via reflection.
        JSONObject rawData = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The cast means any non-JSONObject result, like any reflection error, surfaces as a
        // thrown exception to the caller.
        return rawData;
    }
}
