package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.convert.Convert;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A client-bidding ad that wins reports the win to the ad server (BiddingAdLoader.onWin -> AdLoader.reportEvent ->
 * AdReportManager, through the setting that points the app's requests at a local server).
 */
@RunWith(RobolectricTestRunner.class)
public class AdReportTest {
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        AdTestServer.stop(server);
    }

    /** Starts the app's ad SDK against a local server and lets a source win; the request the server then gets. */
    private RecordedRequest winReport(boolean bidding) throws Exception {
        server = AdTestServer.start(request -> new MockResponse().setBody("{}"));
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        BiddingAdLoader bid = new KsFullScreenVideoAdapter(RuntimeEnvironment.getApplication(), new TaggedModule("KS"), item, null,
                new AdSlotState(), "pos-r");
        bid.setBidding(bidding);
        bid.setEcpm(10.0);
        AdLoader rival = new TimedAdTask(RuntimeEnvironment.getApplication(), new TaggedModule("GDT"), item, null,
                new AdSlotState(), "pos-r");
        rival.setEcpm(8.0);
        bid.onWin(rival);
        ShadowLooper.idleMainLooper();
        return server.takeRequest(2, TimeUnit.SECONDS);
    }

    @Test
    public void aWinReachesTheAdServer() throws Exception {
        // AdReportManager.reportEvent's params (Convert-encoded): the win's event text, hidden, under the hidden key
        // whose first value (true) it replaces; the event tracker's copy, with the device token, may come first, and
        // on a loaded machine an unrelated GET was once seen first
        Object event = null;
        for (RecordedRequest request = winReport(true); request != null && !"".equals(event);
                request = server.takeRequest(2, TimeUnit.SECONDS)) {
            if ("POST".equals(request.getMethod())) {
                event = new JSONObject(Convert.decode(request.getBody().readUtf8())).getJSONObject("").get("");
            }
        }
        assertEquals("", event);
    }

    @Test
    public void aSourceThatDidNotBidReportsNoWin() throws Exception {
        assertNull(winReport(false));
    }

    @Test
    public void aReportsDateIsWrittenInTheLocaleAskedFor() { // the config version's date (AdReportManager)
        Date date = new Date(1000000000L);
        assertEquals("January", DateFormatUtils.format(date, "MMMM", Locale.US));
        assertEquals("janvier", DateFormatUtils.format(date, "MMMM", Locale.FRANCE));
    }
}
