/*
 * Reads channel data stored inside the installed APK file, which is located through the
 * application's source directory path. Each public method resolves that path first and returns
 * null when it is missing or empty. Otherwise ChannelReader parses the file into either a
 * key-value map or a ParamHolder, and the channel lookup takes the holder's key.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkChannelUtils {

    private ApkChannelUtils() {

    }

    @Nullable
    private static String getApkSourcePath(@NonNull Context context) {
        // Any Throwable while reading application info becomes null, so callers see a missing path
        // instead of an exception.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null) {
                return null;
            }
            return info.sourceDir;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 获取渠道号,若获取失败，则使用 defaultChannel
     */
    public static @Nullable
    String getChannelOrDefault(@NonNull Context context, @NonNull String defaultChannel) {
        ParamHolder channel = getApkChannelInfo(context);
        if (channel == null) {
            // Only missing channel info falls back; a holder whose key is null still returns null.
            return defaultChannel;
        }
        return channel.getKey();
    }

    /**
     * 从APK中读取指定键的值
     *
     * @param key 要读取的键
     */
    public static @Nullable
    String getChannelFromApk(@NonNull Context context, @NonNull String key) {
        // 从apk中获取
        Map<String, String> channelMap = readApkChannelMap(context);
        // Null when the path or map is missing; an absent key also yields null from the map.
        if (channelMap == null) {
            return null;
        }
        return channelMap.get(key);
    }

    @Nullable
    public static Map<String, String> readApkChannelMap(@NonNull Context context) {
        String sourceDir = getApkSourcePath(context);
        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        }
        return ChannelReader.readJsonMap(new File(sourceDir));
    }

    /**
     * 获取渠道号
     */
    public static @Nullable
    String getChannel(@NonNull Context context) {
        // Passing null as the default means missing channel info yields null.
        return getChannelOrDefault(context, null);
    }

    /**
     * 获取渠道信息
     */
    public static @Nullable
    ParamHolder getApkChannelInfo(@NonNull Context context) {
        String sourceDir = getApkSourcePath(context);
        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        }
        return ChannelReader.readChannelInfo(new File(sourceDir));
    }
}
