/*
 * Checks HttpPoster.postJson against a local server. The server echoes the request's parameters
 * and puts the request's status and code into an error object, under the key names HttpPoster
 * reads. Requests whose path contains "secure" are sent and answered gzip-encoded through
 * GZEncodeUtils; others travel as plain JSON. post waits for either callback: a status of 1 gives
 * the JSON answer, and a status of 0 gives a CommonServerError carrying the code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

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

/** HttpPoster's OkHttp posts to the app server, which here answers with the status and code the body asks for. */
@RunWith(RobolectricTestRunner.class)
public class HttpPosterTest {
    // The keys of the server's "error" object: HttpPoster's own hidden calls, copied as they are (same value at run time).
    private static final String ERROR = StringDecoder.decode(new byte[]{(byte)10, (byte)116, (byte)31, (byte)23, (byte)17}, new byte[]{(byte)78, (byte)29, (byte)46, (byte)105});
    /**
     * These key names are decoded at run time by StringDecoder from the byte pairs shown, so the
     * answer uses the same names HttpPoster looks up.
     */
    private static final String STATUS = StringDecoder.decode(new byte[]{(byte)228, (byte)223, (byte)201, (byte)54, (byte)243, (byte)167, (byte)116, (byte)86, (byte)56}, new byte[]{(byte)133, (byte)189, (byte)167, (byte)89, (byte)146, (byte)215, (byte)2, (byte)19});
    private static final String CODE = StringDecoder.decode(new byte[]{(byte)142, (byte)249, (byte)153, (byte)199, (byte)1, (byte)62}, new byte[]{(byte)230, (byte)151, (byte)248, (byte)170, (byte)119, (byte)67, (byte)100, (byte)99});
    // The key HttpPoster reads a failure's error code under.
    private static final String ERRNO = StringDecoder.decode(new byte[]{(byte)31, (byte)13, (byte)193, (byte)4, (byte)125, (byte)123}, new byte[]{(byte)95, (byte)100, (byte)168, (byte)98});

    private final MockWebServer server = new MockWebServer();
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh result and a latch that
     * counts down once.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();
    private final CountDownLatch done = new CountDownLatch(1);

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    String body = request.getBody().readUtf8();
                    // The path decides the format both ways: the body is decoded with aDe3 before
                    // parsing and the answer is encoded with aEn3, so an encrypted post is read
                    // and answered in the same form.
                    boolean encrypted = request.getPath().contains("secure");
                    JSONObject params = new JSONObject(encrypted ? GZEncodeUtils.aDe3(body) : body);
                    JSONObject answer = new JSONObject().put("echo", params).put(ERROR, new JSONObject()
                            .put(STATUS, params.getInt("status")).put(CODE, params.getInt("code")).put(ERRNO, params.getInt("code")));
                    return new MockResponse().setBody(encrypted ? GZEncodeUtils.aEn3(answer.toString()) : answer.toString());
                } catch (Exception e) {
                    // A body that is not JSON, or that lacks status or code, makes this throw and
                    // gives an HTTP 400.
                    return new MockResponse().setResponseCode(400);
                }
            }
        });
        server.start();
        // Set to the local server for each test and cleared in stopServer, so the static does not
        // keep a stopped server's address.
        VolleyRequests.serverUrl = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        VolleyRequests.serverUrl = null;
        server.shutdown();
    }

    private Object post(boolean encrypt, String path, JSONObject params) throws Exception {
        HttpPoster.postJson(encrypt, path, params, response -> {
            result.set(response);
            done.countDown();
        }, (VolleyError error) -> {
            result.set(error);
            done.countDown();
        });
        // Fails if neither callback has run within 10 s.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void encryptedPostDeliversTheServersAnswer() throws Exception {
        Object answer = post(true, "secure/post", new JSONObject().put("status", 1).put("code", 0).put("user", "u1"));

        assertTrue(answer instanceof JSONObject);
        assertEquals("u1", ((JSONObject) answer).getJSONObject("echo").getString("user"));
        // requests the app's start sends may reach this server too
        RecordedRequest request;
        do {
            // takeRequest returns null after 1 s with no request, which ends the loop and fails
            // assertNotNull; requests to other paths are skipped.
            request = server.takeRequest(1, TimeUnit.SECONDS);
        } while (request != null && !"/secure/post".equals(request.getPath()));
        assertNotNull(request);
    }

    @Test
    public void aFailedStatusBecomesACommonServerError() throws Exception {
        Object answer = post(false, "plain/post", new JSONObject().put("status", 0).put("code", 7));

        assertTrue(answer instanceof CommonServerError);
        // The code 7 sent with status 0 comes back as the error's code.
        assertEquals(7, ((CommonServerError) answer).getErrorCode());
    }
}
