// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served): only the members the app calls.
// Common part of the stand-in's ad objects: place id, app sid, price and bidding results.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;

import adstandin.AdPlaceholder;

abstract class PlaceholderAd {
    final Context context;
    final String placeId;
    String appSid;
    RequestParameters parameters;
    Boolean bidWon;

    PlaceholderAd(Context context, String placeId) {
        this.context = context;
        this.placeId = placeId;
    }

    public void setAppSid(String sid) {
        appSid = sid;
    }

    public void setRequestParameters(RequestParameters p) {
        parameters = p;
    }

    /** The failure a load answers with (no app sid, or no place id), else null. */
    String loadError() {
        String sid = appSid != null ? appSid : BDAdConfig.appSid;
        if (sid == null || sid.isEmpty()) return "app sid missing: BDAdConfig not initialised";
        if (placeId == null || placeId.isEmpty()) return "ad place id missing";
        return null;
    }

    String title(int index) {
        return AdPlaceholder.title("Baidu", placeId, index);
    }

    public String getECPMLevel() {
        return String.valueOf(AdPlaceholder.PRICE_CENTS);
    }

    public void biddingSuccess(String ecpmLevel) {
        bidWon = true;
    }

    public void biddingFail(String reason, HashMap<String, Object> ext) {
        bidWon = false;
    }
}
