/*
 * Adapts FileDownloader's protected callbacks to public on-prefixed methods. Subclasses must
 * implement six of them, while onRetry, onWarn, onConnected and onBlockComplete do nothing by
 * default. Several callbacks go to a method with a different name: pending to onPaused, paused to
 * onPending, started to onBlockComplete, blockComplete to onWarn and warn to onWaiting.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public abstract class TaskProgressListener extends FileDownloadListener {
    public abstract void onWaiting(BaseDownloadTask task);
    public abstract void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes);
    public abstract void onPaused(BaseDownloadTask task, int soFarBytes, int totalBytes);
    public void onRetry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) { }
    public abstract void onCompleted(BaseDownloadTask task);
    public abstract void onError(BaseDownloadTask task, Throwable e);
    public void onWarn(BaseDownloadTask task) throws Throwable { }
    public abstract void onPending(BaseDownloadTask task, int soFarBytes, int totalBytes);
    public void onConnected(BaseDownloadTask task, final String etag, boolean isContinue, int soFarBytes, int totalBytes) { }

    public TaskProgressListener() {
    }

    // FileDownloader's callbacks, handed to this copy's names (members of the same form in the same order)
    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // The pending callback is delivered to onPaused.
        onPaused(task, soFarBytes, totalBytes);
    }

    @Override
    protected void started(BaseDownloadTask task) {
        // Does nothing unless onBlockComplete is overridden.
        onBlockComplete(task);
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        onConnected(task, etag, isContinue, soFarBytes, totalBytes);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onProgress(task, soFarBytes, totalBytes);
    }

    @Override
    protected void blockComplete(BaseDownloadTask task) throws Throwable {
        // Anything thrown by onWarn propagates to the downloader.
        onWarn(task);
    }

    @Override
    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        onRetry(task, ex, retryingTimes, soFarBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        onCompleted(task);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // The paused callback is delivered to onPending.
        onPending(task, soFarBytes, totalBytes);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        onError(task, e);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        // The warn callback is delivered to onWaiting.
        onWaiting(task);
    }

    public TaskProgressListener(int doNotHandlePriority) {
        // The priority argument is ignored; the constructor only logs.
        FileDownloadLog.warn(this, "not handle priority any more");
    }

    public boolean isPriority() {
        // Always false, whichever constructor was used.
        return false;
    }

    public void onBlockComplete(BaseDownloadTask task) {
        // Nothing happens.
    }
}
