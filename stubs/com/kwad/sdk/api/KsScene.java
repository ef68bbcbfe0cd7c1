// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls.
package com.kwad.sdk.api;

import java.util.Map;

/**
 * Plain holder of request settings that the stub's load manager and ad objects read directly.
 */
public class KsScene {
    long posId;
    int adNum = 1, width;
    Map<String, String> rewardExtra;
    String bidResponse;

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final KsScene s = new KsScene();

        public Builder(long posId) {
            s.posId = posId;
        }

        public Builder adNum(int v) { s.adNum = Math.max(1, v); return this; }
        public Builder width(int v) { s.width = v; return this; }
        public Builder rewardCallbackExtraData(Map<String, String> v) { s.rewardExtra = v; return this; }
        public Builder setBidResponse(String v) { s.bidResponse = v; return this; }

        public KsScene build() {
            return s;
        }
    }
}
