/*
 * Turns the outcome of the pay-type-1 payment started by CreateOrderCallback into the caller's
 * results. onStatusChanged reports a failure with the given code and message, while onReset
 * reports success with a result carrying the order id. Both paths also upload an event through
 * BuyServiceImpl.reportEvent, using code 200 and an empty message on success.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class PayResultCallback implements StatusListener2 {
    @Override
    public void onStatusChanged(int statusCode, String msg) {
        long startTime = System.currentTimeMillis();
        AdLogReporter.logCodedEvent(statusCode, msg);
        // The message is also passed into the fourth field of the uploaded event.
        createOrderCallback.errorCallback.onResult(new RequestError(statusCode, msg));
        BuyServiceImpl.reportEvent(createOrderCallback.service, orderId, createOrderCallback.payType, statusCode, msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onReset() {
        long startTime = System.currentTimeMillis();
        AdLogReporter.logText(orderId);
        FunctionInnerBuy.l1ilIll1 r = new FunctionInnerBuy.l1ilIll1();
        r.l1ilIll1(orderId);
        createOrderCallback.successCallback.onSuccess(r);
        BuyServiceImpl.reportEvent(createOrderCallback.service, orderId, createOrderCallback.payType, 200, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final String orderId;

    public PayResultCallback(CreateOrderCallback createOrderCallback, String orderId) {
        this.createOrderCallback = createOrderCallback;
        this.orderId =orderId;
    }

    public final CreateOrderCallback createOrderCallback;
}
