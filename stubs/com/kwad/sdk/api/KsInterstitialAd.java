// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls.
// show puts the ad up full screen: shown and its video started at once, a tap is a click, the video ends after its
// length; the user's close closes it (a skip if the video had not ended) and dismisses the page.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;

import adstandin.AdPlaceholder;

public class KsInterstitialAd extends PlaceholderAd {
    private AdInteractionListener listener;
    private boolean ended, closed;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    KsInterstitialAd(Context context, KsScene scene, int index) {
        super(context, scene, index);
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        listener = l;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdPlaceholder.showFullScreen(activity, title, () -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.onVideoPlayStart();
        }, () -> { if (listener != null) listener.onAdClicked(); }, () -> {
            closed = true;
            if (listener == null) return;
            if (!ended) listener.onSkippedAd();
            listener.onAdClosed();
            listener.onPageDismiss();
        });
        AdPlaceholder.postDelayed(() -> {
            if (closed) return;
            ended = true;
            if (listener != null) listener.onVideoPlayEnd();
        }, AdPlaceholder.VIDEO_MILLIS);
    }
}
