/*
 * Holds one set of ad statistics as public fields that fastjson fills and writes under the JSON
 * keys named in each @JSONField, plus a toString that joins every field into one line of text.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdStatistics {

    @JSONField(name = "dataTime")
    public long dataTime;
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;
    @JSONField(name = "splashShowCount")
    public long splashShowCount;
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;
    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;

    @Override
    public String toString() {
        // Builds the text by putting a decoded label segment before each field value. Each of the
        // three String fields is followed by a single quote, and the result ends with '}'.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dataTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + realtimeAllArpu + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoFinishCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayRewardVideoFinishCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashShowCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRewardVideoEcpm + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastRewardVideoEcpms + '\'' + '}';
    }
}
