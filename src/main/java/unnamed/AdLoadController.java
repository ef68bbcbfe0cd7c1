/*
 * Runs one load round for the ad position held by an AbstractAdController, in response to
 * AdStateListener callbacks. A round starts in onHide. It can be reached from the click action,
 * onUpdate, isEnabled or a direct call. onHide takes the best eCPM per source from the
 * controller's loader chain and, once the local ad config is ready, hands that map to finishLoad
 * on a background thread. finishLoad updates the slot, applies the bids and posts onShow to the
 * main thread, which releases the next manager or schedules another load.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import com.annimon.stream.function.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Ad Load Controller
 */
public class AdLoadController implements AdStateListener {

    private final AbstractAdController config;
    /**
     * Set by the first onHide that passes compareAndSet and never cleared in this class, so later
     * onHide calls recompute prices and then return.
     */
    private final AtomicBoolean loading;
    private final String tag;
    private final String logPrefix;

    public AdLoadController(AbstractAdController config) {
        this.config = config;
        this.loading = new AtomicBoolean(false);
        this.tag = config.logTag;
        this.logPrefix = config.adPosition;
    }

    /**
     * Pushes the availability result to the slot for this session; does nothing while the
     * controller has no slot.
     */
    private void notifyListener(boolean result) {
        if (config.getSlot() != null) {
            config.getSlot().setSourceEnabled(config.sessionId, result);
        }
    }

    /**
     * The Boolean coming down the consumer chain is not used; finishLoad is moved off the calling
     * thread.
     */
    private void dispatchResult(Map map, Boolean aBoolean) {
        LogHelper.logInfoLocal(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ThreadUtils2.runInBackground(() -> finishLoad(map));
    }

    /**
     * Keeps the highest price per source among loaders that succeeded or came from cache, counting
     * a loader without eCPM as -1.0. Example: source A with one loader at 2.5 and one without eCPM
     * gives A=2.5 in either order.
     */
    private Map<String, Double> collectMaxPrices() {
        Map<String, Double> maxPriceSet = new HashMap<>();
        AdLoader list = config.head;
        while (list != null) {
            if (!list.succeeded && !list.isFromCache()) {
                list = list.getNext();
                continue;
            }
            String sourceName = list.getSourceName();
            double price = list.hasEcpm() ? list.getEcpm() : -1.0;
            if (!maxPriceSet.containsKey(sourceName)) {
                maxPriceSet.put(sourceName, price);
            } else {
                Double highest = maxPriceSet.get(sourceName);
                if (price > (highest != null ? highest : -1.0)) {
                    maxPriceSet.put(sourceName, price);
                }
            }
            list = list.getNext();
        }
        return maxPriceSet;
    }

    private void startAdLoad() {
        config.isActive = true;
        LogHelper.logInfoLocal(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        onHide();
    }

    /**
     * Bids are applied to nextManager before onShow is posted, and onShow may then release that
     * same manager on the main thread.
     */
    private void finishLoad(Map map) {
        // Notify listeners about load completion
        notifyListener(ResourceResolver.isAvailable(config.adPositionType, config.autoStrategyId, config.getAutoStrategyType()));

        // Apply bids to next manager
        config.applyBids(map, config.nextManager);

        // Refresh timed slot caller
        new AdPositionLoader.TimedSlotCaller(config.slot).refresh();

        // Post onShow to main thread
        ThreadUtils2.postToMainThread(this::onShow);
    }

    @Override
    public void onShow() {
        if (config.nextManager != null) {
            // Release next manager if exists
            config.nextManager.onRelease();
        } else {
            // No next manager, schedule next load
            LogHelper.logInfoLocal(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            config.filled = false;

            if (config.clientBid) {
                config.scheduleLoad2();
            } else {
                config.scheduleLoad();
            }
        }
    }

    @Override
    public void onHide() {
        // Prices are gathered before the guard, so they reflect the chain at this call even when
        // the call then returns early.
        Map maxPriceSet = collectMaxPrices();

        // Check if loading is already in progress
        if (!loading.compareAndSet(false, true)) {
            return;
        }

        // Captures this call's price map, so the round uses prices taken when it started, not when
        // the config becomes ready.
        final Consumer<Boolean> finalConsumer = b -> dispatchResult(maxPriceSet, b);
        OnceConsumer onceConsumer = new OnceConsumer<>(finalConsumer);
        DelayedConsumer delayedConsumer = new DelayedConsumer<>(onceConsumer, 60, Boolean.FALSE);

        // Check if configuration is ready
        if (AdConfigCache.isLocalConfigReady()) {
            delayedConsumer.accept(Boolean.TRUE);
        } else {
            // Wait for configuration
            delayedConsumer.setOnFinish(() -> {
                AdStrategyManager.getInstance().removeCallback(delayedConsumer);
            });
            AdStrategyManager.getInstance().whenReady(delayedConsumer);
        }
    }

    @Override
    public void onUpdate() {
        // isCancelled makes this one-shot: only the first onUpdate on an uncancelled controller
        // triggers onHide.
        if (!config.isCancelled) {
            config.isCancelled = true;
            LogHelper.logDebug(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onHide();
        }
    }

    @Override
    public void onDestroy() {
        // Check if any loader succeeds
        AdLoader bestLoader = config.findBestLoader();
        // filled is true exactly when findBestLoader returns a loader; when false the controller
        // is cleared first, and scheduleLoad2 runs in both cases.
        config.filled = bestLoader != null ? true : false;
        if (!config.filled) {
            config.clearAll(true);
        }
        config.scheduleLoad2();
    }

    @Override
    public Runnable getClickAction() {
        // Nothing happens until the action is run; it then marks the controller active before
        // calling onHide.
        return () -> {
            startAdLoad();
        };
    }

    @Override
    public boolean isEnabled() {
        // Without a next manager, this controller marks itself as bidding and active.
        if (config.nextManager == null) {
            config.isBidding = true;
            config.isActive = true;

        } else {
            LogHelper.logDebug(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // An empty controller still triggers onHide, then reports itself as not enabled.
        if (config.isEmpty()) {
            LogHelper.logInfoLocal(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onHide();
            return false;
        } else {
            return true;
        }
    }
}
