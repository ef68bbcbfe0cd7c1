// Stand-in for the GDT (Tencent Ads) SDK (com.qq.e, not served): only the members the app calls.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private static boolean collectInstallStatus = true, agreePrivacy = true;

    private GlobalSetting() {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectInstallStatus = enable;
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean isAgreePrivacyStrategy() {
        return agreePrivacy;
    }
}
