// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served): only the members the app calls.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    int width, height;
    final Map<String, String> extras = new HashMap<>(), custExt = new HashMap<>();

    public static class Builder {
        private final RequestParameters p = new RequestParameters();

        public Builder setWidth(int v) { p.width = v; return this; }
        public Builder setHeight(int v) { p.height = v; return this; }
        public Builder addExtra(String k, String v) { p.extras.put(k, v); return this; }
        public Builder addCustExt(String k, String v) { p.custExt.put(k, v); return this; }

        public RequestParameters build() {
            return p;
        }
    }
}
