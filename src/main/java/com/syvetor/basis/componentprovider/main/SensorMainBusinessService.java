package com.syvetor.basis.componentprovider.main;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * Main business service base that reports the start to Sensors: data collection begins once the user agreed to
 * the privacy policy. The splash ad outcomes send nothing: no event is named for them.
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    @Override
    public void onAppForeground() {
    }

    @Override
    public void onPrivacyAgreed() {
        SensorsDataAPI.sharedInstance().enableDataCollect();
    }

    @Override
    public void onSplashAdPassed(JSONObject splashAdPassState) {
    }

    @Override
    public void onSplashAdSkipped(JSONObject splashAdPassState) {
    }

    @Override
    public void onSplashAdFailed(JSONObject splashAdPassState) {
    }
}
