package com.syvetor.basis.statistics;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AbstractSdkPlugin;
import unnamed.AdInfo4;
import unnamed.SensorsTracker;

/**
 * Sensors events of the web pages' plug-in ads (ComponentLoader): shown, closed, and the page's ad id with them.
 * Callers reach it as {@code SensorsMustangAD.Companion.getInstance()}.
 */
public class SensorsMustangAD {
    public static final String EVENT_SHOWN = "MustangAdShow";
    public static final String EVENT_CLOSED = "MustangAdClose";
    public static final String EVENT_PAGE_AD = "MustangAdEvent";

    private static final SensorsMustangAD instance = new SensorsMustangAD();

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public SensorsMustangAD getInstance() {
            return instance;
        }
    }

    private SensorsMustangAD() {
    }

    public void reportAdShown(AbstractSdkPlugin plugin) {
        track(EVENT_SHOWN, plugin, null);
    }

    public void reportAdClosed(AbstractSdkPlugin plugin) {
        track(EVENT_CLOSED, plugin, null);
    }

    public void reportAdEvent(AbstractSdkPlugin plugin, String pageAdId) {
        track(EVENT_PAGE_AD, plugin, pageAdId);
    }

    private static void track(String event, AbstractSdkPlugin plugin, String pageAdId) {
        AdInfo4 info = plugin == null ? null : plugin.createController();
        JSONObject properties = new JSONObject();
        try {
            if (info != null) {
                properties.put("sdk_name", info.getSdkName());
                properties.put("ad_id", info.getAdId());
                properties.put("ad_type", info.getSourceType() == null ? null : info.getSourceType().name());
                properties.put("ecpm", info.getEcpm());
            }
            properties.put("page_ad_id", pageAdId);
        } catch (JSONException ignored) {
        }
        SensorsTracker.trackEvent(event, properties);
    }
}
