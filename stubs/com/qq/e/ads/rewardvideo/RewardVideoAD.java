// Stand-in for the GDT (Tencent Ads) SDK (com.qq.e, not served): only the members the app calls.
// loadAD answers loaded and cached; showAD plays the placeholder video full screen: shown and exposed, a tap is a
// click; after its length it completes and rewards (with the verification options' trans id); the user closes it.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import adstandin.AdPlaceholder;

public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean shown, closed;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        super(context, posId, token);
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions o) {
        options = o;
    }

    public void loadAD() {
        AdPlaceholder.post(() -> {
            AdError e = loadError();
            if (e != null) {
                listener.onError(e);
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        shown = true;
        AdPlaceholder.showFullScreen(context, title(), () -> {
            listener.onADShow();
            listener.onADExpose();
        }, listener::onADClick, () -> {
            closed = true;
            listener.onADClose();
        });
        AdPlaceholder.postDelayed(() -> {
            if (closed) return;
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", posId + "-" + (options == null ? "" : options.userId) + "-" + System.identityHashCode(this));
            listener.onReward(reward);
        }, AdPlaceholder.VIDEO_MILLIS);
    }
}
