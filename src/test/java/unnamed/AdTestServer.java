package unnamed;

import android.app.Application;

import com.google.protobuf.MessageLite;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.concurrent.Callable;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * For the ad tests: the app started with its ad SDK (as AppInitializer3's full start does), and a local server
 * in place of the ad servers (VolleyRequests.serverUrl), answering each request through the test's function.
 */
final class AdTestServer {
    private AdTestServer() {}

    static MockWebServer start(Function<RecordedRequest, MockResponse> answer) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentManager.Companion.getInstance().getMainComponent().initSdk(app, false);
        MmkvLoader.openMmkv("").clearAll();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return answer.apply(request);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return new MockResponse().setResponseCode(400);
                }
            }
        });
        server.start();
        VolleyRequests.serverUrl = server.url("/").toString();
        return server;
    }

    /** Leaves the ad stores empty (their hidden names are all empty, so their values share one key). */
    static void stop(MockWebServer server) throws Exception {
        MmkvLoader.openMmkv("").clearAll();
        VolleyRequests.serverUrl = null;
        if (server != null) {
            server.shutdown();
        }
    }

    /** The app server's protobuf envelope around a message (code 0). */
    static MockResponse protobuf(MessageLite message) {
        byte[] body = NetProtobuf.Response.newBuilder().setData(message.toByteString()).build().toByteArray();
        return new MockResponse().setBody(new Buffer().write(body));
    }

    /**
     * The test network (AdControllerTest's) registered, with its credentials as the global config stores them once
     * decrypted (AdConfigCache.saveEncryptedValue), read once: their key is hidden (empty) like the other stored
     * values' keys, so they are cleared after.
     */
    static void registerTestNetwork() {
        registerTestNetwork(AdControllerTest.TestFactory.class);
    }

    /** The test network with the given loader factory. */
    static void registerTestNetwork(Class<? extends AdLoaderFactory8> factory) {
        TypedParameter info = new TypedParameter();
        info.label = AdControllerTest.NETWORK;
        info.initializerClass = AdControllerTest.TestSource.class;
        info.loaderFactoryClass = factory;
        AdapterRegistry.registerSourceInfo(info);
        AppBootstrap.init(RuntimeEnvironment.getApplication(), AdConfig5.getDefaultSplash().withBaiduAppId("baidu-app")
                .withExtraList(Verifier.getEntries()).build());
        MmkvLoader.openMmkv("").encode("", "[{\"platform\":\"" + AdControllerTest.NETWORK + "\",\"appId\":\"baidu-app\"}]");
        AdSourceConfigHolder.reload();
        AdapterRegistry.requireInstance().loadAdaptersFromConfig();
        MmkvLoader.openMmkv("").removeValueForKey("");
        AppBootstrap.queryData(AdControllerTest.NETWORK, null);
    }

    /** Runs the main looper until the value is there (30 s at most: a loaded machine runs the start slowly). */
    static <T> T await(Callable<T> value) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        T result = value.call();
        while (result == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            result = value.call();
        }
        return result;
    }
}
