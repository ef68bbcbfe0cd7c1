/*
 * Checks that the global ad config fetched from a local ad server is applied to the ConfigManager2
 * singleton. It also checks that an EventSampler configured by hand samples an ad reported with
 * the sampled event. The server parses each request as a protobuf Req and answers with one fixed
 * Resp. tearDown applies default values afterwards so the singleton does not carry this config
 * into other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.math.BigDecimal;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The global ad config: asked of the ad server at the SDK's start (ConfigManager2.initConfig) and applied. */
@RunWith(RobolectricTestRunner.class)
public class GlobalConfigTest {
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        // These defaults are applied to the same singleton the test changed, before the server is
        // stopped.
        AdConfig2 defaults = new AdConfig2();
        defaults.faPrice = "1";
        defaults.wiPrice = "1";
        defaults.adReqFreqConfig = new AdConfig2.AdReqFreqConfig();
        ConfigManager2.applyConfig(ConfigManager2.obtainInstance(), defaults);
        AdTestServer.stop(server);
    }

    /** The config, to a request that names the SDK's start count. */
    private MockResponse answer(RecordedRequest request) {
        try {
            // A body that is not a Req makes parseFrom throw, which gives 404, and a negative
            // start count gives 400; every other request gets the same config.
            if (GlobalConfigBeanPb.Req.parseFrom(request.getBody().readByteArray()).getOperationCount() < 0) {
                return new MockResponse().setResponseCode(400);
            }
        } catch (Exception e) {
            return new MockResponse().setResponseCode(404);
        }
        return AdTestServer.protobuf(GlobalConfigBeanPb.Resp.newBuilder()
                .setFaPrice(0.8).setWiPrice(1.25).setBidCacheLimit(5)
                .addPositionAdTypeConfigs(GlobalConfigBeanPb.PositionAdTypeConfig.newBuilder()
                        .setAdType("3").setExpireTime(60).setOverTime(800))
                .setAdReqFreqConfigDto(GlobalConfigBeanPb.AdReqFreqConfigDto.newBuilder()
                        .addFillAudience("blocked-src").setMergeStatus(true))
                .build());
    }

    @Test
    public void theConfigSetsPricesSlotsAndBlockedSources() throws Exception {
        server = AdTestServer.start(this::answer);
        ConfigManager2 manager = ConfigManager2.obtainInstance();
        assertFalse(manager.isInBlockedList("blocked-src"));
        manager.fetchConfigFromServer();
        // The fetch completes on another thread, so the test polls until the price factor has
        // taken the 1.25 sent as wiPrice.
        AdTestServer.await(() -> manager.getPriceFactor().equals(BigDecimal.valueOf(1.25)) ? true : null);
        assertEquals(BigDecimal.valueOf(1.25), manager.getPriceFactor());
        // The mapping is checked as sent: wiPrice 1.25 becomes the price factor and faPrice 0.8
        // the price floor.
        assertEquals(BigDecimal.valueOf(0.8), manager.getPriceFloor());
        assertEquals(5, manager.getBidCacheLimit());
        assertEquals(60, manager.getSlot(3).expireTime);
        assertEquals(800, manager.getSlot(3).overTime);
        // Only ad type "3" was configured, so slot 4 keeps the default expiry.
        assertEquals(AdConfig2.AdSlotConfig.DEFAULT_EXPIRE_MINUTES, manager.getSlot(4).expireTime);
        assertTrue(manager.isInBlockedList("blocked-src"));
        assertTrue(manager.isMergeEnabled());
    }

    /** The sampler the config sets up (its tags are hidden: empty): an ad reported with the sampled event is sampled when asked for. */
    @Test
    public void anAdReportedWithTheSampledEventIsSampledWhenAskedForAgain() {
        EventSampler sampler = new EventSampler();
        sampler.configure(100, Collections.singletonList("pos"));
        sampler.reportEvent("ad", "app", "", 20001, "");
        // The ad was reported with event 20001 first, so asking for it at the configured position
        // "pos" gives 5 here.
        assertEquals(5, sampler.submit("ad", "", "pos", false, false));
    }
}
