// Stand-in for the GDT (Tencent Ads) SDK (com.qq.e, not served): only the members the app calls.
// A banner view: loadAD fills it with a view showing the ad's title; exposed once on screen, a tap is a click.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import adstandin.AdPlaceholder;

/**
 * Fills itself on load with one placeholder view that reports exposure once shown and a click on
 * tap, with no network request behind it.
 */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private final LiteAbstractAD ad;
    private int refresh;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        super(activity);
        this.listener = listener;
        this.ad = new LiteAbstractAD(activity, posId, token) {
        };
    }

    /**
     * The interval is only stored here and never rotates the banner, unlike the real SDK.
     */
    public void setRefresh(int seconds) {
        refresh = seconds;
    }

    public void loadAD() {
        AdPlaceholder.post(() -> {
            AdError e = ad.loadError();
            if (e != null) {
                listener.onNoAD(e);
                return;
            }
            removeAllViews();
            View view = AdPlaceholder.view(getContext(), ad.title(), () -> {
                listener.onADClicked();
                listener.onADLeftApplication();
            });
            addView(view);
            listener.onADReceive();
            AdPlaceholder.whenShown(view, listener::onADExposure);
        });
    }

    public void destroy() {
        removeAllViews();
    }

    public int getECPM() { return ad.getECPM(); }
    public String getECPMLevel() { return ad.getECPMLevel(); }
    public Map<String, Object> getExtraInfo() { return ad.getExtraInfo(); }
    public void sendWinNotification(int price) { ad.sendWinNotification(price); }
    public void sendLossNotification(int price, int reason, String adnId) { ad.sendLossNotification(price, reason, adnId); }
}
