/*
 * Runs one ad-position request round for an AbstractAdController. It first gathers the best bid
 * price per ad source from loaders that have already loaded, then asks AdConfigManager for the
 * position config and sends those prices along. isEnabled is the entry point and records
 * positionId; the click runnable, onUpdate and onHide all lead into onHide, and its AtomicBoolean
 * lets one instance start the request only once. A 5000 ms timeout posted on the controller's
 * handler races onConfigLoaded, and the timeoutFired and loaded flags decide which result counts.
 * Successful loads and reported failures both end in onShow, which either releases the next
 * manager or falls back to the controller's own scheduling.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves as both the state listener that starts the request and the load listener that receives
 * its result, so this one object is passed as the handler in dispatchRequest.
 */
public class AdRequestTask implements AdStateListener, AdLoadListener {
    /**
     * Delay in milliseconds given to postDelayed in onHide; if no config arrives within it,
     * onTimeout reports failure code 500.
     */
    public static final int timeoutMillis = 5000;
    private final AbstractAdController context;
    private final String logTag;
    /**
     * The controller's slot, captured once at construction; onLoadFailed checks it for null, so a
     * controller without a slot skips both the failure report and onShow.
     */
    private final AdPositionLoader reporter;
    /**
     * Flips from false to true only in onHide and is never reset in this class, so each instance
     * sends at most one config request.
     */
    private final AtomicBoolean loading;
    private long lastRequestTime;
    /**
     * Set only after onTimeout's own onLoadFailed call has run, so the timeout failure itself is
     * still reported while later callbacks see the flag and stand down.
     */
    private volatile boolean timeoutFired;
    /**
     * Becomes true only when onConfigLoaded has handed a config to an AdProcessor; onShow uses it
     * to choose between releasing the next manager and falling back.
     */
    private volatile boolean loaded;
    /**
     * Filled from context.adPosition in isEnabled; any log line built before that concatenates the
     * text null.
     */
    private String positionId;
    /**
     * One Runnable is kept so that removeCallbacks can cancel exactly the task that was posted.
     */
    private final Runnable timeoutTask;

    public AdRequestTask(AbstractAdController context) {
        this.context = context;
        this.logTag = context.logTag;
        this.reporter = context.slot;
        this.loading = new AtomicBoolean(false);
        this.timeoutFired = false;
        this.timeoutTask = () -> onTimeout();
    }

