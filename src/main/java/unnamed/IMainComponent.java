package unnamed;

import android.app.Application;

import com.talratra.guang.debugtools.model.DebugModel;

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

    /** The app's debug page (the debug menu shows it). */
    DebugModel getDebugModel();
}
