package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The web pages' JS bridge (JsBridge, ConfigAdapter as the start registers it): page requests to the app server. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    private MockWebServer server;
    private final List<Object[]> results = new ArrayList<>();
    private final JsBridge.ResultCallback callback =
            (success, data, name, json) -> results.add(new Object[]{success, data, name, json});

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        VolleyRequests.serverUrl = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        VolleyRequests.serverUrl = null;
        server.shutdown();
    }

    @Test
    public void aPagesRequestIsAnsweredWithTheServersData() throws Exception {
        // the answer's keys are hidden strings (empty here): its code and its data stand under the same key, and an
        // object there counts as code 0, success
        answer("{\"\": {\"page\": \"home\"}}");

        AppBootstrap.requestBridgeData("home", callback);
        waitForResult();
        assertTrue((Boolean) results.get(0)[0]);
        assertEquals("home", ((org.json.JSONObject) results.get(0)[3]).getString("page"));
    }

    @Test
    public void aServerRefusalComesBackWithItsCode() throws Exception {
        answer("{\"\": 7}");

        AppBootstrap.requestBridgeData("home", callback);
        waitForResult();
        assertFalse((Boolean) results.get(0)[0]);
        assertEquals("7", results.get(0)[1]);
    }

    /** Every request (the start's own too) gets this answer. */
    private void answer(String body) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(body);
            }
        });
    }

    private void waitForResult() throws InterruptedException {
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }
}
