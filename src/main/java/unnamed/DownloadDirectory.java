package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Files the app keeps in the public download directory.
 */
public class DownloadDirectory {

    public static class UHD {
        /** The file that LogHelper appends its local log lines to. */
        public static final String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + File.separator + "jieya_log.txt";
    }
}
