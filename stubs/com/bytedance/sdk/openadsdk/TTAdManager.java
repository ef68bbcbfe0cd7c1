// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** A bidding token built from the request: slot, render kind and ad type. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        TTAdConfig cfg = TTAdSdk.config();
        return "csj:" + (cfg == null ? "" : cfg.appId) + ":" + slot.getCodeId() + ":" + adType + ":" + (express ? "express" : "native")
                + ":" + slot.getAdCount();
    }
}
