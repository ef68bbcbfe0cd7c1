/*
 * Central access point for app settings kept in four places: an MMKV store opened by name through
 * MmkvCache, the session preferences from PrefsHelper, StorageSettings, and a per-instance HashMap
 * that lasts only as long as the process. Instance methods are reached through the lazily created
 * singleton, while the counter and device-id helpers are static and need no instance. Each setter
 * writes one key and each getter reads one key back with its own default, so a value written to
 * one backend is not visible through a getter that reads another. A few getters combine values:
 * canShowAds depends on hasSetting and isServerEnabled, and isServerEnabled asks the component
 * config provider before it looks at local flags.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SettingsManager {

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed object to threads that read it without taking the lock.
     */
    private volatile static SettingsManager instance;

    /**
     * Name of the MMKV store shared by every MMKV-backed method here; changing it points them all
     * at a different store, so values written earlier would read as absent.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Values kept in memory only
    private HashMap<String, Object> memoryCache = new HashMap<>();

    /**
     * Key under which setCountInMemory and getCountInMemory share an entry in memoryCache.
     */
    private static final String countKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV key that holds the persistent long counter used by incrementCounter and getCounter.
     */
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance; after the first call no locking happens.
     */
    public static SettingsManager getInstance() {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Checks whether the character code of the last character of the device id is even.
     */
    public static boolean isEvenDeviceId(Context appContext) {
        String deviceId = DeviceInfo.getDeviceId(appContext);
        if (!TextUtils.isEmpty(deviceId)) {
            // Integer.valueOf(char) widens the character to its char code rather than parsing a
            // digit, e.g. '4' is 52 and gives true, '3' is 51 and gives false, and 'a' is 97 and
            // gives false.
            char lastNum = deviceId.charAt(deviceId.length() - 1);
            int lastNumInt = Integer.valueOf(lastNum);
            return lastNumInt % 2 == 0;
        }
        // A null or empty device id counts as not even.
        return false;
    }


    /**
     * Reads the current value through getCounter and writes back one more; if the store cannot be
     * obtained, nothing is written. Starting from an absent key, the first call stores 1.
     */
    public static void incrementCounter() {
        MMKV kv = MmkvCache.getMmkv(storeName);
        if (kv != null) {
            long number = getCounter();
            number = number + 1;
            kv.encode(counterKey, number);
        }
    }

    /**
     * Returns 0 both when the store is unavailable and when the key was never written, so callers
     * cannot tell those cases apart.
     */
    public static long getCounter() {
        MMKV kv = MmkvCache.getMmkv(storeName);
        if (kv != null) {
            return kv.decodeLong(counterKey, 0);
        }
        return 0;
    }


    /**
     * The int is boxed to Integer in the map and read back by getCountInMemory; the value is not
     * persisted.
     */
    public void setCountInMemory(int count) {
        memoryCache.put(countKeyName, count);
    }

    /**
     * Returns -1 when nothing has been stored. Casting the Object to int unboxes an Integer, so a
     * value of another type throws ClassCastException, which is caught and also leaves -1; e.g.
     * after setCountInMemory(3) this returns 3.
     */
    public int getCountInMemory() {
        int result = -1;
        if (memoryCache.containsKey(countKeyName)) {
            Object obj = memoryCache.get(countKeyName);
            if (obj != null) {
                try {
                    result = (int) obj;
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    private final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String switchKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns false when the key is absent; the cast unboxes a Boolean and, unlike
     * getCountInMemory, is not guarded, so a value of another type throws.
     */
    public boolean isFlagSet() {
        if (memoryCache.containsKey(flagKey)) {
            return (boolean) memoryCache.get(flagKey);
        }
        return false;
    }

    /**
     * Ends with apply, while the other PrefsHelper setters in this class end with commit2.
     */
    public void saveAndCommit(String path) {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        sessionPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        sessionPrefs.apply();
    }

    public void setBooleanSetting(boolean bool) {
        MMKV storeKV = MmkvCache.getMmkv(storeName);
        storeKV.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), bool);
    }

    public void saveStringCommit(String url) {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        sessionPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        sessionPrefs.commit2();
    }

    public String getStoredValue() {
        MMKV storeKV = MmkvCache.getMmkv(storeName);
        String path = storeKV.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return path;
    }

    public void saveSwitch(boolean on) {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        sessionPrefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), on);
        sessionPrefs.commit2();
    }

    public void saveIntSetting(int anInt) {
        StorageSettings.getInstance().putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(anInt));

    }

    /**
     * Always returns false without reading any store.
     */
    public boolean isExtraModeEnabled() {

        return false;
    }

    public void setSwitchInMemory(boolean on) {
        memoryCache.put(switchKey, on);
    }

    /**
     * Defaults to true when setSwitchInMemory has not been called, the opposite of isFlagSet's
     * default.
     */
    public boolean isSwitchOn() {
        if (memoryCache.containsKey(switchKey)) {
            return (boolean) memoryCache.get(switchKey);
        }
        return true;
    }

    public void saveFlagCommit(boolean on) {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        sessionPrefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), on);
        sessionPrefs.commit2();
    }

    public void saveBooleanCommit(boolean on) {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        sessionPrefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), on);
        sessionPrefs.commit2();
    }

    public boolean readBoolean() {
        MMKV kv = MmkvCache.getMmkv(storeName);
        boolean read = kv.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        return read;
    }

    public void setFlagCommit(boolean on) {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        sessionPrefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), on);
        sessionPrefs.commit2();
    }

    /**
     * An absent key reads as enabled, so only an explicit stored false turns this off.
     */
    public boolean isDefaultEnabled() {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        return sessionPrefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public int getStoredInt() {


        // The stored text is parsed as a decimal int; a value that is not an integer makes
        // parseInt throw NumberFormatException to the caller.
        int value2 = Integer.parseInt(StorageSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Zero is treated as unset and replaced, e.g. a stored "0" returns
        // AppConstants.configInt01 while a stored "7" returns 7.
        return value2 == 0 ? AppConstants.configInt01 : value2;
    }

    public String getStoredString() {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        String result = sessionPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        return result;
    }

    public boolean canShowAds() {

        // True only when the key checked by hasSetting exists and isServerEnabled reports false;
        // both calls go through the singleton rather than this.
        return SettingsManager.getInstance().hasSetting() && !SettingsManager.getInstance().isServerEnabled();
    }


    /**
     * Checks only whether the key exists, so a stored false, zero or empty string still counts as
     * present.
     */
    public boolean hasSetting() {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        return sessionPrefs.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getStoredCount() {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());

        // Defaults to 0 when the key was never written.
        int result = sessionPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        return result;
    }

    public void setStoredString(String url) {
        MMKV storeKV = MmkvCache.getMmkv(storeName);
        storeKV.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
    }

    public void setStoredLabel(String label) {
        MMKV storeKV = MmkvCache.getMmkv(storeName);
        storeKV.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
    }

    public void setIntSetting(int settingInt) {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());

        sessionPrefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), settingInt);
        sessionPrefs.commit2();
    }

    public String getSavedText() {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());

        String result = sessionPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        return result;
    }

    public long getLongSetting() {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());

        long aLong = sessionPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        return aLong;
    }

    public void setLongSetting(long settingLong) {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());

        sessionPrefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), settingLong);
        sessionPrefs.commit2();
    }

    @Nullable
    public String getStringSetting() {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());

        // Defaults to null, unlike getStoredString and getSavedText, which default to an empty
        // string; hence the @Nullable.
        String result = sessionPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        return result;

    }

    public void setSecondaryString(String chinasMobileMapping) {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        sessionPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), chinasMobileMapping);
        sessionPrefs.commit2();
    }

    public void setPrimaryString(String chinasMapping) {
        MMKV storeKV = MmkvCache.getMmkv(storeName);
        storeKV.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), chinasMapping);
    }


    private final String enabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only ever stores true; no method in this class writes false under enabledKey, so
     * getBooleanSetting stays true once this has run.
     */
    public void markEnabled() {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());

        sessionPrefs.putBoolean(enabledKey, true);
        sessionPrefs.commit2();
    }

    /** Whether the user consented and the full start ran (the flag markEnabled sets). */
    public boolean getBooleanSetting() {
        return PrefsHelper.getSessionPrefs(AppHelper.getApplication()).getBoolean(enabledKey, false);
    }

    public String getStoredName() {
        MMKV storeKV = MmkvCache.getMmkv(storeName);
        String path = storeKV.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return path;
    }

    public String getStoredLabel() {
        MMKV storeKV = MmkvCache.getMmkv(storeName);
        String label = storeKV.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return label;
    }


    public boolean isServerEnabled() {
        // A non-null switch from the config provider decides the result outright, before login
        // state or local preferences are read.
        Boolean settingEnabled = ComponentManager.Companion.getInstance().getConfigProvider().getServerSwitch();
        if (settingEnabled != null) {
            return settingEnabled;
        }
        // With no provider value, a logged-out session always yields false, and a logged-in one
        // reads a local flag.
        if (isLoggedIn()) {
            PrefsHelper helper = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
            // An absent flag reads as true, e.g. provider null, logged in, key never written gives
            // true.
            boolean appFlag = helper.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            String tips = string + appFlag;
            return appFlag;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    public boolean isLoggedIn() {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        // Defaults to false, which sends isServerEnabled and setPrivacyAndNotify down their
        // logged-out paths.
        return sessionPrefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isFeatureEnabled() {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());

        boolean result = sessionPrefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        return result;
    }

    public boolean isStoredOptionOn() {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        return sessionPrefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isSessionFlagSet() {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        return sessionPrefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isStoredFlagSet() {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        return sessionPrefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean hasAcceptedPolicy() {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        String stringValue = sessionPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Returns false only when the stored string equals this decoded constant; any other stored
        // value returns true.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(stringValue)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    // Writes a replacement value when the stored one is empty or matches a known value
    public void normalizeStoredValue() {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        String stringValue = sessionPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // An empty stored value is replaced and committed at once; a non-empty value that differs
        // from the constant checked below is left untouched.
        if (TextUtils.isEmpty(stringValue)) {
            sessionPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            sessionPrefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(stringValue)) {
            sessionPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            sessionPrefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    // True when no time is stored or the stored time lies more than 55 units before now
    public boolean isStoredTimeExpired() {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());
        String storedTime = sessionPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String currentTime = DateUtils2.formatDate(new Date());
        // A current time that formats to empty also counts as expired; otherwise getInterval is
        // given the current time first and the stored time second, so a result of 56 returns true
        // while 55 returns false.
        return TextUtils.isEmpty(storedTime) || TextUtils.isEmpty(currentTime) || DateUtils2.getInterval(currentTime, storedTime) > 55;
    }

    public void setPrivacyAndNotify(boolean settingBoolean) {
        PrefsHelper sessionPrefs = PrefsHelper.getSessionPrefs(AppHelper.getApplication());

        sessionPrefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), settingBoolean);
        sessionPrefs.commit2();
        // The value is saved in every case, but the sticky BooleanFlag is posted only while logged
        // in; being sticky, it is also delivered to subscribers that register later.
        if (isLoggedIn()) {
            EventBus.getDefault().postSticky(new BooleanFlag(settingBoolean));

        }
    }
}
