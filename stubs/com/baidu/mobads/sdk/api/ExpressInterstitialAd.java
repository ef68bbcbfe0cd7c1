// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served): only the members the app calls.
// load answers loaded and cached (material and video); show(activity) puts the ad's title up full screen: exposed, a tap is a click,
// closed when the user closes it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import adstandin.AdPlaceholder;

public class ExpressInterstitialAd extends PlaceholderAd {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String placeId) {
        super(context, placeId);
    }

    public void setLoadListener(ExpressInterstitialListener l) {
        listener = l;
    }

    public void load() {
        AdPlaceholder.post(() -> {
            String e = loadError();
            if (e != null) {
                if (listener != null) listener.onAdFailed(-1, e);
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        AdPlaceholder.showFullScreen(activity, title(0), () -> { if (listener != null) listener.onADExposed(); },
                () -> { if (listener != null) listener.onAdClick(); },
                () -> { if (listener != null) listener.onAdClose(); });
    }
}
