// Stand-in for the GDT (Tencent Ads) SDK (com.qq.e, not served): only the members the app calls.
// loadAD(n) answers with n template ad views; each renders a view with the ad's title (see NativeExpressADView).
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import adstandin.AdPlaceholder;

/**
 * Makes template ad views on the device instead of requesting them, answering after GDTAdSdk.init
 * with views that each carry their own price and bidding calls.
 */
public class NativeExpressAD extends LiteAbstractAD {
    private final ADSize size;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onNoAD(AdError error);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this(context, size, posId, listener, null);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) {
        super(context, posId, token);
        this.size = size;
        this.listener = listener;
    }

    /**
     * Video options are dropped in this stub, while the real SDK applies them to video ads.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void loadAD(int count) {
        AdPlaceholder.post(() -> {
            AdError e = loadError();
            if (e != null) {
                listener.onNoAD(e);
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            // Always answers with the full count requested, and with at least one view, even for a
            // count of zero.
            for (int i = 0; i < Math.max(1, count); i++) {
                views.add(new NativeExpressADView(context, posId, AdPlaceholder.title("GDT", posId, i), listener));
            }
            listener.onADLoaded(views);
        });
    }
}
