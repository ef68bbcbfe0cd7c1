/*
 * Reads dimension resources through the application object from AppHelper, so both helpers need
 * the application available and use its resource configuration, not an Activity's.
 */
package unnamed;

import androidx.annotation.DimenRes;

public class DimenUtils {
    /**
     * 获取资源 dimen 值，结果为像素，自动四舍五入
     */
    public static int getPixelSize(@DimenRes int id) {
        return AppHelper.getApplication().getResources().getDimensionPixelSize(id);
    }

    /**
     * 获取资源 dimen 值，结果为 px 单位的小数，不四舍五入
     */
    public static float getDimen(@DimenRes int id) {
        return AppHelper.getApplication().getResources().getDimension(id);
    }
}
