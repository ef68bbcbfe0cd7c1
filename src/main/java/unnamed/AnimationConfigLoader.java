package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Set;

/**
 * The device's stored open id (kept through SettingsManager): ConfigManager and ResponseHandler treat the app
 * config as ready once there is one, AdReportManager sends it with the device report.
 */
public class AnimationConfigLoader {
    private static final AnimationConfigLoader INSTANCE = new AnimationConfigLoader();

    public static AnimationConfigLoader getInstance() {
        return INSTANCE;
    }

    public void requestConfig(Context context, ValueReceiver<String> callback) {
        callback.accept(getCurrentName());
    }

    public String getCurrentName() {
        String value = SettingsManager.getInstance().getStoredValue();
        return value == null ? "" : value;
    }

    public Set<String> getValidKeys() {
        String name = getCurrentName();
        return TextUtils.isEmpty(name) ? Collections.<String>emptySet() : Collections.singleton(name);
    }
}
