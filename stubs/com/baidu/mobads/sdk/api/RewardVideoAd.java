// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served): only the members the app calls.
// load answers loaded; show() plays the placeholder video full screen: shown, a tap is a click; after its length it
// completes and the reward is verified; the user's close ends it (a skip if it had not completed).
package com.baidu.mobads.sdk.api;

import android.content.Context;

import adstandin.AdPlaceholder;

public class RewardVideoAd extends PlaceholderAd {
    private final RewardVideoAdListener listener;
    private boolean completed, closed;
    private String userId, extraInfo;

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void playCompletion();

        void onRewardVerify(boolean verified);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(context, placeId);
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) { }
    public void setUserId(String id) { userId = id; }
    public void setExtraInfo(String extra) { extraInfo = extra; }

    public void load() {
        AdPlaceholder.post(() -> {
            String e = loadError();
            if (e != null) {
                listener.onAdFailed(e);
                return;
            }
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        AdPlaceholder.showFullScreen(context, title(0), listener::onAdShow, listener::onAdClick, () -> {
            closed = true;
            if (!completed) listener.onAdSkip(0f);
            listener.onAdClose(completed ? 1f : 0f);
        });
        AdPlaceholder.postDelayed(() -> {
            if (closed) return;
            completed = true;
            listener.playCompletion();
            listener.onRewardVerify(true);
        }, AdPlaceholder.VIDEO_MILLIS);
    }
}
