/*
 * Fastjson-mapped error report that holds the ad position id, error type, result info and an mmkv
 * string under snake_case keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdErrorResponse extends BaseModel3 {
    @JSONField(name = "adpos_id")
    public String adposId;

    @JSONField(name = "error_type")
    public String errorType;

    @JSONField(name = "result_info")
    public String resultInfo;

    @JSONField(name = "mmkv")
    public String mmkv;
}
