// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls.
// Common part of the stand-in's ad objects: the placeholder content an ad was built with, and its price.
package com.kwad.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import adstandin.AdPlaceholder;

abstract class PlaceholderAd {
    final Context context;
    final KsScene scene;
    final String title;

    PlaceholderAd(Context context, KsScene scene, int index) {
        this.context = context;
        this.scene = scene;
        this.title = AdPlaceholder.title("Kuaishou", String.valueOf(scene.posId), index);
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> m = new HashMap<>();
        m.put("llsid", scene.posId + "-" + System.identityHashCode(this));
        return m;
    }

    public int getECPM() {
        return AdPlaceholder.PRICE_CENTS;
    }

    public boolean isAdEnable() {
        return true;
    }
}
