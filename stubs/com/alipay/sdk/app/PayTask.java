// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (served as com.alipay.sdk:alipaysdk-android, but a
// billing service is not rebuilt): the Alipay app is not on this device, so a payment hands back no result (the
// order stays unpaid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return Collections.emptyMap();
    }
}