    /**
     * 标记可回退并重新发起请求
     */
    private void dispatchLoad() {
        // 耗时追踪
        long startTime = System.currentTimeMillis();
        // canFallback is set even when onHide then returns early because a request is already
        // running.
        this.context.canFallback = true;

        LogHelper.logInfoLocal(this.logTag, this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Routing the click through onHide makes it share the compare-and-set guard with onUpdate.
        onHide();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns JSON only when the map is non-null and logging is enabled, otherwise an empty
     * string, so the map is serialized only when the output can be seen.
     */
    private String serializeMap(Map<?, ?> map) {
        long startTime = System.currentTimeMillis();
        if (map != null && LogHelper.isEnabled()) {
            String json = JSON.toJSONString(map);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330834L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Sets isBidding and isActive; isEnabled calls it and so does the fallback branch of onShow,
     * so a second call only repeats the same values.
     */
    private void markReady() {
        long startTime = System.currentTimeMillis();
        this.context.isBidding = true;
        this.context.isActive = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按广告源汇总最高价格
     */
    private Map<String, Double> collectBidPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> agentPrices = new HashMap<>();
        AdLoader adLoader = this.context.head;
        // Starting at 0.0 means a price of -1 or 0 never replaces the network; if no loader has a
        // positive price, 0.0 is reported with the initial default name.
        double maxPrice = 0.0;
        String adNetwork = StringDecoder.decode(new byte[]{}, new byte[]{});
        while (adLoader != null) {
            // Only loaders that succeeded or were served from cache take part.
            if (adLoader.succeeded || adLoader.isFromCache()) {
                String agent = adLoader.getSourceName();
                boolean isPrice = adLoader.hasEcpm();
                // 无价格时使用 -1
                double currentPrice = isPrice ? adLoader.getEcpm() : -1.0;

                // Keeps the highest price per source: A at 3, B with no price, then A at 5 give
                // {A: 5, B: -1}, while the overall maximum becomes 5 with network A.
                if (!agentPrices.containsKey(agent)) {
                    agentPrices.put(agent, currentPrice);
                } else {
                    Double recorded = agentPrices.get(agent);
                    double recordedPrice = recorded != null ? recorded : -1.0;
                    if (currentPrice > recordedPrice) {
                        agentPrices.put(agent, currentPrice);
                    }
                }
                if (currentPrice > maxPrice) {
                    maxPrice = currentPrice;
                    adNetwork = agent;
                }
            }
            // Walks the linked list of loaders that starts at context.head.
            adLoader = adLoader.getNext();
        }
        // The summary reaches the slot before the map is returned and sent as request extras.
        reportBidResult(maxPrice, adNetwork, this.context.sessionId);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agentPrices;
    }

    private void reportBidResult(double maxPrice, String agent, String sessionId) {
        long startTime = System.currentTimeMillis();
        AdPositionLoader.TimedSlotCaller callback = new AdPositionLoader.TimedSlotCaller(this.reporter);
        callback.reportPrice(maxPrice, agent, sessionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 超时回调, 由 handler.postDelayed 触发
     */
    private void onTimeout() {
        long startTime = System.currentTimeMillis();
        // A positive 500 marks a timeout, unlike the -500 that onConfigLoaded uses for a bad
        // config.
        onLoadFailed(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Set only after onLoadFailed has run, because onLoadFailed skips reporting once this flag
        // is true.
        this.timeoutFired = true; // 标记已经超时
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = this.loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Runnable getClickAction() {
        long startTime = System.currentTimeMillis();
        Runnable runnable = () -> dispatchLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void onShow() {
        long startTime = System.currentTimeMillis();
        String description;
        // Releasing is chosen only when a next manager exists and a config was applied; a missing
        // manager sends even a loaded request to the fallback branch.
        if (this.context.nextManager != null && isLoaded()) {
            description = this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logDebug(this.logTag, description);

            this.context.nextManager.onRelease();
        } else {
            if (!isLoaded()) {
                description = this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                description = this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            LogHelper.logInfoLocal(this.logTag, description);

            // filled is cleared before the controller schedules its own load.
            this.context.filled = false;

            markReady();
            // clientBid picks scheduleLoad2 over scheduleLoad.
            if (this.context.clientBid) {
                this.context.scheduleLoad2();
            } else {
                this.context.scheduleLoad();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onHide() {
        long startTime = System.currentTimeMillis();
        // CAS 原子锁
        if (!this.loading.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330834L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Prices are gathered and reported before the request so they can travel with it as
        // extras.
        Map<String, Double> childrenPrices = collectBidPrices();
        AdPositionLoader.TimedSlotCaller callback = new AdPositionLoader.TimedSlotCaller(this.context.slot);
        callback.refresh();
        // The timer is posted before dispatchRequest, so even a synchronous onConfigLoaded or
        // onLoadFailed finds the task and can remove it.
        this.context.messageHandler.postDelayed(this.timeoutTask, timeoutMillis); // 启动超时计算
        dispatchRequest(childrenPrices, this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUpdate() {
        long startTime = System.currentTimeMillis();
        // isCancelled makes this a one-time trigger, on top of the guard in onHide.
        if (!this.context.isCancelled) {
            this.context.isCancelled = true;
            String message = this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logDebug(this.logTag, message);
            onHide();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.context.findBestLoader();
        // filled is true exactly when findBestLoader returns a loader; otherwise every loader is
        // cleared.
        this.context.filled = (adLoader != null);
        if (!this.context.filled) {
            this.context.clearAll(true);
        }
        // scheduleLoad2 runs whether or not anything was found.
        this.context.scheduleLoad2();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param reason 错误原因
     * @param errMsg 错误信息
     */
    @Override
    public void onLoadFailed(int reason, String errMsg) {
        long startTime = System.currentTimeMillis();
        String logMessage = this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
        LogHelper.logDebug(this.logTag, logMessage);
        // Cancels the pending timeout; when called from onTimeout itself, the task is already
        // running and this has no effect.
        this.context.messageHandler.removeCallbacks(this.timeoutTask);

        // Reporting and the fallback through onShow are skipped after a timeout has been handled,
        // when there is no slot, or while the slot is still loading.
        if (!this.timeoutFired && this.reporter != null && !this.reporter.isLoading()) {
            long current = SystemClock.uptimeMillis();
            AdPositionStrategy cacheEntry = new AdPositionStrategy();
            // The slot's hashCode serves as the scene type, tying the event to this slot instance.
            cacheEntry.setSceneType(this.reporter.hashCode());
            cacheEntry.setPlacement(this.context.sessionId);
            cacheEntry.setPositionKey(this.reporter.getPositionKey());
            // lastRequestTime and the current uptime bound the failed request, both taken from
            // SystemClock.uptimeMillis.
            cacheEntry.setBaseTime(this.lastRequestTime);
            cacheEntry.setTimestamp2(current);
            cacheEntry.setContentType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheEntry.setLevel(reason);
            cacheEntry.setName(errMsg);
            cacheEntry.setIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheEntry.setFlags(this.reporter.getFlagsBinary());
            cacheEntry.setAutoStrategyType(4);

            EventReporter5.reportDetails(cacheEntry);
            // onShow sees loaded as false here, so it takes the fallback branch.
            onShow();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发起配置请求
     */
    public void dispatchRequest(Map<String, Double> map3, AdLoadListener mgr) {
        long startTime = System.currentTimeMillis();
        if (AppBootstrap.isDebugMode()) {
            String message = this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + serializeMap(map3);
            LogHelper.logDebug(this.logTag, message);
        }
        // Mode 1 is fixed; the listener given as mgr receives the result through onConfigLoaded or
        // onLoadFailed.
        RequestConfig data = RequestConfig.newBuilder()
            .withLabel(this.context.slot.getSceneId())
            .withTitle(this.context.slotName)
            .withName(this.context.sessionId)
            .withWeight(this.context.slot.getBidPrice())
            .withCount(this.context.slot.getFlags())
            .withMode(1)
            .withExtras(map3)
            // 设置回调监听器
            .withHandler(mgr)
            .build();
        // 记录请求时间
        this.lastRequestTime = SystemClock.uptimeMillis();
        // lastRequestTime is set just before this call, so the wait time measured in
        // onConfigLoaded excludes the time spent building the request.
        AdConfigManager cacher = AdConfigManager.getInstance(this.context.context);
        cacher.loadPositionConfig(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        String errorMessage = this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogHelper.logDebug(this.logTag, errorMessage);

        this.context.messageHandler.removeCallbacks(this.timeoutTask);
        // A late config after the timeout is dropped, because the timeout has already reported
        // failure and run onShow.
        if (this.timeoutFired) {
            errorMessage = this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logDebug(this.logTag, errorMessage);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330834L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null config, a null ad config list or an empty one are all treated as the same
        // failure.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            errorMessage = this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logDebug(this.logTag, errorMessage);
            onLoadFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!(this.context.nextManager instanceof AdProcessor)) {
            errorMessage = this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logDebug(this.logTag, errorMessage);
            onLoadFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            errorMessage = this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logDebug(this.logTag, errorMessage);
            // loaded is set before onShow so that onShow takes the release branch.
            this.loaded = true;

            // 请求耗时
            long waitTime = SystemClock.uptimeMillis() - this.lastRequestTime;

            // waitTime is measured from the request: sent at uptime 10000 and answered at 10750,
            // the processor receives 750 ms.
            AdProcessor processor = (AdProcessor) this.context.nextManager;
            processor.setWaitTime(waitTime);
            processor.applyConfig(config);
            onShow();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // positionId is refreshed on every call, so later logs use the controller's current
        // position.
        this.positionId = this.context.adPosition;
        // Without a next manager, the controller is marked ready at once.
        if (this.context.nextManager == null) {
            markReady();
        }

        LogHelper.logDebug(this.logTag, this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty controller takes the fallback path at once and returns false, so no request is
        // started.
        if (this.context.isEmpty()) {
            String logMsg = this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.logInfoLocal(this.logTag, logMsg);
            markReady();
            onShow();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330834L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330834L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
