/*
 * Wraps the Sensors Analytics SDK. initSensors configures and starts it, registers properties sent
 * with every event, and then reports device details and the install event. Profile writes go
 * through uploadProfile, which stamps the current time and chooses between set-once and overwrite.
 * trackEvent forwards custom events. Every method reaches the SDK through its shared instance, and
 * initSensors makes its own reporting calls only after starting the SDK.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {
    public static void trackInstall() {
        // Records the install event under one fixed event name through the SDK's installation
        // tracking.
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void uploadProfile(JSONObject profileProperties, boolean once) {
        // A null object is ignored without any profile call or error.
        if (profileProperties == null) {
            return;
        }
        try {
            // Puts a timestamp field into the caller's own object, so the passed JSONObject is
            // changed and still carries that field if it is reused.
            profileProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils2.formatNow());
            // With once set, profileSetOnce keeps values already stored for the user; otherwise
            // profileSet overwrites them.
            if (once) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profileProperties);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(profileProperties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报设备信息
     */
    public static void reportDeviceInfo(Context context) {
        // The remote-config channel takes priority. Only when it is null or empty is it replaced
        // by the locally read channel, so both channel fields can end up equal.
        String channelByRemoteConfig = ComponentManager.Companion.getInstance().getRemoteConfig().getChannel();
        String channel = ChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(channelByRemoteConfig)) {
            channelByRemoteConfig = channel;
        }
        // This first batch is written set-once, so flavor, channels and the config values keep
        // whatever was stored first for the user.
        try {
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.configText33);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.configText53);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelByRemoteConfig);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.configInt01);
            uploadProfile(deviceInfo, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This second batch overwrites, so the version code and capability flag refresh on every
        // call. Its own try block means a JSONException in the first batch does not skip it.
        try {
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode(context, context.getPackageName()));
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceCapabilityChecker.isSupported());
            uploadProfile(deviceInfo, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启WebView内事件统计
     */
    public static void enableWebViewTracking(WebView webView) {
        // A null WebView is ignored. Otherwise the SDK is attached to the page with both boolean
        // options enabled.
        if (webView == null) return;
        SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
    }

    public static void initSensors(Application application) {
        // The OAID is fetched with the debug flag, and the server URL depends only on whether it
        // equals configText36.
        String oaidOrDefault = DeviceInfo.getOaidOrDefault(FeatureFlags.isDebug());
        String serverUrl;
        if (!AppConstants.configText36.equals(oaidOrDefault)) {
            serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        SAConfigOptions sensorsConfigOptions = new SAConfigOptions(serverUrl);
        // 3 is passed as the auto-track event type, and SDK logging follows the debug flag.
        sensorsConfigOptions.setAutoTrackEventType(3).enableLog(FeatureFlags.isDebug());
        //开启或者关闭上报
        if (!SettingsManager.getInstance().getBooleanSetting()) {
            // When the setting is false, the SDK still starts, but data collection is disabled.
            sensorsConfigOptions.disableDataCollect();
        }

        // Starting here comes before every sharedInstance call in this method: super properties,
        // the device report and install tracking.
        SensorsDataAPI.startWithConfigOptions(application, sensorsConfigOptions);
        try {
            // The SDK attaches super properties to every later event. Any exception while building
            // or registering them is swallowed, so initialization continues without them.
            JSONObject superProperty = new JSONObject();
            superProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.configText33);
            superProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(application));
            superProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode(application, application.getPackageName()));
            superProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.configInt01);
            superProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperty);
        } catch (Exception e) {
        }

        // Runs after start and super-property registration, so the profile writes and the install
        // event go through the configured instance.
        reportDeviceInfo(application);
        trackInstall();
    }

    /**
     * 上报用户信息
     */
    public static void reportProfileValue(String value) {
        try {
            JSONObject profileInfo = new JSONObject();
            // The value is stored under one fixed key with set-once, so a later call with a
            // different value does not replace the first.
            profileInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            uploadProfile(profileInfo, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean isAllowedChannel() {
        String flavor = AppConstants.configText33;
        // True only when the flavor equals one of two fixed names, compared case-sensitively.
        if (flavor.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || flavor.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * 神策埋点
     */
    public static void trackEvent(String eventName, JSONObject jsonObject) {
        // The event is sent first, whatever the build type. The block below runs only in debug
        // builds, and any JSONException raised there is ignored.
        SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
        if (FeatureFlags.isDebug()) {
            try {
                JSONObject property = new JSONObject();
                property.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                property.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(property.toString());
            } catch (JSONException e) {
            }
        }
    }

    public static void preInit() {
    }

    /**
     * Logs the user out: later events are no longer tied to the user id.
     */
    public static void reset() {
        SensorsDataAPI.sharedInstance().logout();
    }
}
