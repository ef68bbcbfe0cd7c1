// Stand-in for the Sensors Analytics SDK's auto-track hooks (not served): clicks become "$AppClick" events in the
// SensorsDataAPI stand-in; the WebView hooks have nothing to bridge to here.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        trackClick(view.getClass().getSimpleName(), -1);
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        trackClick("Dialog", which);
    }

    private static void trackClick(String elementType, int position) {
        try {
            SensorsDataAPI.sharedInstance().track("$AppClick", new JSONObject().put("$element_type", elementType).put("$element_position", position));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void loadUrl2(WebView webView, String url) {
    }

    public static void postUrl2(WebView webView, String url, byte[] postData) {
    }
}
