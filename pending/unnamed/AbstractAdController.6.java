package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告控制器，定义广告展示流程
 */
public abstract class AbstractAdController extends AdLoaderChain implements Observer {

    private static final int DEFAULT_LIMIT = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdLoaderChain nextManager;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private AdStateListener pendingTimer;
    public boolean callbackEnabled;
    public boolean isActive;
    public boolean canFallback;

    /**
     * 处理加载器返回的结果
     *
     * @param loader 广告加载器
     */
    public void processLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long __cost = System.currentTimeMillis() - startTime;
            if (__cost > 1708929330806L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Boolean state = loaderStates.get(loader);
        if (loader.loadSucceeded) {
            boolean shouldResetAd = false;

            if (loader.isPreloadMode() && Boolean.valueOf(true).equals(state)) {
                loaderStates.remove(loader);
                shouldResetAd = true;
            } else if ((loader.isBidding() || loader.isShown()) && canFallback) {
                shouldResetAd = true;
            }

            if (shouldResetAd) {
                LogHelper.logWarn(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dropLoader(loader);
                cacheLoader(slotName, loader);
                if (callbackEnabled && slot != null) {
                    slot.dispatchEvent(slotName);
                }
                long __cost = System.currentTimeMillis() - startTime;
                if (__cost > 1708929330806L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (canFallback) {
            if (loader.isPreloadMode() && loader.isReportEnabled() && !loaderStates.containsKey(loader)) {
                long now = SystemClock.uptimeMillis();
                loader.getStatistics().setLoadTime(now);
                if (loader.isPreloadMode()) {
                    loader.getStatistics().setPreloadTime(now);
                }
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                EventReporter5.reportEvent(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            }
            continueLoad();
            long __cost = System.currentTimeMillis() - startTime;
            if (__cost > 1708929330806L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 出价低于竞价底价时，标记为加载失败
        if (slot.isFlag64Set() && loader.isBidding()) {
            Double limit = slot.getBidLimitEcpm();
            Double limit2 = loader.getEcpm();
            if (limit2 < limit) {
                loader.loadFinished = true;
                loader.loadSucceeded = false;
                loader.loadFailed = true;
            }
        }
        if (shouldNotifyUpdate()) {
            mainHandler.removeCallbacksAndMessages(null);
            pendingTimer.onUpdate();
        }

        if (!loaderStates.containsKey(loader)
                && loader instanceof BiddingAdLoader
                && loader.isBidding() && loader.isPreloadMode()
                && !loader.loadSucceeded && !loader.loadFailed) {
            loaderStates.put(loader, false);
            scheduleLoadMessage(loader);

            LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader) loader).start();
            loader.bidStatistics.setBidTime(SystemClock.uptimeMillis());

            long __cost = System.currentTimeMillis() - startTime;
            if (__cost > 1708929330806L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        messageHandler.removeMessages(1, loader);
        loaderStates.remove(loader);

        if (isLoaderUsable(loader)) {
            if (loader.loadSucceeded) {
                flushResults(loader);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader, false);
                cacheLoader(slotName, loader);

                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(loader);
            }
            // 尝试拿已加载的 loader
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                bestLoader.setController(this);
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm(), biddingEnabled);
                if (!callbackEnabled) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(bestLoader, false);
                    insertFirst(bestLoader);
                }
            }
            if (isChainReady()) {
                mainHandler.removeCallbacksAndMessages(null);

                if (bestLoader != null) {
                    filled = true;
                    LogHelper.logInfo(logTag,
                            adPosition
                                    + bestLoader.getSourceName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + bestLoader.getAdInfo().getPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + bestLoader.getPositionId(),
                            biddingEnabled);
                }

                scheduleLoad2();
            } else {
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            }
            long __cost = System.currentTimeMillis() - startTime;
            if (__cost > 1708929330806L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isChainReady()) {
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                mainHandler.removeCallbacksAndMessages(null);

                filled = true;
                scheduleLoad2();
                long __cost = System.currentTimeMillis() - startTime;
                if (__cost > 1708929330806L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (validateChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            pendingTimer.onDestroy();
        }
        long __cost = System.currentTimeMillis() - startTime;
        if (__cost > 1708929330806L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告
     *
     * @param loader 广告加载器
     */
    public void loadAd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (canFallback) {
            loader.setFloorPrice(0.0);
        }
        loader.resetState();
        markLoaderVisible(loader);
        if (cacheEnabled) {
            processLoader(loader);
        } else {
            onLoaderResult(loader);
        }
        if (canFallback) {
            loader.setLoadMode(2);
        }
        long __cost = System.currentTimeMillis() - startTime;
        if (__cost > 1708929330806L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取下一个请求loader
     *
     * @return 广告加载器
     */
    public AdLoader peekNextLoader() {
        long startTime = System.currentTimeMillis();
        if (filled && head != null) {
            AdLoader __tmp = head.getNextPending();
            long __cost = System.currentTimeMillis() - startTime;
            if (__cost > 1708929330806L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __tmp;
        }
        long __cost = System.currentTimeMillis() - startTime;
        if (__cost > 1708929330806L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onStartLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);

        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLoadResult())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cacheEnabled) {
            processLoader(loader);
        } else {
            onLoaderResult(loader);
        }

        if (!canFallback || isActive) {
            onChainReady();
        }
        long __cost = System.currentTimeMillis() - startTime;
        if (__cost > 1708929330806L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在主线程上处理加载器
     */
    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> drainLoaders(), false);
        long __cost = System.currentTimeMillis() - startTime;
        if (__cost > 1708929330806L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在链表中找出可用、已加载成功且出价最高的loader（最多检查25个）
     *
     * @return 广告加载器
     */
    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        if (head == null) {
            long __cost = System.currentTimeMillis() - startTime;
            if (__cost > 1708929330806L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader bestLoader = null;
        int rounds = DEFAULT_LIMIT;
        AdLoader current = head;
        while (current != null && rounds > 0) {
            if (isLoaderUsable(current) && current.loadFinished && current.loadSucceeded
                    && current.bidEcpm != null
                    && (bestLoader == null || current.bidEcpm > bestLoader.bidEcpm)) {
                bestLoader = current;
            }
            rounds--;
            current = current.getNext();
        }
        if (rounds == 0 && LogHelper.isEnabled()) {
            LogHelper.logDebugThrowable(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long __cost = System.currentTimeMillis() - startTime;
        if (__cost > 1708929330806L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * 设置控制器
     *
     * @param scheduler 控制器
     */
    public void setScheduler(AdStateListener scheduler) {
        long startTime = System.currentTimeMillis();
        this.pendingTimer = scheduler;
        this.forceRefresh = pendingTimer instanceof AdLoadController || pendingTimer instanceof AdRequestTask;
        long __cost = System.currentTimeMillis() - startTime;
        if (__cost > 1708929330806L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cancel() {
        long startTime = System.currentTimeMillis();
        super.cancel();
        if (nextManager != null) {
            nextManager.cancel();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long __cost = System.currentTimeMillis() - startTime;
        if (__cost > 1708929330807L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
