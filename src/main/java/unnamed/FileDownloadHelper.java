/*
 * Static pre-download checks, each dispatching a snapshot message through the MessageDispatcher2
 * singleton and returning true when it did, so the caller can stop. The class also holds a
 * process-wide Context and declares callback interfaces for opening streams, reporting errors,
 * processing files, supplying the database and checking conflicts.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.IThreadPoolMonitor;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

public class FileDownloadHelper {

    /**
     * Static, so it lives for the whole process; getAppContext returns null until setAppContext
     * has been called.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public interface StreamOpener {

        ResponseBody2 open(String url) throws IOException;
    }

    public interface ErrorReporter {

        int report(int status, String url, String path, long sofar);
    }

    public interface FileProcessor {

        boolean isReady();

        FileHandle process(File file) throws IOException;
    }

    public interface ResultSupplier {
        DownloadDatabase supply();
    }

    public interface ConflictChecker {
        int checkConflict(int downloadId, String url, String path, boolean forceRedownload);

        int checkPathConflict(final String path, final String url, boolean pathAsDirectory);
    }


    /**
     * When the monitor reports the model as downloading, this dispatches a warning carrying the
     * model's current so-far and total byte counts.
     */
    public static boolean dispatchModelCheck(final int downloadId,
                                             final FileDownloadModel model,
                                             final IThreadPoolMonitor checker,
                                             final boolean isReuse) {

        if (checker.isDownloading(model)) {
            MessageDispatcher2.getInstance().dispatch(
                    MessageSnapshotTaker.catchWarn(downloadId, model.getSoFar(),
                            model.getTotal(), isReuse));
            return true;
        }

        return false;
    }

    /**
     * A null path or url returns false without asking the monitor.
     */
    public static boolean dispatchPathConflict(final int currentDownloadId,
                                               final long total,
                                               final String url,
                                               final String path, IThreadPoolMonitor checker) {
        if (path == null || url == null) {
            return false;
        }

        // The url is passed as the temp path to look up; a non-zero id means another running task
        // uses it.
        final int existsStatus =
                checker.findRunningTaskIdBySameTempPath(url, currentDownloadId);

        if (existsStatus != 0) {
            MessageDispatcher2.getInstance().dispatch(
                    MessageSnapshotTaker.catchException(currentDownloadId, total,
                            new PathConflictException(existsStatus, url, path)));
            return true;
        }

        return false;
    }

    /**
     * @return {@code true} if an event was dispatched, {@code false} do nothing
     */
    public static boolean dispatchExistingFile(int downloadId, String url, boolean forceRedownload, boolean isReuse) {
        // Forcing a re-download always skips the reuse check.
        if (forceRedownload) {
            return false;
        }

        if (url != null) {
            // The url argument is used directly as a local file path; an existing file is
            // dispatched as reusable.
            final File file = new File(url);
            if (file.exists()) {
                MessageDispatcher2.getInstance().dispatch(
                        MessageSnapshotTaker.catchCanReusedOldFile(downloadId, file, isReuse));
                return true;
            }
        }

        return false;
    }

    public static Context getAppContext(){
        return appContext;
    }
}
