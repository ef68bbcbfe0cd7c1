/*
 * Exposes one boolean flag stored in the application's user preferences under a fixed key, through
 * a single shared instance held by SingletonHolder.
 */
package unnamed;

public class PreferenceFlags implements BooleanState {
    @Override
    public boolean isEnabled() {
        // The false argument is the default passed to getBoolean for the key.
        return PrefsHelper.getUserPrefs(AppHelper.getApplication())
                .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean value) {
        PrefsHelper userPrefs = PrefsHelper.getUserPrefs(AppHelper.getApplication());
        userPrefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // Returns whatever commit2 reports rather than a fixed value.
        return userPrefs.commit2();
    }

    public static PreferenceFlags getInstance() {
        return SingletonHolder.get();
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, so getInstance always returns this
         * same object.
         */
        private static final PreferenceFlags instance = new PreferenceFlags();

        private SingletonHolder() {
        }

        public static PreferenceFlags get() {
            return instance;
        }
    }
}
