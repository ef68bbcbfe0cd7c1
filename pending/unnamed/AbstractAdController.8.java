package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

public abstract class AbstractAdController extends AdLoaderChain implements Observer {
    private static final int DEFAULT_LIMIT = 25;

    public AdLoader currentLoader2;
    private AdLoader currentLoader;
    private AdLoader backupLoader;
    public boolean callbackEnabled;
    public boolean isActive;
    public boolean canFallback;
    public boolean isLoadStarted;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void update(Observable observable, Object data) {
        long start = System.currentTimeMillis();
        if (!(data instanceof AdInfo2)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330807L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdInfo2 adInfo = (AdInfo2) data;
        String event = adInfo.adId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)) {
            LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                scheduleLoad2();
            } else {
                scheduleLoad();
            }
            onChainReady();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)) {
            appendLog(adInfo.meta);
            onControllerChanged(adInfo.meta);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)) {
            LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.ratio);
            ThreadUtils2.postToMainThread(() -> applyPriceResult(adInfo));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)) {
            LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cacheEnabled) {
                scheduleLoad2();
            } else {
                scheduleLoad();
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330807L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAd() {
        long start = System.currentTimeMillis();
        onChainReady();
        tryFill(null);
        final AdLoader loader = nextLoader();
        if (loader != null) {
            loading = true;
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            ThreadUtils2.postToMainThread(() -> notifyAdLoaded(loader));
        } else {
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupTag, biddingEnabled);
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            ThreadUtils2.postToMainThread(() -> notifyAdFailed());
        }

        callbackEnabled = true;
        AdPositionLoader adGroup = slot;
        if (adGroup != null) {
            adGroup.dispatchEvent(slotName);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onLoaderResult(AdLoader result) {
        long start = System.currentTimeMillis();
        if (isEmpty()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (currentLoader != null && result == currentLoader) {
            if (isLoadStarted) {
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                if (result.isReady() && result.isLoaded() && result.loadSucceeded) {
                    loaders.add(result);
                }

                long duration = System.currentTimeMillis() - start;
                if (duration > 1708929330806L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (result.isReady() && result.isLoaded()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (result.loadSucceeded) {
                    flushResults(result);
                    switchLoader(result, currentLoader2);
                    AdLoader next = nextLoader();
                    String info = "";
                    if (next != null) {
                        info = StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + info, biddingEnabled);
                    LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                    tryFill(next);

                    AdLoader current = nextLoader();
                    String currentInfo = "";
                    if (current != null) {
                        currentInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentInfo, biddingEnabled);
                    ThreadUtils2.postToMainThread(() -> resetState());
                    callbackEnabled = true;
                    AdPositionLoader adGroup = slot;
                    if (adGroup != null) {
                        adGroup.dispatchEvent(slotName);
                    }

                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1708929330806L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                LogHelper.logWarn(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId());
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId(), biddingEnabled);
                resetAndShow(currentLoader);
            }
        }

        if (backupLoader != null && result == backupLoader) {
            if (result.loadSucceeded) {
                mainHandler.removeCallbacksAndMessages(null);
                cacheLoader(slotName, result);
                backupLoader = null;
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            } else {
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            }

            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (canFallback) {
            if (result.isLoaded() && result.needsReport() && !result.reported) {
                long time = SystemClock.uptimeMillis();
                result.getStatistics().setFinishTime(time);
                if (result.isLoaded()) {
                    result.getStatistics().setLoadedTime(time);
                }

                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                EventReporter5.reportEvent(result.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            }

            if (isActive) {
                verifyChain();
            }

            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLoaderUsable(result)) {
            if (result.loadSucceeded) {
                flushResults(result);
            }

            AdLoader next = selectBestLoader();
            if (next != null) {
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(next, false);
                insertFirst(next);
            }

            if (isChainValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (next != null) {
                    filled = true;
                    LogHelper.logInfo(logTag, adPosition + next.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getAdSource().getSourceType(), biddingEnabled);
                }
                scheduleLoad();
            } else {
                LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            }

            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isChainValid() && hasAd()) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            scheduleLoad();

            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isExhausted()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            clearAll(true);
            onDestroy();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void switchLoader(AdLoader current, AdLoader target);
}
