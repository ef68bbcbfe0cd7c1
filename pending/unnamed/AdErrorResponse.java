package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdErrorResponse extends BaseJsonModel {
    @JSONField(name = "adpos_id")
    public String adposId;

    @JSONField(name = "error_type")
    public String errorType;

    @JSONField(name = "result_info")
    public String resultInfo;
}
