package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/** Reads an id other apps of the family left on the device (DeviceInfo4.getSettingOrProperty): a setting or a property. */
public final class SharedIdReader {
    private SharedIdReader() {
    }

    /** The value of the system setting of that name. */
    public static String readClipboardValue(Context context, String key) {
        return TextUtils.isEmpty(key) ? null : Settings.System.getString(context.getContentResolver(), key);
    }

    /** The value of the system property of that name. */
    public static String queryProviderValue(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return (String) value;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** The value of the secure setting of that name. */
    public static String getCachedId(Context context, String key) {
        return TextUtils.isEmpty(key) ? null : Settings.Secure.getString(context.getContentResolver(), key);
    }
}
