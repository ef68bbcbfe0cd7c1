// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    boolean landscape, soundEnable = true;

    public void setVideoSoundEnable(boolean v) {
        soundEnable = v;
    }

    public static class Builder {
        private final KsVideoPlayConfig c = new KsVideoPlayConfig();

        public Builder showLandscape(boolean v) { c.landscape = v; return this; }

        public KsVideoPlayConfig build() {
            return c;
        }
    }
}
