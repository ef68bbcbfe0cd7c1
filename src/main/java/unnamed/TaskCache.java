/*
 * Keeps one download task's id, texts, status and byte counts, and mirrors them into an ongoing
 * notification keyed by the task id. updateProgress stores the counts and redraws, setDirty
 * redraws on demand, and release cancels the notification. Status is only stored and read back
 * here.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The notification of one download task: shows its progress, or an indeterminate bar while its status changes,
 * and goes away when the task is released.
 */
public class TaskCache {
    /**
     * One low-importance channel shared by all tasks; on Android O and later it is registered
     * again on each redraw, named after the current task's title.
     */
    private static final String CHANNEL_ID = "file_download";
    /**
     * Also used as the notification id, so two tasks with the same id replace each other's
     * notification.
     */
    private final int id;
    private final String title;
    private final String desc;
    private int status;
    /**
     * Both stay 0 until updateProgress runs, and setProgress(0, 0, false) shows no bar at all.
     */
    private int sofar;
    private int total;

    public TaskCache(int id, String title, String desc) {
        this.id = id;
        this.title = title;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void updateProgress(int sofar, int total) {
        this.sofar = sofar;
        this.total = total;
        setDirty(true);
    }

    /** Shows the notification, with the progress when isShowProgress, else with an indeterminate bar. */
    public void setDirty(boolean isShowProgress) {
        Context context = com.liulishuo.filedownloader.util.FileDownloadHelper.getAppContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
        }
        // The last argument means indeterminate, hence the negation. For example, sofar 50 and
        // total 200 with isShowProgress true draw a bar a quarter full.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(desc)
                .setOngoing(true)
                .setProgress(total, sofar, !isShowProgress);
        // Posting again with the same id updates the existing notification in place.
        manager.notify(id, builder.build());
    }

    /**
     * Needed because setOngoing keeps the user from swiping the notification away.
     */
    public void release() {
        Context context = com.liulishuo.filedownloader.util.FileDownloadHelper.getAppContext();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }
}
