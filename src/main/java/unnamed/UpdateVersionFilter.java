/*
 * Decides whether an UpdateInfo should be offered. It compares its version code with the installed
 * app's, lets forced updates through, and rejects versions found in the ignored list from
 * UpdatePreferences.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本过滤器
 * <p>
 * 只接受比当前版本更新、且为强制更新或未被忽略的版本
 */
public class UpdateVersionFilter extends ThrowingPredicate2 {

    /**
     * 获取当前应用版本号
     */
    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the package is not found, and test passes it on to its
        // caller.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    /**
     * 测试更新版本是否有效
     */
    @Override
    public boolean test(UpdateInfo updateInfo) throws Exception {
        Context context = AppContextHolder.getInstance().getContext();
        int currentVersion = getVersionCode(context);
        int targetVersion = updateInfo.getVersionCode();
        
        // 版本号必须比当前版本更新
        if (targetVersion <= currentVersion) {
            return false;
        }
        
        // 强制更新不受忽略版本限制
        if (updateInfo.isForced()) {
            return true;
        }
        
        // 检查是否在忽略列表中
        String targetVersionStr = String.valueOf(targetVersion);
        return !UpdatePreferences.getIgnoredVersions().contains(targetVersionStr);
    }
}
