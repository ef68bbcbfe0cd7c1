package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.convert.Convert;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A purchase through the buy service of the started app (AppBootstrap.getBuyFunction, once the main screen has
 * run the full start: TimedServiceProxy around BuyServiceImpl): the app
 * server (a local one) creates the order, which is paid through the registered pay bridges; without the WeChat
 * app (WxLoginPayHelper) or the Alipay SDK (AlipayBridge) it stays unpaid. The server answers a commodity it knows
 * with an order, another with a result code; its hidden field names are empty, so the body holds the last field
 * only, the purchase's extra.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyServiceTest {
    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    JSONObject body = new JSONObject(Convert.decode(request.getBody().readUtf8())).getJSONObject("");
                    if (!body.toString().contains("vip")) {
                        return new MockResponse().setBody("{\"\": 1003}");
                    }
                    String order = new JSONObject().put("appid", "wx1").put("prepayId", "p1").toString();
                    return new MockResponse().setBody(new JSONObject().put("", new JSONObject().put("", Convert.encode(order))).toString());
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(400);
                }
            }
        });
        server.start();
        VolleyRequests.serverUrl = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        VolleyRequests.serverUrl = null;
        server.shutdown();
    }

    /** The app's start, from its launcher to the main screen (the consent that runs the full start). */
    private static Activity startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return start(shadowOf(activity).getNextStartedActivity());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Object buy(Activity activity, int payType, String extra) throws Exception {
        BlockingQueue<Object> result = new ArrayBlockingQueue<>(1);
        AppBootstrap.getBuyFunction().startPurchase(activity, payType, new FunctionInnerBuy.IillI1i("c1", 1, extra),
                result::add, error -> result.add(error.getCode()));
        Object outcome = null;
        for (int i = 0; i < 500 && outcome == null; i++) {
            ShadowLooper.idleMainLooper();
            outcome = result.poll(20, TimeUnit.MILLISECONDS);
        }
        return outcome;
    }

    @Test
    public void anOrderIsCreatedAndStaysUnpaid() throws Exception {
        // the app's start (one start: its components are kept in statics)
        Activity main = startApp();
        // WeChat pay: the WeChat app is not installed
        assertEquals(2, buy(main, 1, "vip"));
        // the Alipay pay dialog: the Alipay SDK's class (a hidden name) is not found
        assertEquals(501, buy(main, 2, "vip"));
        // an unknown pay type is refused; a server's result code is handed on
        assertEquals(-1, buy(main, 5, "vip"));
        assertEquals(1003, buy(main, 0, "coins"));
    }
}
