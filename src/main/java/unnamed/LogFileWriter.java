/*
 * Appends timestamped log lines to one file in the Downloads area, on a single background thread.
 * log() checks the feature flag and hands the entry to writeLog(). On Android 10 and later the
 * file is reached through a MediaStore URI and rewritten in full each time. On older versions it
 * is appended to directly by path.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter {
    /**
     * Built once when the class loads, with the current millisecond time in the middle, so each
     * process start writes to a new file.
     */
    private static final String LOG_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOG_DIR_PATH = Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants.appDirectoryName + File.separator +StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int BUFFER_SIZE = 1024 * 512;
    /**
     * 512 MiB, which is 536,870,912 bytes. Past this size, old content is not carried over on the
     * MediaStore path, and the file is deleted on the direct-file path.
     */
    public static final long MAX_FILE_SIZE = 1024L * 1024 * 512;

    private static String formatTime() {
        long currentTime = System.currentTimeMillis();
        // Values with fewer than 13 decimal digits are treated as seconds and scaled to
        // milliseconds. For example, 999,999,999,999 (12 digits) becomes 999,999,999,999,000,
        // while a 13-digit value is left unchanged.
        currentTime = String.valueOf(currentTime).length() < 13 ? currentTime * 1000L : currentTime;
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(currentTime));
    }

    private static void writeLog(final String level, final String tag, final String logContent) {
        // Created lazily on the first write. A single-thread executor runs the queued writes one
        // after another, in submission order.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Looks up or inserts the log entry in the Downloads collection. A null URI drops
                // this entry without writing anything.
                Uri outputUri = MediaStoreHelper.getOrInsertDownload(LOG_FILE_NAME, LOG_FILE_NAME, LOG_DIR_PATH, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (outputUri != null) {
                    ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                    InputStreamReader reader = null;
                    OutputStreamWriter writer = null;
                    try {
                        InputStream inputStream = resolver.openInputStream(outputUri);
                        // Existing content is copied back only when available() reports under
                        // MAX_FILE_SIZE. Otherwise reader stays null and the file ends up holding
                        // only the new line.
                        if (inputStream != null && inputStream.available() < MAX_FILE_SIZE) {
                            reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // If the output stream cannot be opened, writer stays null and the entry
                        // is dropped silently.
                        writer = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(outputUri)), StandardCharsets.UTF_8);
                    } catch (Exception ignored) {
                    }

                    if (writer != null) {

                        {
                            final String content = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTime(), level, tag, logContent);
                            try {
                                char[] buffer = new char[BUFFER_SIZE];
                                // Copies the previous content first, in chunks of up to 524,288
                                // chars, so the rewrite keeps earlier entries before the new one.
                                if (reader != null) {
                                    int len;
                                    while ((len = reader.read(buffer)) != -1) {
                                        writer.write(buffer, 0, len);
                                    }
                                }
                                writer.write(content);
                            } catch (IOException ignored) {
                            } finally {
                                try {
                                    // Closing the writer flushes the BufferedOutputStream. Without
                                    // it the new content may never reach the URI.
                                    writer.close();
                                } catch (IOException ignored) {
                                }
                                if (reader != null) {
                                    try {
                                        reader.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                            }
                        }
                    }

                }
            } else {
                // Before Android 10 the file is addressed by a plain path: external storage, then
                // Downloads, then the app directory, then LOG_FILE_NAME.
                final File logFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants.appDirectoryName + File.separator + LOG_FILE_NAME);
                // Once the file has grown past 512 MiB it is deleted, and this entry starts a
                // fresh file. fileSize() returns -1 for non-files, so the check only fires for a
                // real file.
                if (logFile.exists() && fileSize(logFile) > MAX_FILE_SIZE) {
                    FileUtils.delete(logFile);
                }
                // The true flag appends to the file instead of overwriting it.
                FileIOUtils.writeFileFromString(logFile,
                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTime(), level, tag, logContent), true);
            }
        });
    }

    /**
     * Does nothing unless FeatureFlags.isLogEnabled() returns true. The level passed on is a fixed
     * decoded string.
     */
    public static void log(final String tag, final String logContent) {
        if (FeatureFlags.isLogEnabled()) {
            final String level = StringDecoder.decode(new byte[]{}, new byte[]{});
            writeLog(level, tag, logContent);
        }
    }

    private static long fileSize(File file) {
        // Returns -1 when the path is missing or not a regular file.
        if (!FileUtils.isFile(file)) return -1;
        return file.length();
    }

    private static ExecutorService executor;
}
