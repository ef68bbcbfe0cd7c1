/*
 * Data holder filled by fastjson from the keys recentTimes and beyondPercent. beyondPercent is
 * kept as a string, not a number.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 频次信息
 */
public class FrequencyStat {
    //最近的次数
    @JSONField(name = "recentTimes")
    public int recentTimes;
    //超过多少百分比
    @JSONField(name = "beyondPercent")
    public String beyondPercent;

    @Override
    public String toString() {
        // Builds the text by joining decoded labels with both field values and a closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                recentTimes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                beyondPercent + "'}";
    }
}
