package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** The positions the app preloads at start (AdConfigManager.loadPreLoadBean -> AdPreloader). */
public class PreLoadBean {
    /** How many positions of positionList are loaded one after another. */
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
