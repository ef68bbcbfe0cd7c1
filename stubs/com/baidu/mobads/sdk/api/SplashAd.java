// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served): only the members the app calls.
// load answers loaded and cached; show puts a view with the ad's title in the container: presented once on screen,
// a tap is a click, dismissed when the countdown ends.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adstandin.AdPlaceholder;

public class SplashAd extends PlaceholderAd {
    private final SplashInteractionListener listener;
    private boolean destroyed;

    public SplashAd(Context context, String placeId, RequestParameters p, SplashInteractionListener listener) {
        super(context, placeId);
        this.parameters = p;
        this.listener = listener;
    }

    public void load() {
        AdPlaceholder.post(() -> {
            String e = loadError();
            if (e != null) {
                listener.onAdFailed(e);
                return;
            }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        View view = AdPlaceholder.view(container.getContext(), title(0), listener::onAdClick);
        container.removeAllViews();
        container.addView(view);
        AdPlaceholder.whenShown(view, listener::onAdPresent);
        AdPlaceholder.postDelayed(() -> {
            if (!destroyed) listener.onAdDismissed();
        }, AdPlaceholder.SPLASH_MILLIS);
    }

    public void destroy() {
        destroyed = true;
    }
}
