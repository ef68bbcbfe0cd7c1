package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.jieya.web.JYWebInterface;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * A web page's ads (JYWebInterface -> ComponentLoader -> the app's ad provider -> RewardAdActivityBridge on an
 * AdController): the page loads an ad by its position id, hears each event, and shows it once loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageAdTest {
    private static final String POSITION = "page-pos";

    private final MockWebServer server = new MockWebServer();
    /**
     * What the page hears: the events' codes (the answer's keys are hidden, so the code stands under "", where a
     * refusal's message then takes its place).
     */
    private final List<Object> heard = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        VolleyRequests.serverUrl = null;
        server.shutdown();
    }

    private void startAdServer(String adId) throws Exception {
        startAdServer(POSITION, adId);
    }

    /** The app server's answer code for the position's config (0: the config). */
    private int serverCode;

    private void startAdServer(String position, String adId) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    AdConfigProto.AdConfigReq req = AdConfigProto.AdConfigReq.parseFrom(request.getBody().readByteArray());
                    if (!position.equals(req.getAdPosId())) {
                        return new MockResponse().setResponseCode(404);
                    }
                    AdConfigProto.AdConfigResp config = AdConfigProto.AdConfigResp.newBuilder().setStgId("stg")
                            .setAdPosName(position).addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                                    .setAdPlatform(AdControllerTest.NETWORK).setAdId(adId).setAdType(10).setOutSort(1).setEcpm(10))
                            .build();
                    byte[] body = NetProtobuf.Response.newBuilder().setCode(serverCode).setData(config.toByteString()).build()
                            .toByteArray();
                    return new MockResponse().setBody(new Buffer().write(body));
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(400);
                }
            }
        });
        server.start();
        VolleyRequests.serverUrl = server.url("/").toString();

        AdTestServer.registerTestNetwork();
    }

    /** The page's script as DSBridge hands its calls to the web interface the page registered. */
    private static JYWebInterface pageInterface(YGSdkWebActivity activity) {
        DWebView webView = (DWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (JYWebInterface) shadowOf(webView).getJavascriptInterface("");
    }

    private final CompletionHandler<String> page = new CompletionHandler<String>() {
        @Override
        public void complete() {
        }

        @Override
        public void setProgressData(String value) {
            try {
                heard.add(new JSONObject(value).get(""));
            } catch (Exception e) {
                throw new AssertionError(value, e);
            }
        }
    };

    private void waitFor(int code) throws Exception {
        AdTestServer.await(() -> heard.contains(code) ? code : null);
    }

    @Test
    public void aPageLoadsAnAdByIdAndShowsItOnceLoaded() throws Exception {
        startAdServer("page-ad");
        ActivityController<YGSdkWebActivity> controller = Robolectric.buildActivity(YGSdkWebActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("about:blank"))).setup();
        JYWebInterface web = pageInterface(controller.get());
        JSONObject ad = new JSONObject().put("", POSITION);

        web.loadComponent(ad, page);
        waitFor(1);
        assertEquals("loaded", 1, heard.get(heard.size() - 1));

        web.showLoaded(ad);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // loaded (1), shown (10: the network's exposure), closed (6)
        assertEquals("[1, 10, 6]", heard.toString());
        controller.destroy();
    }

    @Test
    public void anAdThatFailsToLoadTellsThePage() throws Exception {
        startAdServer(""); // an empty ad id: the network answers the load with an error
        ActivityController<YGSdkWebActivity> controller = Robolectric.buildActivity(YGSdkWebActivity.class).setup();
        JYWebInterface web = pageInterface(controller.get());
        JSONObject ad = new JSONObject().put("", POSITION);

        web.loadComponent(ad, page);
        waitFor(2);
        // failed (2), nothing else; nothing loaded, so asking to show it shows nothing
        assertEquals("[2]", heard.toString());
        web.showLoaded(ad);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
        controller.destroy();
    }

    @Test
    public void aPageSizedAdShowsInAContainerOfTheSizeThePageAsks() throws Exception {
        // the page's keys are hidden (all ""): a numeric id also reads as type 1, width and height 1 (the whole screen)
        startAdServer("1", "sized");
        ActivityController<YGSdkWebActivity> controller = Robolectric.buildActivity(YGSdkWebActivity.class).setup();
        JYWebInterface web = pageInterface(controller.get());
        JSONObject ad = new JSONObject().put("", "1");

        web.loadComponent(ad, page);
        waitFor(1);
        web.showLoaded(ad);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        assertEquals(ScreenUtils.getScreenWidth(), content.getChildAt(1).getLayoutParams().width);
        assertEquals(ScreenUtils.getScreenHeight(), content.getChildAt(1).getLayoutParams().height);
        assertEquals("loaded, then shown in it", "[1, 10]", heard.toString());
        controller.destroy();
    }

    @Test
    public void aRefusalWithTheRetryCodeRunsThePagesFallbackAndAnyOtherReachesThePage() throws Exception {
        serverCode = 503; // the app's retry code (JYComponents.getRetryErrorCode)
        startAdServer("refused-pos", "never");
        ActivityController<YGSdkWebActivity> controller = Robolectric.buildActivity(YGSdkWebActivity.class).setup();
        JYWebInterface web = pageInterface(controller.get());
        JSONObject ad = new JSONObject().put("", "refused-pos");
        boolean[] fallbackRan = {false};
        CompletionHandler<String> fallback = new CompletionHandler<String>() {
            @Override
            public void complete() {
                fallbackRan[0] = true;
            }

            @Override
            public void setProgressData(String value) {
            }
        };

        web.loadComponent(ad, page);
        web.runWhenReady(ad, fallback); // shows it now, else runs the page's fallback
        AdTestServer.await(() -> fallbackRan[0] ? true : null);
        // the fallback ran instead of the refusal (5); the failure itself (2) reaches the page as always
        assertTrue(fallbackRan[0]);
        assertEquals("[2]", heard.toString());

        serverCode = 7;
        heard.clear();
        fallbackRan[0] = false;
        web.runWhenReady(ad, fallback);
        AdTestServer.await(() -> heard.contains("YGServerError") && heard.get(heard.size() - 1).equals(2) ? true : null);
        // the refusal (5) with the error's message; on a slow machine the first part's second load may still end first (2)
        assertEquals("[YGServerError, 2]", heard.subList(heard.indexOf("YGServerError"), heard.size()).toString());
        assertTrue(!fallbackRan[0]);
        controller.destroy();
    }
}
