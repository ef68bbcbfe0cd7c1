package com.syvetor.basis.componentprovider.main;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * Main business service base that reports the start to Sensors: data collection begins once the user agreed to
 * the privacy policy, and each splash ad outcome is tracked with the pass state the splash hands over.
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    public static final String EVENT_SPLASH_AD_PASSED = "SplashAdPassed";
    public static final String EVENT_SPLASH_AD_SKIPPED = "SplashAdSkipped";
    public static final String EVENT_SPLASH_AD_FAILED = "SplashAdFailed";

    @Override
    public void onAppForeground() {
    }

    @Override
    public void onPrivacyAgreed() {
        SensorsDataAPI.sharedInstance().enableDataCollect();
    }

    @Override
    public void onSplashAdPassed(JSONObject splashAdPassState) {
        SensorsDataAPI.sharedInstance().track(EVENT_SPLASH_AD_PASSED, splashAdPassState);
    }

    @Override
    public void onSplashAdSkipped(JSONObject splashAdPassState) {
        SensorsDataAPI.sharedInstance().track(EVENT_SPLASH_AD_SKIPPED, splashAdPassState);
    }

    @Override
    public void onSplashAdFailed(JSONObject splashAdPassState) {
        SensorsDataAPI.sharedInstance().track(EVENT_SPLASH_AD_FAILED, splashAdPassState);
    }
}
