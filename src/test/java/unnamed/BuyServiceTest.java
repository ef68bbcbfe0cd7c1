package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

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
 * A purchase through the buy service of the started app (BuyServiceImpl, as TimedServiceProxy creates it): the app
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

    private Object buy(int payType, String extra) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BlockingQueue<Object> result = new ArrayBlockingQueue<>(1);
        new BuyServiceImpl(RuntimeEnvironment.getApplication()).startPurchase(activity, payType, new FunctionInnerBuy.IillI1i("c1", 1, extra),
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
        // WeChat pay: the WeChat app is not installed
        assertEquals(2, buy(1, "vip"));
        // the Alipay pay dialog: the Alipay SDK's class (a hidden name) is not found
        assertEquals(501, buy(2, "vip"));
    }

    @Test
    public void anUnknownPayTypeIsRefusedAndAServerCodeHandedOn() throws Exception {
        assertEquals(-1, buy(5, "vip"));
        assertEquals(1003, buy(0, "coins"));
    }
}
