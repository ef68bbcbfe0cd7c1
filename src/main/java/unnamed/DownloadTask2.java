/*
 * Declares a download task built on FileDownloader's speed lookup: identity and URL, size and
 * status queries, and lifecycle calls such as prepare, pause, reset and free. Two nested
 * interfaces split the handlers that take message snapshots for each status from the starter that
 * launches the task with a progress listener.
 */
package unnamed;

import com.liulishuo.filedownloader.IDownloadSpeed;
import com.liulishuo.filedownloader.message.MessageSnapshot;

/**
 * Interface for the download task
 */
public interface DownloadTask2 extends IDownloadSpeed.Lookup {
    int getId();

    String getUrl();

    void prepare();

    Throwable getErrorCause();

    long getTotalBytes();

    long getSmallTotalBytes();

    byte getStatus();

    boolean isRunning();

    void free();

    boolean isPaused();

    void reset();

    boolean isAlive();

    boolean pause();

    public interface StatusListener {
        boolean handleCompleted(MessageSnapshot snapshot);

        boolean handleStarted(MessageSnapshot snapshot);

        boolean handleWarn(MessageSnapshot snapshot);

        boolean handlePending(MessageSnapshot snapshot);

        MessageSnapshot createErrorSnapshot(Throwable ex);

        DownloadCallback3 getMessageQueue();
    }

    public interface TaskStarter {
        boolean tryStart(TaskProgressListener progressListener);

        void start();
    }
}
