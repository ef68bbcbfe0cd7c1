// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String codeId, userId, mediaExtra, bidAdm;
    private int adCount = 1, width, height, orientation;
    private float expressWidth, expressHeight;

    public String getCodeId() { return codeId; }
    public int getAdCount() { return adCount; }
    public String getBidAdm() { return bidAdm; }

    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String v) { s.codeId = v; return this; }
        /**
         * Deep-link support, native ad type, render control, prime rit and load sequence are
         * dropped in this stub, while the CSJ SDK's AdSlot keeps them.
         */
        public Builder setSupportDeepLink(boolean v) { return this; }
        public Builder setAdCount(int v) { s.adCount = Math.max(1, v); return this; }
        public Builder setImageAcceptedSize(int w, int h) { s.width = w; s.height = h; return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { s.expressWidth = w; s.expressHeight = h; return this; }
        public Builder setUserID(String v) { s.userId = v; return this; }
        public Builder setMediaExtra(String v) { s.mediaExtra = v; return this; }
        public Builder setOrientation(int v) { s.orientation = v; return this; }
        public Builder setNativeAdType(int v) { return this; }
        public Builder supportRenderControl() { return this; }
        public Builder withBid(String adm) { s.bidAdm = adm; return this; }
        public Builder setPrimeRit(String v) { return this; }
        public Builder setAdloadSeq(int v) { return this; }

        public AdSlot build() {
            return s;
        }
    }
}
