package unnamed;

import android.app.Activity;

/**
 * Start parameters the app hands to AppInitializer3.init and AdSdkConfig.getSdk.
 */
public class SdkParams {
    public boolean enableAd = true;
    public boolean splashEnabled = true;
    public Class<? extends Activity> activityClass;
    public Class<? extends Activity> mainActivityClass;
    public ToggleState logToggles;
}
