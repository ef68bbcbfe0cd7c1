/*
 * Builds a price-gated ad controller from a snapshot. The constructor derives an adPosition label
 * from the slot's active strategy, and every log-helper message starts with it. isPriceAcceptable
 * compares a loader's eCPM with the slot's price cap or floor price, and isLoaderReady checks
 * whether the loader loaded or came from cache. switchLoader, cacheLoader and flushResults use
 * these two checks to decide which loaders are only logged and which are dropped, re-queued or
 * handed to the superclass. tryUseCache and isAvailable return false, and showAd does nothing
 * beyond its timing check.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadManager extends AbstractAdController {

    public AdLoadManager(Snapshot snapshot) {
        super(snapshot);

        // prefix starts as one decoded value, and only the floor-price branch replaces it.
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String bidType;
        // The strategy predicates are tested in this order, so the first one that matches picks
        // bidType; when none matches, bidType stays empty.
        if (slot.isBaseStrategy()) {
            bidType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (slot.isPriceCapStrategy()) {
            bidType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (slot.isAltStrategy()) {
            bidType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (slot.isFloorPriceStrategy()) {
            bidType = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            bidType = "";
        }
        // adPosition joins prefix, groupTag, the snapshot's strategy id, level and bidType, with
        // decoded separators between them.
        adPosition = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + snapshot.getStrategyId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // True when the loader's price falls under the threshold of the active strategy.
    private boolean isPriceAcceptable(AdLoader adLoader) {
        // Each method here records its start time and, before returning, prints the elapsed
        // milliseconds only when they exceed the fixed constant.
        final long timeStart = System.currentTimeMillis();
        double price = adLoader.getEcpm();
        LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        boolean flag = false;
        if (slot.isPriceCapStrategy()) {
            // A missing cap counts as 0, so only non-positive prices pass; with a cap of 2.0, an
            // eCPM of 1.5 gives true and 2.5 gives false.
            double priceCap = slot.getPriceCap() == null ? 0 : slot.getPriceCap();
            LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCap);
            flag = price <= priceCap;
            long timeEnd = System.currentTimeMillis() - timeStart;
            if (timeEnd > 1708929330825L) {
                System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return flag;
        } else if (slot.isFloorPriceStrategy()) {
            Double floorPrice = slot.getFloorPrice();
            LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice);
            // The comparison is strict: with a floor of 1.0, an eCPM of 0.8 gives true and 1.0
            // gives false; a null floor always gives false.
            flag = floorPrice != null && price < floorPrice;

            long timeEnd = System.currentTimeMillis() - timeStart;
            if (timeEnd > 1708929330825L) {
                System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return flag;
        }

        // Any strategy other than cap or floor leaves flag false, so such loaders are never
        // acceptable.
        long timeEnd = System.currentTimeMillis() - timeStart;
        if (timeEnd > 1708929330825L) {
            System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    private boolean isLoaderReady(AdLoader adLoader) {
        final long timeStart = System.currentTimeMillis();
        boolean flag = false;
        if (adLoader != null) {
            // A null loader is not ready; otherwise either a successful load or a cache origin
            // counts.
            flag = adLoader.succeeded || adLoader.isFromCache();
        }
        long timeEnd = System.currentTimeMillis() - timeStart;
        if (timeEnd > 1708929330825L) {
            System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    @Override
    public void switchLoader(AdLoader adLoader, AdLoader nextLoader) {
        final long timeStart = System.currentTimeMillis();
        if (adLoader != null) {
            // price is used only in the floor-price log message below.
            double price = adLoader.getEcpm();
            LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (isPriceAcceptable(adLoader)) {
                if (slot.isPriceCapStrategy()) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (slot.isFloorPriceStrategy()) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Acceptable loaders are dropped and not queued again.
                dropLoader(adLoader);
            } else {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Rejected loaders are dropped, passed to cacheLoader and then put first via
                // insertFirst. Since isPriceAcceptable just returned false, this class's
                // cacheLoader fails its own check and hands the loader to the superclass.
                dropLoader(adLoader);
                cacheLoader(slotName, adLoader);

                insertFirst(adLoader);
            }
        }
        long timeEnd = System.currentTimeMillis() - timeStart;
        if (timeEnd > 1708929330825L) {
            System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheLoader(String slotName, AdLoader adLoader) {
        final long timeStart = System.currentTimeMillis();
        LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Because of short-circuiting, the price check and its logging run only for ready loaders;
        // a ready loader that passes is only logged and never reaches the superclass cache.
        if (isLoaderReady(adLoader) && isPriceAcceptable(adLoader)) {
            LogHelper.logWarn(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            super.cacheLoader(slotName, adLoader);
            long timeEnd = System.currentTimeMillis() - timeStart;
            if (timeEnd > 1708929330825L) {
                System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long timeEnd = System.currentTimeMillis() - timeStart;
        if (timeEnd > 1708929330825L) {
            System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flushResults(AdLoader adLoader) {
        final long timeStart = System.currentTimeMillis();
        LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Uses the same gate as cacheLoader: ready loaders that pass the price check are logged
        // and skipped, and all others go to the superclass flushResults.
        if (isLoaderReady(adLoader) && isPriceAcceptable(adLoader)) {
            LogHelper.logWarn(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeEnd = System.currentTimeMillis() - timeStart;
            if (timeEnd > 1708929330825L) {
                System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            super.flushResults(adLoader);
            long timeEnd = System.currentTimeMillis() - timeStart;
            if (timeEnd > 1708929330825L) {
                System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

    @Override
    public boolean tryUseCache(AdLoader adLoader) {
        // Never serves from cache: it returns false without looking at the loader.
        final long timeStart = System.currentTimeMillis();
        long timeEnd = System.currentTimeMillis() - timeStart;
        if (timeEnd > 1708929330825L) {
            System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isAvailable() {
        // Reports this controller as never available.
        final long timeStart = System.currentTimeMillis();
        long timeEnd = System.currentTimeMillis() - timeStart;
        if (timeEnd > 1708929330825L) {
            System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
        // Showing does nothing here; only the timing check runs.
        final long timeStart = System.currentTimeMillis();
        long timeEnd = System.currentTimeMillis() - timeStart;
        if (timeEnd > 1708929330825L) {
            System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
