/*
 * Holds a user's profile as fastjson maps it: each public field is filled from the JSON key named
 * in its annotation, so renaming a field leaves the mapping unchanged.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class UserInfo2 {
    @JSONField(name = "activityChannel")
    public int     activityChannel;
    @JSONField(name = "bindAliPaySuccess")
    public boolean aliPayBound;
    @JSONField(name = "headImgUrl")
    public String  headImageUrl;
    @JSONField(name = "wxImgUrl")
    public String  wxImageUrl;
    @JSONField(name = "unionId")
    public String  unionId;
    @JSONField(name = "userId")
    public String  userId;
    @JSONField(name = "weixinName")
    public String  weixinName;
}
