/*
 * Implements FunctionInnerBuy on top of ApiClient2 requests. Balance state is cached both in
 * memory and in an MMKV store, and every result goes back through the caller's callbacks. The
 * constructor loads the expire time, check time, token and owner identity from the store.
 * queryBalance, queryOrders and the price and purchase paths then read and refresh those fields,
 * while saveState and clearCache write or wipe the store. A purchase runs startPurchase, whose
 * response goes to CreateOrderCallback and from there to PayResultCallback or PayStatusCallback,
 * which reach back into this class through its public static accessors. setUserId should be called
 * before any request that sends userId, because that field starts null.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyServiceImpl implements FunctionInnerBuy {

    /**
     * Only saveState and clearCache use these names; the constructor and the anonymous listeners
     * decode their store and key names inline, so both sets must resolve to the same names for a
     * write in one place to be read in the other.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String expireKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Application application;
    /**
     * Held only in memory and set only by setUserId; purchase, record and price requests send it
     * as is, including null before it is set.
     */
    private String userId;
    /**
     * Loaded from the store at construction. Any positive value makes queryBalance answer from
     * memory, with no request and no comparison against the current time.
     */
    private long expireTime;
    /**
     * Time of the last successful balance request. When it falls in the same time slot as now,
     * queryBalance reuses the cached values even if expireTime is 0.
     */
    private long checkTime;
    /**
     * Owner identity saved next to the cached values; queryBalance compares it with a freshly
     * built identity to decide whether the cache belongs to this device and config.
     */
    private String cachedOwnerId;
    private ApiClient2 apiClient;
    /**
     * Token kept from a balance response or a confirmed queryOrders call; once it is non-empty,
     * queryOrders compares tokens locally instead of asking the server.
     */
    private String cachedToken;

    /**
     * Reads the cached state once; later changes to the store are not reloaded into these fields.
     * expireTime and cachedToken get explicit defaults of 0 and "", checkTime takes MMKV's default
     * for a missing long, and cachedOwnerId may be null when nothing was stored, which
     * TextUtils.isEmpty in queryBalance treats like an empty value.
     */
    public BuyServiceImpl(Application application) {
        this.application = application;
        apiClient = new ApiClient2(application);
        MMKV store = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.expireTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        this.checkTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cachedToken = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.cachedOwnerId = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Answers from memory when it can and otherwise asks the server. Every outcome arrives through
     * successListener, including a network error, which reports an expire time of 0 and an empty
     * token rather than an error.
     */
    @Override
    public void queryBalance(SuccessCallback<iIll> successListener) {
        long startTime = System.currentTimeMillis();
        // The owner check runs only when an identity was stored. If the identity built now
        // differs, the whole store is wiped and the three in-memory values are reset, so the
        // balance of another identity is not reported.
        if (!TextUtils.isEmpty(cachedOwnerId)) {
            if (!buildUserId().equals(cachedOwnerId)) {
                clearCache();
                expireTime = 0; cachedToken = ""; checkTime = 0;
            }
        }

        // A positive expire time is returned at once with the cached token, and no request is
        // made.
        if (expireTime > 0) {
            iIll i = new iIll();
            i.liiilIIi(expireTime);
            i.Il1l11(cachedToken);
            successListener.onSuccess(i);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331165L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With no expire time, a check made in the same time slot as now is reused, so the result
        // carries an expire time of 0 and the cached token. For example, a check saved earlier in
        // the current slot skips the request, while a check from an earlier slot falls through to
        // the network.
        if (checkTime > 0 && TimeUtils.isSameTimeSlot(System.currentTimeMillis(), checkTime) ) {
            iIll i = new iIll();
            i.liiilIIi(expireTime);
            i.Il1l11(cachedToken);
            successListener.onSuccess(i);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331165L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Neither cache applies, so the server is asked. onResponse casts the response to
        // JSONObject, so the client has to deliver that type.
        apiClient.postEmpty(new Result3.SuccessListener() {
            @Override
            public void onResponse(Object response) {
                long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708929331164L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject res) {
                long callbackStart = System.currentTimeMillis();
                // optString yields an empty string when the field is missing, and optLong yields
                // 0, so a bare response clears the cached token and expire time.
                String tokenStr = res.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                long newExpireTime = res.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // One specific value returned by the server is stored and reported as an empty
                // token; any other value passes through unchanged.
                String finalToken = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tokenStr) ? "" : tokenStr;
                iIll i = new iIll();
                i.liiilIIi(newExpireTime);
                i.Il1l11(finalToken);

                // Memory is updated before the store so that getCheckTime below reads the time
                // just set. The owner identity saved alongside lets a later queryBalance tell
                // whether these values belong to the current identity.
                setExpireTime(BuyServiceImpl.this, newExpireTime);
                setCachedToken(BuyServiceImpl.this, finalToken);
                setCheckTime(BuyServiceImpl.this, System.currentTimeMillis());

                MMKV store = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), newExpireTime);
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), finalToken);
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getCheckTime(BuyServiceImpl.this));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), fetchUserId(BuyServiceImpl.this));
                // The listener runs only after state is saved, so a caller that queries again from
                // inside it sees the updated fields.
                successListener.onSuccess(i);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708929331164L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Result3.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are not passed on as errors. The caller gets an expire time of 0 and an
                // empty token, and checkTime is not updated, so the next call requests again.
                long callbackStart = System.currentTimeMillis();
                iIll r = new iIll();
                r.liiilIIi(0);
                r.Il1l11("");
                successListener.onSuccess(r);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708929331164L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value last given to setUserId, or null if setUserId was never called.
     */
    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String result = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Makes the same request with the same result handling as queryByCommodity, passing a null
     * argument.
     */
    @Override
    public void queryCoupons(SuccessCallback<JSONArray> successListener, ResultCallback3 errorListener) {
        long startTime = System.currentTimeMillis();
        queryByCommodity(null, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a purchase with payType 1 on whichever activity ActivityUtils reports as topmost;
     * results arrive on s and e exactly as in startPurchase.
     */
    @Override
    public void queryProducts(IillI1i data, SuccessCallback<l1ilIll1> s, ResultCallback3 e) {
        long startTime = System.currentTimeMillis();
        startPurchase(ActivityUtils.getTopActivity(), 1, data, s, e);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks the pay type, then sends the order request. On success, CreateOrderCallback continues
     * the payment with the chosen type; on failure, the Volley error is converted, logged and
     * handed to errorListener. Only 0, 1 and 2 are accepted: 5, for example, fails at once with
     * code -1 and no request is sent.
     */
    @Override
    public void startPurchase(Activity activity, int payType, IillI1i payParams, SuccessCallback<l1ilIll1> successListener, ResultCallback3 errorListener) {
        long startTime = System.currentTimeMillis();
        if (payType != 0 && payType != 1 && payType != 2) {
            errorListener.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331165L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 0 is treated as 1, so the pay type sent to the server and to CreateOrderCallback is
        // always 1 or 2.
        if (payType == 0) payType = 1;
        final int finalType = payType;
        // payParams supplies three request fields. The same pay type goes into the request and
        // into the callback, which picks the payment route from it.
        apiClient.postFull(userId, payParams.IillI1i(), payParams.l1ilIll1(), payType, payParams.Il1l11(), new CreateOrderCallback(this, errorListener, finalType, successListener, activity),
                error -> {
                    long callbackStart = System.currentTimeMillis();
                    RequestError re = RequestError.fromVolleyError(error);
                    // The error is logged with its code and a prefixed message before
                    // errorListener is called.
                    AdLogReporter.logCodedEvent(re.getCode(),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + re.getMessage());
                    errorListener.onResult(re);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708929331165L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts msg, which may be null as queryCoupons passes it, and returns the array found under
     * one key of the response. A response without that array becomes error -1, and a transport
     * failure is converted by RequestError.fromVolleyError.
     */
    @Override
    public void queryByCommodity(String msg, SuccessCallback<JSONArray> s, ResultCallback3 e) {
        long startTime = System.currentTimeMillis();
        apiClient.postNullable(msg, response -> {
            long callbackStart = System.currentTimeMillis();
            JSONArray data = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data != null) s.onSuccess(data);
            else e.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708929331165L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, errorResponse -> {
            long callbackStart = System.currentTimeMillis();
            e.onResult(RequestError.fromVolleyError(errorResponse));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708929331165L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only stores the id in memory and does not persist it, so a newly constructed service starts
     * with null until this is called again.
     */
    @Override
    public void setUserId(String uid) {
        long startTime = System.currentTimeMillis();
        this.userId = uid;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331164L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the same result handling as queryByCommodity, but the request carries the current
     * userId instead of a caller-supplied value.
     */
    @Override
    public void queryRecords(SuccessCallback<JSONArray> s, ResultCallback3 e) {
        long startTime = System.currentTimeMillis();
        apiClient.postOptional(userId, response -> {
            long callbackStart = System.currentTimeMillis();
            JSONArray data = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (data != null) s.onSuccess(data);
            else e.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708929331165L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, errorResponse -> {
            long callbackStart = System.currentTimeMillis();
            e.onResult(RequestError.fromVolleyError(errorResponse));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708929331165L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Validates a token. An empty input fails with -1, a cached token is compared locally without
     * any request, and otherwise the server decides; a token it confirms is cached for later
     * calls.
     */
    @Override
    public void queryOrders(String token, SuccessCallback<String> success, ResultCallback3 error) {
        long startTime = System.currentTimeMillis();
        // A null or empty token fails with code -1 and sends no request.
        if (TextUtils.isEmpty(token)) {
            if (error != null) error.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331165L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Once a token is cached, the result is decided locally: the same token succeeds, and any
        // other token fails with code 2, the code also used for server status 2. For example, with
        // "A" cached, passing "B" fails without a request.
        if (!TextUtils.isEmpty(cachedToken)) {
            if (cachedToken.equals(token)) success.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            else error.onResult(new RequestError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331165L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        apiClient.postRequired(token, new Result3.SuccessListener() {
            @Override
            public void onResponse(Object response) {
                long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708929331164L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject res) {
                long callbackStart = System.currentTimeMillis();
                int status = res.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Status 1 accepts the token and saves it in memory and in the store, so later
                // calls take the local branch above. Statuses 2 and 3 pass through with their own
                // codes. Anything else becomes code 0, including a missing status, which optInt
                // reads as 0.
                switch (status) {
                    case 1: setCachedToken(BuyServiceImpl.this, token);
                        MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                        success.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2: error.onResult(new RequestError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3: error.onResult(new RequestError(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default: error.onResult(new RequestError(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708929331164L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Result3.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError errorResponse) {
                long callbackStart = System.currentTimeMillis();
                // Transport failures here use code 500 with the raw Volley message, instead of
                // RequestError.fromVolleyError as the other queries do.
                error.onResult(new RequestError(500, errorResponse.getMessage()));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708929331164L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requires a particular package to be installed, then requests data for id with type 2. It
     * saves the returned expire time, opens a link decoded from the response, and returns the
     * response's url field to s.
     */
    @Override
    public void queryPrices(IillI1i id, SuccessCallback<l1ilIll1> s, ResultCallback3 e) {
        long startTime = System.currentTimeMillis();
        if (!PackageUtils.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            e.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331165L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        apiClient.postMulti(userId, id.IillI1i(), 2, new Result3.SuccessListener() {
            @Override
            public void onResponse(Object response) {
                long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708929331163L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject res) {
                long callbackStart = System.currentTimeMillis();
                // A null response fails with -1 before any state is touched.
                if (res == null) {
                    e.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708929331163L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                String code = res.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String url = res.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long newExpireTime = res.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The expire time is persisted, together with the owner identity, before the link
                // is decoded, so it is kept even when decoding or opening fails and e receives -1.
                persistExpireTime(BuyServiceImpl.this, newExpireTime);
                try {
                    // Convert.decode turns the code field into the link to open. Any exception
                    // from decoding or from openLink is caught below and reported as -1 instead of
                    // propagating out of the listener.
                    String decryptedUrl = Convert.decode(code);
                    ComponentRegistry.getComponent(DialogBridge.class).openLink(AppBootstrap.getApplication(), decryptedUrl);
                    l1ilIll1 result = new l1ilIll1();
                    result.l1ilIll1(url);
                    s.onSuccess(result);
                } catch (Exception err) {
                    err.printStackTrace();
                    e.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708929331163L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, errorResponse -> {
            long callbackStart = System.currentTimeMillis();
            e.onResult(RequestError.fromVolleyError(errorResponse));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708929331165L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the status of orderId and maps the whole response object onto OrderStatus with
     * fastjson; a null parse result becomes error -1.
     */
    @Override
    public void queryOrderStatus(String orderId, SuccessCallback<FunctionInnerBuy.OrderStatus> successListener, ResultCallback3 errorListener) {
        long startTime = System.currentTimeMillis();
        apiClient.postConditional(orderId, new Result3.SuccessListener() {
            @Override
            public void onResponse(Object response) {
                long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708929331163L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject res) {
                long callbackStart = System.currentTimeMillis();
                FunctionInnerBuy.OrderStatus status = JSON.parseObject(res.toString(),
                        FunctionInnerBuy.OrderStatus.class);
                if (status != null) successListener.onSuccess(status);
                else errorListener.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708929331163L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Result3.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError errorResponse) {
                long callbackStart = System.currentTimeMillis();
                errorListener.onResult(RequestError.fromVolleyError(errorResponse));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708929331163L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uploads one event holding the order id, the pay type, a status code and a fourth value; the
     * payment callbacks pass their failure message there, or an empty string on success. A
     * JSONException only prints its trace, and the event is still uploaded with whichever fields
     * were added before it.
     */
    private void logEvent(String orderId, int payType, int statusCode, String amount) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusCode);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ComponentRegistry.getComponent(AppConfig2.class).uploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the owner identity by concatenating one device-info field, the device token and the
     * app config id. A change in any of these makes queryBalance wipe the cached state. The device
     * info is rebuilt on every call.
     */
    private String buildUserId() {
        long startTime = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoBuilder.buildDeviceInfo(this.application);
        String result = deviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + AppBootstrap.getDeviceToken() + AppBootstrap.getAppConfig().getConfigId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets expireTime in memory and in the store, and records the current owner identity with it;
     * the token and check time are left unchanged.
     */
    private void saveState(long time){
        long startTime = System.currentTimeMillis();
        this.expireTime= time;
        MMKV store = MmkvCache.getMmkv(storeName);
        store.encode(expireKey, expireTime);
        store.encode(userIdKey, buildUserId());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Removes every key in the store, not only the ones this class writes. The caller resets the
     * in-memory fields separately.
     */
    private void clearCache() {
        long startTime = System.currentTimeMillis();
        MmkvCache.getMmkv(storeName).clearAll();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These static accessors let CreateOrderCallback, the payment callbacks and the anonymous
     * listeners reach private fields and methods of a given instance.
     */
    public static Application getApplication(BuyServiceImpl service) {
        long startTime = System.currentTimeMillis();
        Application application = service.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;

    }

    /**
     * Changes memory only; persistExpireTime is the variant that also writes the store and the
     * owner identity. Returns the value it was given.
     */
    public static long setExpireTime(BuyServiceImpl service, long expireTime) {
        long startTime = System.currentTimeMillis();
        service.expireTime = expireTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }

    /**
     * Used by the purchase and price paths, so a new expire time survives a restart and is tied to
     * the current owner identity.
     */
    public static void persistExpireTime(BuyServiceImpl service,long expireTime){
        long startTime = System.currentTimeMillis();
        service.saveState(expireTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Memory only; returns the value it was given.
     */
    public static long setCheckTime(BuyServiceImpl service, long checkTime) {
        long startTime = System.currentTimeMillis();
        service.checkTime = checkTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return checkTime;
    }

    public static long getCheckTime(BuyServiceImpl service) {
        long startTime = System.currentTimeMillis();
        long checkTime = service.checkTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return checkTime;
    }

    /**
     * Exposes the private logEvent to PayResultCallback and PayStatusCallback.
     */
    public static void reportEvent(BuyServiceImpl service, String orderId, int payType, int code, String amount) {
        long startTime = System.currentTimeMillis();
        service.logEvent(orderId,payType,code,amount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Builds a fresh identity on each call rather than returning cachedOwnerId.
     */
    public static String fetchUserId(BuyServiceImpl service) {
        long startTime = System.currentTimeMillis();
        String result = service.buildUserId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Memory only; callers that need the token to survive a restart write it to the store
     * themselves, as queryBalance and queryOrders do.
     */
    public static String setCachedToken(BuyServiceImpl service, String token) {
        long startTime = System.currentTimeMillis();
        service.cachedToken = token;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

}
