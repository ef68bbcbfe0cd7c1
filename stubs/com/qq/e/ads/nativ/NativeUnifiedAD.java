// Stand-in for the GDT (Tencent Ads) SDK (com.qq.e, not served): only the members the app calls.
// loadData(n) answers with n self-render ads of placeholder content (see NativeUnifiedADData).
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import adstandin.AdPlaceholder;

public class NativeUnifiedAD extends LiteAbstractAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        super(context, posId, token);
        this.listener = listener;
    }

    public void loadData(int count) {
        AdPlaceholder.post(() -> {
            AdError e = loadError();
            if (e != null) {
                listener.onNoAD(e);
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new NativeUnifiedADData(context, posId, AdPlaceholder.title("GDT", posId, i)));
            }
            listener.onADLoaded(ads);
        });
    }
}
