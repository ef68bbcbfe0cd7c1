/*
 * Each factory call builds a new wrapper around one named preferences file. The wrapper opens a
 * single editor on its first put, and every later put, apply and commit2 reuses it. Reads always
 * go to the file and do not see puts that were not yet written. The editor is kept after apply or
 * commit2, so later puts on the same wrapper collect in it until the next write.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The app's SharedPreferences files (session, user, cache): typed getters read the file, typed puts go to one
 * editor that {@link #apply()} or {@link #commit2()} writes. A value stored under the key with another type reads
 * as the default.
 */
public class PrefsHelper {

    private static final String SESSION_PREFS = "jieya_session";
    private static final String USER_PREFS = "jieya_user";
    private static final String CACHE_PREFS = "jieya_cache";

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PrefsHelper(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PrefsHelper getSessionPrefs(Context context) {
        return new PrefsHelper(context, SESSION_PREFS);
    }

    public static PrefsHelper getUserPrefs(Context context) {
        return new PrefsHelper(context, USER_PREFS);
    }

    public static PrefsHelper getCachePrefs(Context context) {
        return new PrefsHelper(context, CACHE_PREFS);
    }

    /**
     * Returns a fresh wrapper of the user file; puts on it are written only by calling apply or
     * commit2 on that same instance.
     */
    public static PrefsHelper edit(Context context) {
        return getUserPrefs(context);
    }

    /** Loads the three files ahead of their first use. */
    public static void initAll() {
        Context context = AppHelper.getApplication();
        // getAll forces the file to be loaded from disk now; its result is dropped.
        getSessionPrefs(context).prefs.getAll();
        getUserPrefs(context).prefs.getAll();
        getCachePrefs(context).prefs.getAll();
    }

    /**
     * Lazily created and then held for the life of the wrapper, so puts build up in it; calling
     * apply with no put before it writes an empty change set.
     */
    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public String getString(String key, String defValue) {
        try {
            return prefs.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public int getInt(String key, int defValue) {
        try {
            return prefs.getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public long getLong(String key, long defValue) {
        try {
            return prefs.getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        try {
            return prefs.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        // Unlike the other getters, this one does not catch a type mismatch, so the
        // ClassCastException reaches the caller.
        return prefs.getStringSet(key, defValues);
    }

    public PrefsHelper putStringSet(String key, Set<String> values) {
        editor().putStringSet(key, values);
        return this;
    }

    public PrefsHelper putString(String key, String value) {
        editor().putString(key, value);
        return this;
    }

    public PrefsHelper putInt(String key, int value) {
        editor().putInt(key, value);
        return this;
    }

    public PrefsHelper putLong(String key, long value) {
        editor().putLong(key, value);
        return this;
    }

    public PrefsHelper putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
        return this;
    }

    public void apply() {
        // apply updates memory at once, writes to disk asynchronously and reports no result.
        editor().apply();
    }

    public boolean commit2() {
        // commit writes synchronously and returns whether the disk write succeeded.
        return editor().commit();
    }
}
