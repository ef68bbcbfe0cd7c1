package unnamed;

import android.app.Application;

/**
 * The main module's component: the ad SDK start (initSdk: fast before consent, full after) and the main page.
 */
public interface IMainComponent {

    int getSDKVersionCode();

    String getSdkVersionName();

    void initSdk(Application application, boolean fast);

    void configureMainPage(Application application, SdkParams params);

    void startMainPage(Application application, SdkParams params);

    void setDebugDeviceId(String deviceId);
}
