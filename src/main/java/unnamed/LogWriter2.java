/*
 * Writes request and response text to log files on external storage, one directory per day, from a
 * background thread. The public logging methods skip URLs whose extracted tag is in ignoredTags
 * and write only while FeatureFlags.isDebug() is true. writeAsync then builds a file name from the
 * URL part and the current time, prunes the log root and writes the text. The single instance
 * comes from the Holder class.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogWriter2 {
    /**
     * Minimum value of the response's integer field for logLargeResponse to write anything.
     */
    public static final int SIZE_THRESHOLD = 500;
    private static final Set<String> ignoredTags;

    /**
     * Holder's INSTANCE is created during Holder's class initialization, which the JVM runs once,
     * on the first getInstance call.
     */
    public static LogWriter2 getInstance() {
        return Holder.getInstance();
    }

    private LogWriter2() {
    }

    /**
     * The pattern argument to replaceAll is a regular expression; this rewrites the file-name part
     * before it is formatted into a path.
     */
    private String sanitize(String str) {
        return str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private String extractTag(String str) {
        // Returns null unless both markers occur; the tag starts 6 characters past the first
        // marker and ends at the second marker's first occurrence, which must lie at or after that
        // start or substring throws.
        int indexOf = str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (indexOf == -1 || str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            return null;
        }
        return str.substring(indexOf + 6, str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    private String appendMessage(String str, String str2) {
        // Same marker scheme with a 5-character offset; without both markers the whole second
        // argument follows the prefix.
        int indexOf = str2.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String substring = (indexOf != -1 && str2.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) ? str2.substring(indexOf + 5, str2.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}))) : str2;
        return str + StringDecoder.decode(new byte[]{}, new byte[]{}) + substring;
    }

    // Keeps only the three most recently modified entries of the log root, then returns the directory for the given day.
    private String createLogDir(String str) {
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File file = new File(format);
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] listFiles = file.listFiles();
        // listFiles returns null when the root is not a readable directory; writeAsync then skips
        // the write.
        if (listFiles == null) {
            return null;
        }
        // Sorts oldest first by modification time, so with 5 entries indices 0 and 1 are deleted
        // and the 3 newest stay; today's directory is created after pruning, so up to 4 can exist
        // afterwards.
        Arrays.sort(listFiles, new Comparator<File>() {
            @Override // java.util.Comparator
            public int compare(File file2, File file3) {
                long lastModified = file2.lastModified() - file3.lastModified();
                if (lastModified > 0) {
                    return 1;
                }
                return lastModified == 0 ? 0 : -1;
            }
        });
        int length = listFiles.length;
        if (length > 3) {
            for (int i = 0; i < length - 3; i++) {
                FileUtils4.deleteFile(listFiles[i].getAbsolutePath());
            }
        }
        File file2 = new File(format + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        // Returns the day's path whether it already existed, was created, or mkdirs failed.
        return (file2.exists() || !file2.mkdirs()) ? file2.getAbsolutePath() : file2.getAbsolutePath();
    }

    static {
        HashSet hashSet = new HashSet();
        ignoredTags = hashSet;
        hashSet.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        hashSet.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        hashSet.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static class Holder {
        private static final LogWriter2 INSTANCE = new LogWriter2();

        private Holder() {
        }

        public static LogWriter2 getInstance() {
            return INSTANCE;
        }
    }

    public void writeLog(String url, String text) {
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), url, text);
    }

    public void appendLog(String url, String text) {
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), url, text);
    }

    // Writes the content to a file in today's log directory on a background thread.
    private void writeAsync(final String str, final String str2, final String str3) {
        // Each call creates a new cached thread pool for its single task.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                String appendMessage = LogWriter2.this.appendMessage(str, str2);
                // The day directory follows ClockSync's server time, while the time in the file
                // name comes from the device clock.
                String date = DateUtils2.format(new Date(ClockSync.getInstance().getServerTime()), DateStyle.YYYY_MM_DD);
                String createLogDir = LogWriter2.this.createLogDir(date);
                if (createLogDir != null) {
                    String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), appendMessage, DateUtils2.format(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                    FileUtils4.writeText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), createLogDir, LogWriter2.this.sanitize(format)), str3, false);
                }
            }
        });
    }

    public void logLargeResponse(String url, String requestBody, JSONObject response) {
        // A URL without both markers yields a null tag; HashSet.contains accepts null, so the
        // lookup does not throw.
        if (ignoredTags.contains(extractTag(url))) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric field, which stays below SIZE_THRESHOLD.
        int optInt = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (optInt >= SIZE_THRESHOLD && FeatureFlags.isDebug()) {
            appendLog(url, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, Integer.valueOf(optInt)));
        }
    }

    public void logJsonObject(String url, String requestBody, JSONObject response) {
        if (ignoredTags.contains(extractTag(url))) {
            return;
        }
        if (FeatureFlags.isDebug()) {
            writeLog(url, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, response.toString()));
        }
    }
}
