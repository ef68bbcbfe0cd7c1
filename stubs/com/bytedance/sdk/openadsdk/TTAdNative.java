// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls.
// A load answers on the main thread through the caller's listener with placeholder ads built from the AdSlot
// (adstandin.AdPlaceholder); before TTAdSdk.start has succeeded it answers with an error, as the SDK does.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adstandin.AdPlaceholder;

/**
 * Every load checks readiness, then the code id (a missing or empty one gives 40006), then answers
 * in that same posted task; list loads build getAdCount() ads titled by index, so a count of 0
 * yields an empty list. Splash ignores timeoutMs, and the express draw, banner and interaction
 * loads all share loadNativeExpressAd. Video loads report load and both cached callbacks together,
 * where the SDK reports caching only once the video has downloaded.
 */
public class TTAdNative {
    static final int NOT_READY = 4000;
    private final Context context;

    public interface CSJSplashAdListener {
        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);

        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String msg);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String msg);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    private interface Answer {
        void ready();
    }

    private void answer(AdSlot slot, ErrorSink sink, Answer answer) {
        AdPlaceholder.post(() -> {
            if (!TTAdSdk.isSdkReady()) {
                sink.onError(NOT_READY, "TTAdSdk not started");
            } else if (slot == null || slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
                sink.onError(40006, "code id missing");
            } else {
                answer.ready();
            }
        });
    }

    private interface ErrorSink {
        void onError(int code, String msg);
    }

    private <T> List<T> ads(AdSlot slot, AdFactory<T> f) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < slot.getAdCount(); i++) {
            list.add(f.make(AdPlaceholder.title("CSJ", slot.getCodeId(), i)));
        }
        return list;
    }

    private interface AdFactory<T> {
        T make(String title);
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeoutMs) {
        answer(slot, (c, m) -> l.onSplashLoadFail(new CSJAdError(c, m)), () -> {
            l.onSplashLoadSuccess();
            l.onSplashRenderSuccess(new CSJSplashAd(context, slot, AdPlaceholder.title("CSJ", slot.getCodeId(), 0)));
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener l) {
        answer(slot, l::onError, () -> l.onFeedAdLoad(ads(slot, t -> new TTFeedAd(context, slot, t))));
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener l) {
        answer(slot, l::onError, () -> l.onNativeAdLoad(ads(slot, t -> new TTNativeAd(context, slot, t))));
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener l) {
        answer(slot, l::onError, () -> l.onDrawFeedAdLoad(ads(slot, t -> new TTDrawFeedAd(context, slot, t))));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) {
        answer(slot, l::onError, () -> l.onNativeExpressAdLoad(ads(slot, t -> new TTNativeExpressAd(context, slot, t))));
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener l) {
        loadNativeExpressAd(slot, l);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) {
        loadNativeExpressAd(slot, l);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) {
        loadNativeExpressAd(slot, l);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        answer(slot, l::onError, () -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(context, slot, AdPlaceholder.title("CSJ", slot.getCodeId(), 0));
            l.onFullScreenVideoAdLoad(ad);
            l.onFullScreenVideoCached();
            l.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        answer(slot, l::onError, () -> {
            TTRewardVideoAd ad = new TTRewardVideoAd(context, slot, AdPlaceholder.title("CSJ", slot.getCodeId(), 0));
            l.onRewardVideoAdLoad(ad);
            l.onRewardVideoCached();
            l.onRewardVideoCached(ad);
        });
    }
}
