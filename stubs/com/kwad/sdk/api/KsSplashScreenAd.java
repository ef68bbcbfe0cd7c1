// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls.
// getView makes a view with the ad's title: its show starts once on screen, a tap is a click, and it ends when the
// countdown does.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstandin.AdPlaceholder;

public class KsSplashScreenAd extends PlaceholderAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd(Context context, KsScene scene, int index) {
        super(context, scene, index);
    }

    public View getView(Context ctx, SplashScreenAdInteractionListener l) {
        View view = AdPlaceholder.view(ctx, title, l::onAdClicked);
        AdPlaceholder.whenShown(view, () -> {
            l.onAdShowStart();
            AdPlaceholder.postDelayed(l::onAdShowEnd, AdPlaceholder.SPLASH_MILLIS);
        });
        return view;
    }
}
