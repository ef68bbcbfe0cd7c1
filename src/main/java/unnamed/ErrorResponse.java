/*
 * Error model; fastjson maps its three string fields from the error_src, result_info and
 * error_type JSON keys.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Error response model.
 */
public class ErrorResponse extends BaseModel3 {
    @JSONField(name = "error_src")
    public String errorSource;

    @JSONField(name = "result_info")
    public String resultInfo;

    @JSONField(name = "error_type")
    public String errorType;
}
