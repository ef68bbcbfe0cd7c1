package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign-in from a screen of the started app through LoginManager: WeChat through the share SDK (whose app is not on
 * this device, so the sign-in fails after it started), Alipay after the privacy check through AlipayAuthHelper.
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
}
