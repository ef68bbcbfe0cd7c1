package unnamed;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad networks' credentials the server sent (stored by AdConfigCache), by upper-cased platform name.
 */
public class AdSourceConfigHolder {
    private static final AdSourceConfigHolder INSTANCE = new AdSourceConfigHolder();

    public static AdSourceConfigHolder getInstance() {
        return INSTANCE;
    }

    private Map<String, AdSourceIDConfig> configMap;

    /** Reads the stored credentials again, after the server sent new ones. */
    public static void reload() {
        Map<String, AdSourceIDConfig> configs = AdConfigCache.getAdSourceConfigs();
        INSTANCE.configMap = configs != null ? configs : new HashMap<>();
    }

    public static void ensureLoaded() {
        if (INSTANCE.configMap == null) {
            reload();
        }
    }

    public Map<String, AdSourceIDConfig> getConfigMap() {
        ensureLoaded();
        return configMap;
    }

    public AdSourceIDConfig findSourceConfig(String platform) {
        return platform == null ? null : getConfigMap().get(platform.toUpperCase());
    }
}
