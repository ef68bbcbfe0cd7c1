/*
 * Keeps a single process-wide AdListener in a static field. setListener replaces any earlier
 * listener, clearListener drops it, and hasListener checks whether one is currently set.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;

public class ListenerHolder {

    private static AdListener listener;

    public static boolean hasListener() {
        return getListener() != null;
    }


    public static void setListener(AdListener listener) {
        ListenerHolder.listener = listener;
    }

    public static AdListener getListener() {
        return listener;
    }

    public static void clearListener() {
        listener = null;
    }

    /**
     * Each lifecycle callback receives the FileDownloader BaseDownloadTask, while onReward
     * receives a progress value, a reward flag and a TaskProgressListener instead.
     */
    public interface AdListener {
        void onAdLoaded(BaseDownloadTask baseDownloadTask);

        void onAdShown(BaseDownloadTask baseDownloadTask);

        void onAdClicked(BaseDownloadTask baseDownloadTask);

        void onAdClosed(BaseDownloadTask baseDownloadTask);

        void onReward(int progress, boolean hasReward, TaskProgressListener progressListener);
    }
}
