// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls.
// init/start record the configuration and report success on the main thread; no ad service is reached.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adstandin.AdPlaceholder;

public final class TTAdSdk {
    private static Context context;
    private static TTAdConfig config;
    private static volatile boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static void init(Context ctx, TTAdConfig cfg) {
        context = ctx.getApplicationContext();
        config = cfg;
    }

    public static void start(Callback callback) {
        AdPlaceholder.post(() -> {
            if (config == null || config.appId == null || config.appId.isEmpty()) {
                if (callback != null) {
                    callback.fail(4000, "TTAdSdk not initialised with an app id");
                }
                return;
            }
            started = true;
            if (callback != null) {
                callback.success();
            }
        });
    }

    public static void updateAdConfig(TTAdConfig cfg) {
        if (config != null && cfg != null && cfg.data != null) {
            config.data = cfg.data;
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static boolean isSdkReady() {
        return started;
    }

    static TTAdConfig config() {
        return config;
    }
}
