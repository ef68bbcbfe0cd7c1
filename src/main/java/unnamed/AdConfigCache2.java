/*
 * Keeps a configuration as a raw JSON string under one key in a named MMKV store, and turns it
 * back into an AdStatistics object with fastjson on load.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

/**
 * 获取广告配置
 */
public class AdConfigCache2 {
    private final static String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 加载配置
     */
    public static AdStatistics loadConfig() {
        String raw = readRaw();
        try {
            return JSON.parseObject(raw, AdStatistics.class);
        } catch (Exception unused) {
            // Any parse failure, such as malformed stored text, gives null instead of an
            // exception, so callers must check for null.
            return null;
        }
    }

    public static String readRaw() {
        MMKV storage = MmkvCache.getMmkv(storeName);
        // A store that can't be obtained reads as an empty string, the same as a store with
        // nothing saved.
        return storage != null ? storage.decodeString(keyName, "") : "";
    }

    /**
     * 保存配置
     */
    public static void saveRaw(String str) {
        MMKV storage = MmkvCache.getMmkv(storeName);
        // If the store can't be obtained, the string is not saved and nothing reports it.
        if (storage != null) {
            storage.encode(keyName, str);
        }
    }
}
