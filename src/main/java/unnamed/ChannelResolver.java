/*
 * Works out a channel string for the app. It first asks AppChannelUtils, and when that yields
 * nothing it falls back to the name of an entry in the installed package file. getChannel drives
 * the flow: it returns the cached static channel when it is non-empty, otherwise it resolves it
 * again. loadChannelEntry scans the package at most once and caches the matching entry name in
 * channelEntry. Each method measures its own running time and prints it when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelResolver {

    private static final String entryPrefix = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static String channelEntry = null;

    public static String channel = null;

    /**
     * Synchronized so that concurrent first calls do not scan the package together. It walks every
     * entry and keeps the last name starting with the decoded prefix, so a later match overwrites
     * an earlier one.
     */
    private static synchronized void loadChannelEntry(Context context) {

        long currentTimeMillis = System.currentTimeMillis();

        // sourceDir is the path of the installed base package file, which is opened as a zip
        // archive.
        final String sourceDir = context.getApplicationInfo().sourceDir;
        final String entryPrefix = StringDecoder.decode(new byte[] {}, new byte[] {});

        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);

            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                String name = zipEntry.getName();
                if (name.startsWith(entryPrefix)) {
                    channelEntry = name;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // fix if null
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // fix if null
            if (channelEntry == null) {
                channelEntry = "";
            }

            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1708929330914L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2 - currentTimeMillis);
                sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                System.out.println(sb.toString());
            }
        }
    }


    public static String getChannel(Context context) {

        long currentTimeMillis = System.currentTimeMillis();

        // TextUtils.isEmpty treats null and "" alike, so an empty cached result is resolved again
        // on the next call, though the package scan itself is not repeated.
        if (!TextUtils.isEmpty(channel)) {
            String str = channel;

            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1708929330914L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2 - currentTimeMillis);
                sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                System.out.println(sb.toString());
            }

            return str;
        }

        channel = AppChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(channel)) {

            String channel = null;

            // 从安装包的条目名中获取渠道信息
            {
                if (channelEntry == null) {
                    loadChannelEntry(context);
                }

                // String.split treats the decoded separator as a regex. An empty channelEntry
                // yields a single element, so the channel stays empty.
                String[] array = channelEntry.split(StringDecoder.decode(new byte[] {}, new byte[] {}));

                channel = "";
                if (array.length >= 2) {
                    channel = array[1];
                }

                // check the result integer
                try {
                    // Only a numeric second field survives: fields "x" and "42" give "42", while
                    // "x" and "abc" fall back to an empty channel.
                    Integer.parseInt(channel);
                } catch (Exception ignore) {
                    channel = "";
                }
            }

            ChannelResolver.channel = channel;
        }

        String channel = ChannelResolver.channel;

        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929330914L) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(currentTimeMillis2 - currentTimeMillis);
            sb2.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            System.out.println(sb2.toString());
        }

        return channel;
    }

}
