/*
 * Defines the calls an ad display component receives: showing ad data with an error callback,
 * showing inside an activity, errors, closing and back presses.
 */
package unnamed;

import android.app.Activity;

/**
 * 广告回调接口
 */
public interface AdCallback3 {
    /**
     * 展示广告
     */
    void showAd(AdData2 tAdData, ErrorCallback callback);

    /**
     * 展示广告
     */

    void showInActivity(Activity activity);

    /**
     * 错误信息
     */
    void onError(String code);

    /**
     * 广告关闭
     */
    void onClose();

    /**
     * 返回
     */
    boolean onBackPressed();

    interface ErrorCallback {
        void onFailure(String code);
    }
}
