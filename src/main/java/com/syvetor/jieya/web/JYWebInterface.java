package com.syvetor.jieya.web;

import androidx.annotation.Keep;

import unnamed.OnBackPressedToggler;
import unnamed.WebViewLifecycle;

import wendu.dsbridge.DWebView;

@Keep
public class JYWebInterface implements WebViewLifecycle {

    private DWebView dWebView;
    private OnBackPressedToggler injectJSContainer;

    @Override
    public void onCreate(DWebView view, OnBackPressedToggler container) {
        this.dWebView = view;
        this.injectJSContainer = container;
    }

    /**
     *页面销毁时触发：
     */
    @Override
    public void onDestroy(DWebView view) {
    }
}
