/*
 * Drives WeChat login and payment through the WeChat open SDK and routes the results to registered
 * listeners. login stores the caller's callback in one of two lists, chosen by tempFrom. It then
 * either answers at once from a cached bound profile, reports failure when the client is missing,
 * or sends an OAuth request whose answer arrives later through onResponse. pay parses order JSON,
 * checks the client and its API level, keeps the listener in pendingCallback and sends a PayReq.
 * onResponse maps type-5 responses to status codes for that pending listener and passes every
 * other response to the responseDispatcher for the given tempFrom.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxLoginPayHelper extends BaseApplicationHolder implements AlipayService {

    /**
     * 登录返回处理集合
     */
    private final List<LoginCallback2> primaryListeners = new ArrayList<>();
    /**
     * Holds login callbacks registered with tempFrom 1. Every other tempFrom goes to
     * primaryListeners.
     */
    private final List<LoginCallback2> secondaryListeners = new ArrayList<>();

    /**
     * Receives the callback passed to registerListener and is shared with responseDispatcher.
     */
    private TimedCallback listenerRegistry = new TimedCallback();

    /**
     * sendResult and onResponse ask this router for the target listener of a given tempFrom, built
     * from both lists and the registry.
     */
    private final ListenerRouter responseDispatcher = new ListenerRouter(primaryListeners, secondaryListeners, listenerRegistry);

    /**
     * 记录支付状态的回调监听
     */
    private StatusListener2 pendingCallback;

    /**
     * 使用用户信息直接登录
     */
    private void loginWithUserInfo(int tempFrom, UserInfo userInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds a success Account without contacting WeChat: size 0 and enabled. Failure accounts
        // elsewhere in this class use size -1. Profile values go into reused fields: sex into
        // version, head image URL into token, WeChat name into domain, access token into path,
        // union id into title, open id into code.
        Account account = new Account();
        account.setSize(0);
        Account.Credentials credentials = new Account.Credentials();
        credentials.setVersion(userInfo.getSex());
        credentials.setToken(userInfo.getHeadImgUrl());
        credentials.setDomain(userInfo.getWeixinName());
        account.setCredentials(credentials);
        account.setPath(userInfo.getAccessToken());
        account.setTitle(userInfo.getWeixinUnionId());
        account.setCode(userInfo.getWeixinOpenId());
        account.setEnabled(true);
        LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Delivered through the same path as any other login result, so callers cannot tell a
        // cached login from a fresh one.
        sendResult(tempFrom, account);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将微信id转换成from
     */
    public static int resolveFromCode(int respId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only respId 1 maps to 1. Every other value, for example 0 or 5, maps to 2.
        int from = respId == 1 ? 1 : 2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return from;
    }

    @Override
    public void registerListener(LoginCallback2 loginCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Hands the callback to the registry that responseDispatcher was built with, so routing
        // can reach it.
        listenerRegistry.setDelegate(loginCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void sendResult(int tempFrom, Account account) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null account is replaced by a failure Account with size -1 and a message, so listeners
        // never receive null from here.
        if (account == null) {
            account = new Account();
            account.setSize(-1);
            account.setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        responseDispatcher.getListener(tempFrom).onSessionResult(account);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 微信登录逻辑
     *
     * @param context      上下文
     * @param tempFrom     临时来源
     * @param loginWxApiEx 登录回调
     */
    @Override
    public void login(Context context, int tempFrom, LoginCallback2 loginWxApiEx) {
        long currentTimeMillis = System.currentTimeMillis();
        // tempFrom 1 uses the secondary list. The callback is appended on every call, so
        // registering the same one twice lists it twice.
        if (tempFrom == 1) {
            secondaryListeners.add(loginWxApiEx);
        } else {
            primaryListeners.add(loginWxApiEx);
        }
        UserService userService = ComponentRegistry.getComponent(UserService.class);
        // 如果已经登录了，那么直接使用用户信息
        if (userService.isWeixinBound()) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                loginWithUserInfo(tempFrom, userInfo);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929331157L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Without the client installed, the caller gets a size -1 failure Account through
        // sendResult instead of an auth request.
        boolean installed = PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!installed) {
            Account account = new Account();
            account.setSize(-1);
            account.setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logWarn(null, account.getPath());
            sendResult(tempFrom, account);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929331157L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The app id comes from the bootstrap config, and true asks the SDK to check the app
        // signature.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, AppBootstrap.getAppConfig().getWxAppId(), true);

        // send oauth request
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        api.sendReq(req);
        // The request only opens the WeChat client, and the authorization result arrives
        // asynchronously. The source is kept in WXEntryActivity's static tempFrom after sending.
        WXEntryActivity.tempFrom = tempFrom;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 支付逻辑
     */
    @Override
    public void pay(Context context, String orderData, StatusListener2 payListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The order JSON is parsed before any check, so malformed data makes fastjson throw before
        // the listener hears anything.
        AppWXPayBean payBean = JSON.parseObject(orderData, AppWXPayBean.class);
        boolean appInstalled = PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!appInstalled) {
            // Status codes used in this class: 0 success via onReset, 1 user cancel, 2 client
            // missing, unsupported or communication error, 3 other failure.
            payListener.onStatusChanged(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929331157L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, payBean.appid, false);
        // Clients reporting an API level below this constant cannot take the request and get
        // status 2.
        if (api.getWXAppSupportAPI() >= 570425345) {
            // Stored before sending so onResponse can find it. Any earlier pending listener is
            // replaced and will not be called.
            pendingCallback = payListener;
            PayReq req = new PayReq();
            req.appId = payBean.appid;
            req.partnerId = payBean.partnerId;
            req.prepayId = payBean.prepayId;
            req.packageValue = payBean.replacePackage;
            req.nonceStr = payBean.nonceStr;
            req.timeStamp = payBean.timestamp;
            req.sign = payBean.sign;
            boolean sendReqResult = api.sendReq(req);
            // A rejected send is reported at once as status 3, and the pending listener is cleared
            // so a late response is not delivered to it.
            if (!sendReqResult) {
                pendingCallback.onStatusChanged(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingCallback = null;
            }
        } else {
            payListener.onStatusChanged(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse(int tempFrom, BaseResp baseResp) {
        long currentTimeMillis = System.currentTimeMillis();
        // 类型5为支付回调，且存在待处理的支付监听
        if (baseResp.getType() == 5 && pendingCallback != null) {
            // Starts as the generic failure code and is overwritten by the error-code mapping
            // below.
            int type = 3;
            String data = StringDecoder.decode(new byte[]{}, new byte[]{});
            switch (baseResp.errCode) {
                // ERR_OK maps to 0, user cancel to 1, communication error to 2, and every other
                // code to 3.
                case BaseResp.ErrCode.ERR_OK:
                    type = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    type = 1;
                    data = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    type = 2;
                    data = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    data = baseResp.errStr;
                    // An empty or missing errStr falls back to a fixed message so the listener
                    // always gets text.
                    if (data == null || "".equals(data)) {
                        data = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        data = baseResp.errStr;
                    }
                    type = 3;
                    break;
            }
            if (type == 0) {
                // Success is signalled through onReset instead of onStatusChanged.
                pendingCallback.onReset();
            } else {
                pendingCallback.onStatusChanged(type, data);
            }
            // Cleared after one delivery, so a repeated payment response goes to the dispatcher
            // instead.
            pendingCallback = null;
        } else {
            // Login responses, and payment responses with no pending listener, go to whichever
            // listener the router picks for tempFrom.
            responseDispatcher.getListener(tempFrom)
                    .onResp(baseResp);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929331157L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
