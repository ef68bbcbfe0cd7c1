/*
 * Declares getters only, no setters, for a download's id, URL, file name, byte count, flags,
 * status, error and progress.
 */
package unnamed;

public interface DownloadInfo {


    int getId();

    String getUrl();
    String getFileName();
    long getDownloadedBytes();

    byte getStatus();
    boolean isCancelled();
    boolean isPaused();
    boolean isFinished();

    long getTimestamp();
    int getErrorCode();

    int getPriority();
    Throwable getError();
    int getProgress();
}
