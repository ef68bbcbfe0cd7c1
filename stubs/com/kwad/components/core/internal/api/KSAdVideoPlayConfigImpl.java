// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    private boolean soundEnable = true;

    public void setVideoSoundEnable(boolean v) {
        soundEnable = v;
    }
}
