// Stand-in for the Shuzilm device id SDK (cn.shuzilm.core, not served): a device-id service is not rebuilt. It
// answers with an id made from the app id it was started with and the device's Android id.
package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public final class Main {
    private static String appId = "";

    private Main() {
    }

    public static void init(Context context, String id) {
        appId = id == null ? "" : id;
    }

    public static void setConfig(String key, String value) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler(idOf(context, "open"));
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        listener.handler(idOf(context, "hms"));
    }

    private static String idOf(Context context, String kind) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes((kind + appId + androidId).getBytes()).toString();
    }
}
