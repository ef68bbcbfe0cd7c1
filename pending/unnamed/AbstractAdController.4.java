package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdController extends AdLoaderChain implements Observer {

    private static final int DEFAULT_LIMIT = 4 * 6 + 1;
    private boolean isLoaded = false;
    private AdLoader currentLoader2;
    public AdLoader backupLoader;

    public boolean isLoadStarted;
    public boolean canFallback;
    private double bestPrice = -1.0;

    public boolean callbackEnabled;

    private void notifyAdFailed() {
        long startTime = System.currentTimeMillis();
        if (slot != null) {
            slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogHelper.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}), biddingEnabled);
        if (requestHolder != null) {
            requestHolder.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyPriceResult(AdInfo2 bidInfo) {
        long startTime = System.currentTimeMillis();
        // 当前价格
        checkPriceAndShow(bidInfo.ratio);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoad() {
        long startTime = System.currentTimeMillis();
        isLoadStarted = true;
        LogHelper.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}), biddingEnabled);
        // 处理当前Loader
        resetAndShow(currentLoader2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void checkPriceAndShow(double price) {
        long startTime = System.currentTimeMillis();
        bestPrice = price;
        if (callbackEnabled) {
            LogHelper.logDebug(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330807L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (canFallback) {
            LogHelper.logDebug(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330807L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!isChainReady()) {
            LogHelper.logDebug(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + price + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330807L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = findBestLoader();
        if (loader != null) {
            // Loader价格不低于目标价格时，放到队首并展示
            if (loader.getPrice() >= price && price >= 0.0) {
                LogHelper.logDebug(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + price + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getPrice()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                insertFirst(loader);
                prepareAd();
            } else {
                LogHelper.logDebug(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + price + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getPrice()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.logDebug(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetAndShow(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        //如果有当前正在处理的Loader，需要标记丢弃
        if (loader != null) {
            //记录加载日志
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dropLoader(loader);
        }
        //重置状态
        callbackEnabled = false;
        isFilled = false;
        isLoaded = true;

        if (cacheEnabled) {
            scheduleLoad2();
        } else {
            scheduleLoad();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330806L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        //打印日志
        LogHelper.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
        if (requestHolder != null) {
            requestHolder.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void prepareAd() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = nextLoader();
        if (loader != null) {
            // 缓存或过期的Loader需要替换
            if (loader.isCached() || loader.isExpired()) {
                replaceLoader(loader, backupLoader);
            }
            loader.markConsumed();
        }
        String emptyId = "";
        String loaderInfo = loader != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getLoaderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogHelper.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, biddingEnabled);
        LogHelper.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}), biddingEnabled);
        onChainReady();
        //最终处理
        tryFill(loader);
        AdLoader loaderAfterFill = nextLoader();
        String loaderAfterFillInfo = loaderAfterFill != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + loaderAfterFill.getLoaderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderAfterFill.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderAfterFill.getPrice()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogHelper.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderAfterFillInfo, biddingEnabled);
        ThreadUtils2.postToMainThread(() -> reportLoadResult());
        callbackEnabled = true;
        if (slot != null) {
            slot.dispatchEvent(slotName);
        }
        AdLoader remainingLoader = nextLoader();
        String remainingAdId = remainingLoader != null ? remainingLoader.getAdId() : emptyId;
        LogHelper.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + remainingAdId + StringDecoder.decode(new byte[]{},
                new byte[]{}), biddingEnabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330806L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void appendLog(AdLoaderController loader) {
        long startTime = System.currentTimeMillis();
        StringBuffer logger = loader != null ? loader.getLog() : null;
        if (logger != null) {
            logBuilder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            logBuilder.append(logger);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330807L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void markLoaderVisible(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        //Loader可见性
        loader.setVisible(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330806L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
