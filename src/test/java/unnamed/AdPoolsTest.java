package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.convert.Convert;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.TimeUnit;


import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The high-eCPM and bottom pools at the app's start (deferred start tasks -> AdPreloader -> PositionConfigCache,
 * then BottomAdCacheManager): the pool config's sources load through the test network, and each pool keeps its
 * ads by position type for the positions that show later.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPoolsTest {
    private MockWebServer server;
    private JSONArray highPools;
    private JSONArray bottomPools = new JSONArray();

    @Before
    public void setUp() throws Exception {
        ConfigManager2 manager = ConfigManager2.obtainInstance();
        ConfigManager2.setLastSyncTime(manager, -1);
        server = AdTestServer.start(this::answer);
        // The SDK's start asks for the global config before the server is up; the failure falls back to the stored
        // config, whose hidden key the pools' stored config shares, so it is let through before the pools load.
        AdTestServer.await(() -> (long) valueOf(manager, "lastSyncTime") != -1 ? true : null);
        Application app = RuntimeEnvironment.getApplication();
        TypedParameter info = new TypedParameter(); // the network, as AdControllerTest registers it
        info.label = AdControllerTest.NETWORK;
        info.initializerClass = AdControllerTest.TestSource.class;
        info.loaderFactoryClass = AdControllerTest.TestFactory.class;
        AdapterRegistry.registerSourceInfo(info);
        MmkvLoader.openMmkv("").encode("", "[{\"platform\":\"" + AdControllerTest.NETWORK + "\",\"appId\":\"baidu-app\"}]");
        AdSourceConfigHolder.reload();
        AdapterRegistry.requireInstance().loadAdaptersFromConfig();
        MmkvLoader.openMmkv("").removeValueForKey("");
        AppBootstrap.queryData(AdControllerTest.NETWORK, null);
        new BDAdConfig.Builder().setAppsid("baidu-app").build(app).init(); // the app's own config names no Baidu app
        AdPreloader.getPreloading(AdPreloader.getInstance()).set(false);
    }

    @After
    public void tearDown() throws Exception {
        AdPreloader.getInstance().setEnabled(false);
        AdCache.updateConfig(null);
        AdPreloader.getPreloading(AdPreloader.getInstance()).set(false);
        AdLoaderCache3.getStatsFactoryAlt().loaderMap.clear();
        AdLoaderCache3.getTrackerFactory().loaderMap.clear();
        AdLoaderCache3.getRequestFactory().loaderMap.clear();
        AdLoaderCache3.getStatsFactory().loaderMap.clear();
        clear(AdCachePool.getInstance(), "loaders"); // the chain keeps each cached ad there too (cacheLoader)
        PositionConfigCache cache = PositionConfigCache.getInstance(); // the pool types it loaded or retries
        for (String state : new String[]{"loadedKeys", "attemptCounts", "inFlightKeys"}) {
            clear(cache, state);
        }
        PositionConfigCache.getLoadingFlag(cache).set(false);
        PositionConfigCache.setPendingItems(cache, new ArrayList<>());
        PositionConfigCache.setLastConfigUpdate(cache, 0);
        PositionConfigCache.setCachedFetchTime(cache, 0);
        AdTestServer.stop(server);
    }

    private static Object valueOf(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void clear(Object owner, String name) throws Exception {
        Object value = valueOf(owner, name);
        if (value instanceof Map) {
            ((Map<?, ?>) value).clear();
        } else {
            ((Collection<?>) value).clear();
        }
    }

    private static JSONObject pool(String id, int type, String countName, int count, JSONObject... sources) throws Exception {
        JSONArray adConfig = new JSONArray();
        for (JSONObject source : sources) {
            adConfig.put(source);
        }
        return new JSONObject().put("adPoolId", id).put("adPositionType", type).put(countName, count)
                .put("minDuration", 1).put("maxDuration", 3).put("stepCount", 3).put("adConfig", adConfig);
    }

    private static JSONObject source(String adId, double ecpm) throws Exception {
        return new JSONObject().put("adPlatform", AdControllerTest.NETWORK).put("adId", adId).put("adType", 10)
                .put("priorityS", 1).put("thirdEcpm", ecpm);
    }

    /** JSON requests (the preload list and the pool config: their hidden paths look alike) get one answer for both. */
    private MockResponse answer(RecordedRequest request) {
        try {
            new JSONObject(Convert.decode(request.getBody().readUtf8()));
            JSONObject data = new JSONObject().put("adLoadQueueSize", 1).put("positionList", new JSONArray())
                    .put("poolConfigs", highPools).put("bottomAdPoolConfigs", bottomPools);
            return new MockResponse().setBody(new JSONObject().put("", data).toString());
        } catch (Exception notJson) {
            return new MockResponse().setResponseCode(404);
        }
    }

    @Test
    public void bothPoolsFillFromTheStart() throws Exception {
        highPools = new JSONArray().put(pool("pool9", 3, "minCacheCount", 1, source("high", 20)));
        bottomPools = new JSONArray().put(pool("bottom7", 4, "minCacheAdCount", 1, source("bottom", 5)));
        ComponentManager.Companion.getInstance().getTaskComponent().startDeferredTasks();
        AdTestServer.await(() -> AdLoaderCache3.getTrackerFactory().countLoaders("4", true) > 0 ? true : null);
        assertEquals("high", AdLoaderCache3.getStatsFactoryAlt().getLoader("3").getAdId());
        assertEquals("bottom", AdLoaderCache3.getTrackerFactory().getLoader("4").getAdId());
    }

    /** On demand (PositionConfigCache.requestLoad, preloading on): a pool short of its count loads again after its delay. */
    @Test
    public void aPoolShortOfItsCountLoadsAgainAfterItsDelay() throws Exception {
        highPools = new JSONArray().put(pool("pool5", 5, "minCacheCount", 3, source("cheap", 10), source("dear", 30)));
        AdPreloader.getInstance().setEnabled(true);
        PositionConfigCache.getInstance().requestLoad("5");
        assertEquals(Boolean.TRUE, AdTestServer.await(() -> highPoolCount("5") == 2 ? true : null));
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(2, highPoolCount("5"));
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS); // minDuration: 1 s
        assertEquals(Boolean.TRUE, AdTestServer.await(() -> highPoolCount("5") == 4 ? true : null));
    }

    /** A pool ad of a platform the global config limits stays valid in the cache for its limited time, then not. */
    @Test
    public void aLimitedPlatformsPoolAdExpiresAfterItsTime() throws Exception {
        highPools = new JSONArray().put(pool("pool6", 6, "minCacheCount", 1, source("limited", 20)));
        AdConfig2.CacheItem limit = new AdConfig2.CacheItem();
        limit.limitedPlatform = AdControllerTest.NETWORK;
        limit.limitedTime = 60; // seconds
        limit.limitedBidding = true;
        AdConfig2.AdGroup group = new AdConfig2.AdGroup();
        group.adPositionType = 6;
        group.platformLimits = Collections.singletonList(limit);
        AdConfig2 config = new AdConfig2();
        config.impressionLimits = Collections.singletonList(group);
        AdCache.updateConfig(config); // as ConfigManager2 applies the global config
        AdPreloader.getInstance().setEnabled(true);
        PositionConfigCache.getInstance().requestLoad("6");
        AdLoader ad = AdTestServer.await(() -> AdLoaderCache3.getStatsFactoryAlt().getLoader("6"));
        assertTrue(AdCache.isCacheValid(ad));
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 61000);
        assertFalse(AdCache.isCacheValid(ad));
    }

    /**
     * With the global config's client bid on, a position's cached ad that times out is pruned from its group and
     * handed the position's other cached ad as its replacement (AdLoaderCache3.pruneExpired), not itself.
     */
    @Test
    public void aTimedOutCachedAdIsReplacedByThePositionsOtherCachedAd() throws Exception {
        AdConfig2 config = new AdConfig2();
        config.positionAdTypeConfigs = Collections.singletonList(new AdConfig2.AdSlotConfig());
        config.adReqFreqConfig = new AdConfig2.AdReqFreqConfig();
        config.adReqFreqConfig.clientBid = true;
        // as AdConfigCache keeps the global config: its hidden key is empty, like that of the time saved after it
        MmkvLoader.openMmkv("").encode("", JSON.toJSONString(config));
        AdPositionLoader position = new AdPositionLoader(RuntimeEnvironment.getApplication(), new TextValue("pos8"));
        AdLoader expiring = loaded(position, "dear", 30, 1);
        AdLoader other = loaded(position, "cheap", 10, 30);
        AdLoaderCache3.getRequestFactory().addLoader(position.getCacheKey(), expiring);
        AdLoaderCache3.getRequestFactory().addLoader(position.getStatsKey(), other);
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 61000);
        AdLoaderCache3.getRequestFactory().pruneExpired(AdLoaderCache3.getRequestFactory().loaderMap.get("pos8"));
        assertSame(other, expiring.getFallbackLoader());
    }

    /** A loaded ad of the position, usable for the given minutes. */
    private static AdLoader loaded(AdPositionLoader position, String adId, double ecpm, int minutes) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        AdLoader loader = new TimedAdTask(RuntimeEnvironment.getApplication(), new TaggedModule(AdControllerTest.NETWORK),
                item, null, new AdSlotState(), position.getPositionKey());
        loader.setEcpm(ecpm);
        loader.setCacheMinutes(minutes);
        loader.setPositionLoader(position, "session");
        loader.succeeded = true;
        return loader;
    }

    /** A pool whose config sends no bid list (null) loads its waterfall sources all the same. */
    @Test
    public void aPoolWithoutABidListLoadsItsSources() throws Exception {
        highPools = new JSONArray().put(pool("pool8", 8, "minCacheCount", 1, source("plain", 20)).put("bidConfigs", JSONObject.NULL));
        AdPreloader.getInstance().setEnabled(true);
        PositionConfigCache.getInstance().requestLoad("8");
        AdLoader ad = AdTestServer.await(() -> AdLoaderCache3.getStatsFactoryAlt().getLoader("8"));
        assertEquals("plain", ad == null ? null : ad.getAdId());
    }

    /** Two unpriced (eCPM 0) ads in one pool, as the cache keeps them: the shown one leaves, the other stays. */
    @Test
    public void aShownUnpricedAdLeavesItsPool() throws Exception {
        assertShownAdLeavesPoolOfTwo(0, 0);
    }

    /** Two bid ads of one price cached at the same moment: the shown one leaves the pool, the other stays. */
    @Test
    public void aShownBidAdLeavesAPoolOfItsPrice() throws Exception {
        assertShownAdLeavesPoolOfTwo(20, 1);
    }

    private static void assertShownAdLeavesPoolOfTwo(double ecpm, int bidType) {
        ConcurrentSkipListSet<AdLoaderItem> pool = new ConcurrentSkipListSet<>();
        AdLoader shown = poolAd("first", ecpm, bidType);
        AdLoader kept = poolAd("second", ecpm, bidType);
        pool.add(AdLoaderItem.create(shown));
        pool.add(AdLoaderItem.create(kept));
        shown.markConsumed();
        AdLoaderCache3.getStatsFactoryAlt().pruneExpired(pool);
        assertEquals(1, pool.size());
        assertEquals("second", pool.first().loader.getAdId());
    }

    private static AdLoader poolAd(String adId, double ecpm, int bidType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setThirdEcpm(ecpm);
        item.setBidStrategyType(bidType);
        AdLoader ad = new AdControllerTest.TestFactory().createLoader(RuntimeEnvironment.getApplication(), null, item,
                null, new AdSlotState(), "9");
        ad.setCacheMinutes(30);
        return ad;
    }

    private static int highPoolCount(String type) {
        return AdLoaderCache3.getStatsFactoryAlt().countLoaders(type, true);
    }
}
