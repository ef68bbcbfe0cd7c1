package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    @Test
    public void anApkDownloadThatCannotBeQueuedIsToldInAToast() {
        Application app = RuntimeEnvironment.getApplication();

        // The download service's name is one of the hidden strings: no DownloadManager answers it here.
        DownloadHelper.doEnqueue(DownloadHelper.getInstance(app), "Game", "http://127.0.0.1/game.apk", "com.game", true);
        ShadowLooper.idleMainLooper();

        assertEquals("Game", ShadowToast.getTextOfLatestToast());
        DownloadHelper.destroyInstance();
    }
}
