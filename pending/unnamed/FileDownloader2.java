/*
 * Provides one process-wide download engine that forwards every FileDownloadEngine call to a
 * delegate chosen once, at construction. The nested holder builds the single instance the first
 * time getInstance runs, and the constructor reads FeatureFlags3 at that moment to pick
 * MultiProcessEngine or SingleProcessEngine, so later flag changes never swap the delegate.
 * Callers that need the service-connection listener use getMultiProcessDownloader, which yields it
 * only while the multi-process delegate is active. Each override passes its arguments through
 * unchanged and returns whatever the delegate returns.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class FileDownloader2 implements FileDownloadEngine {
    /**
     * Fixed for the singleton's lifetime; every interface method routes through it, so all
     * behavior depends on which engine the constructor picked.
     */
    private final FileDownloadEngine delegate;

    public static FileDownloader2 getInstance() {
        return FileDownloader2.InstanceHolder.get();
    }

    /**
     * Returns null whenever the single-process delegate is in use, so callers must null-check; the
     * cast relies on MultiProcessEngine being a ServiceConnectionListener and would throw
     * ClassCastException otherwise.
     */
    public static SharedServiceHandler.ServiceConnectionListener getMultiProcessDownloader() {
        return getInstance().delegate instanceof MultiProcessEngine ? (SharedServiceHandler.ServiceConnectionListener) getInstance().delegate : null;
    }

    private FileDownloader2() {
        super();
        // The flag is read only here, so it has to be set before the first getInstance call to
        // take effect.
        this.delegate = FeatureFlags3.getInstance().useMultiProcessEngine ? new MultiProcessEngine() : new SingleProcessEngine();
    }

    /**
     * JVM class initialization runs the static block once, on first access to get, so the instance
     * is created lazily and published to all threads without explicit locking.
     */
    public static final class InstanceHolder {
        private static final FileDownloader2 INSTANCE;

        private InstanceHolder() {
        }

        public static FileDownloader2 get() {
            return FileDownloader2.InstanceHolder.INSTANCE;
        }

        static {
            INSTANCE = new FileDownloader2();
        }
    }

    @Override
    public boolean start(final String s, final String s2, final boolean b, final int n, final int n2, final int n3, final boolean b2, final FileDownloadHeader fileDownloadHeader, final boolean b3) {
        return this.delegate.start(s, s2, b, n, n2, n3, b2, fileDownloadHeader, b3);
    }

    @Override
    public boolean pause(final int n) {
        return this.delegate.pause(n);
    }

    @Override
    public void pauseAllTasks() {
        this.delegate.pauseAllTasks();
    }

    @Override
    public boolean setMaxNetworkThreadCount(final int n) {
        return this.delegate.setMaxNetworkThreadCount(n);
    }

    @Override
    public boolean isRunServiceForeground() {
        return this.delegate.isRunServiceForeground();
    }

    @Override
    public byte getStatus(final int n) {
        return this.delegate.getStatus(n);
    }

    @Override
    public boolean isIdle() {
        return this.delegate.isIdle();
    }

    @Override
    public boolean clearTaskData(final int n) {
        return this.delegate.clearTaskData(n);
    }

    @Override
    public void unbindByContext(final Context context) {
        this.delegate.unbindByContext(context);
    }

    @Override
    public void startForeground(final int n, final Notification notification) {
        this.delegate.startForeground(n, notification);
    }

    @Override
    public void stopForeground(final boolean b) {
        this.delegate.stopForeground(b);
    }

    @Override
    public boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public void clearAllTaskData() {
        this.delegate.clearAllTaskData();
    }

    @Override
    public void bindStartByContext(final Context context) {
        this.delegate.bindStartByContext(context);
    }

    @Override
    public void bindStartByContext(final Context context, final Runnable runnable) {
        this.delegate.bindStartByContext(context, runnable);
    }

    @Override
    public boolean isDownloading(final String s, final String s2) {
        return this.delegate.isDownloading(s, s2);
    }

    @Override
    public long getSofar(final int n) {
        return this.delegate.getSofar(n);
    }

    @Override
    public long getTotal(final int n) {
        return this.delegate.getTotal(n);
    }
}
