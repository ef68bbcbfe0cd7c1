/*
 * Stores a few app values through PrefsHelper for the application context, as a single shared
 * instance. Session prefs hold a growing string set (setValue, contains2), a plain string read by
 * getValue, and a server-time timestamp written by clear. User prefs hold a string set that addAll
 * replaces and removeAll reads. The enabled flag lives only in an in-memory map, so it is never
 * persisted and reads as true again in a new process.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PreferenceStore2 implements PreferenceStore {

    private Map<String, Boolean> flags = new HashMap<>();

    /**
     * The holder class delays creating the instance until getInstance is first called, and relies
     * on class initialization to build it only once.
     */
    public static class SingletonHolder {
        private static final PreferenceStore2 instance = new PreferenceStore2();

        private SingletonHolder() {
        }

        public static PreferenceStore2 getInstance() {
            return instance;
        }
    }

    private PreferenceStore2() {
    }

    public static PreferenceStore2 getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void setValue(String str) {
        Context context = AppHelper.getApplication();
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(context);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Reads the current set, adds str and writes the set back; a duplicate str leaves the set
        // unchanged.
        Set<String> stringSet = sessionPrefs.getStringSet(key, new HashSet<>());
        stringSet.add(str);
        key = StringDecoder.decode(new byte[]{}, new byte[]{});
        sessionPrefs.putStringSet(key, stringSet);
        sessionPrefs.apply();
    }

    @Override
    public boolean contains2(String str) {
        Set<String> stringSet = PrefsHelper.
                getSessionPrefs(AppHelper.getApplication()).
                getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        return stringSet.contains(str);
    }

    @Override
    public String getValue() {
        return PrefsHelper.getSessionPrefs(
                AppHelper.getApplication()).
                getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void addAll(Set<String> set) {
        if (set == null) {
            return;
        }
        Context application = AppHelper.getApplication();
        PrefsHelper userPrefs = PrefsHelper.getUserPrefs(application);
        // Replaces any stored set rather than merging with it.
        userPrefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), set);
        userPrefs.apply();
    }

    @Override
    public int removeAll(Set<String> set) {
        int result = 0;
        Context application = AppHelper.getApplication();
        PrefsHelper userPrefs = PrefsHelper.getUserPrefs(application);
        Set<String> stringSet = userPrefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        if (set != null) {
            // Changes the caller's set: {a, b, c} with {b} stored becomes {a, c} and 2 is
            // returned; a null set returns 0.
            set.removeAll(stringSet);
            result = set.size();
        }
        return result;
    }

    @Override
    public void clear() {
        Context application = AppHelper.getApplication();
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(application);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Uses ClockSync's server time rather than the device clock, formatted from year down to
        // seconds.
        Date date = new Date(ClockSync.getInstance().getServerTime());
        String s = DateUtils2.format(date, DateStyle.YYYY_MM_DD_HH_MM_SS);
        sessionPrefs.putString(key, s);
        sessionPrefs.apply();
    }

    @Override
    public boolean isEnabled() {
        return getFlagOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    private boolean getFlagOrDefault(String key, boolean defaultValue) {
        // A missing key and a stored null both give the default.
        if (!flags.containsKey(key)) {
            return defaultValue;
        } else if (flags.get(key) == null) {
            return defaultValue;
        } else {
            return flags.get(key);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        flags.put(str, enabled);
    }
}
