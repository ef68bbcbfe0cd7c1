/*
 * Mirrors download callbacks into a TaskStore: progress events write byte counts and status events
 * write the task's current status. Pending, error and completion events also remove the task's
 * cache from the store and release it unless handleCachedTask claims it. A pause, or
 * handleTaskById, instead puts the cache returned by findCache back into the store. Subclasses
 * supply findCache and may override shouldIgnore to keep chosen tasks out of every store update.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;

/**
 一个继承 {@link TaskProgressListener} 的监听器，将下载任务的状态与进度同步到 {@link TaskStore}。
 */
public abstract class DownloadListenerAdapter extends TaskProgressListener {
    private final TaskStore helper;

    /**
     * A null store is rejected here, so helper is never null afterwards.
     */
    public DownloadListenerAdapter(TaskStore helper) {
        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.helper = helper;
    }


    @Override
    public void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        updateProgress(task, soFarBytes, totalBytes);
    }

    @Override
    public void onError(BaseDownloadTask task, Throwable e) {
        handleStatusChange(task);
    }

    /**
     * The cache is put back into the store before the paused status is written.
     */
    @Override
    public void onPaused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        handleCompleted(task);
        updateStatus(task);
    }

    public void handleStatusChange(BaseDownloadTask task) {
        if (shouldIgnore(task)) {
            return;
        }

        helper.updateTaskStatus(task.getId(), task.getStatus());
        TaskCache cache = helper.removeTask(task.getId());

        // A true result from handleCachedTask skips the release of the removed cache; with the
        // default false it is released whenever the store returned one.
        if (!handleCachedTask(task, cache)) {
            if (cache != null) {
                cache.release();
            }
        }
    }

    public boolean shouldIgnore(BaseDownloadTask task) {
        return false;
    }

    public boolean handleCachedTask(BaseDownloadTask task, TaskCache cache) {
        return false;
    }

    @Override
    public void onWarn(BaseDownloadTask task) {
    }

    @Override
    public void onRetry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        super.onRetry(task, ex, retryingTimes, soFarBytes);
        updateStatus(task);
    }

    @Override
    public void onCompleted(BaseDownloadTask task) {
        handleStatusChange(task);
    }

    public void handleTaskById(int taskId) {
        // Id 0 is treated as no task; other ids are looked up among running downloads, and an id
        // with no running task does nothing.
        if (taskId == 0) {
            return;
        }
        BaseDownloadTask.IRunningTask taskInfo = FileDownloadList.getImpl().get(taskId);
        if (taskInfo != null) {
            handleCompleted(taskInfo.getOrigin());
        }
    }

    @Override
    public void onPending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        handleStatusChange(task);
    }

    @Override
    public void onWaiting(BaseDownloadTask task) {
    }

    public TaskStore getHelper() {
        return helper;
    }

    //更新下载任务的状态
    public void updateStatus(BaseDownloadTask task) {
        if (shouldIgnore(task)) {
            return;
        }

        helper.updateTaskStatus(task.getId(), task.getStatus());
    }

    public void handleCompleted(BaseDownloadTask task) {
        if (shouldIgnore(task)) {
            return;
        }

        TaskCache cache = findCache(task);
        if (cache != null) {
            helper.putTask(cache);
        }
    }

    @Override
    public void onBlockComplete(BaseDownloadTask task) {
        super.onBlockComplete(task);
        updateStatus(task);
    }

    public void updateProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        if (shouldIgnore(task)) {
            return;
        }

        // The soFarBytes and totalBytes arguments are not used; the counts come from the task's
        // small-file getters, which are int-sized.
        helper.updateTaskProgress(task.getId(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }

    public abstract TaskCache findCache(BaseDownloadTask task);
}
