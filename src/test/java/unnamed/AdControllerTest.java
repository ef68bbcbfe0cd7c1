/*
 * Runs an AdController end to end against a MockWebServer. The server answers the position's
 * protobuf config request wrapped in a NetProtobuf.Response, and a test network turns every source
 * into a Baidu interstitial. Each test starts, shows and dismisses the ad and records every
 * listener callback in events. The title of the shown dialog names the picked ad id. The tests
 * check that the dearer source wins, that a failing first group falls back to the next, that a
 * reward reaches an added listener too, and that DualAdLoader reports a single load when its
 * backup fails after the primary.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * An AdController asks the config server (a local mockwebserver) for its position's sources, loads them through
 * the chain, and shows the pick through the Baidu SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    /** The network's name: the app's own source registration hides it (empty), so the test names one. */
    static final String NETWORK = "TESTNET";
    /**
     * The position id the controller asks for; the dispatcher answers requests for this id only.
     */
    static final String POSITION = "pos1";

    /** Baidu's SDK start under the test's network name. */
    public static class TestSource extends BaiduAdsInitializer {
        @Override
        public String getSdkName() {
            // Returns the same name that source() writes as each rule's adPlatform.
            return NETWORK;
        }
    }

    /** The network's loader factory: Baidu's interstitial (Baidu's own factories check the hidden name too). */
    public static class TestFactory implements AdLoaderFactory8 {
        @Override
        public AdLoader createLoader(Context context, AbstractSdkInitializer sdk, PositionConfigBean.PositionConfigItem cfg,
                                     AdEventListener listener, AdSlotState slotState, String key) {
            // Every source of the test network loads as a BaiduInterstitialAd, whatever its
            // configured ad type.
            return new BaiduInterstitialAd(context, sdk, cfg, listener, slotState, key);
        }
    }

    private final MockWebServer server = new MockWebServer();
    /**
     * Callback names in arrival order; each test compares the whole list as one string.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Taken from the controller after loading, so a test can reach the loader's listener once the
     * show is over.
     */
    private AdLoader loader;

    @After
    public void tearDown() throws Exception {
        // Clears the server URL the app's requests use, so a later test does not aim at a server
        // that has shut down.
        VolleyRequests.serverUrl = null;
        server.shutdown();
    }

    /**
     * The outer sort is the group. In these tests, sources of one group compete on eCPM, and group
     * 2 is tried once group 1 fails.
     */
    static AdConfigProto.AdConfigResp.AdRuleConfig.Builder source(String adId, int group, double ecpm) {
        return AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform(NETWORK).setAdId(adId).setAdType(10)
                .setOutSort(group).setEcpm(ecpm);
    }

    /** Starts the app's ad SDK against the local config server, then loads and shows the position; the shown ad's title. */
    private String loadAndShow(AdConfigProto.AdConfigResp.Builder config) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    AdConfigProto.AdConfigReq req = AdConfigProto.AdConfigReq.parseFrom(request.getBody().readByteArray());
                    if (!POSITION.equals(req.getAdPosId())) { // the SDK's other requests (its global config)
                        return new MockResponse().setResponseCode(404);
                    }
                    // The config goes into the data field of a NetProtobuf.Response; each call
                    // sets the shared builder's position name to the requested id.
                    byte[] body = NetProtobuf.Response.newBuilder()
                            .setData(config.setAdPosName(req.getAdPosId()).build().toByteString()).build().toByteArray();
                    return new MockResponse().setBody(new Buffer().write(body));
                } catch (Exception e) {
                    // A body that does not parse as AdConfigReq gets 400.
                    return new MockResponse().setResponseCode(400);
                }
            }
        });
        server.start();
        // Set after start() because the URL carries the port the server picked.
        VolleyRequests.serverUrl = server.url("/").toString();

        Application app = RuntimeEnvironment.getApplication();
        AdTestServer.registerTestNetwork();

        AdController controller = new AdController(app, new TextValue(POSITION), new AdSlotState(), new TimingAdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String s) {
                events.add("failed");
            }

            @Override
            public void onAdDismissed() {
                events.add("shown");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }

            @Override
            public void onReward(EmptyMarker reward) {
                events.add("reward");
            }
        });
        controller.addListener(new TimingAdListener() {
            @Override
            public void onReward(EmptyMarker reward) {
                events.add("reward to the added listener");
            }
        });
        controller.start();
        // Polls up to 100 times, 50 ms apart (about 5 s), and stops at the first callback;
        // sleeping lets work outside the main looper progress between idles.
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Read before show, so the reward test can call the listener of the loader that was shown.
        loader = controller.getAdLoader();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        controller.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The interstitial appears as a dialog; the first child of its content view is the
        // TextView holding the title.
        Dialog ad = ShadowDialog.getLatestDialog();
        TextView title = (TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        ad.dismiss();
        // Idling after the dismiss lets the close callbacks run before events is read.
        shadowOf(Looper.getMainLooper()).idle();
        return title.getText().toString();
    }

    @Test
    public void showsTheDearerOfTwoSourcesAndTellsTheListener() throws Exception {
        // Both sources are in group 1, at eCPM 10 and 20, so the 20 one ("dear") is shown.
        String shown = loadAndShow(AdConfigProto.AdConfigResp.newBuilder().setStgId("stg").setSupportCacheStatus(true)
                .addConfigs(source("cheap", 1, 10)).addConfigs(source("dear", 1, 20)));
        assertEquals("Baidu ad dear", shown);
        // Exactly one load, one show and one close, in that order.
        assertEquals("[loaded, shown, closed]", events.toString());
    }

    @Test
    public void fallsBackToTheNextGroupWhenTheFirstSourceFails() throws Exception {
        // an empty ad id: the SDK answers the load with an error
        String shown = loadAndShow(AdConfigProto.AdConfigResp.newBuilder().setStgId("stg")
                .addConfigs(source("", 1, 30)).addConfigs(source("backup", 2, 10)));
        // The empty-id source in group 1 fails even at eCPM 30, so group 2's "backup" at eCPM 10
        // is shown.
        assertEquals("Baidu ad backup", shown);
        assertEquals("[loaded, shown, closed]", events.toString());
    }

    @Test
    public void handsTheShownAdsRewardToEveryListener() throws Exception {
        loadAndShow(AdConfigProto.AdConfigResp.newBuilder().setStgId("stg").addConfigs(source("ad", 1, 10)));
        // a network grants the reward through its loader's listener, as Kuaishou's extra reward does
        ((AdListener) loader.listener).onReward(new EmptyMarker());
        // The reward reaches the constructor's listener first and then the one added through
        // addListener.
        assertEquals("[loaded, shown, closed, reward, reward to the added listener]", events.toString());
    }

    @Test
    public void aDualLoaderTellsItsLoadOnceWhenTheBackupFailsAfterThePrimaryLoaded() {
        Application app = RuntimeEnvironment.getApplication();
        // the app's ad provider, keeping the two plug-ins' callbacks so the test tells them their outcomes in turn
        ComponentManager.AdProvider provider = ComponentManager.Companion.getInstance().getAdProvider();
        List<LifecycleCallbacks> ads = new ArrayList<>();
        // Wraps the app's ad provider in a proxy that passes every call on to the original but
        // records the callback of each two-argument loadAd call, so the test decides each
        // plug-in's outcome.
        ComponentManager.Companion.getInstance().register(Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ComponentManager.AdProvider.class}, (proxy, method, args) -> {
                    if (method.getName().equals("loadAd") && args.length == 2) {
                        ads.add((LifecycleCallbacks) args[1]);
                        // The request itself still goes to the real provider, and its return value
                        // is passed back.
                        return provider.loadAd((AdRequestBuilder) args[0]);
                    }
                    // Every other method goes straight to the original provider.
                    return method.invoke(provider, args);
                }));
        DualAdLoader dual = new DualAdLoader();
        // Records each DualAdLoader.AdCallback call by method name.
        dual.setListener((DualAdLoader.AdCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DualAdLoader.AdCallback.class}, (proxy, method, args) -> events.add(method.getName())));
        // Primary first, then backup, so their callbacks land in ads at index 0 and 1.
        dual.loadAd(app, "primary", "backup", new FrameLayout(app));
        ads.get(0).onError(); // the primary loaded
        ads.get(1).onMessage("no ad"); // then the backup failed
        // Only onAdLoaded is recorded; the backup's later failure adds no failure callback.
        assertEquals("[onAdLoaded]", events.toString());
    }
}
