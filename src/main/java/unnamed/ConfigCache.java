/*
 * Fetches page configuration over the network through ApiRequest and keeps two results in an MMKV
 * store. On success, fetchConfig starts an order query, saves the page name under valueKey and
 * reports the config to the JS callback. On success, sendRequest saves the current
 * SystemClock.elapsedRealtime() reading under timeKey and reports the config. Both request paths
 * send failures to deliverError, which reports false with a code, a message and an empty
 * JSONObject. getRemainingTime reads timeKey back as a 60-second countdown, and getStoredValue and
 * hasStoredValue read back the page name; both give 0 or empty until the matching request has
 * succeeded.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 配置数据缓存单例，负责从网络获取配置并写入 MMKV。
 */
public class ConfigCache {
    /**
     * Key under which fetchAndStore writes the page name and getStoredValue reads it back.
     */
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key holding the elapsedRealtime reading taken when sendRequest last succeeded;
     * computeRemainingSeconds subtracts it from the current reading.
     */
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Private, so the only instance is the one InstanceHolder creates.
     */
    private ConfigCache() {
        // Prevent direct instantiation
    }

    /** 返回单例。 */
    public static ConfigCache getInstance() {
        // Every method here times its own body and prints the cost only when it exceeds the fixed
        // threshold; the check never changes what the method returns.
        long currentTimeMillis = System.currentTimeMillis();
        // Reading the holder's field triggers its class initialization on first use, so the
        // instance is built lazily, once, under the JVM's class-init locking.
        ConfigCache instance = InstanceHolder.getInstance();
        long costMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costMillis > 1708929331003L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Initialization-on-demand holder: its static field is created by the JVM when this class is
     * first accessed, which needs no explicit synchronization.
     */
    public static final class InstanceHolder {
        private static final ConfigCache instance = new ConfigCache();

        private InstanceHolder() {}

        public static ConfigCache getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            ConfigCache holderInstance = InstanceHolder.instance;
            long costMillis = System.currentTimeMillis() - currentTimeMillis;
            if (costMillis > 1708929331003L) {
                System.out.println(costMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holderInstance;
        }
    }

    /**
     * Returns as soon as the request is queued; the result reaches the callback later through one
     * of the two lambdas, and the callback may be null.
     */
    public void fetchConfig(String pageName, String fail, JsBridge.ResultCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        ApiRequest request = new ApiRequest(AppBootstrap.getApplication());
        // pageName and fail go to ApiRequest unchanged; success goes to fetchAndStore with the
        // parsed config, and failure goes to handleVolleyError.
        request.fetchConfig(pageName,fail,
                config -> fetchAndStore(pageName, callback, config),
                e -> handleVolleyError(callback, e)
        );
        long costMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costMillis > 1708929331003L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleVolleyError(JsBridge.ResultCallback callback, VolleyError e) {
        long currentTimeMillis = System.currentTimeMillis();
        deliverError(e, callback);
        long costMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costMillis > 1708929331003L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the order query and stores the page name without waiting for the query's outcome.
     */
    private void fetchAndStore(String pageName, JsBridge.ResultCallback callback, JSONObject config) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both handlers only time themselves: onSuccess casts the result to String and hands it to
        // handleResult, which ignores it, and the error handler ignores the RequestError.
        AppBootstrap.getBuyFunction().queryOrders(pageName, new SuccessCallback(){
            public void handleResult(String action) {
                long currentTimeMillis = System.currentTimeMillis();
                long costMillis = System.currentTimeMillis() - currentTimeMillis;
                if (costMillis > 1708929331002L) {
                    System.out.println(costMillis
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long currentTimeMillis = System.currentTimeMillis();
                String jsonString = (String) result;
                handleResult(jsonString);
                long costMillis = System.currentTimeMillis() - currentTimeMillis;
                if (costMillis > 1708929331002L) {
                    System.out.println(costMillis
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new ResultCallback3() {
            @Override
            public void onResult(RequestError error) {
                long currentTimeMillis = System.currentTimeMillis();
                long costMillis = System.currentTimeMillis() - currentTimeMillis;
                if (costMillis > 1708929331003L) {
                    System.out.println(costMillis
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // The page name is saved whatever the order query returns; after this, hasStoredValue is
        // true for any non-empty pageName.
        MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(valueKey, pageName);
        if (callback != null) {
            // Reports success with the config received from fetchConfig, not with anything from
            // the order query.
            callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        }
        long costMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costMillis > 1708929331003L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求成功后记录时间，供 {@link #getRemainingTime()} 计算倒计时。
     */
    public void sendRequest(String pageName, JsBridge.ResultCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        ApiRequest request = new ApiRequest(AppBootstrap.getApplication());
        request.sendRequest(
                pageName,
                config -> {
                    long callbackStartMillis = System.currentTimeMillis();
                    // elapsedRealtime is monotonic and includes deep sleep, so changing the wall
                    // clock does not shift the countdown; it restarts at boot, which the elapsed
                    // check in computeRemainingSeconds absorbs.
                    MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .encode(timeKey, SystemClock.elapsedRealtime());
                    if (callback != null) {
                        callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}), config);
                    }
                    long callbackCostMillis = System.currentTimeMillis() - callbackStartMillis;
                    if (callbackCostMillis > 1708929331003L) {
                        System.out.println(callbackCostMillis
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                e -> handleNetworkError(callback, e)
        );
        long costMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costMillis > 1708929331003L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleNetworkError(JsBridge.ResultCallback callback, VolleyError e) {
        long currentTimeMillis = System.currentTimeMillis();
        deliverError(e, callback);
        long costMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costMillis > 1708929331003L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns any VolleyError into the callback's failure shape, reporting success as false.
     */
    private void deliverError(VolleyError e, JsBridge.ResultCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        final String errorCode;
        final String errorMessage;

        // A YGServerError supplies its numeric code as a string and its own message; any other
        // VolleyError gets the fixed code and message below.
        if (e instanceof YGServerError) {
            YGServerError serverError = (YGServerError) e;
            errorCode = String.valueOf(serverError.getErrorCode());
            errorMessage = serverError.getMessage();
        } else {
            errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
            errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (callback != null) {
            // Passes a new empty JSONObject rather than null, so receivers get an object on
            // failure too.
            callback.onResult(false, errorCode, errorMessage, new JSONObject());
        }
        long costMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costMillis > 1708929331003L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRemainingTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // The countdown length is fixed at 60 seconds here.
        long remaining = computeRemainingSeconds(60L);
        long costMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costMillis > 1708929331003L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    /**
     * 计算距上次 sendRequest 成功起，duration 秒倒计时还剩多少秒。
     */
    private long computeRemainingSeconds(long duration) {
        long currentTimeMillis = System.currentTimeMillis();
        // A zero or negative duration falls back to 60 seconds.
        final long totalDuration = duration > 0 ? duration : 60;
        long storedValue = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeLong(timeKey, 0L);

        // decodeLong's default of 0 means sendRequest has never succeeded, so there is nothing to
        // count down.
        if (storedValue == 0) {
            long costMillis = System.currentTimeMillis() - currentTimeMillis;
            if (costMillis > 1708929331003L) {
                System.out.println(costMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // After a reboot the stored reading can exceed the current one, which makes this negative;
        // the check below then returns 0.
        long elapsed = SystemClock.elapsedRealtime() - storedValue;
        if (elapsed <= 0) {
            long costMillis = System.currentTimeMillis() - currentTimeMillis;
            if (costMillis > 1708929331003L) {
                System.out.println(costMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // Rounds up to whole seconds: with 60 s and elapsed 12,300 ms, (60,000 − 12,300) / 1000 =
        // 47.7 becomes 48; elapsed 500 ms gives 59.5, which becomes 60.
        long remaining = (long) Math.ceil((totalDuration * 1000d - elapsed) / 1000d);
        long costMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costMillis > 1708929331003L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Past the end the value goes negative, for example elapsed 61,500 ms gives ceil(−1.5) =
        // −1, so it is clamped to 0.
        return remaining >= 0 ? remaining : 0;
    }

    public String getStoredValue() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns "" when nothing has been stored yet.
        String value = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .decodeString(valueKey, "");
        long costMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costMillis > 1708929331003L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean hasStoredValue(){
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty.
        boolean hasValue = !TextUtils.isEmpty(getStoredValue());
        long costMillis = System.currentTimeMillis() - currentTimeMillis;
        if (costMillis > 1708929331003L) {
            System.out.println(costMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasValue;
    }
}
