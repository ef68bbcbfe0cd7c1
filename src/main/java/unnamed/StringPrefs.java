package unnamed;

/**
 * The tag DeviceInfo puts before its request keys and tokens (getOaidOrDefault, getBrandTag): a string kept in the
 * session preferences, empty until one is stored.
 */
public class StringPrefs {

    private static final String KEY = "stored_tag";

    private static final StringPrefs instance = new StringPrefs();

    private StringPrefs() {
    }

    public static StringPrefs getInstance() {
        return instance;
    }

    public String getStoredValue() {
        return PrefsHelper.getSessionPrefs(AppHelper.getApplication()).getString(KEY, "");
    }
}
