// Stand-in for the GDT (Tencent Ads) SDK (com.qq.e, not served): only the members the app calls.
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;
import java.util.TreeMap;

public class GDTAdManager {
    /** The buyer id for server-side bidding, built from the request: app id and the caller's parameters. */
    public String getBuyerId(Map<String, Object> params) {
        return "gdt:" + GDTAdSdk.getAppId() + ":" + new TreeMap<>(params);
    }

    /** No app was downloaded through an ad here, so there is nothing to open or install: 0, no dialog. */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
