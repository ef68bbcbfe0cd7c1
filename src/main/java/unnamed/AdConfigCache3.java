/*
 * Keeps an ad timeout and a display count in one process-wide instance backed by an MMKV store.
 * update parses a JSON array of DualAdLoader.AdConfig with fastjson and takes the timeout from
 * configs whose user groups match the current code. It then saves the raw JSON through
 * TaskExecutor. getTimeoutMillis reparses that saved JSON whenever no timeout is held in memory,
 * and falls back to 12 seconds. The display count is written to the store on set and read from it
 * lazily on the first get.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 存储
 * 1. 超时配置 timeout
 * 2. 展示次数配置 cachedCount
 */
public class AdConfigCache3 {
    private final MMKV store;

    private static final int DEFAULT_TIMEOUT = 12_000;

    /**
     * -1 means no matching config has been applied yet. getTimeoutMillis uses it both to decide
     * whether to reparse the stored JSON and to decide whether to return the default.
     */
    private int timeoutMillis = -1;
    /**
     * Null until the first set or get. After getCachedCount loads it once, later calls are served
     * from memory.
     */
    private Integer cachedCount;
    private static final String CONFIG_KEY
            = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String JSON_KEY
            = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which setCachedCount writes the display count and getCachedCount reads it back.
     */
    private static final String TIMEOUT_KEY
            = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AdConfigCache3() {
        store = MmkvCache.getMmkv(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * InstanceHolder is initialized on the first getInstance call, and class initialization
     * creates INSTANCE exactly once, even when several threads call at the same moment.
     */
    public static final class InstanceHolder {
        private static final AdConfigCache3 INSTANCE = new AdConfigCache3();

        private InstanceHolder() {
        }

        public static AdConfigCache3 getInstance() {
            return INSTANCE;
        }
    }

    public static AdConfigCache3 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 解析数组，根据用户分组获取超时时间
     */
    private void applyConfigs(List<DualAdLoader.AdConfig> list) {
        // Every config is checked, and the break leaves only the group loop. When several configs
        // match, the last one in the list wins: matching timeouts of 5 and then 8 leave 8000.
        for (DualAdLoader.AdConfig config : list) {
            String[] groups = config.getUserGroups();
            for(String group : groups) {
                if(CodeChecker.containsCurrentCode(group)) {
                    // 配置单位为秒，转换为毫秒
                    timeoutMillis = config.timeout * 1_000;
                    break;
                }
            }
        }
    }

    /**
     * 存储json
     */
    private void saveJson(String json) {
        try {
            // A write failure is swallowed, and the timeout already applied by update stays in
            // memory.
            store.encode(JSON_KEY, json);
        } catch (Exception ignored) {
        }
    }

    /**
     * 解析json数据，更新超时时间
     */
    public void update(String json) {
        // Null or empty input leaves both memory and the store untouched.
        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            // A parse failure is swallowed, but the raw string is still saved below.
            List<DualAdLoader.AdConfig> list = JSON.parseArray(json, DualAdLoader.AdConfig.class);
            if (list != null) {
                applyConfigs(list);
            }
        } catch (Exception ignored) {
        }
        // Saving happens after the in-memory timeout is updated and runs off the calling thread.
        TaskExecutor.getInstance().execute(() -> {
            saveJson(json);
        });
    }

    /**
     * 存储展示次数
     *
     * @param cachedCount 展示次数
     */
    public void setCachedCount(int cachedCount) {
        this.cachedCount = cachedCount;
        // The count is written synchronously, unlike the JSON in update.
        store.encode(TIMEOUT_KEY, cachedCount);
    }

    public int getTimeoutMillis() {
        // 获取JSON存储的超时配置
        if (timeoutMillis == -1) {
            String json = store.decodeString(JSON_KEY, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<DualAdLoader.AdConfig> list = JSON.parseArray(json, DualAdLoader.AdConfig.class);
                    if (list != null) {
                        applyConfigs(list);
                    }
                } catch (Exception ignored) {
                }
            }
        }

        // 12000 is returned without being cached, so the next call tries the store again.
        if (timeoutMillis == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return DEFAULT_TIMEOUT;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + timeoutMillis +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        return timeoutMillis;
    }

    /**
     * @return 展示次数
     */
    public int getCachedCount() {
        if (cachedCount == null) {
            // When the store holds no count, -1 is cached and returned.
            cachedCount = store.decodeInt(TIMEOUT_KEY, -1);
        }
        return cachedCount;
    }
}
