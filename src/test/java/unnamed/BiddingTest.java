package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;
import com.talratra.guang.convert.Convert;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
 * Server-to-server bids (BiddingRequester, as the CSJ adapter asks), a client bid's win and loss prices (a win is
 * reported to the ad server, AdReportManager) and the bid history (BidRecordCache).
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingTest {
    private MockWebServer server;
    private final List<String> reports = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        AdTestServer.stop(server);
    }

    /** A bid's price is the token's length: plain requests in yuan, custom ones (with an ip) in cents. */
    private MockResponse answer(RecordedRequest request) {
        byte[] body = request.getBody().readByteArray();
        try {
            reports.add(new JSONObject(Convert.decode(new String(body))).getJSONObject("").getString(""));
            return new MockResponse().setBody("{\"\":{}}");
        } catch (Exception notAReport) {
            // a bid request
        }
        try {
            CSJS2SBiddingCustomBean.BidRequest custom = CSJS2SBiddingCustomBean.BidRequest.parseFrom(body);
            if (!custom.getIp().isEmpty()) {
                return AdTestServer.protobuf(CSJS2SBiddingCustomBean.BidResponse.newBuilder().addAds(
                        CSJS2SBiddingCustomBean.BidResponse.Ad.newBuilder().setPrice(custom.getSdkToken().length() * 100L)
                                .setCreative(CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta.newBuilder()
                                        .setAdm("adm-" + custom.getIp()).addWinNoticeUrl("win"))).build());
            }
            CSJS2SBiddingBean.Req plain = CSJS2SBiddingBean.Req.parseFrom(body);
            return AdTestServer.protobuf(CSJS2SBiddingBean.Resp.newBuilder()
                    .setPrice(plain.getToken().length()).setAdm("adm").build());
        } catch (Exception e) {
            return new MockResponse().setResponseCode(400);
        }
    }

    private static CSJS2SBiddingBean.Resp bid(String token, String ip) throws Exception {
        AtomicReference<CSJS2SBiddingBean.Resp> result = new AtomicReference<>();
        LoadCallback2<CSJS2SBiddingBean.Resp> callback = new LoadCallback2<CSJS2SBiddingBean.Resp>() {
            @Override
            public void onSuccess(CSJS2SBiddingBean.Resp resp) {
                result.set(resp);
            }

            @Override
            public void onError(String message) {
                result.set(CSJS2SBiddingBean.Resp.newBuilder().setDesc("error").build());
            }
        };
        if (ip == null) {
            new BiddingRequester().requestBidding(token, "csj", "slot-1", callback);
        } else {
            new BiddingRequester().requestCustomBidding(token, "csj", "slot-1", ip, callback);
        }
        return AdTestServer.await(result::get);
    }

    @Test
    public void bidsComeFromTheServerInYuan() throws Exception {
        server = AdTestServer.start(this::answer);
        assertEquals(5.0, bid("token", null).getPrice(), 0);
        CSJS2SBiddingBean.Resp custom = bid("tok", "10.0.0.1");
        assertEquals(3.0, custom.getPrice(), 0);
        assertEquals("adm-10.0.0.1", custom.getAdm());
        assertEquals("win", custom.getWinNoticeUrl(0));
    }

    @Test
    public void aClientBidsWinIsReportedAndPricedInCents() throws Exception {
        server = AdTestServer.start(this::answer);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        BiddingAdLoader bid = new KsFullScreenVideoAdapter(RuntimeEnvironment.getApplication(), new TaggedModule("KS"), item, null,
                new AdSlotState(), "pos-b");
        bid.setBidding(true);
        bid.setEcpm(10.0);
        AdLoader rival = new TimedAdTask(RuntimeEnvironment.getApplication(), new TaggedModule("GDT"), item, null,
                new AdSlotState(), "pos-b");
        rival.setEcpm(12.34);

        bid.onWin(rival);
        assertEquals(1300, bid.winPrice); // (12.34 + the price factor 1), whole yuan, in cents
        assertEquals(1, AdTestServer.await(() -> reports.isEmpty() ? null : reports.size()).intValue());
        bid.onLose(rival);
        assertTrue(bid.lostPrice >= 995 && bid.lostPrice <= 999); // its own price less 1-5 cents
    }

    @Test
    public void theBidHistoryKeepsASessionsBestBidAndForgetsOthers() {
        BidRecordCache cache = BidRecordCache.getInstance();
        assertNull(cache.toDisplayMap(71, true));
        cache.recordBid(true, "page-1", "show-1", "key", "pos", 71, 12.0, "csj", false, System.currentTimeMillis());
        assertNotNull(cache.toDisplayMap(71, true));
        // a record older than a day is dropped when read
        cache.recordBid(true, "page-2", "show-2", "key", "pos", 72, 9.0, "gdt", false, 0L);
        assertNull(cache.toDisplayMap(72, false));
    }
}
