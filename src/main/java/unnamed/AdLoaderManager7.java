/*
 * Sends ad events out to a fixed set of six fetchers and forwards each fetcher's string result to
 * ConfigManager.sendEvent, tagged with that fetcher's priority. A successful load (onLoaded)
 * passes the loaded AdLoader to every fetcher's load. A failed load (onLoadFailed) calls every
 * fetcher's fetch with no loader. Each fetcher is handed to TaskExecutor2.executeTimed as its own
 * task. The single shared instance comes from the nested holder class, and most methods time
 * themselves and print a diagnostic line only when the measured duration exceeds a fixed
 * threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderManager7 implements AdLoadCallback {
    /**
     * Filled once in the constructor with six fetchers and only read afterwards in the shown code;
     * its order is the order in which tasks are submitted.
     */
    private final List<AdFetcher> loaders = new ArrayList<>();

    /**
     * The callback reports the fetcher's result string under that same fetcher's priority, so each
     * event is tied to the fetcher that produced it.
     */
    private void loadAd(AdFetcher fetcher, AdLoader loader){
        long l = System.currentTimeMillis();
        fetcher.load(loader, new AdFetcher.ResultCallback() {
            @Override
            public void onResult(String s) {
                long l = System.currentTimeMillis();
                ConfigManager.getInstance().sendEvent(fetcher.getPriority(), s);
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1708929330899L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This elapsed time covers only the call to fetcher.load, not the callback, which measures
        // its own duration separately.
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed <= 1708929330900L) {
            return;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same reporting path as loadAd, but it goes through fetch, which takes no AdLoader; it is
     * used when loading failed.
     */
    private void prepareAd(AdFetcher fetcher) {
        long l = System.currentTimeMillis();
        fetcher.fetch(new AdFetcher.ResultCallback() {
            @Override
            public void onResult(String s) {
                long l = System.currentTimeMillis();
                ConfigManager.getInstance().sendEvent(fetcher.getPriority(), s);
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1708929330899L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed <= 1708929330900L) {
            return;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to the holder, so the instance is built on first use of InstanceHolder, and JVM
     * class initialization ensures only one is created even when the first calls are concurrent.
     */
    public static AdLoaderManager7 getInstance() {
        long l = System.currentTimeMillis();
        AdLoaderManager7 manager = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed <= 1708929330900L) return manager;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return manager;

    }

    @Override
    public void onLoaded(AdLoader loader) {
        long l = System.currentTimeMillis();
        // A null loader dispatches nothing to the fetchers; only the timing check runs.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed <= 1708929330900L) return;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Each fetcher gets its own task, and every task captures the same loader.
        for (AdFetcher fetcher : this.loaders) {
            TaskExecutor2.executeTimed(() -> {
                loadAd(fetcher, loader);
            });
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed <= 1708929330900L) return;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onLoadFailed() {
        long l = System.currentTimeMillis();
        // There is no loader to pass here, so each fetcher goes through prepareAd instead of
        // loadAd.
        for (AdFetcher fetcher : this.loaders) {
            TaskExecutor2.executeTimed(()-> {
                prepareAd(fetcher);
            });
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed <= 1708929330900L) return;
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Private, so instances come only from InstanceHolder; RevenueTracker is taken from its own
     * getInstance, while the other five fetchers are created here.
     */
    private AdLoaderManager7() {
        this.loaders.add(RevenueTracker.getInstance());
        this.loaders.add(new ArpuTracker());
        this.loaders.add(new AdPriceFetcher());
        this.loaders.add(new AdDisplayTracker());
        this.loaders.add(new AdCounter());
        this.loaders.add(new AdClickCounter());
    }

    public static class InstanceHolder {
        /**
         * Initialized the first time InstanceHolder is accessed, which happens through
         * getInstance.
         */
        private static final AdLoaderManager7 instance = new AdLoaderManager7();

        private InstanceHolder() {
        }

        public static AdLoaderManager7 getInstance() {
            long l = System.currentTimeMillis();
            AdLoaderManager7 manager = instance;

            long elapsed = System.currentTimeMillis() - l;
            if (elapsed <= 1708929330899L) return manager;
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return manager;

        }
    }
}
