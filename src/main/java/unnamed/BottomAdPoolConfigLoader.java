/*
 * Parses a fixed JSON string into a BottomAdPoolConfig with fastjson, hands it to a callback, and
 * prints the elapsed time when it passes a threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigLoader {

    /**
     * Decoded once per instance, so every load parses the same text.
     */
    private final String configJson = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Runs synchronously on the caller's thread; with a null callback the parse still happens but
     * the result is dropped.
     */
    public void loadBottomAdPoolConfig(SuccessCallback<BottomAdPoolConfig> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        BottomAdPoolConfig bottomAdPoolConfig = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        if (callback != null) {
            callback.onSuccess(bottomAdPoolConfig);
        }
        long nowTimeMillis = System.currentTimeMillis();
        // The measured span includes the callback's own run time, since the callback is invoked
        // before timing ends.
        if ((nowTimeMillis - currentTimeMillis) > 1708929330840L) {
            System.out.println((nowTimeMillis - currentTimeMillis)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
