/*
 * Receives the progress and outcome of an update check; the found and ignored outcomes carry the
 * UpdateInfo involved.
 */
package unnamed;

public interface DownloadCallback {
    void onCheckError(Throwable th);

    void onCheckStart();

    void onUpdateIgnored(UpdateInfo updateInfo);

    void onUserCancel();

    void onNoUpdate();

    void onUpdateFound(UpdateInfo updateInfo);
}
