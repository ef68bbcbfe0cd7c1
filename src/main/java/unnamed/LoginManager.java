/*
 * Routes login and authorization requests from a Context to helper classes, acting as one shared
 * instance behind several interfaces. Each authorization method first resolves an Activity from
 * the context and falls back to the top activity held by ActivityStackManager. If neither exists,
 * it returns without calling back. onAdLoaded deletes authorization through WeChatAuthHelper,
 * onAdFailed requests user info after a feature check, and prepare starts AlipayAuthHelper
 * authentication after a privacy check. login wraps onAdFailed and translates its callbacks into
 * calls on a LoginCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * 登录管理器，用于处理用户登录相关操作。 线程安全的单例模式。
 */
public class LoginManager implements AdListener2, ResourceLoader, LoginProvider {
    /**
     * The instance is created when this holder class is first initialized. The JVM does that once,
     * on the first getInstance call, so creation is lazy and happens only once even across
     * threads.
     */
    private static class SingletonHolder {
        private static final LoginManager instance = new LoginManager();

        public static LoginManager getInstance() {
            return SingletonHolder.instance;
        }

        private SingletonHolder() {
        }

    }

    public static LoginManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private LoginManager() {
    }

    /**
     * 获取当前 Activity 并删除微信授权。
     *
     * @param context       上下文
     * @param loginCallback 登录回调接口
     */
    @Override
    public void onAdLoaded(Context context, LoadCallback3 loginCallback) {
        if (context == null) {
            return;
        }
        // 从上下文中获取当前活动，如果失败则尝试从顶级活动栈获取
        Activity currentActivity = ActivityUtils.getActivityByContext(context);
        // If both lookups return null, the call ends silently and loginCallback receives nothing.
        if (currentActivity == null) {
            currentActivity = ActivityStackManager.getInstance().getTopActivity();
            if (currentActivity == null) {
                return;
            }
        }
        // 调用微信认证帮助类删除授权
        WeChatAuthHelper.deleteAuth(currentActivity, loginCallback);
    }

    /**
     * 获取当前 Activity 并请求微信用户信息授权。
     *
     * @param context       上下文
     * @param loginCallback 登录回调接口
     */
    @Override
    public void onAdFailed(Context context, LoadCallback3 loginCallback) {
        if (context == null) {
            return;
        }
        // 从上下文中获取当前活动，如果失败则尝试从顶级活动栈获取
        Activity currentActivity = ActivityUtils.getActivityByContext(context);
        if (currentActivity == null) {
            currentActivity = ActivityStackManager.getInstance().getTopActivity();
            if (currentActivity == null) {
                return;
            }
        }
        // 功能不可用时直接回调错误
        if (!AppHelper.isFeatureEnabled(currentActivity)) {
            // loginCallback is used here without a null check, so callers must pass a non-null
            // callback.
            loginCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 请求用户信息授权
        WeChatAuthHelper.getUserInfo(currentActivity, loginCallback);
    }

    /**
     * 获取当前 Activity 并发起支付宝授权。
     *
     * @param context  上下文
     * @param callback 授权回调接口
     */
    @Override
    public void prepare(Context context, AlipayAuthCallback callback) {
        if (context == null) {
            return;
        }
        Activity currentActivity = ActivityUtils.getActivityByContext(context);
        if (currentActivity == null) {
            currentActivity = ActivityStackManager.getInstance().getTopActivity();
            if (currentActivity == null) {
                return;
            }
        }
        // Unlike onAdFailed, this gate checks privacy consent rather than the feature flag, and it
        // does not use the activity.
        if (!AppHelper.isPrivacyGranted()) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper.authenticate(currentActivity, callback);
    }

    /**
     * 空实现。
     *
     * @param context       上下文
     * @param loginCallback 授权回调接口
     */
    @Override
    public void release(Context context, AlipayAuthCallback loginCallback) {
    }


    /**
     * 登录方法，用于处理登录请求。
     *
     * @param scene         登录场景
     * @param context       上下文
     * @param loginCallback 登录回调接口
     */
    @Override
    public void login(String scene, Context context, @Nullable LoginCallback loginCallback) {
        // When the feature is off, the method returns before onLoginStart, so the callback hears
        // nothing at all.
        if (!AppHelper.isFeatureEnabled(context)) {
            return;
        }
        if (loginCallback != null) {
            loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
        }
        onAdFailed(context, new AbstractAdCallback() {
            @Override
            public void onSuccess(ConfigStrings info) {
                super.onSuccess(info);
            }

            @Override
            public void onCancel() {
                // Cancellation and errors both map to the same onError on loginCallback, which
                // carries no message.
                super.onCancel();
                if (loginCallback != null) {
                    loginCallback.onError();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (loginCallback != null) {
                    loginCallback.onError();
                }
            }
        });
    }
}
