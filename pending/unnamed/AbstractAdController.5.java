package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdController extends AdLoaderChain implements Observer {
    // 策略参数列表
    public boolean isActive;// 是否活跃
    private static final int DEFAULT_LIMIT = 25;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private boolean hasCallback = false;
    public AdSlot2 adSource;// 策略广告源
    public AdLoaderChain nextManager;// 嵌套的下级管理器
    public boolean canFallback;
    public boolean isBidding;
    public AdLoader sourceLoader;// 策略广告源的下一个加载器

    private AdLoader findBestLoader(AdLoader excludeLoader) {
        long startTime = System.currentTimeMillis();

        AdLoader current = this.head;
        AdLoader best = null;
        if (current == null) {
            long processingTime = System.currentTimeMillis() - startTime;
            if (processingTime > 1708929330806L) {
                System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 遍历所有加载器找到最佳选择
        while (current != null) {
            // 跳过排除的加载器
            if (current == excludeLoader) {
                current = current.getNextLoader();
                continue;
            }

            // 仍在加载的竞价加载器报价更高时，直接返回它
            if (current.isBiddingType() && current.isLoading()) {
                if (best == null && current.ecpm != null) {
                    break;
                }
                if (current.ecpm != null && current.ecpm > best.ecpm) {
                    break;
                }
            }

            // 检查已成功加载的加载器
            if (current.loadFinished && current.loadSucceeded) {
                if (best == null && current.ecpm != null ||
                        current.ecpm != null && current.ecpm > best.ecpm) {
                    best = current;
                }
            }

            // 移动到下一个节点
            current = current.getNextLoader();
        }
        // 遍历结束时返回已选出的最佳加载器
        if (current == null) {
            current = best;
        }

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708929330806L) {
            System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public static Map getLoaderFlags(AbstractAdController obj) {
        long startTime = System.currentTimeMillis();

        Map<AdLoader, Boolean> returnValue = obj.loaderStates;

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708929330807L) {
            System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }


    private boolean validateChain() {
        long startTime = System.currentTimeMillis();

        AdLoader current = this.head;
        int limit = DEFAULT_LIMIT;// 循环计数器

        while (current != null && limit > 0) {
            // 必须已结束且未成功
            if (!current.loadFinished) {
                long processingTime = System.currentTimeMillis() - startTime;
                if (processingTime > 1708929330806L) {
                    System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.loadSucceeded) {
                long processingTime = System.currentTimeMillis() - startTime;
                if (processingTime > 1708929330806L) {
                    System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            limit--;
            current = current.getNextLoader();
        }

        if (limit == 0 && LogHelper.isEnabled()) {
            LogHelper.logDebugThrowable(logTag, adPosition+StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708929330806L) {
            System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // 完成链
    private void finishChain() {
        long startTime = System.currentTimeMillis();

        if (this.hasCallback) {
            long processingTime = System.currentTimeMillis() - startTime;
            if (processingTime > 1708929330806L) {
                System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogHelper.logInfoLocal(logTag, adPosition+StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.head == null) {
            long processingTime = System.currentTimeMillis() - startTime;
            if (processingTime > 1708929330806L) {
                System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader best = peekNextLoader();
        if (best == null) {
            long processingTime = System.currentTimeMillis() - startTime;
            if (processingTime > 1708929330806L) {
                System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader current = this.head;
        while (current != null) {
            if (current != best && current.isBiddingType()) {
                if (current.isLoading()) {
                    current.notifyLoss(best);
                } else if (current.loadFinished && current.loadSucceeded) {
                    current.notifyLoss(best);
                }
            }
            current = current.getNextLoader();
        }

        clearAll(false);
        insertFirst(best);
        LogHelper.logInfoLocal(logTag, adPosition+StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.hasCallback = true;

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708929330806L) {
            System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void refreshState() {
        long startTime = System.currentTimeMillis();

        LogHelper.logDebug(logTag, adPosition+StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean hasBasicStrategy = this.canFallback || isChainReady();
        boolean nextEmpty = (this.nextManager == null);
        boolean hasActiveInvalid = (this.isActive && this.adSource == null);
        boolean hasInvalid = (this.adSource != null &&
                (this.adSource.isChainValid() || this.adSource.ready));

        boolean needFetch = nextEmpty || hasActiveInvalid || hasInvalid;
        LogHelper.logDebug(logTag, adPosition+StringDecoder.decode(new byte[]{}, new byte[]{}) +hasBasicStrategy+StringDecoder.decode(new byte[]{}, new byte[]{}) +needFetch);

        if (hasBasicStrategy && needFetch) {
            getSlot().requestStrategy(this.placementId);
            LogHelper.logDebug(logTag, adPosition+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708929330807L) {
            System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //是否有单元可以加载
    public boolean hasAd() {
        long startTime = System.currentTimeMillis();

        boolean result = selectBestLoader() != null;

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708929330806L) {
            System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    //广告加载成功处理
    private void notifyAdLoaded2() {
        long startTime = System.currentTimeMillis();

        if (this.slot != null) {
            AdLoader nextLoader = this.nextLoader();
            if (nextLoader != null) {
                this.slot.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdSource().getSourceType());
                this.slot.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId());
                this.slot.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority());
                this.slot.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.getRecord());
                this.slot.appendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdName());
            }
        }
        if (this.requestHolder != null) {
            AdLoader loader;
            String name = (loader = this.nextLoader()) != null ? loader.getAdName() : "";

            LogHelper.logInfo(logTag, adPosition+StringDecoder.decode(new byte[]{}, new byte[]{})+name+StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);

            this.requestHolder.onAdLoaded();
        }

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708929330807L) {
            System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void setAdSource(AdSlot2 strategy) {
        long startTime = System.currentTimeMillis();

        this.adSource = strategy;
        this.isActive = true;

        this.isBidding = strategy == null ? true :
                ((this.sourceLoader = strategy.nextLoader()) == null);

        boolean valid = this.isChainValid() || this.canFallback;
        if (!valid) {
            LogHelper.logInfo(logTag, adPosition+StringDecoder.decode(new byte[]{}, new byte[]{}), biddingEnabled);
        } else {
            if (this.cacheEnabled) {
                loadWithCache();
            } else {
                this.loadWithoutCache();
            }

        }

        long processingTime = System.currentTimeMillis() - startTime;
        if (processingTime > 1708929330807L) {
            System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
