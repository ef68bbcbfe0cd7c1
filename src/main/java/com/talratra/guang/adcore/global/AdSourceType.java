/*
 * The kinds of ad a source serves, plus OTHER and ERROR.
 */
package com.talratra.guang.adcore.global;

public enum AdSourceType {
    SPLASH, FEED, REWARD_VIDEO, FULL_VIDEO, INTERACTION, BANNER, NOTIFICATION, OTHER, ERROR
}
