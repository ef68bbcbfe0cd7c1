package com.talratra.guang.base.services.function;

import android.app.Activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONArray;

import unnamed.ResultCallback3;
import unnamed.SuccessCallback;

/**
 * The in-app purchase function the app's buy component offers (AppBootstrap.getBuyFunction; BuyServiceImpl does it,
 * TimedServiceProxy hands it on).
 */
public interface FunctionInnerBuy {

    void setUserId(String userId);

    String getUserId();

    /** Checks a purchase token (or page name) with the app server; the callbacks get its answer or its error. */
    void queryOrders(String token, SuccessCallback<String> callback, ResultCallback3 errorCallback);

    void queryProducts(IillI1i commodityRequest, SuccessCallback<l1ilIll1> callback, ResultCallback3 errorCallback);

    void queryBalance(SuccessCallback<iIll> callback);

    void queryCoupons(SuccessCallback<JSONArray> callback, ResultCallback3 errorCallback);

    void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> callback, ResultCallback3 errorCallback);

    void startPurchase(Activity activity, int paySdkType, IillI1i commodityRequest, SuccessCallback<l1ilIll1> callback,
                       ResultCallback3 errorCallback);

    void queryRecords(SuccessCallback<JSONArray> callback, ResultCallback3 errorCallback);

    void queryPrices(IillI1i commodityRequest, SuccessCallback<l1ilIll1> callback, ResultCallback3 errorCallback);

    void queryByCommodity(@CommodityType String commodityType, SuccessCallback<JSONArray> callback,
                          ResultCallback3 errorCallback);

    /** The kinds of commodity queryByCommodity takes. */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /** The member state: when the membership expires and the purchase token. */
    class iIll {
        private long expireTime;
        private String token;

        public void liiilIIi(long expireTime) {
            this.expireTime = expireTime;
        }

        public void Il1l11(String token) {
            this.token = token;
        }
    }

    /** A purchase's outcome: its order id or the page it opened. */
    class l1ilIll1 {
        private String orderId;

        public void l1ilIll1(String orderId) {
            this.orderId = orderId;
        }
    }

    /** What is bought: the commodity id, its count and the extra the server takes. */
    class IillI1i {
        private final String commodityId;
        private final int count;
        private final String extra;

        public IillI1i(String commodityId, int count, String extra) {
            this.commodityId = commodityId;
            this.count = count;
            this.extra = extra;
        }

        public String IillI1i() {
            return commodityId;
        }

        public int l1ilIll1() {
            return count;
        }

        public String Il1l11() {
            return extra;
        }
    }

    /** An order's state as the app server answers it. */
    class OrderStatus {
    }
}
