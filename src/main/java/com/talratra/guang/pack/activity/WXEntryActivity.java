package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AlipayService;
import unnamed.AppBootstrap;
import unnamed.ComponentRegistry;

/**
 * The screen WeChat opens with its answer to a sign-in or payment request: hands the answer to the login and pay
 * service (WxLoginPayHelper), with the origin the request was sent from.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static int tempFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, AppBootstrap.getAppConfig().getWxAppId(), true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        ComponentRegistry.getComponent(AlipayService.class).onResponse(tempFrom, resp);
    }
}
