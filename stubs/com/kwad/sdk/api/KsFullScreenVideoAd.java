// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls.
// show plays the placeholder video full screen: started at once, a tap is a click, it ends after its length; the
// user's close dismisses the page (a skip if it had not ended).
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;

import adstandin.AdPlaceholder;

public class KsFullScreenVideoAd extends PlaceholderAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean ended, closed;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    KsFullScreenVideoAd(Context context, KsScene scene, int index) {
        super(context, scene, index);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
        listener = l;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        AdPlaceholder.showFullScreen(activity, title, () -> { if (listener != null) listener.onVideoPlayStart(); },
                () -> { if (listener != null) listener.onAdClicked(); },
                () -> {
                    closed = true;
                    if (listener == null) return;
                    if (!ended) listener.onSkippedVideo();
                    listener.onPageDismiss();
                });
        AdPlaceholder.postDelayed(() -> {
            if (closed) return;
            ended = true;
            if (listener != null) listener.onVideoPlayEnd();
        }, AdPlaceholder.VIDEO_MILLIS);
    }
}
