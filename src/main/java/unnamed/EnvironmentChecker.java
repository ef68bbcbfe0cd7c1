package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Where the app runs: the device's brand and the store the app was installed from (AdSdkConfig passes both on).
 */
public class EnvironmentChecker {

    public static String getBuildBrand() {
        return Build.BRAND;
    }

    /** The installing store's package name; null when installed otherwise. */
    public static String getSourceTag(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }
}
