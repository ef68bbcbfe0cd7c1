/*
 * Holds one process-wide AdConfig3 behind a single shared instance built by the nested holder
 * class; callers read or replace the config through the getter and setter, which do no locking.
 */
package unnamed;

public class AdConfigHolder2 {
    public AdConfig3 config;
    /**
     * Copied from the nested holder when this class initializes, so both getInstance methods
     * return the same object.
     */
    private static final AdConfigHolder2 instance = InstanceHolder.getInstance();

    private AdConfigHolder2() {}

    public static class InstanceHolder {
        private static final AdConfigHolder2 INSTANCE = new AdConfigHolder2();

        private InstanceHolder() {}

        public static AdConfigHolder2 getInstance() {
            return INSTANCE;
        }
    }

    public static AdConfigHolder2 getInstance() {
        return instance;
    }

    public AdConfig3 getConfig() {
        return config;
    }

    public void setConfig(AdConfig3 config) {
        this.config = config;
    }
}
