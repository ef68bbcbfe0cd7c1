/*
 * Reads channel information and extra key-value metadata from the APK file of the given context's
 * installed application. Each public lookup first resolves the APK path from the application info,
 * then hands that file to ChannelReader. A missing or empty path, or any failure while getting the
 * application info, gives null rather than an exception. getChannel and getChannelOrDefault build
 * on getChannelInfo, and getMetaValue builds on getApkExtraMap; the class keeps no state of its
 * own, so every call goes through ChannelReader again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class AppChannelUtils {

    private AppChannelUtils() {
    }

    /**
     * Catches any Throwable so that a failing context lookup becomes null; callers treat a null
     * path and an empty path the same way.
     */
    @Nullable
    private static String getApkPath(@NonNull Context context) {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            return applicationInfo == null ? null : applicationInfo.sourceDir;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Falls back to returnValue only when no channel info could be read; when info exists, its key
     * is returned even if that key is null.
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String returnValue) {
        ParamHolder channelInfo = getChannelInfo(context);
        if (channelInfo == null) {
            return returnValue;
        }
        return channelInfo.getKey();
    }

    /**
     * Returns null both when the map can't be read and when the key is absent, so callers can't
     * tell these two cases apart.
     */
    @Nullable
    public static String getMetaValue(@NonNull Context context, @NonNull String key) {
        Map<String, String> metaMap = getApkExtraMap(context);
        if (metaMap == null) {
            return null;
        }
        return metaMap.get(key);
    }

    @Nullable
    public static Map<String, String> getApkExtraMap(@NonNull Context context) {
        Map<String, String> metaMap;
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            metaMap = null;
        } else {
            metaMap = ChannelReader.readJsonMap(new File(apkPath));
        }
        return metaMap;
    }


    @Nullable
    public static String getChannel(@NonNull Context context) {
        // Passes null as the default, so the result is null whenever no channel info is found.
        return getChannelOrDefault(context, null);
    }

    @Nullable
    public static ParamHolder getChannelInfo(@NonNull Context context) {
        ParamHolder apkInfo;
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            apkInfo = null;
        } else {
            apkInfo = ChannelReader.readChannelInfo(new File(apkPath));
        }
        return apkInfo;
    }
}
