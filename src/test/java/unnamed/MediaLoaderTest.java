/*
 * Tests MediaLoader's two Lottie loads against a local MockWebServer serving a minimal animation
 * JSON. The URL load reports through a StatusCallback whose result arrives asynchronously, so the
 * test pumps the main looper until a callback fires. The cache load is checked straight after the
 * call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaLoaderTest {
    /**
     * Frames 0 to 60 at 30 per second give 2 seconds, so the composition lasts 2000 ms; its bounds
     * are 120 by 80.
     */
    private static final String ANIMATION = "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":120,\"h\":80,\"layers\":[]}";
    private final MockWebServer server = new MockWebServer();
    private LottieAnimationView view;

    @Before
    public void setUp() throws Exception {
        server.start();
        view = new LottieAnimationView(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void animationFromUrlPlaysAndReportsSuccess() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(ANIMATION));
        AtomicInteger successes = new AtomicInteger();
        AtomicInteger errors = new AtomicInteger();

        MediaLoader.loadLottieWithCallback(view, server.url("/a.json").toString(), null, new StatusCallback() {
            @Override
            public void success() {
                successes.incrementAndGet();
            }

            @Override
            public void error() {
                errors.incrementAndGet();
            }
        });
        // Polls at most 100 times 50 ms, about 5 seconds, and stops as soon as either callback has
        // fired; idle runs tasks posted to the main thread.
        for (int i = 0; i < 100 && successes.get() + errors.get() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, successes.get());
        assertEquals(0, errors.get());
        assertEquals(120, view.getComposition().getBounds().width());
        // The duration is compared with a tolerance of 1 ms.
        assertEquals(2000f, view.getComposition().getDuration(), 1);
    }

    @Test
    public void cachedLoadSetsTheComposition() {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(ANIMATION));

        // No looper idling follows, so the test expects the composition to be set by the time this
        // call returns.
        MediaLoader.loadLottieFromCache(view, server.url("/b.json").toString());

        assertNotNull(view.getComposition());
        assertEquals(80, view.getComposition().getBounds().height());
    }
}
