package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class DialogAdTask {

    public UpdateInfo request;

    public AdSlot2 host;

    public File cacheDir;
    public abstract Dialog createDialog(Activity activity);

    public final void setRequest(UpdateInfo request) {
        this.request = request;
    }

    public final void ignoreUpdate() {
        if (host.getListener() != null) {
            host.getListener().onUpdateIgnored(request);
        }
        UpdatePreferences.addIgnoredVersion(request.getVersionCode());
    }

    public final void cancelInstall() {
        if (host.getListener() != null) {
            host.getListener().onInstallCancelled();
        }
    }

    public final void setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public final void install() {
        host.getDownloader().download(
            AppContextHolder.getInstance().getContext(), cacheDir.getAbsolutePath(), request);
    }

    public final void setHost(AdSlot2 host) {
        this.host = host;
    }
}
