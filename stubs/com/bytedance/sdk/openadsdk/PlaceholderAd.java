// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls.
// Common part of the stand-in's ad objects: the placeholder content an ad was built with.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

abstract class PlaceholderAd {
    private static final AtomicInteger SERIAL = new AtomicInteger();
    final Context context;
    final AdSlot slot;
    final String title;
    final String requestId;
    TTAppDownloadListener downloadListener;

    PlaceholderAd(Context context, AdSlot slot, String title) {
        this.context = context;
        this.slot = slot;
        this.title = title;
        this.requestId = slot.getCodeId() + "-" + SERIAL.incrementAndGet();
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> m = new HashMap<>();
        m.put("request_id", requestId);
        return m;
    }

    public int getInteractionType() {
        return 3; // opens a landing page (4 would be an app download)
    }

    public void setDownloadListener(TTAppDownloadListener l) {
        downloadListener = l;
    }

    public void destroy() {
    }
}
