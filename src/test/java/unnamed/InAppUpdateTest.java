package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * In-app update: the check (HttpLoader) with its daemon (UpdateDaemon) that checks again after a failed or empty
 * check, the update dialog (UpdateDialog), the download of an update (TaskDispatcher's DownloadTask heard by a
 * CompositeAdListener) with its progress dialog (RedownloadDialog) and the check of the file (ApkUpdateVerifier),
 * and the install prompt (InstallPromptDialog).
 * DownloadNotificationHelper asks for its notification service by a hidden name (null here) and can't run; the
 * install button's FileProvider authority ends in a hidden suffix and its intent's action is hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    private MockWebServer server;
    private final List<UpdateInfo> found = new ArrayList<>();
    private final List<Throwable> downloadErrors = new ArrayList<>();
    private final List<File> downloaded = new ArrayList<>();
    private int noUpdate;

    /** The update the server describes: {"versionCode": n, "url": ...}. */
    private final Resolver resolver = new Resolver() {
        @Override
        public UpdateInfo resolve(String answer) throws Exception {
            JSONObject json = new JSONObject(answer);
            UpdateInfo info = new UpdateInfo();
            info.setVersionCode(json.getInt("versionCode"));
            info.setVersionName("v" + json.getInt("versionCode"));
            info.setUpdateUrl(json.optString("url"));
            info.setUpdateContent(json.optString("content"));
            info.setIgnore(json.optBoolean("ignore"));
            info.setForced(json.optBoolean("forced"));
            return info;
        }
    };

    private final EmptyAdEventListener daemon = new EmptyAdEventListener() {
        @Override
        public void onUpdateFound(UpdateInfo info) {
            found.add(info);
        }

        @Override
        public void onNoUpdate() {
            noUpdate++;
            super.onNoUpdate();
        }

        @Override
        public void onFileReady(File file) {
            downloaded.add(file);
            super.onFileReady(file);
        }

        @Override
        public void onError(Throwable e) {
            downloadErrors.add(e);
            super.onError(e);
        }
    };

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        daemon.detach();
        server.shutdown();
    }

    @Test
    public void aFailedOrEmptyCheckIsRepeatedAfterTheDelayUntilAnUpdateIsFound() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"versionCode\": 1}"));
        server.enqueue(new MockResponse().setBody("{\"versionCode\": 2}"));
        HttpRequest check = new HttpRequest("POST", server.url("/update").toString());
        check.getParams().put("channel", "test");
        AdSlot2 builder = new AdSlot2(check, resolver).setDownloadCallback(daemon);

        builder.reschedule(30);
        RecordedRequest first = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("channel=test", first.getBody().readUtf8());
        // the server failed: the daemon checks again after 30 s, not before
        idleUntil(() -> false, 500);
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // the app's own version is no update: checked again
        idleUntil(() -> false, 500);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        idleUntil(() -> !found.isEmpty(), 5000);
        assertEquals(2, found.get(0).getVersionCode());
    }

    @Test
    public void aDownloadThatFailsItsCheckIsDeletedAndOfferedAgain() throws Exception {
        // the build's own package (version 1) is the update; the first answer is no package at all
        byte[] apk = Files.readAllBytes(new File("target/resources.ap_").toPath());
        server.enqueue(new MockResponse().setBody("not a package"));
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)));
        Robolectric.buildActivity(Activity.class).setup(); // the current activity the notifier shows on
        AdSlot2 builder = new AdSlot2(null, resolver).setDownloadCallback(daemon)
                .setDownloadNotifier(new RedownloadDialog());
        UpdateInfo update = resolver.resolve("{\"versionCode\": 1, \"url\": \"" + server.url("/app.apk") + "\"}");

        // as the update dialog's download button does
        TaskDispatcher.getInstance().executeWithRequest(update, builder);
        idleUntil(() -> !downloadErrors.isEmpty(), 5000);
        File file = builder.getCacheStore().getFile(update);
        assertFalse(file.exists());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertFalse(progress.isShowing());

        // the notifier asks whether to download again: yes
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> !downloaded.isEmpty(), 5000);
        assertEquals(file, downloaded.get(0));
        assertEquals(apk.length, file.length());

        // downloaded again: the file there passes its check, so it is not fetched but offered for install
        int shown = ShadowDialog.getShownDialogs().size();
        TaskDispatcher.getInstance().executeWithRequest(update, builder);
        idleUntil(() -> ShadowDialog.getShownDialogs().size() > shown, 5000);
        AlertDialog install = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("\u5b89\u88c5\u5305\u5df2\u5c31\u7eea\uff0c\u662f\u5426\u5b89\u88c5\uff1f", shadowOf(install).getTitle().toString());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void anUpdateFoundIsOfferedDownloadedAndOfferedForInstall() throws Exception {
        // the installed app is version 0; the update is the build's own package, version 1
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        String update = "{\"versionCode\": 1, \"ignore\": true, \"content\": \"Faster start\", \"url\": \""
                + server.url("/app.apk") + "\"}";
        byte[] apk = Files.readAllBytes(new File("target/resources.ap_").toPath());
        server.enqueue(new MockResponse().setBody(update));
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)));
        server.enqueue(new MockResponse().setBody(update));
        Robolectric.buildActivity(Activity.class).setup(); // the activity the dialogs show on
        AdSlot2 builder = new AdSlot2(new HttpRequest("GET", server.url("/update").toString()), resolver)
                .setDownloadCallback(daemon);
        builder.reschedule(30);
        idleUntil(() -> !found.isEmpty(), 5000);

        // the update dialog on the update found
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Faster start\n\n\nv1", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // download
        idleUntil(() -> !downloaded.isEmpty(), 5000);
        assertFalse(dialog.isShowing());
        File file = downloaded.get(0);
        assertEquals(apk.length, file.length());

        // the install prompt on the file; skip this version
        AlertDialog install = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("\u5b89\u88c5\u5305\u5df2\u5c31\u7eea\uff0c\u662f\u5426\u5b89\u88c5\uff1f", shadowOf(install).getTitle().toString());
        install.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(install.isShowing());
        // the daemon's next check finds the same version, skipped now: no update
        found.clear();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        idleUntil(() -> noUpdate == 1, 5000);
        assertEquals(3, server.getRequestCount());
        assertTrue(found.isEmpty());
        // unless the update is forced: then it is offered again
        server.enqueue(new MockResponse().setBody(update.replace("\"ignore\"", "\"forced\"")));
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        idleUntil(() -> !found.isEmpty(), 5000);
        assertTrue(found.get(0).isForced());
    }

    private static void idleUntil(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}
