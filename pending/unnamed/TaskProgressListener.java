package unnamed;

public abstract class TaskProgressListener {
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

    public TaskProgressListener(int doNotHandlePriority) {
        FileDownloadLog.warn(this, "not handle priority any more");
    }

    public boolean isPriority() {
        return false;
    }

    public void onBlockComplete(BaseDownloadTask task) {
        // Nothing happens.
    }
}
