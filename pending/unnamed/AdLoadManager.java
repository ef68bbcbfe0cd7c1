package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadManager extends AbstractAdController {

    public AdLoadManager(Snapshot snapshot) {
        super(snapshot);

        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String bidType;
        if (AdConfig.isBaseStrategy()) {
            bidType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig.isPriceCapStrategy()) {
            bidType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig.isAltStrategy()) {
            bidType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfig.isFloorPriceStrategy()) {
            bidType = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            bidType = "";
        }
        logPrefix = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + snapshot.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderType + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // True when the loader's price falls under the threshold of the active strategy.
    private boolean isPriceAcceptable(AdLoader adLoader) {
        final long timeStart = System.currentTimeMillis();
        double price = adLoader.getPrice();
        LogHelper.logInfoLocal(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        boolean flag = false;
        if (AdConfig.isPriceCapStrategy()) {
            double priceCap = AdConfig.getPriceCap() == null ? 0 : AdConfig.getPriceCap();
            LogHelper.logInfoLocal(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCap);
            flag = price <= priceCap;
            long timeEnd = System.currentTimeMillis() - timeStart;
            if (timeEnd > 1708929330825L) {
                System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return flag;
        } else if (AdConfig.isFloorPriceStrategy()) {
            Double floorPrice = AdConfig.getFloorPrice();
            LogHelper.logInfoLocal(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice);
            flag = floorPrice != null && price < floorPrice;

            long timeEnd = System.currentTimeMillis() - timeStart;
            if (timeEnd > 1708929330825L) {
                System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return flag;
        }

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
            flag = adLoader.isLoaded() || adLoader.isCached();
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
            double price = adLoader.getPrice();
            LogHelper.logInfoLocal(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (isPriceAcceptable(adLoader)) {
                if (AdConfig.isPriceCapStrategy()) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.logInfoLocal(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdConfig.isFloorPriceStrategy()) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.logInfoLocal(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dropLoader(adLoader);
            } else {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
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
        LogHelper.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isLoaderReady(adLoader) && isPriceAcceptable(adLoader)) {
            LogHelper.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
        LogHelper.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isLoaderReady(adLoader) && isPriceAcceptable(adLoader)) {
            LogHelper.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
    public boolean tryFill(AdLoader adLoader) {
        final long timeStart = System.currentTimeMillis();
        long timeEnd = System.currentTimeMillis() - timeStart;
        if (timeEnd > 1708929330825L) {
            System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isAvailable() {
        final long timeStart = System.currentTimeMillis();
        long timeEnd = System.currentTimeMillis() - timeStart;
        if (timeEnd > 1708929330825L) {
            System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int containerId) {
        final long timeStart = System.currentTimeMillis();
        long timeEnd = System.currentTimeMillis() - timeStart;
        if (timeEnd > 1708929330825L) {
            System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
