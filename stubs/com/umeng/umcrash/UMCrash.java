// Stand-in for Umeng's UMCrash (not served; the vendor's crash service is not rebuilt): keeps the version and the
// callback the app registers.
package com.umeng.umcrash;

public class UMCrash {
    public static String versionName;
    public static String buildId;
    public static String versionCode;
    public static UMCrashCallback callback;

    public static void setAppVersion(String name, String build, String code) {
        versionName = name;
        buildId = build;
        versionCode = code;
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
