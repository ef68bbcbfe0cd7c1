// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls.
// show plays the placeholder video full screen: started at once, a tap is a click; after its length it ends and
// the reward is verified; the user's close dismisses the page.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.model.KsExtraRewardType;

import adstandin.AdPlaceholder;

public class KsRewardVideoAd extends PlaceholderAd {
    private RewardAdInteractionListener listener;
    private boolean closed;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(@KsExtraRewardType int extraRewardType);
    }

    KsRewardVideoAd(Context context, KsScene scene, int index) {
        super(context, scene, index);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        listener = l;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        AdPlaceholder.showFullScreen(activity, title, () -> { if (listener != null) listener.onVideoPlayStart(); },
                () -> { if (listener != null) listener.onAdClicked(); },
                () -> {
                    closed = true;
                    if (listener != null) listener.onPageDismiss();
                });
        AdPlaceholder.postDelayed(() -> {
            if (closed || listener == null) return;
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
        }, AdPlaceholder.VIDEO_MILLIS);
    }
}
