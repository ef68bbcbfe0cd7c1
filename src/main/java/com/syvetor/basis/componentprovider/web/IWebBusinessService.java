package com.syvetor.basis.componentprovider.web;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.WebViewLifecycle;

/** The app's web-page service (ARouter /web_business/service/main): what a web page hands its DWebView to. */
public interface IWebBusinessService extends IProvider {
    WebViewLifecycle createWebInterface();
}
