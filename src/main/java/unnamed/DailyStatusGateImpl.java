/*
 * Caches a boolean flag read from a JSON response posted through AdLoaderPlugin, and answers later
 * requests from that cache while the last successful fetch falls on the same UTC day. fetchFlag
 * chooses between the cache and the network, handleResponse stores the result with a timestamp,
 * and reset clears the cache so the next call goes to the network.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class DailyStatusGateImpl implements DailyStatusGate {

    /**
     * All three fields must be set for a cache hit; reset puts them back to these initial values.
     */
    private boolean loaded = false;
    private long lastFetchTime = 0;
    private Boolean cachedResult;

    private void handleResponse(SuccessCallback<Boolean> callback, JSONObject jsonObject) {
        long t0 = System.currentTimeMillis();
        boolean flag = false;
        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // A missing key gives false, and optBoolean also falls back to false for values it
            // cannot read as a boolean.
            flag = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        // The cache is filled before the callback runs, so a fetchFlag call made inside the
        // callback is answered from the cache.
        loaded = true;
        lastFetchTime = System.currentTimeMillis();
        cachedResult = flag;
        if (callback != null) {
            callback.onSuccess(flag);
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1708929331162L) System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean isSameDay(long thenMs) {
        long t0 = System.currentTimeMillis();
        long nowMs = System.currentTimeMillis();
        // Rounds both times down to a multiple of 86,400,000 ms, which is the start of their UTC
        // day. For example, 90,000,000 and 100,000,000 both become 86,400,000 and count as the
        // same day, while 86,399,999 becomes 0.
        long nowStart  = (nowMs  / 86400000L) * 86400000L;
        long thenStart = (thenMs / 86400000L) * 86400000L;
        boolean same = (nowStart == thenStart);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1708929331162L) System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return same;
    }

    @Override
    public void reset(Context context) {
        long t0 = System.currentTimeMillis();
        loaded = false;
        lastFetchTime = 0L;
        cachedResult = null;
        AppReporter.sendBase(context);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1708929331162L) System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void fetchFlag(SuccessCallback<Boolean> callback) {
        long t0 = System.currentTimeMillis();
        boolean cacheHit = false;
        if (loaded && cachedResult != null && lastFetchTime > 0L) {
            if (isSameDay(lastFetchTime)) {
                cacheHit = true;
            }
        }
        // With a null callback a cache hit is ignored and a request is still sent, and its result
        // refreshes the cache.
        if (cacheHit && callback != null) {
            callback.onSuccess(cachedResult);
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1708929331162L) System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdLoaderPlugin loaderPlugin = new AdLoaderPlugin(AppBootstrap.getApplication());
        loaderPlugin.postJson(
                response -> handleResponse(callback, response),
                error -> {
                    // A failure reports false without touching the cache, so the next call tries
                    // the network again.
                    long t2 = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onSuccess(Boolean.FALSE);
                    }
                    long t3 = System.currentTimeMillis();
                    if (t3 - t2 > 1708929331162L) System.out.println(t3 - t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        );
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1708929331162L) System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
