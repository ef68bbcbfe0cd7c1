// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls.
// init records the app id; until it has, getLoadManager() is null ("SDK not ready"), as the app expects.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static volatile KsLoadManager loadManager;
    private static volatile boolean personalRecommend = true;

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig config) {
        if (config == null || config.appId == null || config.appId.isEmpty()) {
            return false;
        }
        loadManager = new KsLoadManager(context.getApplicationContext(), config.appId);
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }

    public static boolean isPersonalRecommend() {
        return personalRecommend;
    }
}
