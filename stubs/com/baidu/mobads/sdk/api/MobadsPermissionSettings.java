// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served): only the members the app calls.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    private static boolean readDeviceId, storage, location, appList;

    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean v) { readDeviceId = v; }
    public static void setPermissionStorage(boolean v) { storage = v; }
    public static void setPermissionLocation(boolean v) { location = v; }
    public static void setPermissionAppList(boolean v) { appList = v; }

    public static boolean getPermissionReadDeviceID() { return readDeviceId; }
}
