package unnamed;

import java.util.List;

/**
 * 上报数据项
 */
public class ReportEntry {

    /**
     * key-value中的key
     */
    public final String key;

    /**
     * key-value中的value
     */
    public final String value;

    /**
     * 构造函数，用于生成一个满足单 key-value 的一条记录
     *
     * @param key   key-value中的key
     * @param value key-value中的value
     */
    public ReportEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public List<String> items;

    public String detail;

    public String message;

    /**
     * 静态函数，用于快速生成一个单key-value的记录
     *
     * @param key   key-value中的key
     * @param value key-value中的value
     * @return 单key-value的数据项实例
     */
    public static ReportEntry of(String key, String value) {
        return new ReportEntry(key, value);
    }
}
