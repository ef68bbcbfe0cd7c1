package unnamed;

/** A persisted switch, on until it is turned off (ActivityLifecycleTracker's once-per-install event). */
public class FlagStore {
    private static final String KEY = "enabled";
    private final PrefsStore prefs = new PrefsStore(AppBootstrap.getApplication(), "flag_store");

    public boolean isEnabled() {
        return prefs.getBooleanOr(KEY, true);
    }

    public void setEnabled(boolean enabled) {
        prefs.saveBoolean(KEY, enabled);
    }
}
