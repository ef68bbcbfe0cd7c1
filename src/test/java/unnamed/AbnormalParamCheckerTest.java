package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.convert.Convert;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The abnormal-parameter check (AbnormalParamChecker.startFilter): past the risk eCPM, the server names risky
 * platforms; cached ads of such a platform, listed id and position type, priced above the platform's eCPM and
 * not from bidding, are filtered out.
 */
@RunWith(RobolectricTestRunner.class)
public class AbnormalParamCheckerTest {
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        for (String tag : new String[]{"t1", "t2", "t3", "t4"}) {
            AdLoaderCache3.getRequestFactory().removeLoader(tag);
        }
        AdTestServer.stop(server);
    }

    /** Kuaishou is risky for ad a1 on every position type above eCPM 500, bidding ads aside. */
    private MockResponse answer(RecordedRequest request) {
        try {
            new JSONObject(Convert.decode(request.getBody().readUtf8()));
            JSONObject risk = new JSONObject().put("platform", "KS").put("adIds", new JSONArray().put("a1"))
                    .put("adPosTypes", new JSONArray().put(-99)).put("ecpm", 500).put("includeBid", false);
            JSONObject resp = new JSONObject().put("riskPlatforms", new JSONArray().put(risk));
            return new MockResponse().setBody(new JSONObject().put("", resp).toString());
        } catch (Exception e) {
            return new MockResponse().setResponseCode(400);
        }
    }

    /** A loaded ad of the platform in the request cache, under its own tag. */
    private static AdLoader cached(String tag, String platform, String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdPositionType(3);
        AdLoader loader = new TimedAdTask(RuntimeEnvironment.getApplication(), new TaggedModule(platform), item, null,
                new AdSlotState(), "pos-" + tag);
        loader.setEcpm(ecpm);
        loader.succeeded = true;
        AdLoaderCache3.getRequestFactory().addLoader(tag, loader);
        return loader;
    }

    @Test
    public void riskyCachedAdsAreFilteredOut() throws Exception {
        server = AdTestServer.start(this::answer);
        AdLoader risky = cached("t1", "KS", "a1", 800);
        AdLoader otherId = cached("t2", "KS", "a2", 800);
        AdLoader cheap = cached("t3", "KS", "a1", 300);
        AdLoader otherPlatform = cached("t4", "GDT", "a1", 900);

        AbnormalParamChecker.startFilter(RuntimeEnvironment.getApplication(), 100);
        for (int i = 0; i < 50; i++) { // a second for an answer that must not come
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertFalse("an eCPM under the risk eCPM (500 by default) asks nothing", risky.isRiskFiltered());
        AbnormalParamChecker.startFilter(RuntimeEnvironment.getApplication(), 600);
        AdTestServer.await(() -> risky.isRiskFiltered() ? true : null);

        assertTrue(risky.isRiskFiltered());
        assertFalse(otherId.isRiskFiltered());
        assertFalse(cheap.isRiskFiltered());
        assertFalse(otherPlatform.isRiskFiltered());
    }
}
