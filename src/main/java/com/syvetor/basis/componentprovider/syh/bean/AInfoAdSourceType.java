package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Kind of ad an ad info reports (RewardAdLoader, RewardAdActivityBridge map the loader's AdSourceType onto it).
 */
public enum AInfoAdSourceType {
    REWARD_VIDEO, SPLASH, FEED, FULL_VIDEO, BANNER, INTERACTION, NOTIFICATION, OTHER, ERROR
}
