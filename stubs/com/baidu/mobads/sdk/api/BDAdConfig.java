// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served): only the members the app calls.
// init records the app sid; loads without an app sid answer with an error, as the SDK does.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    static volatile String appSid;
    private String sid, appName;

    public static class Builder {
        private final BDAdConfig c = new BDAdConfig();

        public Builder setAppName(String v) { c.appName = v; return this; }
        public Builder setAppsid(String v) { c.sid = v; return this; }

        public BDAdConfig build(Context context) {
            return c;
        }
    }

    public void init() {
        appSid = sid;
    }
}
