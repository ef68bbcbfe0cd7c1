// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls.
// show plays the placeholder "video" full screen: shown at once, a tap is a bar click, the video completes after
// its length, and the user's close ends it (a skip if it had not completed).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import adstandin.AdPlaceholder;

public class TTFullScreenVideoAd extends PlaceholderAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean completed, closed;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd(Context context, AdSlot slot, String title) {
        super(context, slot, title);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
        listener = l;
    }

    public void showFullScreenVideoAd(Activity activity) {
        AdPlaceholder.showFullScreen(activity, title, () -> { if (listener != null) listener.onAdShow(); },
                () -> { if (listener != null) listener.onAdVideoBarClick(); },
                () -> {
                    closed = true;
                    if (listener == null) return;
                    if (!completed) listener.onSkippedVideo();
                    listener.onAdClose();
                });
        AdPlaceholder.postDelayed(() -> {
            if (closed) return;
            completed = true;
            if (listener != null) listener.onVideoComplete();
        }, AdPlaceholder.VIDEO_MILLIS);
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        showFullScreenVideoAd(activity);
    }
}
