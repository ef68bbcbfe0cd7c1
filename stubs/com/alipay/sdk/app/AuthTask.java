// Stand-in for the Alipay SDK's com.alipay.sdk.app.AuthTask (served as com.alipay.sdk:alipaysdk-android, but a
// sign-in service is not rebuilt): the Alipay app is not on this device, so an authorisation hands back no result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return Collections.emptyMap();
    }
}
