package unnamed;

import java.io.File;

public class EmptyAdEventListener extends UpdateDaemon {
    @Override
    public void onError2(Throwable e) {
        restartDelayed();
    }

    @Override
    public void onFileReady(File file) {
        restartDelayed();
    }

    @Override
    public void onTaskAdded(UpdateInfo updateInfo) {
        restartDelayed();
    }

    @Override
    public void onStart2() {
        restartDelayed();
    }

    @Override
    public void onPause() {
        restartDelayed();
    }

    @Override
    public void onError(Throwable e) {
        restartDelayed();
    }
}
