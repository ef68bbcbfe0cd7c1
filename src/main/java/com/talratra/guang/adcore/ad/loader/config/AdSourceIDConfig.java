package com.talratra.guang.adcore.ad.loader.config;

/**
 * The credentials of one ad network (fastjson bean, stored as a list in the ad source config).
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    @Override
    public String toString() {
        return "AdSourceIDConfig{platform='" + platform + "', bidType=" + bidType + "}";
    }
}
