/*
 * Continues a purchase after the order request succeeds. It reads the order id, a coded link and
 * an expire time from the response, persists the expire time through BuyServiceImpl, and hands the
 * decoded link to the payment route chosen by payType. That route later reports to the caller
 * through PayResultCallback or PayStatusCallback, which read the public fields kept here.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.convert.Convert;

import org.json.JSONObject;

public class CreateOrderCallback implements Result3.SuccessListener {
    public final BuyServiceImpl service;
    public final Activity activity;
    public final SuccessCallback successCallback;
    public final int payType;
    public final ResultCallback3 errorCallback;

    public CreateOrderCallback(BuyServiceImpl service, ResultCallback3 errorCallback, int payType, SuccessCallback successCallback, Activity activity) {
        this.service = service;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        long startTime = System.currentTimeMillis();
        handleResponse((JSONObject) result);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331163L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null response fails with -1 before anything is saved. Otherwise the expire time is saved
     * before decoding, so it is kept even if the payment never starts.
     */
    public void handleResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (response == null) {
            errorCallback.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331163L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String code = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long newExpireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BuyServiceImpl.persistExpireTime(this.service, newExpireTime);

        try {
            String decryptedUrl = Convert.decode(code);

            // startPurchase only ever passes 1 or 2 here; both routes receive the order id, so the
            // final result can name the order.
            if (payType == 1) {// 支付宝支付
                ComponentRegistry.getComponent(AlipayService.class).pay(BuyServiceImpl.getApplication(this.service), decryptedUrl,
                        new PayResultCallback(this, orderId));
            } else if (payType == 2) {// 跳出弹窗支付
                ComponentRegistry.getComponent(DialogBridge.class).showTitledDialog(activity, decryptedUrl, orderId, new PayStatusCallback(this, orderId));
            }
        } catch (Exception e) {
            // If decoding or starting the payment throws, the failure is logged and reported to
            // the caller, both with code -1.
            AdLogReporter.logCodedEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331163L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
