package unnamed;

import org.json.JSONObject;

import java.util.List;

/**
 * What the framework asks of the app it runs in (registered in ComponentRegistry, see ClassMappingRegistry):
 * keys, server mode, device-id rules and the app's event tracking.
 */
public interface AppConfig2 extends ApplicationProvider {

    int getSDKVersionCode();

    String getAppKey();

    String getToken();

    String getSecondaryToken();

    int getMode();

    int getServerType();

    int getServerMode();

    boolean isDebug();

    boolean isDisabled();

    boolean isReportDisabled();

    boolean isDeferringEvents();

    boolean isIdBlocked();

    boolean isLimited();

    String getDeviceIdOverride();

    String getIdLookupKey();

    /** The device info the app server gets (DeviceInfoBuilder.buildDeviceInfo). */
    boolean useFixedDeviceId();

    String getProductId();

    String getChannel();

    String getSubChannel();

    String getSdkVersionName();

    String getAppId();

    String getAppName();

    String getWifiInfo();

    String getScreenSize();

    String getExtraInfo();

    String getCustomParams();

    List<String> getWhitelist();

    Class<? extends ResultCallback2> getAppServiceClass();

    void trackEvent(String eventName, JSONObject properties);

    void uploadEvent(String eventName, JSONObject properties);

    void reportError(JSONObject error);
}
