package unnamed;

import android.app.Activity;
import android.content.Context;

import java.io.File;

/**
 * The in-app update's builder: the check request and how it is sent (HttpClient2, HttpLoader by default), how
 * the answer becomes an UpdateInfo (Resolver), which update is taken (UpdateVersionFilter by default), the update
 * offered in UpdateDialog, and what the download (TaskDispatcher's DownloadTask, CompositeAdListener) needs:
 * where the update is kept, how the file is checked (getConfig), the notifier that shows the download's progress
 * (getDownloadNotifier), the install prompt (createDialogTask) and the install (getDownloader). An attached
 * UpdateDaemon checks again after its delay.
 */
public class AdSlot2 {

    /** Told when the downloaded update is ready, with the activity on top (DownloadNotificationHelper). */
    public interface DownloadListener {
        void onDownloadFinished(Activity activity);
    }

    /** Hears the user's choice on the install prompt (DialogAdTask): skip this version, or not now. */
    public interface InstallListener {
        void onUpdateIgnored(UpdateInfo update);

        void onInstallCancelled();
    }

    /**
     * getDownloader() for its two callers: DownloadTask asks the file the update is downloaded to, DialogAdTask's
     * install button installs the downloaded file (AppHelper.installApk).
     */
    public class Downloader {
        public File getFile(UpdateInfo update, AdSlot2 slot) {
            return slot.getCacheStore().getFile(update);
        }

        public void install(Context context, String path, UpdateInfo update) {
            installer.handle(context, path, update);
        }
    }

    /**
     * getConfig() for its two callers: DownloadTask checks the file through the builder's FileTask (save: the
     * update and its file; hasValidFile: a file already there passes; check: after the download, throws and
     * deletes a file that fails), CompositeAdListener asks the strategy (isProgressShown: show the download's progress;
     * isSkipDialog: install without the prompt).
     */
    public class Config {
        public void save(UpdateInfo update, File file) {
            fileChecker.init(update, file);
        }

        public boolean hasValidFile() {
            return fileChecker.hasValidFile();
        }

        public void check() throws Exception {
            fileChecker.checkFile();
        }

        public boolean isProgressShown() {
            return strategy.isProgressShown();
        }

        public boolean isSkipDialog() {
            return strategy.isSkipDialog();
        }
    }

    private final HttpRequest checkRequest;
    private final Resolver resolver;
    private HttpClient2 httpClient = new HttpLoader();
    private ThrowingPredicate2 filter = new UpdateVersionFilter();
    private UpdateDaemon downloadCallback;
    private DownloadListener downloadListener;
    private AdActionBase downloadNotifier = new RedownloadDialog();
    private InstallListener listener;
    private final AdActionHandler installer = new AdActionHandler() {
        @Override
        public void handle(Context context, String path, UpdateInfo update) {
            AppHelper.installApk(path, context);
        }
    };
    /**
     * No AdEventHandler of the app stands alone (DelegatingAdFilter wraps another), and CompositeAdListener asks
     * getConfig() on every download: show the download's progress in the notifier (the builder always has one),
     * ask before installing (as DelegatingAdFilter's isSkipDialog). handleEvent: nothing asks it.
     */
    private final AdEventHandler strategy = new AdEventHandler() {
        @Override
        public boolean isProgressShown() {
            return true;
        }

        @Override
        public boolean isSkipDialog() {
            return false;
        }

        @Override
        public boolean handleEvent(UpdateInfo update) {
            return true;
        }
    };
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

    public Downloader getDownloader() {
        return new Downloader();
    }

    public Config getConfig() {
        return new Config();
    }

    public AdActionBase getDownloadNotifier() {
        return downloadNotifier;
    }

    public DialogAdTask createDialogTask() {
        return new InstallPromptDialog();
    }

    public CacheStore getCacheStore() {
        return cacheStore;
    }

    public UpdateDaemon getDownloadCallback() {
        return downloadCallback;
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    /**
     * Checks for an update with the daemon attached (it checks again after delaySeconds when the check fails or
     * finds nothing): on a worker thread, callbacks on the main thread: onCheckStart when the check starts,
     * onUpdateFound with the update found (then offered in UpdateDialog when an activity is alive),
     * onNoUpdate when there is none, onCheckError when the check fails.
     */
    public void reschedule(long delaySeconds) {
        final UpdateDaemon callback = downloadCallback;
        if (callback == null) {
            return;
        }
        callback.schedule(this, delaySeconds);
        TaskExecutor.getInstance().execute(() -> {
            UiUtils.getMainHandler().post(callback::onCheckStart);
            try {
                UpdateInfo update = resolver.resolve(httpClient.execute(checkRequest));
                if (update != null && filter.test(update)) {
                    UiUtils.getMainHandler().post(() -> {
                        callback.onUpdateFound(update);
                        offer(update);
                    });
                } else {
                    UiUtils.getMainHandler().post(callback::onNoUpdate);
                }
            } catch (Throwable e) {
                UiUtils.getMainHandler().post(() -> callback.onCheckError(e));
            }
        });
    }

    private void offer(UpdateInfo update) {
        Activity activity = AppContextHolder.getInstance().getCurrentActivity();
        if (!UiUtils.isActivityAlive(activity)) {
            return;
        }
        BaseAdDialog dialog = new UpdateDialog();
        dialog.setUpdateInfo(update);
        dialog.attachController(this);
        DialogUtils.showSafely(dialog.createDialog(activity));
    }
}
