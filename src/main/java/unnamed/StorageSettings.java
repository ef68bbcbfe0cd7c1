/*
 * Reads and writes string values in one private preferences file through a single shared instance.
 * Each call fetches the file from the application again, and writes use apply, so they reach disk
 * asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide string settings (channel, ids, debug switches), kept in one SharedPreferences file.
 */
public class StorageSettings {

    private static final String PREFS_NAME = "jieya_storage_settings";

    private static final StorageSettings instance = new StorageSettings();

    private StorageSettings() {
    }

    public static StorageSettings getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        // Looked up on each call instead of stored, so AppHelper's application only has to exist
        // by the first get or put.
        return AppHelper.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getValue(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void putValue(String key, String value) {
        // Each put opens and applies its own editor; a null value removes the key.
        prefs().edit().putString(key, value).apply();
    }
}
