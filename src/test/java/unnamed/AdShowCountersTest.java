package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.convert.Convert;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * A shown ad goes to the show counters (AdLoaderManager7): each reports its new value to the app server as a
 * record request (ConfigManager.sendEvent -> AnalyticsClient). The event code and the value share one hidden
 * (empty) key there, so the server reads the value: the display count, one up (AdDisplayTracker), and the day's
 * revenue per thousand shows (RevenueTracker: eCPM 20 * 100 / 1000). The counters run side by side (TaskExecutor2) and
 * their stored values share one hidden (empty) key too: the revenue is reported only while the day's record there is
 * unset, so the display count, stored there after its report, waits on the counter's own lock till the revenue is in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdShowCountersTest {
    private MockWebServer server;
    private final List<String> reported = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        AdTestServer.stop(server);
    }

    private MockResponse answer(RecordedRequest request) {
        byte[] body = request.getBody().readByteArray();
        try {
            Object value = new JSONObject(Convert.decode(new String(body, "UTF-8"))).getJSONObject("").opt("");
            if (value instanceof String) {
                reported.add((String) value);
            }
            return new MockResponse().setResponseCode(404);
        } catch (Exception notJson) {
            try {
                AdConfigProto.AdConfigReq req = AdConfigProto.AdConfigReq.parseFrom(body);
                if (AdControllerTest.POSITION.equals(req.getAdPosId())) {
                    return AdTestServer.protobuf(AdConfigProto.AdConfigResp.newBuilder().setStgId("stg")
                            .setAdPosName(req.getAdPosId()).addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                                    .setAdPlatform(AdControllerTest.NETWORK).setAdId("ad").setAdType(10).setOutSort(1).setEcpm(20)).build());
                }
            } catch (Exception ignored) {
            }
            return new MockResponse().setResponseCode(404);
        }
    }

    @Test
    public void aShownAdReportsItsCountAndTheDaysRevenue() throws Exception {
        server = AdTestServer.start(this::answer);
        Application app = RuntimeEnvironment.getApplication();
        AdTestServer.registerTestNetwork();
        new BDAdConfig.Builder().setAppsid("baidu-app").build(app).init(); // the app's own config names no Baidu app
        AdDisplayTracker display = displayTracker();
        Field displayed = AdDisplayTracker.class.getDeclaredField("count");
        displayed.setAccessible(true);
        String count = String.valueOf(displayed.getInt(display) + 1); // the counters are the app's: they go on from earlier shows

        AtomicBoolean loaded = new AtomicBoolean();
        AdController controller = new AdController(app, new TextValue(AdControllerTest.POSITION), new AdSlotState(),
                new TimingAdListener() {
                    @Override
                    public void onAdLoaded() {
                        loaded.set(true);
                    }
                });
        controller.start();
        AdTestServer.await(() -> loaded.get() ? true : null);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        synchronized (display) { // AdDisplayTracker.load is synchronized
            controller.show(activity);
            shadowOf(Looper.getMainLooper()).idle();
            AdTestServer.await(() -> reported.contains("2.000") ? true : null);
        }
        Dialog ad = ShadowDialog.getLatestDialog();
        AdTestServer.await(() -> reported.contains(count) && reported.contains("2.000") ? true : null);
        assertTrue(ad.isShowing());
        assertTrue(reported.toString(), reported.contains(count) && reported.contains("2.000"));
    }

    /** The periodic counters' alarms (UsageReporter's store: StoreRegistry -> AlarmScheduler) hear the app's own broadcasts only. */
    @Test
    public void theCountersAlarmReceiverIsNotExported() {
        Application app = RuntimeEnvironment.getApplication();
        StoreRegistry.getInstance(app).getStore("usage");
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            if (registered.broadcastReceiver instanceof AlarmScheduler.AlarmReceiver) {
                assertEquals(Context.RECEIVER_NOT_EXPORTED, registered.flags & Context.RECEIVER_NOT_EXPORTED);
                return;
            }
        }
        throw new AssertionError("no alarm receiver");
    }

    /** An ad of no known source (no source config) still counts toward its type's shows of the day. */
    @Test
    public void aShownAdOfNoKnownSourceCountsForItsType() {
        AdLoader ad = new AdControllerTest.TestFactory().createLoader(RuntimeEnvironment.getApplication(), null,
                new PositionConfigBean.PositionConfigItem(), null, new AdSlotState(), AdControllerTest.POSITION);
        int before = AdStatsTracker.getInstance().getAdIdCountByChannel(ad.getAdType());
        AdStatsTracker.getInstance().recordImpression(ad);
        assertEquals(before + 1, AdStatsTracker.getInstance().getAdIdCountByChannel(ad.getAdType()));
    }

    private static AdDisplayTracker displayTracker() throws Exception {
        Field loaders = AdLoaderManager7.class.getDeclaredField("loaders");
        loaders.setAccessible(true);
        for (Object fetcher : (List<?>) loaders.get(AdLoaderManager7.getInstance())) {
            if (fetcher instanceof AdDisplayTracker) {
                return (AdDisplayTracker) fetcher;
            }
        }
        throw new AssertionError("no display counter");
    }
}
