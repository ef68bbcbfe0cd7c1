package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Server-to-server bids (BiddingRequester, as the CSJ adapter asks) and the bid history (BidRecordCache). */
@RunWith(RobolectricTestRunner.class)
public class BiddingTest {
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        AdTestServer.stop(server);
    }

    /** A bid's price is the token's length: plain requests in yuan, custom ones (with an ip) in cents. */
    private MockResponse answer(RecordedRequest request) {
        byte[] body = request.getBody().readByteArray();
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
