/*
 * Groups several FileDownloader tasks into one queue that runs either serially or in parallel
 * under a single progress listener. The set*Tasks methods choose the tasks and the mode, the
 * option setters record values, and enqueue() copies every recorded option onto each task before
 * queuing it and starting the whole queue. start() first resets each task with reuse() and then
 * calls enqueue(). Options left unset stay null and are not applied, so each task keeps its own
 * value for them.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

public class DownloadQueueSet {

    /**
     * Listener given to every task and also passed to FileDownloader's start as the queue's owner.
     */
    private TaskProgressListener target;
    /**
     * True for serial mode and false for parallel; the last set*Tasks call decides it.
     */
    private boolean serial;
    private BaseDownloadTask[] tasks;

    /**
     * Boxed so that null can mean "not set"; enqueue() applies a value only when it is non-null.
     */
    private Boolean wifiRequired;
    private Integer minInterval;
    private Boolean syncCallback;
    private Integer priority;
    private Boolean forceReDownload;
    private Integer speed;
    private Object tag;
    private String path;
    private List<BaseDownloadTask.FinishListener> listeners;

    public DownloadQueueSet(TaskProgressListener target) {
        // A null target is rejected because enqueue() attaches it to every task and starts the
        // queue with it.
        if (target == null) {
            throw new IllegalArgumentException("create FileDownloadQueueSet must with valid target!");
        }
        this.target = target;
    }

    public DownloadQueueSet setSerialTasks(BaseDownloadTask... tasks) {
        this.serial = true;
        // Keeps the caller's array itself, so later changes to that array are seen by enqueue().
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueSet setSerialTaskList(List<BaseDownloadTask> taskList) {
        this.serial = true;
        // Copies the list into a new array of matching size, so later changes to the list do not
        // reach this set.
        this.tasks = new BaseDownloadTask[taskList.size()];
        taskList.toArray(this.tasks);
        return this;
    }

    public DownloadQueueSet setParallelTasks(BaseDownloadTask... list) {
        this.serial = false;
        this.tasks = list;
        return this;
    }

    public DownloadQueueSet setParallelTaskList(List<BaseDownloadTask> taskList) {
        this.serial = false;
        this.tasks = new BaseDownloadTask[taskList.size()];
        taskList.toArray(this.tasks);
        return this;
    }

    public void start() {
        // Calling this before any set*Tasks method leaves tasks null, and reading its length
        // throws NullPointerException.
        BaseDownloadTask[] list = this.tasks;
        int length = list.length;
        int i = 0;
        while (i < length) {
            BaseDownloadTask task = list[i];
            task.reuse();
            i++;
        }
        enqueue();
    }

    public DownloadQueueSet setWifiRequired(boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
        return this;
    }

    public DownloadQueueSet setSyncCallback(boolean isSyncCallback) {
        syncCallback = isSyncCallback;
        return this;
    }

    public DownloadQueueSet setForceReDownload(boolean isForceReDownload) {
        this.forceReDownload = isForceReDownload;
        return this;
    }

    public DownloadQueueSet setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadQueueSet setHighestPriority() {
        // The stored 0 here, like the -1 from resetPriority(), ends up in setCallbackProgressTimes
        // during enqueue().
        setPriority(0);
        return this;
    }

    public DownloadQueueSet resetPriority() {
        setPriority(-1);
        return this;
    }

    public DownloadQueueSet setSpeed(int speedKB) {
        this.speed = speedKB;
        return this;
    }

    public DownloadQueueSet setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DownloadQueueSet setMinInterval(int minInterval) {
        this.minInterval = minInterval;
        return this;
    }

    public DownloadQueueSet setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadQueueSet addListener(BaseDownloadTask.FinishListener listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        this.listeners.add(listener);
        return this;
    }

    public void enqueue() {
        // Each task gets the same options and finish listeners before it is queued, and the queue
        // is started only after every task is enqueued.
        BaseDownloadTask[] list = this.tasks;
        int length = list.length;
        int i = 0;
        while (i < length) {
            BaseDownloadTask task = list[i];
            task.setListener(target);

            if (minInterval != null) {
                task.setCallbackProgressMinInterval(minInterval);
            }
            if (forceReDownload != null) {
                task.setForceReDownload(forceReDownload);
            }
            if (syncCallback != null) {
                task.setSyncCallback(syncCallback);
            }
            if (priority != null) {
                // The stored priority is passed to setCallbackProgressTimes.
                task.setCallbackProgressTimes(priority);
            }
            if (speed != null) {
                // The stored speed value is passed to setAutoRetryTimes.
                task.setAutoRetryTimes(speed);
            }
            if (tag != null) {
                task.setTag(tag);
            }
            if (listeners != null) {
                for (BaseDownloadTask.FinishListener listener : listeners) {
                    task.addFinishListener(listener);
                }
            }
            if (path != null) {
                // Every task receives the same path, with the flag set to true.
                task.setPath(path, true);
            }
            if (wifiRequired != null) {
                task.setWifiRequired(wifiRequired);
            }

            task.asInQueueTask().enqueue();
            i++;
        }
        // The serial flag picks sequential or parallel running for every task bound to target.
        FileDownloader.getImpl().start(target, serial);
    }
}
