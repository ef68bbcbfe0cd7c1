package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an update (UpdateDialog's download button through BaseAdDialog.startDownload, the notifier's retry through
 * AdActionBase.startDownload): a DownloadTask on a worker thread, heard by a CompositeAdListener (the builder's download
 * callback, the notifier's progress, then the install prompt).
 */
public class TaskDispatcher {
    private static final TaskDispatcher instance = new TaskDispatcher();

    public static TaskDispatcher getInstance() {
        return instance;
    }

    public void executeWithRequest(final UpdateInfo update, final AdSlot2 slot) {
        CompositeAdListener callback = new CompositeAdListener();
        callback.setAdSlot(slot);
        callback.setUpdateInfo(update);
        DownloadTask task = new UrlDownloadTask();
        task.setSlot(slot);
        task.setRequest(update);
        task.setCallback(callback);
        TaskExecutor.getInstance().execute(task);
    }

    /** Fetches the update over HttpURLConnection, telling the progress, then hands the file on to be checked. */
    private static class UrlDownloadTask extends DownloadTask {
        @Override
        public void fetch(String url, File output) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10 * 1000);
            try {
                int status = connection.getResponseCode();
                if (status < 200 || status >= 300) {
                    throw new java.io.IOException("Update download failed: " + status + " " + connection.getResponseMessage());
                }
                long total = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(output)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        onProgress(done, total);
                    }
                }
            } finally {
                connection.disconnect();
            }
            onSuccess(output);
        }
    }
}
