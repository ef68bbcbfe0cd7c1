// Stand-in for the Sensors Analytics SDK's ScreenAutoTracker (not served): a screen that names its own URL.
package com.sensorsdata.analytics.android.sdk;

public interface ScreenAutoTracker {
    String getScreenUrl();
}
