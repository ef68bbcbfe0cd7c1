/*
 * Holds three fields that fastjson maps to and from the JSON keys firstTime, firstDay and
 * lastLetter.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class CountEntry {
    @JSONField(name = "firstTime")
    public Integer firstTime;

    @JSONField(name = "firstDay")
    public Integer firstDay;

    @JSONField(name = "lastLetter")
    public String lastLetter;
}
