package unnamed;

import android.app.Application;

import com.google.protobuf.MessageLite;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * For the ad tests: the app started with its ad SDK (as AppInitializer3's full start does), and a local server
 * in place of the ad servers (VolleyRequests.serverUrl), answering each request through the test's function.
 */
final class AdTestServer {
    private AdTestServer() {}

    static MockWebServer start(Function<RecordedRequest, MockResponse> answer) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentRegistry.register(AppConfig2.class.getCanonicalName(), DeviceInfoProvider.class);
        ShadowEnvironment.addExternalDir("sdcard"); // a device's shared storage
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

    /** Leaves no state behind: the ad stores (their hidden names are all empty) and the SDK start's context. */
    static void stop(MockWebServer server) throws Exception {
        MmkvLoader.openMmkv("").clearAll();
        Field appContext = AppBootstrap.class.getDeclaredField("appContext");
        appContext.setAccessible(true);
        appContext.set(null, null);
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

    /** Runs the main looper until the value is there (10 s at most). */
    static <T> T await(Callable<T> value) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        T result = value.call();
        while (result == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            result = value.call();
        }
        return result;
    }
}
