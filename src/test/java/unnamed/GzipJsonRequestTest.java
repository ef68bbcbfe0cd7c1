package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A gzip JSON request on the shared Volley queue, sent to a local app server through the jieya.server setting. */
@RunWith(RobolectricTestRunner.class)
public class GzipJsonRequestTest {

    @Test
    public void theBodyTravelsEncodedAndAnUnreadableAnswerIsAServerError() throws Exception {
        MockWebServer server = new MockWebServer();
        // every request gets the answer: the app's start sends its own too
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(GZEncodeUtils.aEn3("{}"));
            }
        });
        server.start();
        VolleyRequests.serverUrl = server.url("/").toString();
        AtomicReference<Object> result = new AtomicReference<>();
        try {
            VolleyRequests.getRequestQueue(RuntimeEnvironment.getApplication()).add(new GzipJsonRequest(
                    GzipJsonRequest.METHOD_POST, "account/basic", new JSONObject().put("device", "d1"),
                    result::set, result::set));
            long deadline = System.currentTimeMillis() + 10000;
            while (result.get() == null && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }

            RecordedRequest request;
            do {
                request = server.takeRequest(1, TimeUnit.SECONDS);
            } while (!"/account/basic".equals(request.getPath()));
            assertEquals("d1", new JSONObject(GZEncodeUtils.aDe3(request.getBody().readUtf8())).getString("device"));
            // The answer's charset is a hidden string, so the body can't be read: the request ends in a server error.
            assertTrue(result.get() instanceof CommonServerError);
        } finally {
            VolleyRequests.serverUrl = null;
            server.shutdown();
        }
    }
}
