package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 对广告池的配置内容进行封装
 */
public class AdPoolConfigHolder {

    /**
     * 广告池配置内容
     */
    private final BottomAdPoolConfig.BottomAdPoolConfigItem config;

    /**
     * 构造函数
     * @param config 广告配置内容
     */
    public AdPoolConfigHolder(BottomAdPoolConfig.BottomAdPoolConfigItem config) {
        this.config = config;
    }

    /**
     * Gets the config of this {@link AdPoolConfigHolder}.
     *
     * @return the value of config
     */
    public BottomAdPoolConfig.BottomAdPoolConfigItem getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem result = config;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
