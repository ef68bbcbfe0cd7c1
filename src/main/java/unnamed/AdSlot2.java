package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The in-app update's builder: the check request and how it is sent (HttpClient2, HttpLoader by default), how
 * the answer becomes an UpdateInfo (Resolver), which update is taken (UpdateVersionFilter by default), and the
 * callbacks that follow the check and the download (TaskDispatcher: where the update is kept, how the file is
 * checked, the notifier that shows the download's progress). An attached UpdateDaemon checks again after its delay.
 */
public class AdSlot2 {

    /** Told when the downloaded update is ready, with the activity on top (DownloadNotificationHelper). */
    public interface DownloadListener {
        void onDownloadFinished(Activity activity);
    }

    /** Hears the user's choice on the install prompt (DialogAdTask): skip this version, or not now. */
    public interface InstallListener {
        void onRequest(UpdateInfo update);

        void onStop();
    }

    /** Installs the downloaded update (DialogAdTask's install button); AppHelper.installApk by default. */
    public interface Installer {
        void download(Context context, String path, UpdateInfo update);
    }

    private final HttpRequest checkRequest;
    private final Resolver resolver;
    private HttpClient2 httpClient = new HttpLoader();
    private ThrowingPredicate2 filter = new UpdateVersionFilter();
    private UpdateDaemon downloadCallback;
    private DownloadListener downloadListener;
    private AdActionBase downloadNotifier;
    private InstallListener listener;
    private Installer downloader = (context, path, update) -> AppHelper.installApk(path, context);
    private CacheStore cacheStore = new CacheFileStrategy("update");
    private FileTask fileChecker = new ApkUpdateVerifier();

    public AdSlot2(HttpRequest checkRequest, Resolver resolver) {
        this.checkRequest = checkRequest;
        this.resolver = resolver;
    }

    public AdSlot2 setHttpClient(HttpClient2 httpClient) {
        this.httpClient = httpClient;
        return this;
    }

    public AdSlot2 setFilter(ThrowingPredicate2 filter) {
        this.filter = filter;
        return this;
    }

    public AdSlot2 setDownloadCallback(UpdateDaemon downloadCallback) {
        this.downloadCallback = downloadCallback;
        return this;
    }

    public AdSlot2 setDownloadNotifier(AdActionBase downloadNotifier) {
        this.downloadNotifier = downloadNotifier;
        return this;
    }

    public AdSlot2 setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    public AdSlot2 setListener(InstallListener listener) {
        this.listener = listener;
        return this;
    }

    public InstallListener getListener() {
        return listener;
    }

    public Installer getDownloader() {
        return downloader;
    }

    public AdActionBase getDownloadNotifier() {
        return downloadNotifier;
    }

    public CacheStore getCacheStore() {
        return cacheStore;
    }

    public FileTask getFileChecker() {
        return fileChecker;
    }

    public UpdateDaemon getDownloadCallback() {
        return downloadCallback;
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    /**
     * Checks for an update with the daemon attached (it checks again after delaySeconds when the check fails or
     * finds nothing): on a worker thread, callbacks on the main thread: onComplete when the check starts,
     * onTaskRemoved with the update found, onPause when there is none, onError2 when the check fails.
     */
    public void reschedule(long delaySeconds) {
        final UpdateDaemon callback = downloadCallback;
        if (callback == null) {
            return;
        }
        callback.schedule(this, delaySeconds);
        TaskExecutor.getInstance().execute(() -> {
            UiUtils.getMainHandler().post(callback::onComplete);
            try {
                UpdateInfo update = resolver.resolve(httpClient.execute(checkRequest));
                if (update != null && filter.test(update)) {
                    UiUtils.getMainHandler().post(() -> callback.onTaskRemoved(update));
                } else {
                    UiUtils.getMainHandler().post(callback::onPause);
                }
            } catch (Throwable e) {
                UiUtils.getMainHandler().post(() -> callback.onError2(e));
            }
        });
    }
}
