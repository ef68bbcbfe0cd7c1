package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.convert.Convert;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The phone-number login of the app config (AppBootstrap.requestConfig -> ConfigManager.login): the server's
 * answer code decides; the field names are hidden strings, so the answer's fields all stand under "".
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerLoginTest {
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        AdTestServer.stop(server);
    }

    /** Accepts a number that ends in 0; any other gets the business error code 7. */
    private MockResponse answer(RecordedRequest request) {
        try {
            JSONObject params = new JSONObject(Convert.decode(request.getBody().readUtf8())).getJSONObject("");
            String phone = params.getString("");
            Object body = phone.endsWith("0") ? new JSONObject().put("", "welcome") : 7;
            return new MockResponse().setBody(new JSONObject().put("", body).toString());
        } catch (Exception e) {
            return new MockResponse().setResponseCode(400);
        }
    }

    private String login(String phone) throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        AppBootstrap.requestConfig(phone, (ok, message) -> result.set(ok + ":" + message));
        return AdTestServer.await(result::get);
    }

    @Test
    public void theServerAcceptsOrRefusesTheNumber() throws Exception {
        server = AdTestServer.start(this::answer);
        assertEquals("true:", login("13800000000"));
        assertEquals("false:7", login("13800000001"));
    }
}
