package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 状态回调
 *
 */
public interface StatusCallback2 {

    /**
     * 失败
     * @param state         状态
     * @param message       错误消息
     * @param apiPath       相关接口地址
     */
    void onFailure(
            int state,
            @Nullable String message,
            @NonNull String apiPath);
}
