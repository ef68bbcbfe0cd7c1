/*
 * Keeps one shared ResultCallback6 in a singleton created when the nested holder class is first
 * used; the getter and setter read and replace it without locking.
 */
package unnamed;

public class SettingsHolder {
    private ResultCallback6 config;

    public static class InstanceHolder {
        private static final SettingsHolder INSTANCE = new SettingsHolder();
        public static SettingsHolder getInstance() {
            return INSTANCE;
        }
    }

    public static SettingsHolder getInstance() {
        return InstanceHolder.getInstance();
    }

    public ResultCallback6 getConfig() {
        return config;
    }

    public void setConfig(ResultCallback6 config) {
        this.config = config;
    }
}
