/*
 * Receives download events: start, byte progress against a total, the finished file, and errors.
 */
package unnamed;

import java.io.File;

public interface DownloadCallback2 {
    void onStart();

    void onProgress(long downloaded, long total);

    void onFileReady(File file);

    void onError(Throwable t);
}
