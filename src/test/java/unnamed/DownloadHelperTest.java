package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    @Test
    public void anApkDownloadThatCannotBeQueuedIsToldInAToast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        server.start();

        // The download service's name is one of the hidden strings: no DownloadManager answers it here.
        DownloadHelper.doEnqueue(DownloadHelper.getInstance(app), "Game", server.url("/game.apk").toString(), "com.game", true);
        ShadowLooper.idleMainLooper();

        assertEquals("Game", ShadowToast.getTextOfLatestToast());
        DownloadHelper.destroyInstance();
        assertEquals(0, server.getRequestCount());
        server.shutdown();
    }
}
