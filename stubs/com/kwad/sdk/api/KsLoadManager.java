// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls.
// A load answers on the main thread through the caller's listener with placeholder ads built from the KsScene, or
// an error for a scene without a position id.
package com.kwad.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adstandin.AdPlaceholder;

/**
 * Answers every load on the main thread with placeholder ads made on the device, where the real
 * SDK requests ads from its servers; a null scene or a position id of zero or below gives error
 * 40003, and otherwise each listener gets exactly adNum ads.
 */
public class KsLoadManager {
    private final Context context;
    private final String appId;

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    KsLoadManager(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /** A bidding token built from the request: app, position and count. */
    public String getBidRequestToken(KsScene scene) {
        // The token is only a readable string of app, position and count here, while the real SDK
        // returns an opaque token for server bidding.
        return "ks:" + appId + ":" + scene.posId + ":" + scene.adNum;
    }

    private interface ErrorSink {
        void onError(int code, String msg);
    }

    private interface AdFactory<T> {
        T make(int index);
    }

    private <T> void answer(KsScene scene, ErrorSink errors, AdFactory<T> f, java.util.function.Consumer<List<T>> sink) {
        AdPlaceholder.post(() -> {
            if (scene == null || scene.posId <= 0) {
                errors.onError(40003, "position id missing");
                return;
            }
            List<T> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) ads.add(f.make(i));
            sink.accept(ads);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) {
        answer(scene, l::onError, i -> new KsSplashScreenAd(context, scene, i), ads -> {
            l.onRequestResult(1);
            // Splash loads always report one ad and hand over the first placeholder.
            l.onSplashScreenAdLoad(ads.get(0));
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener l) {
        answer(scene, l::onError, i -> new KsFeedAd(context, scene, i), l::onFeedAdLoad);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener l) {
        answer(scene, l::onError, i -> new KsDrawAd(context, scene, i), l::onDrawAdLoad);
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
        answer(scene, l::onError, i -> new KsFullScreenVideoAd(context, scene, i), ads -> {
            l.onFullScreenVideoResult(ads);
            l.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
        answer(scene, l::onError, i -> new KsInterstitialAd(context, scene, i), ads -> {
            l.onRequestResult(ads.size());
            l.onInterstitialAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
        answer(scene, l::onError, i -> new KsRewardVideoAd(context, scene, i), ads -> {
            l.onRewardVideoResult(ads);
            l.onRewardVideoAdLoad(ads);
        });
    }
}
