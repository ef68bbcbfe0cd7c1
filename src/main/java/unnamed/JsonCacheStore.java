/*
 * Reads, writes and removes string entries in a named MMKV store, taking the key and value from
 * fields of a JSON object. Each stored key is a decoded prefix joined to the key from the JSON.
 * Reads fall back to the cache preferences, while writes and removals touch MMKV only.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

/**
 *  基于MMKV的键值缓存,读取不到时回退到偏好存储
 */

public class JsonCacheStore {
    private static final String cacheName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String loadEntry(JSONObject info) {
        String key = info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String defaultV = info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String value = defaultV;

        // A null store is skipped rather than failing, leaving the default in place for the
        // fallback below.
        MMKV mmkv = MmkvCache.getMmkv(cacheName);
        if (null != mmkv) {
            value = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultV);
        }
        // A stored value equal to the default counts as a miss, so the preferences are read both
        // when MMKV is unavailable and when it returns the default.
        if (defaultV.equals(value)) {
            value = PrefsHelper.getCachePrefs(AppHelper.getApplication())
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultV);
        }

        return value;
    }

    public static boolean saveEntry(JSONObject ad) {
        String key = ad.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = ad.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isOk = false;

        MMKV mmkv = MmkvCache.getMmkv(cacheName);
        if (null != mmkv) {
            isOk = mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        }

        // Stays false when no MMKV instance is available, since nothing is written elsewhere.
        return isOk;
    }

    public static void removeEntry(JSONObject ad) {
        String key = ad.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        MMKV mmkv = MmkvCache.getMmkv(cacheName);
        if (null != mmkv) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }
}
