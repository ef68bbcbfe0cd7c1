/*
 * Picks and caches one AdChannel per ad kind for a loader, keyed on the loader's source name.
 * selectHandler compares that name against four decoded constants in turn, builds the matching
 * handler's channel on first use and falls back to a default handler otherwise. Each handler
 * subclass reads one parallel-count field from the cached waterfall-parallel config, or 1 when no
 * config is loaded. The base class builds the channel and pushes that count into it. Channels live
 * in instance fields, so each kind's count is read once per factory instance.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdHandlerFactory {

    /**
     * Each field stays null until its kind is first requested, then holds that channel for every
     * later call.
     */
    private AdChannel splashHandler;
    private AdChannel bannerHandler;
    private AdChannel interstitialHandler;
    private AdChannel rewardHandler;
    private AdChannel defaultHandler;

    /**
     * Branches are tried in the order interstitial, reward, banner, splash; a name matching none
     * of them, including a null name, gets the default channel.
     */
    public AdChannel selectHandler(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        String slotId = adLoader.getSourceName();
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(slotId)) {
            if (interstitialHandler == null) {
                // The count is read only here, on first build, so later config changes don't reach
                // a channel that is already cached.
                interstitialHandler = new InterstitialHandler().getObject(slotId);
            }
            AdChannel result = interstitialHandler;
            // Every method in this file ends the same way, printing its elapsed milliseconds only
            // when they pass a fixed threshold.
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1708929330865L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(slotId)) {
            if (rewardHandler == null) {
                rewardHandler = new RewardHandler().getObject(slotId);
            }
            AdChannel result = rewardHandler;
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1708929330865L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(slotId)) {
            if (bannerHandler == null) {
                bannerHandler = new BannerHandler().getObject(slotId);
            }
            AdChannel result = bannerHandler;
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1708929330865L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(slotId)) {
            if (splashHandler == null) {
                splashHandler = new SplashHandler().getObject(slotId);
            }
            AdChannel result = splashHandler;
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1708929330865L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            if (defaultHandler == null) {
                // The default channel is keyed by a decoded constant rather than the loader's own
                // name, so all unmatched loaders share this one channel.
                defaultHandler = new DefaultHandler().getObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdChannel result = defaultHandler;
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1708929330865L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Shared channel-building logic; each subclass supplies getInt, the parallel count to push
     * into the new channel.
     */
    public static abstract class AdHandlerBase implements ConfigReader {

        /**
         * Count every handler falls back to when the waterfall-parallel config is missing.
         */
        public static final int DEFAULT_VALUE = 1;

        /**
         * Private, so only the handler classes nested in this factory can extend it.
         */
        private AdHandlerBase() {}

        @Override
        public AdChannel getObject(String slotId) {
            long start = System.currentTimeMillis();
            AdChannel channel = new AdChannelImpl(slotId);
            // Asks the subclass's getInt for its count and passes it to onStatusChanged before
            // logging the slot and count.
            int maxRequestCount = getInt(slotId);
            channel.onStatusChanged(maxRequestCount);
            LogHelper.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + slotId
                            + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + maxRequestCount);
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1708929330864L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channel;
        }

        /**
         * Returns the cached config's waterfallParallel section, or null when either the config or
         * that section is missing, which makes handlers use DEFAULT_VALUE.
         */
        public AdConfig2.WaterfallParallelConfig getConfig() {
            long start = System.currentTimeMillis();
            AdConfig2 adConfig = AdConfigCache.getAdConfig();
            if (adConfig != null && adConfig.waterfallParallel != null) {
                long costTime = System.currentTimeMillis() - start;
                if (costTime > 1708929330864L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adConfig.waterfallParallel;
            }
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1708929330864L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    public final static class InterstitialHandler extends AdHandlerBase {

        private InterstitialHandler() {}

        @Override
        public int getInt(String conf) {
            long start = System.currentTimeMillis();
            int result = getConfig() != null
                    ? getConfig().csjParallelNum
                    : DEFAULT_VALUE;
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1708929330865L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public final static class RewardHandler extends AdHandlerBase {

        private RewardHandler() {}

        @Override
        public int getInt(String conf) {
            long start = System.currentTimeMillis();
            int result = getConfig() != null
                    ? getConfig().gdtParallelNum
                    : DEFAULT_VALUE;
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1708929330865L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public final static class SplashHandler extends AdHandlerBase {

        private SplashHandler() {}

        @Override
        public int getInt(String conf) {
            long start = System.currentTimeMillis();
            int result = getConfig() != null
                    ? getConfig().ksParallelNum
                    : DEFAULT_VALUE;
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1708929330864L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class DefaultHandler extends AdHandlerBase {

        private DefaultHandler() {}

        @Override
        public int getInt(String conf) {
            long start = System.currentTimeMillis();
            int result = getConfig() != null
                    ? getConfig().elsePlatformParallelNum
                    : DEFAULT_VALUE;
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1708929330865L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public final static class BannerHandler extends AdHandlerBase {

        private BannerHandler() {}

        @Override
        public int getInt(String conf) {
            long start = System.currentTimeMillis();
            int result = getConfig() != null
                    ? getConfig().baiduParallelNum
                    : DEFAULT_VALUE;
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1708929330865L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
