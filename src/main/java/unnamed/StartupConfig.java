package unnamed;

import com.blankj.utilcode.util.Utils;

/**
 * First step of the app's start (AppInitializer3.onCreate): readies the utility library that the start reads the
 * app's meta-data and screen through (MetaDataUtils, BarUtils).
 */
public class StartupConfig {

    private static final StartupConfig instance = new StartupConfig();

    private StartupConfig() {
    }

    public static StartupConfig getInstance() {
        return instance;
    }

    public void init() {
        Utils.init(AppHelper.getApplication());
    }
}
