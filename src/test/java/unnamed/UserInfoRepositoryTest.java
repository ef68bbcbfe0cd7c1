package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.lang.reflect.Field;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The signed-in user's info through the started app's user service (TimingAdService -> UserInfoRepository ->
 * RemoteApi on the shared queue), from a local app server: a refusal reaches the error listener, an answer is
 * read into a UserInfo and kept, so the next call needs no request; binding an Alipay id marks the account bound.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoRepositoryTest {

    private static Object fetch(UserService users) throws InterruptedException {
        BlockingQueue<Object> result = new ArrayBlockingQueue<>(1);
        users.fetchUserInfo(result::add, result::add);
        Object value = null;
        for (int i = 0; i < 500 && value == null; i++) {
            ShadowLooper.idleMainLooper();
            value = result.poll(20, TimeUnit.MILLISECONDS);
        }
        return value;
    }

    @Test
    public void theUserIsFetchedOnceAndKept() throws Exception {
        UserService users = ComponentRegistry.getComponent(UserService.class);
        // the start asked for the user already, with no server to answer: its failure comes first
        assertTrue(fetch(users) instanceof VolleyError);
        MockWebServer server = new MockWebServer();
        AtomicInteger userRequests = new AtomicInteger();
        // the user's info is asked with a GET, the first time refused; other requests post
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getMethod().equals("GET")) {
                    return new MockResponse().setBody("{}");
                }
                return new MockResponse().setBody(userRequests.getAndIncrement() == 0 ? "{\"\": 401}"
                        : "{\"\": {\"userId\": \"u1\", \"bindWeixinFlag\": true, \"currentTimeStamp\": "
                        + System.currentTimeMillis() + "}}");
            }
        });
        server.start();
        VolleyRequests.serverUrl = server.url("/").toString();
        try {
            Object refused = fetch(users);
            assertEquals(401, ((YGServerError) refused).getErrorCode());

            UserInfo user = (UserInfo) fetch(users);
            assertEquals("u1", user.getUserId());
            assertTrue(users.isWeixinBound());
            assertEquals(user, fetch(users));
            assertEquals(2, userRequests.get());

            users.bindAliUserId("a1");
            assertTrue(users.isAliBound());
            assertEquals("a1", users.getUserInfo().getAliUserId());
        } finally {
            VolleyRequests.serverUrl = null;
            server.shutdown();
            // the answer set the app's server time (TimeUtils.syncServerTime): back to unsynced for other tests
            for (String name : new String[]{"baseServerTime", "baseElapsedTime"}) {
                Field field = TimeUtils.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, (long) Integer.MIN_VALUE);
            }
        }
    }
}
