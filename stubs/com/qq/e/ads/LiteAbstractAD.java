// Stand-in for the GDT (Tencent Ads) SDK (com.qq.e, not served): only the members the app calls.
// Common part of the stand-in's ad objects: placeholder content, price and bidding notifications.
package com.qq.e.ads;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import adstandin.AdPlaceholder;

public abstract class LiteAbstractAD implements IBidding, AdData {
    protected final Context context;
    protected final String posId, token;
    protected int winPrice = -1, lossPrice = -1;

    protected LiteAbstractAD(Context context, String posId, String token) {
        this.context = context;
        this.posId = posId;
        this.token = token;
    }

    /** The error a load answers with before GDTAdSdk.init or without a position id, else null. */
    public AdError loadError() {
        if (!GDTAdSdk.isInitialized()) return new AdError(2003, "GDTAdSdk not initialised");
        if (posId == null || posId.isEmpty()) return new AdError(4001, "position id missing");
        return null;
    }

    public String title() {
        return AdPlaceholder.title("GDT", posId, 0);
    }

    @Override
    public int getECPM() {
        return AdPlaceholder.PRICE_CENTS;
    }

    @Override
    public String getECPMLevel() {
        return String.valueOf(getECPM());
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> m = new HashMap<>();
        m.put("request_id", posId + "-" + System.identityHashCode(this));
        return m;
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
    }
}
