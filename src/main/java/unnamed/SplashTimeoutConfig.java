/*
 * Keeps two splash settings both in memory and in MMKV: a JSON list of timeout entries keyed by
 * user group, and a delimited string pairing channel lists with values. getTimeout parses the
 * stored JSON once, takes the first entry whose userGroup equals CodeChecker's current check code
 * and caches the result. getMatchedValue scans the channel pairs for one whose list contains the
 * current code. The save methods ignore empty input and otherwise update both the field and
 * storage.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 第一次启动启屏超时配置管理
 */
public class SplashTimeoutConfig {

    public static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Taken from the holder, so both getInstance methods return the same object.
     */
    private static final SplashTimeoutConfig INSTANCE = SingletonHolder.getInstance();

    public static class SingletonHolder {
        private static final SplashTimeoutConfig INSTANCE = new SplashTimeoutConfig();
        private SingletonHolder() {
        }
        public static SplashTimeoutConfig getInstance() {
            return INSTANCE;
        }
    }

    public static SplashTimeoutConfig getInstance() {
        return INSTANCE;
    }

    private final MMKV storage;

    // 缓存的配置
    private String channelMap;
    private String timeoutJson;
    /**
     * -1 means not yet computed; after the first getTimeout it holds either a matched timeout or
     * UNSET (-2).
     */
    private int cachedTimeout = -1;
    private final int UNSET = -2;

    private SplashTimeoutConfig() {
        storage = MMKV.defaultMMKV();
    }

    /**
     * 保存渠道配置
     */
    public void saveChannels(String configString) {
        // Null or empty input is ignored, keeping the previous channel map.
        if (!TextUtils.isEmpty(configString)) {
            channelMap = configString;
            storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), configString);
        }
    }

    /**
     * 检查是否有配置且通道命中
     */
    public boolean hasTimeout() {
        return getTimeout() != UNSET;
    }

    /**
     * 获取启屏超时时长
     *
     * @return 超时时长，如果未配置或未命中返回-2
     */
    public int getTimeout() {
        // Only the first call computes; later calls return the cached value even after
        // saveTimeoutConfig stores new JSON.
        if (cachedTimeout == -1) {
            if (TextUtils.isEmpty(timeoutJson)) {
                timeoutJson = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (!TextUtils.isEmpty(timeoutJson)) {
                List<FirstSplashTimeoutBean> configList = null;
                try {
                    // Malformed JSON is swallowed and leaves configList null, which ends in UNSET.
                    configList = JSON.parseArray(timeoutJson, FirstSplashTimeoutBean.class);
                } catch (Exception e) {
                    // 捕获可能的异常
                }

                if (configList != null) {
                    int currentCode = CodeChecker.getCurrentCheck();
                    for (FirstSplashTimeoutBean item : configList) {
                        // The first matching entry wins, and a missing timeout defaults to 5. With
                        // current code 3, the list [{userGroup:1,timeout:8},{userGroup:3}] gives
                        // 5.
                        if (item.userGroup != null && item.userGroup == currentCode) {
                            cachedTimeout = item.timeout == null ? 5 : item.timeout;
                            break;
                        }
                    }
                }
            }
        }

        // No match, empty or unparseable JSON, or an entry whose timeout is -1 all collapse to
        // UNSET.
        if (cachedTimeout == -1) {
            cachedTimeout = UNSET;
        }

        return cachedTimeout;
    }

    /**
     * 获取命中的配置值
     */
    public String getMatchedValue() {
        // channelMap is only ever set by saveChannels, so this returns null until that has been
        // called in the current process.
        if (channelMap != null) {
            // 获取配置字符串
            String[] pairs = channelMap.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (String pair : pairs) {
                // Each pair splits into a channel list and a value; pairs without a second part
                // are skipped, and the first list containing the current code supplies the result.
                String[] keyValue = pair.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (keyValue.length > 1) {
                    String channelList = keyValue[0];
                    String value = keyValue[1];

                    // 检查通道是否匹配
                    if (CodeChecker.containsCurrentCode(channelList)) {
                        return value;
                    }
                }
            }
        }

        return null;
    }

    /**
     * 检查当前通道是否在列表中
     *
     */
    private boolean isInChannelList(String channelList) {
        if (TextUtils.isEmpty(channelList)) {
            return false;
        }

        // 获取当前通道号
        String currentCheck = String.valueOf(CodeChecker.getCurrentCheck());

        try {
            String[] channelArray = channelList.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String channel : channelArray) {
                if (currentCheck.equals(channel)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // 解析异常，返回false
        }

        return false;
    }

    /**
     * 保存超时配置
     * @param configString 配置数组字符串
     */
    public void saveTimeoutConfig(String configString) {
        // Null or empty input is ignored; otherwise the JSON is replaced in memory and in storage
        // without clearing cachedTimeout.
        if (!TextUtils.isEmpty(configString)) {
            timeoutJson = configString;
            storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), configString);
        }
    }


}
