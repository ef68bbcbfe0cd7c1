/*
 * Holds the bottom pools as lists the server sends: poolConfigs holds the configured pools and
 * errorPoolConfigs holds entries carrying an error message. Each entry is a PositionConfigBean
 * with one extra field.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** The bottom ad pools (BottomAdCacheManager): positions whose ads are kept as a last resort. */
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    /**
     * Leaves both lists null.
     */
    public BottomAdPoolConfig() {
    }

    /**
     * Stores both references as given, null included.
     */
    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        public String errorMsg;
    }
}
