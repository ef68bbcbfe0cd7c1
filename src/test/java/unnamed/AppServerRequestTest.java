package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.convert.Convert;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Faults of an app-server request (ApiClient3 -> ApiRequest4 on the shared Volley queue), through the started app's
 * phone-number login (AppBootstrap.requestConfig -> ConfigManager -> BaseUrlRequest; ConfigManagerLoginTest has its
 * accepted and refused numbers), sent to a local server through VolleyRequests.serverUrl. The server reads the
 * number from the encoded body: one gets an answer that isn't JSON, another an HTTP error.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServerRequestTest {
    private MockWebServer server;
    /** The login requests the server got (the start sends its own requests too). */
    private final List<RecordedRequest> logins = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    JSONObject body = new JSONObject(Convert.decode(request.getBody().readUtf8()));
                    String phone = body.getJSONObject("").getString("");
                    logins.add(request);
                    return phone.equals("1") ? new MockResponse().setBody("<html>") : new MockResponse().setResponseCode(503);
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(400);
                }
            }
        });
        server.start();
        VolleyRequests.serverUrl = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        VolleyRequests.serverUrl = null;
        server.shutdown();
    }

    private String[] login(String phone) throws InterruptedException {
        BlockingQueue<String[]> results = new ArrayBlockingQueue<>(1);
        AppBootstrap.requestConfig(phone, (ok, message) -> results.add(new String[]{String.valueOf(ok), message}));
        String[] result = null;
        // the shared queue answers on the main thread
        for (int i = 0; i < 500 && result == null; i++) {
            ShadowLooper.idleMainLooper();
            result = results.poll(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(result != null);
        return result;
    }

    @Test
    public void anUnreadableAnswerIsAParseErrorAndAFailedExchangeAnError() throws Exception {
        String[] unreadable = login("1");
        assertFalse(Boolean.parseBoolean(unreadable[0]));
        assertTrue(unreadable[1].contains("JSONException"));
        String[] failed = login("x");
        assertFalse(Boolean.parseBoolean(failed[0]));
        // the request went as the signed POST to the token DeviceInfoBuilder builds (its hidden parts empty): the time
        RecordedRequest request = logins.get(0);
        assertEquals("POST", request.getMethod());
        assertTrue(request.getPath().matches("/\\d{13}"));
    }
}
