package com.talratra.guang.debugtools.model;

/**
 * What one entry of a debug page shows and does (its factory builds the entry around it).
 */
public interface IDebugModelItemSetting {
    String showTitle();

    boolean canClick();
}
