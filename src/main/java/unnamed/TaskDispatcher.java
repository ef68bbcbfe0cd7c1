package unnamed;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads an update into the builder's cache (AdActionBase.report, BaseAdDialog.register): a file already there
 * that passes the builder's check is taken as it is; otherwise the download runs on a worker thread, then the
 * file is checked (a file that fails is deleted). The builder's download callback and the progress listener of its
 * download notifier (on the current activity) hear the start, progress, the ready file or the error.
 */
public class TaskDispatcher {
    private static final TaskDispatcher instance = new TaskDispatcher();

    public static TaskDispatcher getInstance() {
        return instance;
    }

    public void executeWithRequest(final UpdateInfo update, final AdSlot2 slot) {
        final List<DownloadCallback2> callbacks = new ArrayList<>();
        if (slot.getDownloadCallback() != null) {
            callbacks.add(slot.getDownloadCallback());
        }
        Activity activity = AppContextHolder.getInstance().getCurrentActivity();
        if (slot.getDownloadNotifier() != null && UiUtils.isActivityAlive(activity)) {
            callbacks.add(slot.getDownloadNotifier().configure(slot, update).buildResult(update, activity));
        }
        final File file = slot.getCacheStore().getFile(update);
        final FileTask checker = slot.getFileChecker();
        checker.init(update, file);
        TaskExecutor.getInstance().execute(() -> {
            try {
                if (!checker.execute()) {
                    post(callbacks, DownloadCallback2::onStart);
                    fetch(update.getUpdateUrl(), file, callbacks);
                    checker.cleanup();
                }
                post(callbacks, c -> c.onFileReady(file));
            } catch (Throwable e) {
                post(callbacks, c -> c.onError(e));
            }
        });
    }

    private static void fetch(String url, File file, List<DownloadCallback2> callbacks) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10 * 1000);
        try {
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new java.io.IOException("Update download failed: " + status + " " + connection.getResponseMessage());
            }
            long total = connection.getContentLength();
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    final long current = done;
                    post(callbacks, c -> c.onProgress(current, total));
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private interface Call {
        void on(DownloadCallback2 callback);
    }

    private static void post(List<DownloadCallback2> callbacks, Call call) {
        UiUtils.getMainHandler().post(() -> {
            for (DownloadCallback2 callback : callbacks) {
                call.on(callback);
            }
        });
    }
}
