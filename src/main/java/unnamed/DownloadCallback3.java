package unnamed;

/**
 * The messenger a download task's status listener hands its snapshots to (DownloadTask2.StatusListener);
 * FileDownloader keeps its own one package-private.
 */
public interface DownloadCallback3 {
}
