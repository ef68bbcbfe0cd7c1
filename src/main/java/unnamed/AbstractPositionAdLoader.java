/*
 * Loads ads for one configured position, with an auto-strategy path that finishes either at once
 * or after the strategy manager is ready. tryLoadAd checks for a local config; if there is none
 * and the manager is not ready, it registers a wrapped completion with the manager and returns
 * true. On that deferred path shouldSkipLoad stores a zero-priced placeholder result and skips the
 * normal load. Completion reports source availability to the slot, applies zero bids for each
 * configured platform and sets the loaded flag. hasPendingLoad treats a result map with no
 * non-null entries as still pending.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import com.annimon.stream.function.Consumer;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractPositionAdLoader extends BaseAdCacheLoader {

    /**
     * Source of the per-platform entries that createPlatformPriceMap turns into bid keys.
     */
    public final PositionConfigBean positionConfig;
    /**
     * Field initializers run after the super constructor returns, so slotName here is whatever
     * that constructor left; getLogTag returns this value.
     */
    public final String positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName;
    /**
     * Null until shouldSkipLoad takes the deferred path; checkExpired passes it to the slot as it
     * stands.
     */
    public ResourceResolver.Result2 loadedAd;
    /**
     * Set only at the end of completeLoad; once true, tryLoadAd no longer enters the auto-strategy
     * branch.
     */
    private boolean loaded;

    public AbstractPositionAdLoader(Snapshot snapshot, PositionConfigBean positionConfig) {
        super(snapshot, positionConfig);
        // The same key becomes both cacheKey and the cache controller's slot id, so the two stay
        // in step.
        String key = cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = positionConfig;
        cacheController.setSlotId(key);
        // Created last, once the key and config are set, and given the isSupported() result as it
        // is during construction.
        adFetcher = new AdLoadTimingStrategy(this, positionConfig, snapshot, isSupported());
    }

    /**
     * The result argument is not read; availability comes from ResourceResolver for this position
     * type, strategy id and strategy type.
     */
    private void completeLoad(Boolean result) {
        long startTime = System.currentTimeMillis();
        reportState(ResourceResolver.isAvailable(adPositionType, autoStrategyId, getAutoStrategyType()));
        Map<String, Double> priceMap = createPlatformPriceMap();
        applyBids(priceMap, this);
        loaded = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330812L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an empty map when the config or its list is null; duplicate platform names collapse,
     * so entries A, B, A give {A: 0.0, B: 0.0}.
     */
    private Map<String, Double> createPlatformPriceMap() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> priceMap = new HashMap<>();
        if (this.positionConfig != null && this.positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : this.positionConfig.getAdConfig()) {
                priceMap.put(item.getAdPlatform(), 0.0);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330812L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceMap;
    }

    /**
     * Releases the loader right after the callback runs, so onRelease follows only the deferred
     * completion.
     */
    private void invokeCallback(Consumer<Boolean> callback, Boolean result) {
        long startTime = System.currentTimeMillis();
        callback.accept(result);
        onRelease();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330812L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when there is no slot; otherwise the flag is recorded against this loader's
     * sessionId.
     */
    private void reportState(boolean isAvailable) {
        long startTime = System.currentTimeMillis();
        if (getSlot() != null) {
            getSlot().setSourceEnabled(sessionId, isAvailable);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330812L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when completion was deferred. It returns false when observers exist, auto
     * strategy is off, loading already finished, or completion ran synchronously.
     */
    public boolean tryLoadAd() {
        long startTime = System.currentTimeMillis();
        if (!hasObservers()) {
            if (autoStrategy && !loaded) {
                LogHelper.logDebug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Consumer<Boolean> callback = this::completeLoad;
                Catalog localConfig = AdConfigCache.getLocalConfig();
                if (localConfig == null && !AdStrategyManager.getInstance().isReady()) {
                    // No local config yet: complete the load once the strategy manager is ready
                    Consumer<Boolean> wrappedCallback = aBoolean -> invokeCallback(callback, aBoolean);
                    // The outermost DelayedConsumer is what gets registered with the manager and
                    // later removed, so the same instance must reach both calls.
                    OnceConsumer<Boolean> onceCallback = new OnceConsumer<>(wrappedCallback);
                    DelayedConsumer<Boolean> delayedCallback = new DelayedConsumer<>(onceCallback, 60, false);
                    // Set before whenReady so the hook is in place whenever the manager invokes
                    // the callback.
                    delayedCallback.setOnFinish(() -> {
                        long finishTime = System.currentTimeMillis();
                        AdStrategyManager.getInstance().removeCallback(delayedCallback);
                        long endTime = System.currentTimeMillis();
                        if (endTime - finishTime > 1708929330812L) {
                            System.out.println((endTime - finishTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    AdStrategyManager.getInstance().whenReady(delayedCallback);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1708929330812L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                } else {
                    // Synchronous path: true when a local config exists, false when only the
                    // manager is ready. Unlike the deferred path, onRelease is not called here.
                    callback.accept(localConfig != null);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330812L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean shouldSkipLoad() {
        long startTime = System.currentTimeMillis();
        // A deferred load records a placeholder with autoStrategyId and 0.0 for both prices, then
        // reports the load as skipped.
        if (tryLoadAd()) {
            loadedAd = ResourceResolver.Result2.create(autoStrategyId, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708929330812L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = super.shouldSkipLoad();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330812L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String result = positionKey;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330812L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void cancel() {
        long startTime = System.currentTimeMillis();
        super.cancel();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330812L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void checkExpired() {
        long startTime = System.currentTimeMillis();
        if (getSlot() != null) {
            // Hands loadedAd to the slot for this session, which is null unless shouldSkipLoad
            // took the deferred path.
            getSlot().applySlotConfig(sessionId, loadedAd);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330812L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();
        super.onRelease();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330812L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasPendingLoad() {
        long startTime = System.currentTimeMillis();
        if (resultMap == null || resultMap.size() == 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1708929330812L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean allEmpty = true;
        for (ResourceResolver.Result2 result : resultMap.values()) {
            if (result != null) {
                allEmpty = false;
                break;
            }
        }
        if (allEmpty) {
            LogHelper.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330812L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allEmpty;
    }
}
