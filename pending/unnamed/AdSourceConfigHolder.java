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

    public Map<String, AdSourceIDConfig> getConfigMap() {
        Map<String, AdSourceIDConfig> configs = AdConfigCache.getAdSourceConfigs();
        return configs != null ? configs : new HashMap<>();
    }

    public AdSourceIDConfig findSourceConfig(String platform) {
        return platform == null ? null : getConfigMap().get(platform.toUpperCase());
    }
}
