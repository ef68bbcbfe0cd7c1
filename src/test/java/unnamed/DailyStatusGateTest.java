package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.convert.Convert;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The started app's daily status gate (AppBootstrap.getActivePage: TimedAdSdk over DailyStatusGateImpl) asks the
 * app server once a day (AdLoaderPlugin, an empty request): the answer's flag is kept for the day, a reset forgets
 * it, and a failed request counts as "off".
 */
@RunWith(RobolectricTestRunner.class)
public class DailyStatusGateTest {
    private MockWebServer server;
    private final AtomicInteger asked = new AtomicInteger();

    @After
    public void tearDown() throws Exception {
        AdTestServer.stop(server);
    }

    /** The gate's request (empty parameters) gets the flag on once, then an HTTP error. */
    private MockResponse answer(RecordedRequest request) {
        try {
            JSONObject params = new JSONObject(Convert.decode(request.getBody().readUtf8())).getJSONObject("");
            if (params.length() == 0 && asked.incrementAndGet() == 1) {
                return new MockResponse().setBody(new JSONObject().put("", new JSONObject().put("", true)).toString());
            }
        } catch (Exception ignored) {
        }
        return new MockResponse().setResponseCode(503);
    }

    private Boolean fetch(DailyStatusGate gate) throws Exception {
        AtomicReference<Boolean> flag = new AtomicReference<>();
        gate.fetchFlag(flag::set);
        return AdTestServer.await(flag::get);
    }

    @Test
    public void theFlagIsAskedOnceADayUntilReset() throws Exception {
        server = AdTestServer.start(this::answer);
        DailyStatusGate gate = AppBootstrap.getActivePage();
        assertEquals(true, fetch(gate));
        assertEquals(true, fetch(gate));
        assertEquals(1, asked.get());

        gate.reset(RuntimeEnvironment.getApplication());
        assertEquals(false, fetch(gate));
        assertEquals(2, asked.get());
    }
}
