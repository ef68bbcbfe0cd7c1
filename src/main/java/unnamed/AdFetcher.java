/*
 * Declares a ranked ad source that loads or fetches ad data and reports it as a string through a
 * callback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdFetcher {
    void load(AdLoader adLoader, ResultCallback callback);
    void fetch(ResultCallback callback);
    int getPriority();

    interface ResultCallback {
        void onResult(String onlineAdData);
    }
}
