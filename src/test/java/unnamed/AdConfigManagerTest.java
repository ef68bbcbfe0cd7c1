/*
 * Serves a position's config from a MockWebServer. The server parses the protobuf AdConfigReq and
 * builds the AdConfigResp from the request's position id. The first test checks what
 * AdConfigManager.loadPositionConfig hands its listener: the converted PositionConfigBean, then
 * the stored copy once the server answers 503, and an error code for a position never stored. A
 * second test rebuilds AdConfigCache3 through its private constructor to check that the show count
 * survives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A position's config, asked of the ad server as the position loader asks for it, converted and kept. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigManagerTest {
    private MockWebServer server;
    /**
     * Set to false partway through a test so later requests get 503 and the manager has to use its
     * stored copy.
     */
    private boolean serverUp = true;

    @After
    public void tearDown() throws Exception {
        AdTestServer.stop(server);
    }

    /** Answers a position's config request: two waterfall sources and a bid source, named by the request's id. */
    private MockResponse answer(RecordedRequest request) {
        if (!serverUp) {
            return new MockResponse().setResponseCode(503);
        }
        AdConfigProto.AdConfigReq req;
        try {
            // A body that does not parse as AdConfigReq gets 404, so only real config requests
            // receive a config.
            req = AdConfigProto.AdConfigReq.parseFrom(request.getBody().readByteArray());
        } catch (Exception e) {
            return new MockResponse().setResponseCode(404);
        }
        // Two waterfall rules and one bid rule. The strategy id and the position name both carry
        // the request id, so "pos1" yields "stg-pos1" and "name-pos1", which shows which request a
        // config answered.
        return AdTestServer.protobuf(AdConfigProto.AdConfigResp.newBuilder()
                .addConfigs(rule("w1", "CSJ", 30, 1)).addConfigs(rule("w2", "GDT", 20, 2))
                .addBidConfigs(rule("b1", "KuaiShou", 0, 1))
                .setStgId("stg-" + req.getAdPosId()).setAdPosName("name-" + req.getAdPosId()).setModuleId(7)
                .setAdPositionType(2).setFillAdTargetNum(1).build());
    }

    /**
     * Ad type and outer sort are fixed at 1; the id, platform, eCPM and inner sort vary per rule.
     */
    private static AdConfigProto.AdConfigResp.AdRuleConfig rule(String id, String platform, double ecpm, int sort) {
        return AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId(id).setAdPlatform(platform)
                .setAdType(1).setEcpm(ecpm).setInSort(sort).setOutSort(1).build();
    }

    private Object load(String positionId) throws Exception {
        // The outcome is either an Integer error code or the config, and may be set from another
        // thread, so it goes through an AtomicReference.
        AtomicReference<Object> result = new AtomicReference<>();
        AdConfigManager.getInstance(RuntimeEnvironment.getApplication()).loadPositionConfig(RequestConfig.newBuilder()
                .withTitle(positionId)
                .withHandler(new AdLoadListener() {
                    @Override
                    public void onLoadFailed(int code, String message) {
                        result.set(code);
                    }

                    @Override
                    public void onConfigLoaded(PositionConfigBean config) {
                        result.set(config);
                    }
                }).build());
        // As used throughout these tests, await keeps polling the supplier until it yields a
        // non-null value and returns that value.
        return AdTestServer.await(result::get);
    }

    @Test
    public void theConfigIsConvertedKeptAndServedFromTheStoreWhenTheServerFails() throws Exception {
        server = AdTestServer.start(this::answer);

        PositionConfigBean config = (PositionConfigBean) load("pos1");
        assertEquals("stg-pos1", config.getStgId());
        // Both waterfall rules become adConfig entries; the bid rule is kept apart in
        // getBidConfigs.
        assertEquals(2, config.getAdConfig().size());
        assertEquals("w1", config.getAdConfig().get(0).getAdId());
        assertEquals("CSJ", config.getAdConfig().get(0).getAdPlatform());
        // each source carries the position's own fields
        assertEquals("pos1", config.getAdConfig().get(1).getAdPositionID());
        assertEquals("name-pos1", config.getBidConfigs().get(0).getAdPosName());
        // Module id 7 arrives as a number and is kept as the string "7".
        assertEquals("7", config.getBidConfigs().get(0).getModuleId());
        assertFalse(config.isLocalCacheConfig());

        serverUp = false;
        // Same position with the server down: the stored copy comes back flagged as a local-cache
        // config, with the same fields.
        PositionConfigBean stored = (PositionConfigBean) load("pos1");
        assertTrue(stored.isLocalCacheConfig());
        assertEquals("stg-pos1", stored.getStgId());
        assertEquals(2, stored.getAdConfig().size());
        // a position never stored fails with the error's code
        assertEquals(-1, load("pos2"));
    }

    /** The show count AdConfigCache3 stores is the one it reads after the app starts again (a new instance). */
    @Test
    public void theStoredShowCountIsReadAfterARestart() throws Exception {
        AdConfigCache3.getInstance().setCachedCount(30);
        // A second instance built through the private constructor stands for a fresh start, so it
        // must read 30 from storage, not from the singleton's memory.
        Constructor<AdConfigCache3> restart = AdConfigCache3.class.getDeclaredConstructor();
        restart.setAccessible(true);
        assertEquals(30, restart.newInstance().getCachedCount());
    }
}
