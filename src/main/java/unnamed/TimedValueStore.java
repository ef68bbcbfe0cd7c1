package unnamed;

/** A persisted text value (the session mark of ActivityLifecycleTracker and EventReporter). */
public class TimedValueStore {
    private static final String KEY = "value";
    private final PrefsStore prefs = new PrefsStore(AppBootstrap.getApplication(), "timed_value_store");

    public String getValue() {
        return prefs.getString(KEY);
    }

    public void setValue(String value) {
        prefs.saveString(KEY, value);
    }
}
