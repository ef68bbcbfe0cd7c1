/*
 * Checks that each network's loader factory turns an ad type from a position config item into one
 * specific loader class, and that loading, showing and driving that loader produce an exact
 * sequence of listener events. setUp gives every test a fresh activity whose content is an empty
 * FrameLayout, plus the shared image loader, MMKV and an app config naming each network's app id.
 * load() builds the config item from the adStyle and adId fields, hands the container over through
 * an AdSlotState, loads the ad and drains the main looper. Each test then shows the ad, runs the
 * looper forward in time, dismisses any dialog and compares the recorded events as one string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Each network's factory makes the loader its ad type names; the loader loads through the network SDK, shows
 * the ad and reports the ad's events to the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSourcesTest {
    private Activity activity;
    private FrameLayout container;
    /**
     * Starts empty for each test; tests that load twice see both loaders' events appended in
     * order.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Zero unless a test sets 14, the style whose native layout has the title, icon and button
     * views the Baidu tests look up.
     */
    private int adStyle;
    /**
     * The expected titles ("Baidu ad 1001", "CSJ ad 1001") and the CSJ bid payload all carry this
     * id; the missing-id test sets it to the empty string before loading.
     */
    private String adId = "1001";

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // The image loader is a shared instance, so it is set up only the first time; native ads
        // need it to fill their icon views.
        if (!ImageLoader.getInstance().isInited()) {
            AdConfigHolder.initImageLoader(activity);
        }
        com.tencent.mmkv.MMKV.initialize(org.robolectric.RuntimeEnvironment.getApplication());
        // Every network's app id is set here as well as in its own initializer call, so a loader
        // that reads the app config finds its network's id.
        AppBootstrap.setAppConfig(config().withCsjAppId("csj-1").withTitle("gdt-1").withBaiduAppId("bd-1").build());
    }

    /**
     * Tests compare against these labels rather than the callback names: onAdDismissed is recorded
     * as "shown", onAdStarted as "completed" and onAdExposed as "reward".
     */
    private final AdEventListener listener = new AdEventListener() {
        @Override public void onAdPrepared() { events.add("prepared"); }
        @Override public void onAdStarted() { events.add("completed"); }
        @Override public void onAdDismissed() { events.add("shown"); }
        @Override public void onAdExposed() { events.add("reward"); }
        @Override public void onAdRequested() { events.add("requested"); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onAdFailed(String s) { events.add("failed " + s); }
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onSkippedVideo() { events.add("skipped"); }
    };

    /**
     * The factory returns null for an ad type it does not map, so assertNotNull fails there;
     * idling afterwards delivers load callbacks posted to the main thread, so the events list
     * already holds "loaded" when load() returns.
     */
    private AdLoader load(AdLoaderFactory8 factory, AbstractSdkInitializer sdk, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdStyle(adStyle);
        item.setAdId(adId);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        AdLoader loader = factory.createLoader(activity, sdk, item, listener, slot, "position-1");
        assertNotNull(loader);
        loader.load();
        idle();
        return loader;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shared base config; each initializer call adds only its own network's id on top of it.
     */
    private static AdConfig5.Builder config() {
        return AdConfig5.getDefaultSplash().withPlacementIds("{\"\":[\"app-1\"]}");
    }

    private static PangleAdapter csj() {
        PangleAdapter csj = new PangleAdapter();
        // The callback is null, and idling afterwards runs whatever the init posted to the main
        // thread before a loader is built on it.
        csj.initWithCallback(org.robolectric.RuntimeEnvironment.getApplication(), config().withCsjAppId("csj-1").build(), null);
        idle();
        return csj;
    }

    @Test
    public void csjSplashShowsInTheSlotAndClosesWhenItsCountdownEnds() {
        // Ad type 7 through this factory gives the CSJ splash loader, which places its view in the
        // container on show.
        AdLoader loader = load(new DefaultAdLoaderCreator(), csj(), 7);
        assertTrue(loader instanceof CsjSplashAdapter);
        assertEquals("[loaded]", events.toString());

        loader.show(activity, 0);
        idle();
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        // Five seconds of looper time lets the splash countdown run out, which adds "completed"
        // and then "closed" after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("[loaded, shown, clicked, completed, closed]", events.toString());
    }

    private static Dialog shownDialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void gdtRewardVideoLoadsShowsAndRewards() {
        AdLoader loader = load(new DefaultAdLoaderFactory(), gdt(), 6);
        assertTrue(loader instanceof RewardVideoAdWrapper);
        assertEquals("[loaded]", events.toString());

        loader.show(activity, 0);
        idle();
        // Fifteen seconds of looper time lets the video play to its end before the dialog is
        // dismissed to close it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        shownDialog().dismiss();
        idle();
        assertEquals("[loaded, shown, completed, reward, requested, closed]", events.toString());
    }

    @Test
    public void kuaishouFullScreenVideoPlaysToItsEnd() {
        AdLoader loader = load(new AdLoaderFactoryImpl(), ks(), 9);
        assertTrue(loader instanceof KsFullScreenVideoAdapter);
        loader.show(activity, 0);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        shownDialog().dismiss();
        idle();
        assertEquals("[loaded, shown, completed, requested, closed]", events.toString());
    }

    @Test
    public void baiduInterstitialLoadsOnceTheSdkStartedAndShows() {
        AdLoader loader = load(new AdLoaderFactory4(), baidu(), 10);
        assertTrue(loader instanceof BaiduInterstitialAd);
        assertEquals("[loaded]", events.toString());
        loader.show(activity, 0);
        idle();
        shownDialog().dismiss();
        idle();
        assertEquals("[loaded, shown, closed]", events.toString());
    }

    private KuaishouSdkInitializer ks() {
        KuaishouSdkInitializer ks = new KuaishouSdkInitializer();
        ks.initSdk(activity, config().build());
        return ks;
    }

    private GdtSdkInitializer gdt() {
        GdtSdkInitializer gdt = new GdtSdkInitializer();
        gdt.initSdk(activity, config().withTitle("gdt-1").build());
        return gdt;
    }

    @Test
    public void gdtBannerFillsTheSlot() {
        AdLoader loader = load(new DefaultAdLoaderFactory(), gdt(), 10);
        assertTrue(loader instanceof BannerAd);
        loader.show(activity, 0);
        idle();
        assertEquals(1, container.getChildCount());
        assertEquals("[loaded, shown]", events.toString());
    }

    @Test
    public void gdtNativeAdRenderedWithoutClickViewsIsLeftUnbound() {
        AdLoader loader = load(new DefaultAdLoaderFactory(), gdt(), 11);
        assertTrue(loader.nativeAdData instanceof UnifiedNativeAdItem);
        loader.nativeAdData.onRender(container, new ArrayList<>());
        // With an empty click-view list nothing is bound or added, so the container stays empty.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void kuaishouExpressFeedAndDrawFeedShowInTheSlot() {
        AdLoader feed = load(new AdLoaderFactoryImpl(), ks(), 4);
        assertTrue(feed instanceof KsFeedAdLoader);
        feed.show(activity, 0);
        idle();
        // A second initializer and loader share the same listener, so both pairs of events land in
        // one list.
        AdLoader draw = load(new AdLoaderFactoryImpl(), ks(), 3);
        assertTrue(draw instanceof KsDrawAdController);
        draw.show(activity, 0);
        idle();
        assertEquals("[loaded, shown, loaded, shown]", events.toString());
    }

    @Test
    public void baiduNativeFeedLandsInItsStyledViewWithTitleImageAndButton() throws Exception {
        // Style 14 selects the layout that holds the ad_title, ad_btn and ad_icon views read
        // below.
        adStyle = 14;
        AdLoader loader = load(new AdLoaderFactory4(), baidu(), 3);
        assertTrue(loader instanceof BaiduFeedAdLoader);
        loader.setBidding(true);
        loader.show(activity, 0);
        idle();

        View styled = container.getChildAt(0);
        assertEquals("Baidu ad 1001", ((TextView) styled.findViewById(com.talratra.guang.R.id.ad_title)).getText().toString());
        assertEquals(View.VISIBLE, styled.findViewById(com.talratra.guang.R.id.ad_btn).getVisibility());
        ImageView icon = styled.findViewById(com.talratra.guang.R.id.ad_icon);
        // The icon bitmap arrives asynchronously, so this sleeps and drains the main looper until
        // the drawable is a BitmapDrawable or 5 s pass; the assertion after the loop reports a
        // timeout.
        long end = System.currentTimeMillis() + 5000;
        while (!(icon.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);
        styled.performClick();
        assertEquals("[loaded, shown, clicked]", events.toString());
        // setBidding(true) before show makes the shown ad report a win on the network's native
        // response, read here by reflection.
        assertEquals(true, field(field(loader, "nativeResponse"), "bidWon"));
    }

    @Test
    public void aShownNativeAdsErrorReachesTheListenerOnce() {
        adStyle = 14;
        AdLoader loader = load(new AdLoaderFactory4(), baidu(), 3);
        loader.show(activity, 0);
        idle();
        // The result is posted after show; exactly one further event, recorded as "prepared", is
        // expected.
        loader.nativeAdData.postResult(new ValueHolder(1, "video error"));
        idle();
        assertEquals("[loaded, shown, prepared]", events.toString());
    }

    @Test
    public void csjNativeAdLandsInTheDefaultStyleAndItsButtonClicks() {
        AdLoader loader = load(new DefaultAdLoaderCreator(), csj(), 6);
        assertTrue(loader instanceof TtNativeAdLoader);
        loader.show(activity, 0);
        idle();

        View styled = container.getChildAt(0);
        assertEquals("CSJ ad 1001", ((TextView) styled.findViewById(com.talratra.guang.R.id.sceneadsdk_default_ad_title)).getText().toString());
        TextView button = styled.findViewById(com.talratra.guang.R.id.default_btn);
        assertEquals("View", button.getText().toString());
        button.performClick();
        assertEquals("[loaded, shown, clicked]", events.toString());
    }

    private BaiduAdsInitializer baidu() {
        BaiduAdsInitializer baidu = new BaiduAdsInitializer();
        baidu.initSdk(activity, config().withBaiduAppId("bd-1").build());
        return baidu;
    }

    @Test
    public void biddingTokenWinAndLossReachTheNetworks() throws Exception {
        AdLoader csj = load(new DefaultAdLoaderCreator(), csj(), 7);
        // The payload starts with the network label, the CSJ app id given in csj() and the slot's
        // adId, each followed by a colon.
        assertTrue(((BaseAdAdapter) csj).getBidPayload().startsWith("csj:csj-1:1001:"));

        AdLoader baidu = load(new AdLoaderFactory4(), baidu(), 3);
        baidu.setBidding(true);
        // Losing to the CSJ loader sets the Baidu response's bidWon to false, where a win sets it
        // to true.
        baidu.onLose(csj);
        assertEquals(false, field(field(baidu, "nativeResponse"), "bidWon"));
    }

    /** What the network stand-in was told, read from its field. */
    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField sees only one class's own fields, so the loop climbs from the runtime
        // class through its superclasses; it ends by returning the value or by rethrowing once the
        // top class has no such field either.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) throw e;
            }
        }
    }

    @Test
    public void aSlotWithoutAdIdFailsWithTheNetworksError() {
        // An empty ad id makes load fail; the listener records the network's code and message
        // joined with no separator, and the loader's failed flag is set.
        adId = "";
        AdLoader loader = load(new DefaultAdLoaderFactory(), gdt(), 6);
        assertEquals("[failed 4001position id missing]", events.toString());
        assertTrue(loader.failed);
    }

    @Test
    public void sourceInitializersRunAtStart() {
        // Registering the startup provider under this authority lets AppInitializer report which
        // initializers run eagerly at start; both ad-source initializers must be among them.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.syvetor.jieya.androidx-startup");
        androidx.startup.AppInitializer startup = androidx.startup.AppInitializer.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        assertTrue(startup.isEagerlyInitialized((Class) com.talratra.guang.adsource.csjsource.CsjSourceInitializer.class));
        assertTrue(startup.isEagerlyInitialized((Class) com.talratra.guang.adsource.kuaishousource.KuaishouSourceInitializer.class));
    }
}
