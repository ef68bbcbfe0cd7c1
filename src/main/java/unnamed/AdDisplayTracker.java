/*
 * Counts load requests with a counter kept in MMKV. Each load that has a loader raises the count,
 * reports it as text to the callback and writes it back, so the count carries over between runs.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Counts the ads shown (event 7, beside AdCounter's 5 and AdPriceFetcher's 6) and hands the new count on.
 */
public class AdDisplayTracker implements AdFetcher {
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final MMKV store = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Starts from the value held in the MMKV store, or 0 when none is stored.
     */
    private int count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public void fetch(ResultCallback callback) {
    }

    @Override
    public int getPriority() {
        return 7;
    }

    @Override
    public synchronized void load(AdLoader adLoader, ResultCallback callback) {
        if (adLoader == null) {
            return;
        }
        // Synchronized, so concurrent loads each report a distinct number; with 4 stored, the
        // first load reports "5".
        count++;
        callback.onResult(String.valueOf(count));
        store.encode(countKey, count);
    }
}
