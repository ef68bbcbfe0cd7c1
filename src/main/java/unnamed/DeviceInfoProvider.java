/*
 * Answers the AppConfig2 questions from the current AdConfig3, plus SdkConfig, FeatureFlags and
 * ChannelUtils, and gives fixed constants for the rest. Both trackEvent and uploadEvent pass the
 * event to the same Sensors track call.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * The app as the framework sees it (ClassMappingRegistry registers it for AppConfig2): ids, names and keys from the
 * app's configuration (AdConfigHolder2), the SDK's version, the channel, and the app's event tracking (Sensors). The
 * server is the production one; no device-id rule is switched on.
 */
public class DeviceInfoProvider extends BaseApplicationHolder implements AppConfig2 {

    /**
     * Reads the config from the holder on every call, so each getter sees whatever config the
     * holder returns at that moment.
     */
    private static AdConfig3 config() {
        return AdConfigHolder2.getInstance().getConfig();
    }

    @Override
    public int getSDKVersionCode() {
        // The version code is the static SdkConfig value, not read from the app config.
        return SdkConfig.sdkVersionCode;
    }

    @Override
    public String getSdkVersionName() {
        return config().getSdkVersion();
    }

    @Override
    public String getAppKey() {
        return config().getAppSignature();
    }

    @Override
    public String getAppId() {
        return config().getAppId();
    }

    /**
     * The product id is the same value as the app id.
     */
    @Override
    public String getProductId() {
        return config().getAppId();
    }

    @Override
    public String getAppName() {
        return config().getAppName();
    }

    @Override
    public String getToken() {
        return config().getCacheKey();
    }

    /**
     * The secondary token is the app signature, the same value getAppKey gives.
     */
    @Override
    public String getSecondaryToken() {
        return config().getAppSignature();
    }

    @Override
    public String getChannel() {
        // The channel is read through ChannelUtils from the application, while the sub-channel
        // comes from the config's channel name.
        return ChannelUtils.getChannel(getApplication());
    }

    @Override
    public String getSubChannel() {
        return config().getChannelName();
    }

    @Override
    public String getWifiInfo() {
        // The Wi-Fi info answers with the config's network type string.
        return config().getNetworkType();
    }

    @Override
    public String getScreenSize() {
        return config().getScreenSize();
    }

    /**
     * No extra info or custom parameters are supplied; both return null.
     */
    @Override
    public String getExtraInfo() {
        return null;
    }

    @Override
    public String getCustomParams() {
        return null;
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public int getServerType() {
        return 0;
    }

    @Override
    public int getServerMode() {
        return 0;
    }

    /**
     * Debug follows FeatureFlags at call time, while every switch below it is fixed at false.
     */
    @Override
    public boolean isDebug() {
        return FeatureFlags.isDebug();
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    public boolean isReportDisabled() {
        return false;
    }

    @Override
    public boolean isDeferringEvents() {
        return false;
    }

    @Override
    public boolean isIdBlocked() {
        return false;
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public boolean useFixedDeviceId() {
        return false;
    }

    /**
     * No override id or lookup key is supplied; both return null.
     */
    @Override
    public String getDeviceIdOverride() {
        return null;
    }

    @Override
    public String getIdLookupKey() {
        return null;
    }

    /** None: ServiceHolder uses its default app service. */
    @Override
    public Class<? extends ResultCallback2> getAppServiceClass() {
        return null;
    }

    /**
     * An empty, immutable whitelist, so callers cannot add to it.
     */
    @Override
    public List<String> getWhitelist() {
        return Collections.emptyList();
    }

    @Override
    public void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    @Override
    public void uploadEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    /** Sends nothing: no event is named for an error. */
    @Override
    public void reportError(JSONObject error) {
    }
}
