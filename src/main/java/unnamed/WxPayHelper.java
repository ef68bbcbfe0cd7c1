/*
 * Turns WeChat pay responses into a status code and message, launches a pay request through the
 * WeChat SDK, and posts payment events on EventBus. startPay keeps the caller's callback in the
 * SettingsHolder singleton while a request is outstanding. It clears that callback whenever the
 * request cannot be sent.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.pack.bean.AppWXPayBean;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {
    public static Pair<Integer, String> parsePayResult(BaseResp resp) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        int type = resp.getType();
        // Status 3 is kept for any response that is not a pay response, and for unrecognised error
        // codes.
        int status = 3;
        // 5: pay response
        if (type == 5) {
            // For example, errCode 0 gives status 0, errCode -2 gives status 1, and errCode -1
            // gives status 2.
            switch (resp.errCode) {
                case 0:
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    status = 0;
                    break;
                case -1:
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    status = 2;
                    break;
                case -2:
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    status = 1;
                    break;
                default:
                    String errStr = resp.errStr;
                    // An unrecognised code uses the SDK's own error text when it is non-empty,
                    // else a fixed message.
                    message = errStr != null && !"".equals(errStr) ? resp.errStr
                            : StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
            }
        }
        return Pair.create(status, message);
    }

    public static void startPay(Activity activity, AppWXPayBean params, ResultCallback6 callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, params.appid, false);
        int supportApi = api.getWXAppSupportAPI();
        // Status 3 is the failure code that both branches report through the callback.
        Integer failed = 3;
        // minimum WeChat API level that supports payment
        if (supportApi >= 570425345) {
            // The callback is stored before sendReq so the failure branch can fetch it back from
            // the singleton; it stays stored when the send succeeds.
            SettingsHolder.getInstance().setConfig(callback);
            PayReq req = new PayReq();
            req.appId = params.appid;
            req.partnerId = params.partnerId;
            req.prepayId = params.prepayId;
            req.packageValue = params.replacePackage;
            req.nonceStr = params.nonceStr;
            req.timeStamp = params.timestamp;
            req.sign = params.sign;
            if (!api.sendReq(req)) {
                // A false return means the request was not handed off, so the stored callback is
                // told and then cleared so it is not reused.
                SettingsHolder.getInstance().getConfig()
                        .onResult(Pair.create(failed, StringDecoder.decode(new byte[]{}, new byte[]{})));
                SettingsHolder.getInstance().setConfig(null);
            }
        } else {
            // Too old a client gets the failure directly, with a toast on top; nothing was stored,
            // but the holder is cleared anyway.
            callback.onResult(Pair.create(failed, StringDecoder.decode(new byte[]{}, new byte[]{})));
            SettingsHolder.getInstance().setConfig(null);
            ToastHelper.showShortToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postPayEvent(int level, String desc) {
        // Each call posts a new LabeledItem carrying the given level and description to the
        // default bus.
        LabeledItem messageEvent = new LabeledItem();
        messageEvent.level = level;
        messageEvent.label = desc;
        EventBus.getDefault().post(messageEvent);
    }
}
