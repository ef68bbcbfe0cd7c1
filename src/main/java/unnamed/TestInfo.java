/*
 * Record of a test entry mapped with fastjson; its JSONField names bind testName, isMatch and
 * owner to the public fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TestInfo {

    @JSONField(
            name = "testName"
    )
    public String testName;
    /**
     * The JSON key isMatch is read into an int, not a boolean.
     */
    @JSONField(
            name = "isMatch"
    )
    public int match;
    @JSONField(
            name = "owner"
    )
    public String owner;

    /**
     * Joins decoded label strings with match, owner and testName, quotes owner and testName, and
     * ends with a closing brace.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.match + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.owner + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.testName + '\'' + '}';
    }
}
