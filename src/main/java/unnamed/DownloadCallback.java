package unnamed;

public interface DownloadCallback {
    void onError2(Throwable th);

    void onComplete();

    void onTaskAdded(UpdateInfo updateInfo);

    void onStart2();

    void onPause();

    void onTaskRemoved(UpdateInfo updateInfo);
}
