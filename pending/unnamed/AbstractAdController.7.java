package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载链的控制器基类。
 */
public abstract class AbstractAdController extends AdLoaderChain implements Observer {
    private static final int DEFAULT_LIMIT = 25;
    public boolean canFallback;
    public AdLoaderController adSource;
    // 父管理器
    public AdLoaderChain nextManager;
    public boolean callbackEnabled;
    private AdStateListener pendingTimer;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean isLoaded;
    public boolean isActive;
    private AdLoader backupLoader;
    private AdLoader currentLoader;
    private boolean isRetrying;
    // 各Loader的标记，用于判断加载链是否完成
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    /**
     * 判断当前状态，满足条件时通知就绪。
     */
    @Override
    public void onChainReady() {
        long startTime = System.currentTimeMillis();
        if (cacheEnabled) {
            refreshState();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adSource != null) {
            if (!isActive) {
                LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708929330807L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!adSource.done && !adSource.isDone()) {
                LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708929330807L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            if (!isActive && !canFallback) {
                LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708929330807L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (isRetrying) {
            if (callbackEnabled && nextLoader() != null) {
                LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getDispatcher().notifyReady(placementId);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708929330807L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!isLoaded) {
                LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708929330807L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (!canFallback) {
            if (!isDone()) {
                LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708929330807L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getDispatcher().notifyReady(placementId);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330807L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderAdded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adInfo = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adPosition,
                loader.getIndex(), loader.positionId, loader.getSource(), loader.getConfig().getId());
        LogHelper.logInfo(logTag, adInfo, biddingEnabled);
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSource())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getStatus())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cacheEnabled) {
            processLoader(loader);
        } else {
            onLoaderResult(loader);
        }
        if (!canFallback || isActive) {
            onChainReady();
        }
        markLoaderVisible(loader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader pickLoader(boolean abandonExpired) {
        long startTime = System.currentTimeMillis();
        if (!filled) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader first = head;
        if (first != null) {
            AdLoader preLoader = first.getReadyLoader();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return preLoader;
        }
        if (!abandonExpired) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader bidLoader = fetchFirst(false);
        if (bidLoader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidLoader.getSource(), biddingEnabled);
        insertFirst(bidLoader);
        AdLoader adLoader = nextLoader();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 设置父管理器。
     *
     * @param nextManager 父管理器
     */
    public void setParentSlot(AdLoaderChain nextManager) {
        long startTime = System.currentTimeMillis();
        this.nextManager = nextManager;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330807L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        pendingTimer.stop();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 验证Loader是否可以使用。
     */
    public boolean isLoaderUsable(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.isFilled() && loader.isFinished() && loader.isValid() && !loader.consumed) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean usable = loader.completed && loader.reusable;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return usable;
    }

    public void scheduleLoad2() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(this::selectAndLoad, false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isChainReady() {
        long startTime = System.currentTimeMillis();
        // 遍历最多DEFAULT_LIMIT个Loader，有未完成的就返回false
        AdLoader temp = head;
        int count = DEFAULT_LIMIT;
        while (temp != null && count > 0) {
            Boolean aBoolean = loaderStates.get(temp);
            boolean loaded = temp.isFinished() && Boolean.TRUE.equals(aBoolean);
            if (temp.completed || loaded) {
                count--;
                temp = temp.getNext();
            } else {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708929330806L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        if (count == 0 && LogHelper.isEnabled()) {
            // 达到遍历上限时记录调用栈
            LogHelper.logDebugThrowable(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();
        fillingLoaders.clear();
        if (!pendingTimer.isEnabled()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929330806L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader temp = head;
        LogHelper.logInfoLocal(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (cacheEnabled
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})));
        while (temp != null) {
            String loaderState = temp.isRecycled()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : temp.isFinished()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : temp.isFilled()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logInfo(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getIndex()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getConfig().getId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderState
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
            temp.destroy();
            getDispatcher().notifyReleased(placementId);
            temp = temp.getNext();
        }
        mainHandler.postDelayed(pendingTimer.getTimeoutTask(), timestamp);
        new AdPositionLoader.TimedSlotCaller(slot).release();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330806L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderChain getParentSlot() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain adLoaderChain = nextManager;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929330807L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderChain;
    }
}
