/*
 * Installs a crash-report handler through CrashReportHelper and, while FeatureFlags.isLogEnabled
 * is true, writes each crash's three text parts to a new timestamped file. reportCrash registers
 * the callback. On API 29 and above the callback writes through MediaStore into a Downloads
 * subfolder. Below that it writes a file on external storage, where writeLog adds a header and the
 * date before the message.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

/**
 * Sets up crash reporting and optionally writes crash logs to files.
 */
public class CrashLogger {

    /**
     * Holder idiom: INSTANCE is created when SingletonHolder is first initialized, which the JVM
     * does once under its class-initialization lock, so getInstance needs no synchronization.
     */
    public static class SingletonHolder {
        private static final CrashLogger INSTANCE = new CrashLogger();

        private SingletonHolder() {
        }

        public static CrashLogger getInstance() {
            return INSTANCE;
        }
    }

    public static CrashLogger getInstance() {
        return SingletonHolder.getInstance();
    }

    private static final int MAX_FILE_SIZE = 512 * 1024;

    /**
     * Writes a header, the current date, a separator and msg, then only flushes, so the caller
     * still owns and closes out; a null msg writes nothing.
     */
    private void writeLog(OutputStream out, String msg) throws IOException {
        if (msg == null) return;

        // The separator comes from a system property, with "\n" used when it is unset.
        String seperator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (seperator == null) seperator = "\n";

        OutputStreamWriter writer = new OutputStreamWriter(out, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(seperator);
        writer.write(msg);
        writer.flush();
    }

    /**
     * Static bridges used by the anonymous callback in reportCrash; each forwards to the matching
     * private writer.
     */
    public static void logToExternal(CrashLogger self, String msg) {
        self.writeToExternalFile(msg);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToMediaStore(String msg) {
        // Relative path under Downloads: the app directory, then a fixed subfolder; the
        // millisecond timestamp in fileName gives each call its own file.
        final String folder = Environment.DIRECTORY_DOWNLOADS +
                                  File.separator + AppConstants.appDirectoryName +
                                  File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        final String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            Uri logUri = MediaStoreHelper.getOrInsertDownload(fileName, fileName, folder, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A null Uri from MediaStoreHelper means nothing is written.
            if (logUri != null) {
                OutputStreamWriter writer = null;
                try {
                    ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                    // Closing the UTF-8 writer in finally also closes the buffer and the resolver
                    // stream; if opening fails, writer stays null and no close is tried.
                    BufferedOutputStream bos = new BufferedOutputStream(resolver.openOutputStream(logUri));
                    writer = new OutputStreamWriter(bos, StandardCharsets.UTF_8);
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(msg);
                    writer.flush();
                } catch (IOException ioe) {
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException ioe) {
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public static void logToMediaStore(CrashLogger self, String msg) {
        self.writeToMediaStore(msg);
    }

    private void writeToExternalFile(String msg) {
        try {
            // External storage root, app directory, subfolder, then a name holding the current
            // millisecond time, so each call normally makes a new file.
            String path = Environment.getExternalStorageDirectory() + File.separator + AppConstants.appDirectoryName + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(path);
            // createOrExistsFile makes any missing parent directories and the file itself.
            FileUtils.createOrExistsFile(file);
            FileOutputStream fos = new FileOutputStream(file, true);
            // Every match of the decoded pattern becomes a newline before writing.
            String processedMsg = msg.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            writeLog(fos, processedMsg);
            fos.flush();
            fos.close();
        } catch (Exception e) {
        }
    }

    /**
     * Hands the app id, component id, device model, error detail, device token and log flag to
     * CrashReportHelper, with a callback that logs the crash text.
     */
    public void reportCrash(final String appId, final String errorDetail, final String deviceToken) {
        CrashReportHelper.initCrashReport(
            AppHelper.getApplication(),
            appId,
            DeviceInfo3.getComponentId(AppHelper.getApplication()),
            Build.MODEL,
            errorDetail,
            deviceToken,
            FeatureFlags.isLogEnabled(),
            new CrashReportHelper.CrashHandleCallback() {
                @Override
                public Map<String, String> onCrashHandleStart2(int i, String s, String s2, String s3) {
                    // The flag is read again at crash time, so a change made after reportCrash
                    // still decides whether a file is written.
                    if (FeatureFlags.isLogEnabled()) {
                        String logMsg = s + "\n" + s2 + "\n" + s3 + "\n";
                        // SDK 29 is Android Q, matching the @RequiresApi on writeToMediaStore.
                        if (Build.VERSION.SDK_INT >= 29) {
                            logToMediaStore(CrashLogger.this, logMsg);
                        } else {
                            logToExternal(CrashLogger.this, logMsg);
                        }
                    }
                    return null;
                }
            });
    }

}
