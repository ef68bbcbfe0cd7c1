/*
 * A contract for views that show a native ad from its controller.
 */
package com.talratra.guang.pack.view;

import unnamed.AdBaseController;

/**
 * 原生广告视图：把一条广告的数据绑定到视图上
 */
public interface INativeAdView {

    void setNativeData(AdBaseController<?> controller);
}
