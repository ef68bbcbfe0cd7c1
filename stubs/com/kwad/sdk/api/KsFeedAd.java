// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls.
// getFeedView makes a view with the ad's title: shown once on screen, a tap is a click.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstandin.AdPlaceholder;

public class KsFeedAd extends PlaceholderAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    KsFeedAd(Context context, KsScene scene, int index) {
        super(context, scene, index);
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        listener = l;
    }

    public View getFeedView(Context ctx) {
        View view = AdPlaceholder.view(ctx, title, () -> {
            if (listener != null) listener.onAdClicked();
        });
        AdPlaceholder.whenShown(view, () -> {
            if (listener != null) listener.onAdShow();
        });
        return view;
    }
}
