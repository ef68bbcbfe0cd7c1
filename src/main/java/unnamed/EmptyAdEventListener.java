/*
 * Update-daemon listener whose six overridden callbacks (check error, file ready, ignored update,
 * user cancel, no update, error) each just call restartDelayed(), so the result of a check never
 * changes what happens next.
 */
package unnamed;

import java.io.File;

public class EmptyAdEventListener extends UpdateDaemon {
    @Override
    public void onCheckError(Throwable e) {
        restartDelayed();
    }

    @Override
    public void onFileReady(File file) {
        restartDelayed();
    }

    @Override
    public void onUpdateIgnored(UpdateInfo updateInfo) {
        restartDelayed();
    }

    @Override
    public void onUserCancel() {
        restartDelayed();
    }

    @Override
    public void onNoUpdate() {
        restartDelayed();
    }

    @Override
    public void onError(Throwable e) {
        restartDelayed();
    }
}
