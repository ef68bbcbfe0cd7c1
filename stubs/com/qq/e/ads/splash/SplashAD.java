// Stand-in for the GDT (Tencent Ads) SDK (com.qq.e, not served): only the members the app calls.
// fetchAdOnly answers onADLoaded; showAd puts a view with the ad's title in the container: presented and exposed,
// ticking each second, a tap is a click, dismissed when the countdown ends.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import adstandin.AdPlaceholder;

public class SplashAD extends LiteAbstractAD {
    private static final long EXPIRES_AFTER_MS = 30 * 60 * 1000L;
    private final SplashADListener listener;
    private final int fetchDelay;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        super(context, posId, token);
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        AdPlaceholder.post(() -> {
            AdError e = loadError();
            if (e != null) listener.onNoAD(e);
            else listener.onADLoaded(System.currentTimeMillis() + EXPIRES_AFTER_MS);
        });
    }

    public void showAd(ViewGroup container) {
        View view = AdPlaceholder.view(container.getContext(), title(), listener::onADClicked);
        container.removeAllViews();
        container.addView(view);
        AdPlaceholder.whenShown(view, () -> {
            listener.onADPresent();
            listener.onADExposure();
            tick(AdPlaceholder.SPLASH_MILLIS);
        });
    }

    private void tick(long left) {
        if (left <= 0) {
            listener.onADDismissed();
            return;
        }
        listener.onADTick(left);
        AdPlaceholder.postDelayed(() -> tick(left - 1000), 1000);
    }
}
