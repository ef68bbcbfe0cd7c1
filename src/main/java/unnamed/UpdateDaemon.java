/*
 * Gives subclasses empty implementations of the DownloadCallback and DownloadCallback2 methods, so
 * they override only what they need, and adds a delayed restart hook. schedule must come before
 * restartDelayed, because without a target restartDelayed does nothing. detach turns a pending
 * task into a no-op, since RestartTask checks target again when it runs. Posting and cancelling
 * both go through the main Handler.
 */
package unnamed;

import java.io.File;

/**
 * Update callback with empty defaults. Once attached via {@link #schedule},
 * {@link #restartDelayed()} restarts the update of the target through
 * {@link AdSlot2#reschedule(long)} after {@link #delaySeconds} seconds.
 */
public abstract class UpdateDaemon implements DownloadCallback, DownloadCallback2 {

    public AdSlot2 target;
    public long delaySeconds;
    private RestartTask restartTask;

    public final void schedule(AdSlot2 slot, long delay) {
        target = slot;
        // Delays below 1 are raised to 1 second; for example, schedule(slot, 0) stores 1, and a
        // later post waits 1000 ms.
        delaySeconds = Math.max(1L, delay);
    }

    public final void detach() {
        target = null;
    }

    public final void restartDelayed() {
        if (target == null) {
            return;
        }
        if (restartTask == null) {
            restartTask = new RestartTask();
        }
        // Removing before posting keeps at most one restart pending, so repeated calls push the
        // restart back instead of stacking runs.
        UiUtils.getMainHandler().removeCallbacks(restartTask);
        UiUtils.getMainHandler().postDelayed(restartTask, delaySeconds * 1000L);
    }

    @Override
    public void onUserCancel() {
    }

    @Override
    public void onUpdateIgnored(UpdateInfo info) {
    }

    @Override
    public void onUpdateFound(UpdateInfo info) {
    }

    @Override
    public void onFileReady(File file) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCheckStart() {
    }

    @Override
    public void onNoUpdate() {
    }

    @Override
    public void onProgress(long current, long total) {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onCheckError(Throwable throwable) {
    }

    public class RestartTask implements Runnable {
        private RestartTask() {
        }

        @Override
        public void run() {
            if (target != null) {
                UpdateLog.logDebug("Restart update for daemon");
                // delaySeconds is read when the task runs, so a schedule call made between posting
                // and running changes the value passed here.
                target.reschedule(delaySeconds);
            }
        }
    }
}
