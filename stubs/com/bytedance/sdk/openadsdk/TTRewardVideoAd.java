// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls.
// show plays the placeholder "video" full screen: shown at once, a tap is a bar click; when the video completes
// after its length the reward is verified and arrives; the user's close ends it (a skip if it had not completed).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import adstandin.AdPlaceholder;

public class TTRewardVideoAd extends PlaceholderAd {
    private static final long EXPIRES_AFTER_MS = 60 * 60 * 1000L;
    private final long expiration = System.currentTimeMillis() + EXPIRES_AFTER_MS;
    private RewardAdInteractionListener listener;
    private boolean completed, closed;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg);

        void onRewardArrived(boolean verify, int rewardType, Bundle extra);
    }

    TTRewardVideoAd(Context context, AdSlot slot, String title) {
        super(context, slot, title);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        listener = l;
    }

    public long getExpirationTimestamp() {
        return expiration;
    }

    public void showRewardVideoAd(Activity activity) {
        AdPlaceholder.showFullScreen(activity, title, () -> { if (listener != null) listener.onAdShow(); },
                () -> { if (listener != null) listener.onAdVideoBarClick(); },
                () -> {
                    closed = true;
                    if (listener == null) return;
                    if (!completed) listener.onSkippedVideo();
                    listener.onAdClose();
                });
        AdPlaceholder.postDelayed(() -> {
            if (closed || listener == null) return;
            completed = true;
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward", 0, "");
            Bundle extra = new Bundle();
            extra.putInt("reward_extra_key_reward_amount", 1);
            extra.putString("reward_extra_key_reward_name", "reward");
            listener.onRewardArrived(true, 0, extra);
        }, AdPlaceholder.VIDEO_MILLIS);
    }
}
