/*
 * Adapts a download service's IPC interface onto a DownloadTaskManager. Every task query and
 * command (start, pause, remove, status, byte counts, idle check, clear) is passed straight to the
 * manager. Foreground-notification calls go to the owning FileDownloadService through a weak
 * reference. The lifecycle hooks report to the shared multi-process downloader: this binder is
 * announced on each start command, and a disconnect is reported on destroy. Callback registration
 * is accepted but has no effect, and onBind returns null.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class DownloadServiceBinder extends DownloadIpcService.Stub implements AdServiceCallbacks {
    /**
     * Held weakly so the binder does not keep the service alive; it may be null or cleared, and
     * both foreground methods check for that before use.
     */
    private final WeakReference<FileDownloadService> serviceRef;
    private final DownloadTaskManager taskManager;

    /**
     * Callback pair for learning when a binder becomes usable and when it goes away.
     */
    public interface ServiceConnectionListener {
        void onBinderReady(DownloadServiceBinder binder);

        void onDisconnected();
    }

    public DownloadServiceBinder(WeakReference<FileDownloadService> weakReference, DownloadTaskManager taskManager) {
        this.serviceRef = weakReference;
        this.taskManager = taskManager;
    }

    @Override
    public void clearAllTasks() {
        this.taskManager.clearAllTasks();
    }

    @Override
    public long getSoFarBytes(int i) {
        return this.taskManager.getSoFarBytes(i);
    }

    @Override
    public byte getStatus(int i) {
        return this.taskManager.getStatus(i);
    }

    @Override
    public long getTotalBytes(int i) {
        return this.taskManager.getTotalBytes(i);
    }

    @Override
    public boolean hasTask(String str, String str2) {
        return this.taskManager.hasTask(str, str2);
    }

    @Override
    public boolean isIdle() {
        return this.taskManager.isIdle();
    }

    @Override
    public boolean isTaskRunning(int i) {
        return this.taskManager.isTaskRunning(i);
    }

    @Override
    public void onDestroy() {
        FileDownloader2.getMultiProcessDownloader().onDisconnected();
    }

    @Override
    public void onStartCommand(Intent intent, int i, int i2) {
        // Runs on every start command, so the downloader can be handed the same binder more than
        // once.
        FileDownloader2.getMultiProcessDownloader().onBinderReady(this);
    }

    @Override
    public boolean pause(int i) {
        return this.taskManager.pause(i);
    }

    @Override
    public void pauseAllTasks() {
        this.taskManager.pauseAllTasks();
    }

    @Override
    public boolean removeTask(int i) {
        return this.taskManager.removeTask(i);
    }

    @Override
    public void startForeground(int i, Notification notification) {
        // If no service is referenced or it has been collected, the request is silently dropped.
        WeakReference<FileDownloadService> weakReference = this.serviceRef;
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        this.serviceRef.get().startForeground(i, notification);
    }

    @Override
    public void startTask(String str, String str2, boolean z, int i, int i2, int i3, boolean z2, FileDownloadHeader fileDownloadHeader, boolean z3) {
        // Arguments pass through in the same order; their meaning is defined by
        // DownloadTaskManager.startTask.
        this.taskManager.startTask(str, str2, z, i, i2, i3, z2, fileDownloadHeader, z3);
    }

    @Override
    public void stopForeground(boolean z) {
        WeakReference<FileDownloadService> weakReference = this.serviceRef;
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        this.serviceRef.get().stopForeground(z);
    }

    /**
     * No-op: callbacks are neither stored nor invoked by this binder.
     */
    @Override
    public void registerCallback(FileDownloadCallback fileDownloadCallback) {
    }

    @Override
    public void unregisterCallback(FileDownloadCallback fileDownloadCallback) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null here means onBind hands out no separate binder object.
        return null;
    }
}
