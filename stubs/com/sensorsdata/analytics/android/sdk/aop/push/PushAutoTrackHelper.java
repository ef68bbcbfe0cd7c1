// Stand-in for the Sensors Analytics SDK's push hook (com.sensorsdata.analytics.android.sdk.aop.push): not served.
// An analytics service is not rebuilt: the hook records nothing.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;

public class PushAutoTrackHelper {

    public static void onNotify(NotificationManager manager, String tag, int id, Notification notification) {
    }
}
