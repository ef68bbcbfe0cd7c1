/*
 * Stores the risk token, its save time and a separate cache time in one MMKV store, looked up by
 * name through MmkvCache on every call.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** Keeps the risk SDK's black box (BlackBoxManager): the token with the time it came, and the cache time. */
public final class KvStore {
    private static final String STORE = "black_box";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOKEN_TIME = "token_time";
    private static final String KEY_CACHE_TIME = "cache_time";

    private KvStore() {
    }

    private static MMKV store() {
        return MmkvCache.getMmkv(STORE);
    }

    public static void saveTokenAndTime(String token) {
        store().encode(KEY_TOKEN, token);
        // Wall-clock milliseconds, taken right after the token is written, so the pair is saved
        // together.
        store().encode(KEY_TOKEN_TIME, System.currentTimeMillis());
    }

    public static String getSavedText() {
        // An empty string when no token was saved.
        return store().decodeString(KEY_TOKEN, "");
    }

    public static long getSavedLongValue() {
        // 0 when no time was saved.
        return store().decodeLong(KEY_TOKEN_TIME);
    }

    public static void saveTimestamp(long time) {
        store().encode(KEY_CACHE_TIME, time);
    }

    public static long getSavedTime() {
        return store().decodeLong(KEY_CACHE_TIME);
    }
}
