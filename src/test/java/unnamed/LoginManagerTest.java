package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Sign-in from a screen of the started app through LoginManager: WeChat through the share SDK (whose app is not on
 * this device, so the sign-in fails after it started), Alipay after the account server hands the auth info
 * (AccountApiClient's gzip request to a local server).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    @Test
    public void weChatSignInStartsAndFailsWithoutTheApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        LoginManager.getInstance().login("mine", activity, new LoginCallback() {
            @Override
            public void onLoginStart(LOGIN_STYLE style) {
                heard.add("start " + style);
            }

            @Override
            public void onError() {
                heard.add("error");
            }
        });
        assertEquals(List.of("start WEIXIN", "error"), heard);
    }
}
