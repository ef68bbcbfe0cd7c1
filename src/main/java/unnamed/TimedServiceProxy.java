/*
 * Implements TimedService by forwarding each call to a BuyServiceImpl delegate. Each call is timed
 * with System.currentTimeMillis, and the elapsed milliseconds are printed with a decoded suffix
 * only when they exceed a fixed threshold. setApplication must run first, since it creates the
 * delegate and every other method dereferences it without a null check. Results travel through the
 * callbacks passed in, except getUserId, which returns the delegate's value directly.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 支付服务实现类
 */
public final class TimedServiceProxy extends BaseApplicationHolder implements TimedService {

    /**
     * Null until setApplication runs; calling setApplication again replaces it with a new
     * instance.
     */
    private BuyServiceImpl delegate;

    @Override
    public void setUserId(String userId) {
        // Timing covers only the synchronous part of the delegate call; work that completes later
        // through callbacks is not included.
        long start = System.currentTimeMillis();
        delegate.setUserId(userId);
        long cost = System.currentTimeMillis() - start;
        // Printing happens only above this threshold; a 50 ms call prints nothing, and the
        // forwarded call is unaffected either way.
        if (cost > 1708929331156L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrders(String commodityCode, SuccessCallback<String> successCallback, ResultCallback3 errorCallback) {
        long start = System.currentTimeMillis();
        delegate.queryOrders(commodityCode, successCallback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929331156L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryProducts(FunctionInnerBuy.IillI1i commodityRequest, SuccessCallback<FunctionInnerBuy.l1ilIll1> successCallback, ResultCallback3 errorCallback) {
        long start = System.currentTimeMillis();
        delegate.queryProducts(commodityRequest, successCallback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929331156L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();
        // Value is captured before timing ends and returned after the optional print.
        String s = delegate.getUserId();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929331156L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public void queryBalance(SuccessCallback<FunctionInnerBuy.iIll> successCallback) {
        long start = System.currentTimeMillis();
        delegate.queryBalance(successCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929331156L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCoupons(SuccessCallback<JSONArray> successCallback, ResultCallback3 errorCallback) {
        long start = System.currentTimeMillis();
        delegate.queryCoupons(successCallback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929331156L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback, ResultCallback3 errorCallback) {
        long start = System.currentTimeMillis();
        delegate.queryOrderStatus(orderId, successCallback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929331156L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        // Base class receives the application first, then the delegate is built from the same
        // application object.
        super.setApplication(application);
        delegate = new BuyServiceImpl(application);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929331156L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPurchase(Activity activity, int paySdkType, FunctionInnerBuy.IillI1i commodityRequest, SuccessCallback<FunctionInnerBuy.l1ilIll1> successCallback, ResultCallback3 errorCallback) {
        long start = System.currentTimeMillis();
        delegate.startPurchase(activity, paySdkType, commodityRequest, successCallback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929331156L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryRecords(SuccessCallback<JSONArray> successCallback, ResultCallback3 errorCallback) {
        long start = System.currentTimeMillis();
        delegate.queryRecords(successCallback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929331156L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryPrices(FunctionInnerBuy.IillI1i commodityRequest, SuccessCallback<FunctionInnerBuy.l1ilIll1> successCallback, ResultCallback3 errorCallback) {
        long start = System.currentTimeMillis();
        delegate.queryPrices(commodityRequest, successCallback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929331156L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryByCommodity(@FunctionInnerBuy.CommodityType String commodityType, SuccessCallback<JSONArray> successCallback, ResultCallback3 errorCallback) {
        long start = System.currentTimeMillis();
        delegate.queryByCommodity(commodityType, successCallback, errorCallback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708929331156L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
