/*
 * Base for a runnable download. run resolves the target file through the slot and saves it in the
 * slot config. If the config already holds a valid file, it prompts installation; otherwise it
 * registers the file, reports start and calls the subclass fetch. Progress, success and error
 * reach the listener on the main handler. A static map of tasks to files rejects a second task for
 * the same file until the first one reports success or error.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

abstract public class DownloadTask implements Runnable {

    public AdSlot2 slot;
    public UpdateInfo request;
    private CompositeAdListener callback;
    /**
     * Entries are removed only inside the main-thread callbacks of onError and onSuccess, and only
     * when a callback is set.
     */
    private static Map<DownloadTask, File> runningTasks = new HashMap<DownloadTask, File>();

    private void registerFile(final File output) {
        // File equality compares paths, so equal paths collide; the exception is caught by run and
        // reported through onError.
        if (runningTasks.containsValue(output))
            throw new RuntimeException(String.format
                    ("You can not download the same file using multiple download tasks simultaneously，the file path is %s", output.getAbsolutePath()));
        else
            runningTasks.put(this, output);
    }

    public final void setSlot(AdSlot2 slot) {
        this.slot = slot;
    }

    public final void onStart() {
        if (null == callback) return;

        UiUtils.getMainHandler().post(new Runnable() {
            public void run() {
                // Checked again on the main thread because the listener may have been replaced
                // with null after posting.
                if (null == callback)
                    return;
                callback.onStart();
            }
        });
    }

    public final void onProgress(final long done, final long total) {
        if (null == callback) return;

        UiUtils.getMainHandler().post(new Runnable() {
            public void run() {
                if (null == callback)
                    return;
                callback.onProgress(done, total);
            }
        });
    }

    final public void setCallback(CompositeAdListener callback) {
        this.callback = callback;
    }

    final public void onError(final Throwable error) {
        if (null == callback) return;

        UiUtils.getMainHandler().post(new Runnable() {
            public void run() {
                if (null == callback)
                    return;
                callback.onError(error);
                runningTasks.remove(DownloadTask.this);
            }
        });
    }

    final public void onSuccess(final File file) {
        try {
            // A failing config check turns the success into an error.
            slot.getConfig().check();

        } catch (Exception e) {
            onError(e);
            return;
        }

        if (null == callback) return;

        UiUtils.getMainHandler().post(new Runnable() {
            public void run() {
                if (null == callback)
                    return;
                callback.onFileReady(file);
                callback.promptInstall(file);
                runningTasks.remove(DownloadTask.this);
            }
        });
    }

    final public void setRequest(UpdateInfo request) {
        this.request = request;
    }

    @Override
    final public void run() {
        try {
            File file = slot.getDownloader().getFile(request, slot);
            slot.getConfig().save(request, file);

            // An already valid file skips registration, start and fetch, and the listener is
            // called on the running thread.
            if (slot.getConfig().hasValidFile()) {
                callback.promptInstall(file);
                return;
            }

            registerFile(file);
            onStart();

            String url = request.getUpdateUrl();
            // Parent directories are created before fetch so the subclass can write the output
            // file directly.
            file.getParentFile().mkdirs();
            fetch(url, file);

        } catch (Throwable e) {
            onError(e);
        }
    }

    public abstract void fetch(String url, File output) throws Exception;

    public static Map getRunningTasks() {
        return runningTasks;
    }

    public static CompositeAdListener getCallback(DownloadTask t) {
        return t.callback;
    }
}
