/*
 * Stores an ad slot and update info through configure and hands both to the shared TaskDispatcher;
 * subclasses supply the download progress listener.
 */
package unnamed;

import android.app.Activity;

public abstract class AdActionBase {
    public AdSlot2 adSlot;
    public UpdateInfo updateInfo;

    public final AdActionBase configure(AdSlot2 adSlot, UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
        this.adSlot = adSlot;
        return this;
    }

    /**
     * Call configure first; until then both fields are null and are passed to the dispatcher as
     * such.
     */
    public final void startDownload() {
        TaskDispatcher.getInstance().executeWithRequest(this.updateInfo, this.adSlot);
    }

    public abstract DownloadCallback2 createProgressListener(UpdateInfo updateInfo, Activity activity);
}
