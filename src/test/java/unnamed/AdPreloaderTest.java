package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.convert.Convert;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Preloading at the app's start (the deferred start tasks -> AppBootstrap.initAdCache -> AdPreloader.preloadAll):
 * the server's preload list is loaded a queue's worth at a time, each position from its own config; once the
 * list is done, the high-eCPM pools (PositionConfigCache.startLoading) ask for the pool config.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPreloaderTest {
    private MockWebServer server;
    private final List<String> configRequests = new CopyOnWriteArrayList<>();
    private final AtomicInteger jsonRequests = new AtomicInteger();

    @Before
    public void setUp() {
        AdPreloader.getPreloading(AdPreloader.getInstance()).set(false); // an earlier start may have preloaded
    }

    @After
    public void tearDown() throws Exception {
        AdPreloader.getPreloading(AdPreloader.getInstance()).set(false);
        AdTestServer.stop(server);
    }

    /**
     * JSON requests (Base64 text; their hidden paths all look alike) get the preload list and the pool config in
     * one answer; a position's config request gets no sources, so its load fails and the next one starts.
     */
    private MockResponse answer(RecordedRequest request) {
        byte[] body = request.getBody().readByteArray();
        try {
            new JSONObject(Convert.decode(new String(body)));
            jsonRequests.incrementAndGet();
            JSONObject preload = new JSONObject().put("adLoadQueueSize", 2).put("positionList", new JSONArray()
                    .put(new JSONObject().put("adPosId", "p1"))
                    .put(new JSONObject().put("adPosId", "p2"))
                    .put(new JSONObject().put("adPosId", "p3")))
                    .put("poolConfigs", new JSONArray().put(new JSONObject().put("adPoolId", "pool9")
                            .put("adPositionType", 3).put("minDuration", 1).put("maxDuration", 3).put("stepCount", 3)));
            return new MockResponse().setBody(new JSONObject().put("", preload).toString());
        } catch (Exception notJson) {
            try {
                configRequests.add(AdConfigProto.AdConfigReq.parseFrom(body).getAdPosId());
            } catch (Exception e) {
                return new MockResponse().setResponseCode(400);
            }
            return AdTestServer.protobuf(AdConfigProto.AdConfigResp.newBuilder().setStgId("empty").build());
        }
    }

    @Test
    public void theListLoadsAQueueAtATimeThenThePools() throws Exception {
        server = AdTestServer.start(this::answer);
        ComponentManager.Companion.getInstance().getTaskComponent().startDeferredTasks();
        AdTestServer.await(() -> jsonRequests.get() >= 2 ? true : null);
        assertEquals("[p1, p2, p3]", configRequests.stream().sorted().collect(Collectors.toList()).toString());
        assertTrue(configRequests.subList(0, 2).contains("p1"));
        assertTrue(configRequests.subList(0, 2).contains("p2"));
        assertEquals("p3", configRequests.get(2));
        assertEquals(3, configRequests.size());
        assertEquals(2, jsonRequests.get());
    }
}
