// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls.
package com.bytedance.sdk.openadsdk;

/**
 * useTextureView, titleBarTheme, allowShowNotify, directDownloadNetworkType and
 * supportMultiProcess are dropped here, while the SDK's builder keeps them.
 */
public class TTAdConfig {
    String appId, appName, data;
    boolean debug;
    TTCustomController controller;

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String v) { c.appId = v; return this; }
        public Builder useTextureView(boolean v) { return this; }
        public Builder appName(String v) { c.appName = v; return this; }
        public Builder titleBarTheme(int v) { return this; }
        public Builder allowShowNotify(boolean v) { return this; }
        public Builder debug(boolean v) { c.debug = v; return this; }
        public Builder directDownloadNetworkType(int... v) { return this; }
        public Builder supportMultiProcess(boolean v) { return this; }
        public Builder customController(TTCustomController v) { c.controller = v; return this; }
        public Builder data(String v) { c.data = v; return this; }

        public TTAdConfig build() {
            return c;
        }
    }
}
