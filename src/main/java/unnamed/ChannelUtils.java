/*
 * Works out the app's channel as a numeric string and caches it in a static field for later calls.
 * It tries ApkChannelUtils first, then the name of a matching entry inside the installed APK, then
 * a debug-only stored setting, and finally the default. setChannel separately saves an int channel
 * to default shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道工具
 */
public class ChannelUtils {
    public static String channel;
    private static final String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static int defaultChannel = AppConstants.configInt02;
    private static String channelEntryName;

    /**
     * 获取渠道
     * 
     * @param context 上下文
     * @return 渠道
     */
    public static String getChannel(Context context) {
        // Any non-empty cached value is returned as is, so the lookups below run only until one
        // succeeds.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        channel = ApkChannelUtils.getChannel(context);

        if (TextUtils.isEmpty(channel)) {
            // The APK is scanned at most once per process, because the scan always leaves
            // channelEntryName non-null.
            if(channelEntryName == null) {
                scanApkForChannel(context);
            }

            // The channel is the second part of the split entry name; with fewer than two parts,
            // including an empty name after a failed scan, channel becomes empty.
            String[] split = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            channel = "";
            if(split.length >= 2) {
                // 分割有效，赋值
                channel = split[1];
            }
        }

        // The result must parse as an int; non-digits, an empty string, or a value beyond int
        // range all fall into the fallback below.
        try{
            Integer.parseInt(channel);
        } catch (Exception e) {
            if (FeatureFlags.isDebug()) {
                channel = StorageSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), ""); // 获取sp渠道类型
            }

            // If the debug lookup is skipped or finds nothing, the default int is stored as its
            // string form.
            if (TextUtils.isEmpty(channel)) {
                //不存在渠道,默认值
                channel = String.valueOf(defaultChannel);
            }
        }

        return channel;
    }

    private static int loadChannel(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(channelKey, defaultChannel);
    }

    private static void saveChannel(Context context, int channel) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(channelKey, channel);
        editor.apply();
    }

    /**
     * synchronized keeps concurrent first calls from scanning the APK at the same time.
     */
    private static synchronized void scanApkForChannel(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;

        String dir = StringDecoder.decode(new byte[]{}, new byte[]{});

        ZipFile apk = null;
        try {
            apk = new ZipFile(sourceDir);
            Enumeration entries = apk.entries();
            while(entries.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) entries.nextElement();
                String entryName = zipEntry.getName();

                // An entry containing this marker aborts the scan through the catch, keeping
                // whatever match was found before it.
                if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Later matches overwrite earlier ones, so the last matching entry in zip order
                // wins.
                if (entryName.startsWith(dir)) {
                    channelEntryName = entryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (apk != null) {
                    apk.close();//读取完毕
                }
            } catch (IOException ee) {
                ee.printStackTrace();
            }

            // Ensures a non-null value even after an error, so getChannel can call split safely.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
    }

    /**
     * 设置渠道
     *
     * @param context 上下文
     * @param channel 渠道值
     */
    public static void setChannel(Context context, int channel) {
        // -1 stands for "no channel" and is saved as the default value instead.
        if (channel == -1) {
            saveChannel(context, defaultChannel);
        } else {
            saveChannel(context, channel);
        }
    }
}
