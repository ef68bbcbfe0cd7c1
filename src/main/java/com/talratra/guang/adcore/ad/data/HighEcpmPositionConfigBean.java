package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * The high-eCPM pool config the server sends (AdConfigManager.loadHighEcpmConfig, kept by AdConfigCache): the pools
 * that PositionConfigCache keeps filled, the ones the server could not configure, and the bottom pools of
 * BottomAdCacheManager.
 */
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** A pool: a position config with how many ads it keeps and how long it waits between refills. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        /** Refill delays grow in stepCount steps from minDuration to maxDuration (ms). */
        public int stepCount;
        public int minDuration;
        public int maxDuration;
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        public String errorMsg;
    }
}
