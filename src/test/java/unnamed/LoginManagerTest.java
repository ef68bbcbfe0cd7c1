package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Sign-in from a screen of the started app through LoginManager: WeChat through the share SDK (whose app is not on
 * this device, so the sign-in fails after it started), Alipay after the privacy check through AlipayAuthHelper; and
 * WeChat through the served opensdk (AppBootstrap.loginWithCallback -> the registered WxLoginPayHelper), which signs
 * in a WeChat-bound user with the account the user info holds.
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

    @Test
    public void alipaySignInEndsInAnErrorWhenTheDeviceInfoCantBeRead() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        LoginManager.getInstance().prepare(activity, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean authBean) {
                heard.add("success");
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }

            @Override
            public void onError(String errorMsg) {
                heard.add("error");
            }
        });
        // AccountApiClient's device info asks for a system service by a hidden (empty) name and gets none: the
        // request isn't sent and the sign-in reports an error
        assertEquals(List.of("error"), heard);
    }

    @Test
    public void weChatSignInThroughTheOpenSdkTakesTheBoundUser() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BlockingQueue<Account> accounts = new ArrayBlockingQueue<>(2);
        LoginCallback2 callback = new LoginCallback2() {
            @Override
            public void onSessionResult(Account account) {
                accounts.add(account);
            }

            @Override
            public void onUserInfo(UserInfo userInfo) {
            }

            @Override
            public void onResp(BaseResp baseResp) {
            }
        };
        // no WeChat app and no signed-in user: no account
        AppBootstrap.loginWithCallback(activity, callback);
        assertFalse(accounts.poll(5, TimeUnit.SECONDS).isValid());

        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // the user's info is asked with a GET; other requests post
                if (!request.getMethod().equals("GET")) {
                    return new MockResponse().setBody("{}");
                }
                return new MockResponse().setBody("{\"\": {\"userId\": \"u1\", \"bindWeixinFlag\": true, \"weixinOpenId\": \"o1\", "
                        + "\"currentTimeStamp\": " + System.currentTimeMillis() + "}}");
            }
        });
        server.start();
        VolleyRequests.serverUrl = server.url("/").toString();
        try {
            UserService users = ComponentRegistry.getComponent(UserService.class);
            BlockingQueue<Object> fetched = new ArrayBlockingQueue<>(1);
            Object got = null;
            // the first answer may be that of the start's own request for the user
            for (int attempt = 0; attempt < 3 && !(got instanceof UserInfo); attempt++) {
                users.fetchUserInfo(fetched::add, fetched::add);
                got = null;
                for (int i = 0; i < 250 && got == null; i++) {
                    ShadowLooper.idleMainLooper();
                    got = fetched.poll(20, TimeUnit.MILLISECONDS);
                }
            }
            // a WeChat-bound user signs in with the account the user info holds
            AppBootstrap.loginWithCallback(activity, callback);
            Account account = accounts.poll(5, TimeUnit.SECONDS);
            assertTrue(account.isValid() && account.isEnabled());
            assertEquals("o1", account.getCode());
        } finally {
            VolleyRequests.serverUrl = null;
            server.shutdown();
            for (String name : new String[]{"baseServerTime", "baseElapsedTime"}) {
                Field field = TimeUtils.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, (long) Integer.MIN_VALUE);
            }
        }
    }
}
