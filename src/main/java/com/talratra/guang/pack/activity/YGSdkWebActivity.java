package com.talratra.guang.pack.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;

import unnamed.FeatureFlags;
import unnamed.OnBackPressedToggler;
import unnamed.WebViewLifecycle;
import unnamed.WebViewUtils;
import wendu.dsbridge.DWebView;

/**
 * The SDK's web page (opened by WebPageHandler): shows the page it is started with (the intent's data) in a
 * DWebView set up by WebViewUtils, and hands the view to the app's web interface for the page's lifetime.
 */
public class YGSdkWebActivity extends BaseActivity implements OnBackPressedToggler {
    private DWebView webView;
    private WebViewLifecycle webInterface;
    private boolean backEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new DWebView(this);
        setContentView(webView);
        WebViewUtils.initWebView(this, webView, FeatureFlags.isDebug());
        webInterface = ARouter.getInstance().navigation(IWebBusinessService.class).createWebInterface();
        webInterface.onCreate(webView, this);
        if (getIntent().getData() != null) {
            webView.loadUrl(getIntent().getDataString());
        }
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        backEnabled = enable;
    }

    @Override
    public void onBackPressed() {
        if (backEnabled && !WebViewUtils.goBackIfPossible(webView)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webInterface.onDestroy(webView);
        WebViewUtils.destroyWebView(webView);
        super.onDestroy();
    }
}
