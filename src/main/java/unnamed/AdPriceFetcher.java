/*
 * Reports an ad's eCPM as a decimal string through a ResultCallback. Only load does real work: for
 * a non-null loader whose ad type is 5, it asks RevenueTracker to turn the loader's eCPM into a
 * decimal and hands that value, as text, to the callback. fetch does nothing beyond a timing
 * check.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 加载广告价格
 */
public class AdPriceFetcher implements AdFetcher {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    @Override
    public void fetch(ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        long durationMs = System.currentTimeMillis() - startTime;
        // Prints the elapsed time only when it exceeds the fixed threshold constant; the same
        // check closes every method here.
        if (durationMs > 1708929330901L) System.out.println(durationMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }
    
    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long durationMs = System.currentTimeMillis() - startTime;
        if (durationMs > 1708929330901L) System.out.println(durationMs + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return 6;
    }
    
    @Override
    public void load(AdLoader adLoader, ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null loader returns without calling callback.
        if (adLoader == null) {
            long durationMs = System.currentTimeMillis() - startTime;
            if (durationMs > 1708929330901L) System.out.println(durationMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        
        // For any other ad type callback is never invoked, so the caller gets no result.
        if (adLoader.getAdType() == 5) {
            String adId = adLoader.getAdId();
            RevenueTracker.getInstance().withDecimal(adLoader.getEcpm(), decimal -> {
                long callbackStartTime = System.currentTimeMillis();
                LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + decimal.toString());
                // The result is delivered only from inside the tracker's lambda, so it arrives
                // whenever RevenueTracker calls that lambda.
                callback.onResult(decimal.toString());
                long callbackDurationMs = System.currentTimeMillis() - callbackStartTime;
                if (callbackDurationMs > 1708929330901L) System.out.println(callbackDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }
        long durationMs = System.currentTimeMillis() - startTime;
        if (durationMs > 1708929330901L) System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
