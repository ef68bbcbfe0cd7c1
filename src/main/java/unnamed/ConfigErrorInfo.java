package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** The error event PositionConfigCache reports when the high-eCPM pool config can't be had. */
public class ConfigErrorInfo extends BaseModel3 {
    @JSONField(name = "error_type")
    public String errorType;

    @JSONField(name = "result_info")
    public String message;
}
