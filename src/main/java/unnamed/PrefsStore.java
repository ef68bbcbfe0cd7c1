/*
 * Wraps one named private SharedPreferences file with typed get and save methods, timing each call
 * in milliseconds and passing the elapsed time to logIfSlow. Every save and remove opens a fresh
 * editor and commits synchronously, so each write blocks the calling thread until it is persisted.
 * Reads fall back to fixed defaults when a key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private SharedPreferences prefs;

    public PrefsStore(Context ctx, String name) {
        // MODE_PRIVATE keeps the file readable only by the calling app, and any PrefsStore built
        // with the same name shares the same stored data.
        prefs = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void saveInt(String key, int val) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, val);
        // commit() writes synchronously and reports success as a boolean, which the save methods
        // do not pass back, unlike remove.
        editor.commit();
        logIfSlow((System.currentTimeMillis() - start));
    }

    public int getInt(String key) {
        long start = System.currentTimeMillis();
        // Returns 0 both for a missing key and for a stored 0, so callers need contains to tell
        // them apart.
        int value = prefs.getInt(key, 0);
        logIfSlow((System.currentTimeMillis() - start));
        return value;
    }

    public void saveBoolean(String key, boolean val) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, val);
        editor.commit();
        logIfSlow((System.currentTimeMillis() - start));
    }

    public boolean getBoolean(String key) {
        long start = System.currentTimeMillis();
        boolean value = prefs.getBoolean(key, false);
        logIfSlow((System.currentTimeMillis() - start));
        return value;
    }

    /**
     * Unlike getBoolean, which falls back to false, this lets the caller pick the value returned
     * for an absent key.
     */
    public boolean getBooleanOr(String key, boolean defVal) {
        long start = System.currentTimeMillis();
        boolean value = prefs.getBoolean(key, defVal);
        logIfSlow((System.currentTimeMillis() - start));
        return value;
    }

    public void saveFloat(String key, float val) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, val);
        editor.commit();
        logIfSlow((System.currentTimeMillis() - start));
    }

    public float getFloat(String key) {
        long start = System.currentTimeMillis();
        float f = prefs.getFloat(key, 0f);
        logIfSlow((System.currentTimeMillis() - start));
        return f;
    }

    public void saveLong(String key, long val) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, val);
        editor.commit();
        logIfSlow((System.currentTimeMillis() - start));
    }

    public long getLong(String key) {
        long start = System.currentTimeMillis();
        long value = prefs.getLong(key, 0);
        logIfSlow((System.currentTimeMillis() - start));
        return value;
    }

    public void saveString(String key, String val) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, val);
        editor.commit();
        logIfSlow((System.currentTimeMillis() - start));
    }

    public String getString(String key) {
        long start = System.currentTimeMillis();
        String value = prefs.getString(key, "");
        logIfSlow((System.currentTimeMillis() - start));
        return value;
    }

    public boolean remove(String key) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // Returns commit's result, so removing a key that was never stored still commits and
        // reports the write.
        boolean committed = editor.commit();
        logIfSlow((System.currentTimeMillis() - start));
        return committed;
    }

    public boolean contains(String key) {
        long start = System.currentTimeMillis();
        boolean exists = prefs.contains(key);
        logIfSlow((System.currentTimeMillis() - start));
        return exists;
    }

    /**
     * Prints the elapsed milliseconds and a decoded suffix to standard output only when elapsed
     * exceeds the fixed threshold.
     */
    private void logIfSlow(long elapsed) {
        if (elapsed > 1708929331112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
