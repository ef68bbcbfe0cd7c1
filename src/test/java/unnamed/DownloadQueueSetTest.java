/*
 * Runs a real FileDownloader download from a local server through DownloadQueueSet, then checks
 * the saved bytes and the progress notification. setUp binds the library's service inside this
 * process, and the dispatcher answers every request with the same 64 KiB body. The test listener
 * supplies a TaskCache for each task. The test then alternates real sleeps, which give the
 * download threads time, with main-looper time, which delivers the callbacks, until the
 * notification shows full progress.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadQueueSetTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        FileDownloader.setup(app);
        // the download service runs in this process here: hand its binder to the binding FileDownloader makes
        FileDownloadService.SeparateProcessService service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        IBinder binder = service.onBind(new Intent(app, FileDownloadService.SeparateProcessService.class));
        // Robolectric returns this binder to any bindService call for that component name, so the
        // library talks to the service object created above without a separate process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void downloadShowsItsProgressInANotification() throws Exception {
        byte[] body = new byte[64 * 1024];
        for (int i = 0; i < body.length; i++) {
            // The cast keeps the low byte, so the pattern runs 0..127, then -128..-1, and repeats
            // every 256 bytes; this lets the byte comparison catch a chunk written out of place.
            body[i] = (byte) i;
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(new Buffer().write(body));
            }
        });
        File target = new File(tmp.getRoot(), "update.apk");
        BaseDownloadTask task = FileDownloader.getImpl().create(server.url("/update.apk").toString()).setPath(target.getPath());
        DownloadListenerAdapter listener = new DownloadListenerAdapter(new TaskStore<>()) {
            @Override
            public TaskCache findCache(BaseDownloadTask t) {
                // Each task is matched with a TaskCache made from its own id and URL and the fixed
                // name update.apk.
                return new TaskCache(t.getId(), "update.apk", t.getUrl());
            }

            @Override
            public boolean handleCachedTask(BaseDownloadTask t, TaskCache cache) {
                return true; // keep the finished notification
            }
        };

        new DownloadQueueSet(listener).setParallelTasks(task).enqueue();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // until the download's last callback reached the notification on the main thread
        Notification notification = null;
        // The loop runs at most 250 rounds, about 5 s of real sleep. It stops once the
        // notification posted under the task's id shows progress equal to the body's 65536 bytes;
        // if that never happens, the assertions below fail or notification is still null.
        for (int i = 0; i < 250 && (notification == null
                || notification.extras.getInt(Notification.EXTRA_PROGRESS) != body.length); i++) {
            Thread.sleep(20);
            // Robolectric's main looper does not run on its own, so each round advances it 100 ms
            // of simulated time to deliver callbacks posted from the download thread.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            notification = shadowOf(manager).getNotification(task.getId());
        }

        assertEquals(FileDownloadStatus.completed, task.getStatus());
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        // Max and progress both equal 65536, showing the notification took its size from the
        // finished download.
        assertEquals(body.length, notification.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertEquals(body.length, notification.extras.getInt(Notification.EXTRA_PROGRESS));
    }
}
