// Stand-in for the GDT (Tencent Ads) SDK (com.qq.e, not served): only the members the app calls.
// A template ad view: render() fills it with a view showing the ad's title and reports it rendered; exposed once
// on screen, a tap is a click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.pi.AdData;

import java.util.Map;

import adstandin.AdPlaceholder;

public class NativeExpressADView extends FrameLayout {
    private final LiteAbstractAD ad;
    private final String title;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, String title, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.ad = new LiteAbstractAD(context, posId, null) {
        };
        this.title = title;
        this.listener = listener;
    }

    public AdData getBoundData() {
        return ad;
    }

    public void render() {
        removeAllViews();
        View view = AdPlaceholder.view(getContext(), title, () -> {
            listener.onADClicked(this);
            listener.onADLeftApplication(this);
        });
        addView(view);
        AdPlaceholder.whenShown(view, () -> listener.onADExposure(this));
        AdPlaceholder.post(() -> listener.onRenderSuccess(this));
    }

    public void destroy() {
        removeAllViews();
    }

    public Map<String, Object> getExtraInfo() { return ad.getExtraInfo(); }
    public void sendWinNotification(int price) { ad.sendWinNotification(price); }
    public void sendLossNotification(int price, int reason, String adnId) { ad.sendLossNotification(price, reason, adnId); }
}
