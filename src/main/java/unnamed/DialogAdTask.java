/*
 * Base for a dialog that offers an app update. Subclasses build the Dialog, and the final methods
 * report the user's choice to the host's listener, record an ignored version, or pass the APK to
 * the host's downloader. Call setHost, setRequest and setApkFile first, because the action methods
 * read those fields without null checks.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class DialogAdTask {

    public UpdateInfo request;

    public AdSlot2 host;

    public File apkFile;
    public abstract Dialog createDialog(Activity activity);

    public final void setRequest(UpdateInfo request) {
        this.request = request;
    }

    public final void ignoreUpdate() {
        if (host.getListener() != null) {
            host.getListener().onUpdateIgnored(request);
        }
        // The ignored version is recorded even when no listener is set.
        UpdatePreferences.addIgnoredVersion(request.getVersionCode());
    }

    public final void cancelInstall() {
        if (host.getListener() != null) {
            host.getListener().onInstallCancelled();
        }
    }

    public final void setApkFile(File apkFile) {
        this.apkFile = apkFile;
    }

    public final void install() {
        host.getDownloader().install(
            AppContextHolder.getInstance().getContext(), apkFile.getAbsolutePath(), request);
    }

    public final void setHost(AdSlot2 host) {
        this.host = host;
    }
}
