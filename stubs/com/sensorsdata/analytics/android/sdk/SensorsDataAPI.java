// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android.sdk.SensorsDataAPI), which is not served
// and sends to the vendor's server: it keeps in memory what the app hands it (events, profile, super properties).
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    /** Events as tracked: {"event": name, "properties": super properties merged with the event's}. */
    public final List<JSONObject> events = new ArrayList<>();
    public final JSONObject profile = new JSONObject();
    public final JSONObject superProperties = new JSONObject();
    public final List<WebView> webViews = new ArrayList<>();
    public SAConfigOptions options;
    public String distinctId;
    public boolean dataCollectEnabled = true;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.options = options;
        INSTANCE.dataCollectEnabled = options.dataCollectEnabled;
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject merged = new JSONObject();
        try {
            copy(superProperties, merged);
            copy(properties, merged);
            events.add(new JSONObject().put("event", eventName).put("properties", merged));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void trackInstallation(String eventName) {
        track(eventName, null);
    }

    public synchronized void profileSet(JSONObject properties) {
        copy(properties, profile);
    }

    public synchronized void profileSetOnce(JSONObject properties) {
        JSONObject unset = new JSONObject();
        copy(properties, unset);
        for (Iterator<String> it = profile.keys(); it.hasNext(); ) {
            unset.remove(it.next());
        }
        copy(unset, profile);
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        copy(properties, superProperties);
    }

    public void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify) {
        webViews.add(webView);
    }

    public void enableDataCollect() {
        dataCollectEnabled = true;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public void logout() {
        this.distinctId = null;
    }

    private static void copy(JSONObject from, JSONObject to) {
        if (from == null) {
            return;
        }
        try {
            for (Iterator<String> it = from.keys(); it.hasNext(); ) {
                String key = it.next();
                to.put(key, from.opt(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
