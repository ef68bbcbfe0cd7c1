package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.talratra.guang.convert.Convert;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Account cancellation in the started app (AppBootstrap.showLogoutTip on a cold start): LogoutManager asks the app
 * server (ApiRequest3) whether the account is cancelled and shows LogoutTipActivity if so; the cancel request posts. The
 * local server answers a GET with the cancelled state it was given, a POST with the body it got.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutManagerTest {
    private MockWebServer server;
    private volatile boolean cancelled;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    String answer = request.getMethod().equals("GET")
                            ? new JSONObject().put("", new JSONObject().put("", cancelled)).toString()
                            : Convert.decode(request.getBody().readUtf8());
                    return new MockResponse().setBody(answer);
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(400);
                }
            }
        });
        server.start();
        VolleyRequests.serverUrl = server.url("/").toString();
        // as before the app config's first answer: its saved state (UsableStateManager.saveSettings) shares the
        // store and the hidden, empty key the check reads, a long where the check reads a boolean
        AppBootstrap.getApplication().getSharedPreferences("", 0).edit().clear().commit();
    }

    @After
    public void stopServer() throws Exception {
        VolleyRequests.serverUrl = null;
        server.shutdown();
    }

    private static <T> T await(BlockingQueue<T> queue) throws InterruptedException {
        T value = null;
        // the shared queue answers on the main thread
        for (int i = 0; i < 500 && value == null; i++) {
            ShadowLooper.idleMainLooper();
            value = queue.poll(20, TimeUnit.MILLISECONDS);
        }
        return value;
    }

    private Activity logout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppBootstrap.showLogoutTip(activity);
        for (int i = 0; i < 150 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void aCancelledAccountGetsTheTipAndTheCancelRequestPosts() throws Exception {
        cancelled = true;
        Activity activity = logout();
        assertEquals(LogoutTipActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        BlockingQueue<JSONObject> answers = new ArrayBlockingQueue<>(1);
        LogoutManager.getInstance(activity).requestLogout(answers::add, error -> { });
        // the answer is the body the server got: the (empty) request wrapped under the hidden key
        assertEquals(0, await(answers).length());
    }

    @Test
    public void anAccountThatStandsGetsNoTip() throws Exception {
        cancelled = false;
        assertNull(shadowOf(logout()).getNextStartedActivity());
    }
}
