// Stand-in for the Sensors Analytics SDK's auto-track hooks (com.sensorsdata.analytics.android.sdk): not served.
// An analytics service is not rebuilt: the hooks record nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;

public class SensorsDataAutoTrackHelper {

    public static void trackDialog(DialogInterface dialog, int which) {
    }
}
