/*
 * Robolectric tests of the bidding paths against a MockWebServer started per test. answer tells
 * request kinds apart by parsing the body as each protobuf in turn, and prices each bid from its
 * token so results can be checked by arithmetic. bid wraps BiddingRequester's callback into an
 * AtomicReference that AdTestServer.await polls. The last test runs a whole bid position: the
 * config request, two bidders built through BidFactory, a second config request carrying their
 * prices, a win report, and the winner shown in a dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.convert.Convert;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Server-to-server bids (BiddingRequester as the CSJ adapter asks, KuaiShouBidder), a client bid's win and loss
 * prices, the bid history (BidRecordCache), and a bid position loaded and shown from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingTest {
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        AdTestServer.stop(server);
    }

    /** A bid's price is the token's length: plain requests in yuan, custom ones (with an ip) in cents; Kuaishou
     * bids (tokens "ks...") at twice the position id. */
    private MockResponse answer(RecordedRequest request) {
        // The body is read once into an array, because reading consumes the buffer and each parse
        // attempt needs the same bytes.
        byte[] body = request.getBody().readByteArray();
        try {
            KuaiShouS2SBiddingBean.Req ks = KuaiShouS2SBiddingBean.Req.parseFrom(body);
            // Parsing bytes of another message type can still succeed with odd field values, so
            // the token's "ks" prefix, not the parse itself, decides that this is a KuaiShouBidder
            // request.
            if (ks.getSdkToken().startsWith("ks")) {
                // For token "kstoken" and position id 21, the request id is "ks-kstoken" and the
                // ecpm is 21 * 2 = 42.
                return AdTestServer.protobuf(KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("ks-" + ks.getSdkToken())
                        .setKsOriginResponse(KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().addAdBids(
                                KuaiShouS2SBiddingBean.AdBids.newBuilder().setEcpm(ks.getAdImpInfo(0).getPosId() * 2)))
                        .build());
            }
        } catch (Exception notKuaishou) {
            // a CSJ bid request
        }
        try {
            CSJS2SBiddingCustomBean.BidRequest custom = CSJS2SBiddingCustomBean.BidRequest.parseFrom(body);
            // A non-empty ip marks a custom request. Token "tok" gives a price of 3 * 100 = 300,
            // which the test receives back as 3.0.
            if (!custom.getIp().isEmpty()) {
                return AdTestServer.protobuf(CSJS2SBiddingCustomBean.BidResponse.newBuilder().addAds(
                        CSJS2SBiddingCustomBean.BidResponse.Ad.newBuilder().setPrice(custom.getSdkToken().length() * 100L)
                                .setCreative(CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta.newBuilder()
                                        .setAdm("adm-" + custom.getIp()).addWinNoticeUrl("win"))).build());
            }
            // A plain request is priced at its token length, so "token" gives 5, read back as 5.0.
            CSJS2SBiddingBean.Req plain = CSJS2SBiddingBean.Req.parseFrom(body);
            return AdTestServer.protobuf(CSJS2SBiddingBean.Resp.newBuilder()
                    .setPrice(plain.getToken().length()).setAdm("adm").build());
        } catch (Exception e) {
            // A body that parses as neither message gets a 400.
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
                // An error is turned into a Resp whose desc is "error", so await sees a value and
                // returns instead of waiting out its time. The price is then 0.
                result.set(CSJS2SBiddingBean.Resp.newBuilder().setDesc("error").build());
            }
        };
        if (ip == null) {
            new BiddingRequester().requestBidding(token, "csj", "slot-1", callback);
        } else {
            new BiddingRequester().requestCustomBidding(token, "csj", "slot-1", ip, callback);
        }
        // await polls the reference until the callback has set it.
        return AdTestServer.await(result::get);
    }

    @Test
    public void serverBidsComeFromTheAdServer() throws Exception {
        server = AdTestServer.start(this::answer);
        assertEquals(5.0, bid("token", null).getPrice(), 0);
        CSJS2SBiddingBean.Resp custom = bid("tok", "10.0.0.1");
        assertEquals(3.0, custom.getPrice(), 0);
        assertEquals("adm-10.0.0.1", custom.getAdm());
        assertEquals("win", custom.getWinNoticeUrl(0));

        AtomicReference<KuaiShouS2SBiddingBean.Resp> ks = new AtomicReference<>();
        KuaiShouBidder.getInstance().requestBid("kstoken", "21", "control", new LoadCallback2<KuaiShouS2SBiddingBean.Resp>() {
            @Override
            public void onSuccess(KuaiShouS2SBiddingBean.Resp resp) {
                ks.set(resp);
            }

            @Override
            public void onError(String message) {
                ks.set(KuaiShouS2SBiddingBean.Resp.getDefaultInstance());
            }
        });
        assertEquals("ks-kstoken", AdTestServer.await(ks::get).getRequestId());
        assertEquals(42, ks.get().getKsOriginResponse().getAdBids(0).getEcpm());
    }

    @Test
    public void aClientBidsWinAndLossArePricedInCents() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        BiddingAdLoader bid = new KsFullScreenVideoAdapter(RuntimeEnvironment.getApplication(), new TaggedModule("KS"), item, null,
                new AdSlotState(), "pos-b");
        bid.setBidding(true);
        bid.setEcpm(10.0);
        AdLoader rival = new TimedAdTask(RuntimeEnvironment.getApplication(), new TaggedModule("GDT"), item, null,
                new AdSlotState(), "pos-b");
        rival.setEcpm(12.34);

        bid.onWin(rival);
        // Both loaders share one empty config item and the same slot key, and only the rival's
        // ecpm decides the bidder's win price.
        assertEquals(1300, bid.winPrice); // (12.34 + the price factor 1), whole yuan, in cents
        bid.onLose(rival);
        assertTrue(bid.lostPrice >= 995 && bid.lostPrice <= 999); // its own price less 1-5 cents
    }

    @Test
    public void theBidHistoryKeepsASessionsBestBidAndForgetsOthers() {
        BidRecordCache cache = BidRecordCache.getInstance();
        assertNull(cache.toDisplayMap(71, true));
        // Stamped with the current time, so the record is within the day and is read back for id
        // 71.
        cache.recordBid(true, "page-1", "show-1", "key", "pos", 71, 12.0, "csj", false, System.currentTimeMillis());
        assertNotNull(cache.toDisplayMap(71, true));
        // a record older than a day is dropped when read
        cache.recordBid(true, "page-2", "show-2", "key", "pos", 72, 9.0, "gdt", false, 0L);
        assertNull(cache.toDisplayMap(72, false));
    }

    /** The test network's factory with CSJ's full-screen video (ad type 25), which bids, beside Baidu's interstitial. */
    public static class BidFactory extends AdControllerTest.TestFactory {
        /**
         * Static, so it keeps every bidder built through this factory in the class loader. The
         * last test reads indexes 0 and 1 in build order, bid70 then bid35.
         */
        static final List<BiddingAdLoader> bidders = new ArrayList<>();

        @Override
        public AdLoader createLoader(Context context, AbstractSdkInitializer sdk, PositionConfigBean.PositionConfigItem cfg,
                                     AdEventListener listener, AdSlotState slotState, String key) {
            // Only ad type 25 gets a FullScreenVideoAdapter. Every other type is built by the test
            // network's base factory.
            if (cfg.getAdType() != 25) {
                return super.createLoader(context, sdk, cfg, listener, slotState, key);
            }
            BiddingAdLoader bidder = new FullScreenVideoAdapter(context, sdk, cfg, listener, slotState, key);
            bidders.add(bidder);
            return bidder;
        }
    }

    @Test
    public void aBidPositionShowsTheHigherBidAfterTheBidAndTellsTheBidders() throws Exception {
        // Real-time bid type 1 with one waterfall source and two bid sources, bid70 and bid35.
        // Both bid sources have ad type 25 so BidFactory builds bidders for them.
        AdConfigProto.AdConfigResp.Builder config = AdConfigProto.AdConfigResp.newBuilder().setStgId("stg").setAdPosName("bid")
                .setRealTimeBidType(1).addConfigs(AdControllerTest.source("waterfall", 1, 20))
                .addBidConfigs(AdControllerTest.source("bid70", 1, 70).setAdType(25))
                .addBidConfigs(AdControllerTest.source("bid35", 1, 35).setAdType(25));
        List<Map<String, Double>> bids = new CopyOnWriteArrayList<>();
        List<Object> reports = new CopyOnWriteArrayList<>();
        // Reports are told apart by decoding as JSON. Anything that fails to decode is tried as a
        // config request.
        server = AdTestServer.start(request -> {
            byte[] body = request.getBody().readByteArray();
            try { // AdReportManager's report: its event under the hidden (empty) key
                reports.add(new JSONObject(Convert.decode(new String(body, "UTF-8"))).getJSONObject("").get(""));
                return new MockResponse().setBody("{}");
            } catch (Exception notJson) {
                try { // the position's config, and after the bidders' load the bid: the same config, asked with their prices
                    AdConfigProto.AdConfigReq req = AdConfigProto.AdConfigReq.parseFrom(body);
                    if ("bid".equals(req.getAdPosId())) {
                        // Each config request for position "bid" records its ecpm map. The first
                        // request is the plain config, and the second is the bid carrying the
                        // bidders' prices, so bids.get(1) holds 70.
                        bids.add(req.getEcpmMapMap());
                        return AdTestServer.protobuf(config.build());
                    }
                } catch (Exception ignored) {
                }
                // Anything else, including configs for other positions, gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        AdLoaderManager7.getInstance(); // its stored record and the bid history share one hidden (empty) store key
        // Registering BidFactory makes the controller build this position's loaders through it, so
        // the bidders land in BidFactory.bidders.
        AdTestServer.registerTestNetwork(BidFactory.class);
        new BDAdConfig.Builder().setAppsid("baidu-app").build(app).init(); // the app's own config names neither app
        TTAdSdk.init(app, new TTAdConfig.Builder().appId("csj-app").build());
        TTAdSdk.start(null);
        List<String> events = new CopyOnWriteArrayList<>();
        // The position name "bid" matches the id the server answers with the config.
        AdController controller = new AdController(app, new TextValue("bid"), new AdSlotState(), new TimingAdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdDismissed() {
                events.add("shown");
            }
        });
        controller.start();
        // Waits until the first event, "loaded", has arrived.
        AdTestServer.await(() -> events.isEmpty() ? null : true);
        assertEquals(Boolean.TRUE, AdTestServer.await(() -> reports.contains("") ? true : null)); // the win's report
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        controller.show(activity);
        // Idling the main looper lets the dialog opened by show appear before ShadowDialog reads
        // it.
        ShadowLooper.idleMainLooper();
        Dialog ad = ShadowDialog.getLatestDialog();
        // The first child of the dialog's content view names the source that won, bid70.
        assertEquals("CSJ ad bid70", ((TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getText());
        // onAdDismissed is recorded as "shown", so this checks that loading came before the ad was
        // shown and closed.
        assertEquals("[loaded, shown]", events.toString());

        assertEquals(70.0, bids.get(1).get(AdControllerTest.NETWORK), 0);
        BiddingAdLoader winner = BidFactory.bidders.get(0);
        BiddingAdLoader loser = BidFactory.bidders.get(1);
        assertSame(loser, winner.winnerLoader); // the price it beat
        // Priced like the earlier client-bid test: the beaten price 35 plus the price factor 1
        // gives 36 whole yuan, which is 3600 cents.
        assertEquals(3600, winner.winPrice);
        assertSame(winner, loser.lostToLoader);
        assertNotNull(BidRecordCache.getInstance().toDisplayMap(0, true)); // the session's bid, under the ads' style
    }
}
