// Stand-in for the GDT (Tencent Ads) SDK (com.qq.e, not served): only the members the app calls.
// loadAD/loadFullScreenAD answer received, cached and rendered; show puts the ad's title up full screen: opened and
// exposed, a tap is a click, the placeholder video completes after its length, closed when the user closes it.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import adstandin.AdPlaceholder;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean closed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        super(activity, posId, token);
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener l) {
        mediaListener = l;
    }

    public void loadAD() {
        AdPlaceholder.post(() -> {
            AdError e = loadError();
            if (e != null) {
                listener.onNoAD(e);
                return;
            }
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        closed = false;
        AdPlaceholder.showFullScreen(activity, title(), () -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) mediaListener.onVideoStart();
        }, () -> {
            listener.onADClicked();
            listener.onADLeftApplication();
        }, () -> {
            closed = true;
            listener.onADClosed();
        });
        AdPlaceholder.postDelayed(() -> {
            if (!closed && mediaListener != null) mediaListener.onVideoComplete();
        }, AdPlaceholder.VIDEO_MILLIS);
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void destroy() {
    }
}
