package unnamed;

import android.app.Activity;

public abstract class AdActionBase {
    public AdSlot2 adSlot;
    public UpdateInfo adUnit;

    public final AdActionBase configure(AdSlot2 adSlot, UpdateInfo adUnit) {
        this.adUnit = adUnit;
        this.adSlot = adSlot;
        return this;
    }

    public final void startDownload() {
        TaskDispatcher.getInstance().executeWithRequest(this.adUnit, this.adSlot);
    }

    public abstract DownloadCallback2 buildResult(UpdateInfo adUnit, Activity activity);
}
