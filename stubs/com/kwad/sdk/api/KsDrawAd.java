// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls.
// getDrawView makes a view with the ad's title: shown and its video started once on screen, the video ends after
// its length, a tap is a click.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstandin.AdPlaceholder;

public class KsDrawAd extends PlaceholderAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    KsDrawAd(Context context, KsScene scene, int index) {
        super(context, scene, index);
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        listener = l;
    }

    public View getDrawView(Context ctx) {
        View view = AdPlaceholder.view(ctx, title, () -> {
            if (listener != null) listener.onAdClicked();
        });
        AdPlaceholder.whenShown(view, () -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.onVideoPlayStart();
            AdPlaceholder.postDelayed(() -> listener.onVideoPlayEnd(), AdPlaceholder.VIDEO_MILLIS);
        });
        return view;
    }
}
