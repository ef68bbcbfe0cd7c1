/*
 * Tracks the load lifecycle of one ad position in a single ApiResponse record, filling it from
 * position config, strategy choices, loader-chain state and load results, and handing it to
 * AdStatReporter at request, cache and build points. Placement events flow through
 * onPlacementEvent, ensureConfigured, dispatchRequest and handleRequest, which records timing and
 * strategy metrics and walks the loader chain with resolveChain before reporting the response.
 * onLoadResult and forceLoadResult end in finishLoad, which stores the chain depth and, unless a
 * pending counter absorbs the result, clears the two atomic flags and reports the cached state via
 * findFirstValid. Many paths stop early when AppBootstrap's platform flag is off or the record's
 * getHint2() value is null.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Only the two flags are atomic; the record's fields and loadStartUptime are read and written
 * directly by whichever thread calls in.
 */
public class AdPositionController {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * One record is reused for every load of this position; resetState clears its per-load fields,
     * and getAdRecord hands out this same instance, so callers see later changes.
     */
    private final ApiResponse adRecord;

    private final String positionId;
    /**
     * Uptime of the first placement event since the last resetState; null means none has arrived
     * yet, and recordTimestamp then falls back to the current uptime.
     */
    private Long loadStartUptime;

    /**
     * Set by markConfigured once environment info has been collected; finishLoad clears it on a
     * rebuild so the next placement event collects again.
     */
    private final AtomicBoolean configReady;

    /**
     * Set only after handleRequest passes both of its guards; while it and configReady are both
     * true, ensureConfigured dispatches nothing.
     */
    private final AtomicBoolean requestActive;

    /**
     * Passed to updateLoadState; only STATE_ON can lead to notifyReady.
     */
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    /**
     * Both flags start false, so the first ensureConfigured call runs markConfigured and then
     * dispatches a request.
     */
    public AdPositionController(String adPosId) {
        positionId = adPosId;
        adRecord = new ApiResponse();
        adRecord.setPositionId(adPosId);
        configReady = new AtomicBoolean(false);
        requestActive = new AtomicBoolean(false);
    }

    // Walks the loader chain and picks the value reported for the current load.
    private int resolveChain(AdLoaderChain head) {
        // t0 only feeds the elapsed-time check before each return; that print fires only when the
        // elapsed milliseconds exceed the fixed constant.
        final long t0 = System.currentTimeMillis();
        LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Results: -1 for a null head, -2 when unwrapping yields null, 0 for an empty node under
        // force refresh or an AbstractAdController, a node level or usable loader's source name
        // for an invalid chain, otherwise -2. Example: A(ready) then B(level 2, not filled, not
        // ready, chain invalid, no force refresh) returns 2.
        int endOfChainValue = -1;
        if (head == null) {
            LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - t0;

            if (cost > 1708929330878L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        // A level-0 wrapper is replaced by its parent slot before the walk starts.
        AdLoaderChain currentNode = unwrapNode(head);
        // Stays -2 when the walk stops at a filled node or runs off the end of a valid chain.
        int returnValue = -2;
        if (currentNode == null) {
            LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - t0;

            if (cost > 1708929330878L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        while (true) {
            LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentNode.getLevel());

            boolean isFull = currentNode.isFilled();
            boolean isReady = currentNode.isReady();

            // Filled is tested before ready, so a node that is both stops the walk with -2.
            if (isFull) {
                LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentNode.getLevel());
                break;
            } else if (isReady) {
                // A ready last node leaves currentNode null below, and the null check then returns
                // endOfChainValue, which is -2 here.
                if (currentNode.getNext() == null) {
                    LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    endOfChainValue = -2;
                }
                currentNode = currentNode.getNext();
            } else {
                boolean isDisabled = !currentNode.isChainValid();
                // Force refresh is read from the head here, but from the current node in the
                // invalid-chain branch below.
                if (currentNode.isEmpty() && (head.isForceRefresh() || currentNode instanceof AbstractAdController)) {
                    returnValue = 0;
                    LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                } else if (isDisabled) {
                    if (!currentNode.isForceRefresh()) {
                        returnValue = currentNode.getLevel();
                        LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + returnValue);
                        break;
                    } else {
                        // When no usable loader is found, returnValue keeps -2.
                        AdLoader loadable = currentNode.findFirstUsable();
                        if (loadable != null) {
                            returnValue = loadable.getSourceName();
                        }
                        LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + returnValue);
                        break;
                    }
                } else {
                    // A valid but unfinished last node ends the walk with -2 without reaching the
                    // null check.
                    if (currentNode.getNext() == null) {
                        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    }
                    currentNode = currentNode.getNext();
                }
            }

            // Only the ready branch can leave currentNode null, because the other branch breaks
            // before advancing past the last node.
            if (currentNode == null) {
                returnValue = endOfChainValue;
                break;
            }
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Callers check for a null head first, since getLevel is called unguarded; the parent slot may
     * be null, which callers turn into -2.
     */
    private AdLoaderChain unwrapNode(AdLoaderChain node) {
        final long t0 = System.currentTimeMillis();
        if (node.getLevel() == 0 && (node instanceof WrappedLoaderChain)) {
            node = ((WrappedLoaderChain) node).getParentSlot();
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return node;
    }

    /**
     * Adds only a log line around handleRequest.
     */
    private void dispatchRequest(AdPositionLoader positionLoader) {
        final long t0 = System.currentTimeMillis();
        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleRequest(positionLoader);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The slot state's title, or null without one; handleRequest passes it to updateLoadState,
     * where it can become the hint for notifyReady.
     */
    private String extractRequestId(final AdSlotState listener) {
        final long t0 = System.currentTimeMillis();
        final String title = listener != null ? listener.getTitle() : null;

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Dispatches when either flag is false and skips when both are true, so repeated placement
     * events during an active request do not start another one.
     */
    private void ensureConfigured(AdPositionLoader positionLoader) {
        final long t0 = System.currentTimeMillis();
        boolean isConfigured = configReady.get();
        boolean isRequesting = requestActive.get();

        if (!isConfigured || !isRequesting) {
            // Environment info is collected before dispatching only when it has not been yet; with
            // config ready but no active request it just logs and dispatches.
            if (!isConfigured) {
                LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                markConfigured();
            } else {
                LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            dispatchRequest(positionLoader);
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared by storeResult and the rebuild branch of finishLoad: the findFirstValid result
     * becomes the record's valid depth before the cached report.
     */
    private void storeAndNotify(AdLoaderChain head) {
        final long t0 = System.currentTimeMillis();
        final int depth = findFirstValid(head);
        adRecord.setValidDepth(depth);
        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdStatReporter.reportCached(adRecord);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a fresh environment snapshot on every call, then marks config ready; called from
     * ensureConfigured, handleRequest's compare-and-set and notifyReady.
     */
    private void markConfigured() {
        final long t0 = System.currentTimeMillis();
        adRecord.setEnvironment(EnvironmentInfo.collect());
        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adRecord.getHint2());
        configReady.set(true);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing unless the app config exists and bootstrap is initialized; STATE_OFF only sets
     * the custom flag, STATE_ON also calls notifyReady while the record has no getHint2() value.
     */
    private void updateLoadState(int state, String title) {
        final long t0 = System.currentTimeMillis();
        AdConfig5 config = AppBootstrap.getAppConfig();
        if (config != null && AppBootstrap.isInitialized()) {
            config.setCustomFlag(true);
            if (state == STATE_ON && TextUtils.isEmpty(adRecord.getHint2())) {
                String loadableTitle = title;
                notifyReady(loadableTitle);
            }
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the chain depth as the limit in every case, and decides whether this result closes
     * the load.
     */
    private void finishLoad(AdPositionLoader positionLoader) {
        final long t0 = System.currentTimeMillis();
        boolean needsRebuild = true;
        // An offset of 500 with a label whose counter is not cancelled marks that counter finished
        // and keeps both flags set; forceLoadResult sets offset 200 first, so its path always
        // rebuilds.
        if (adRecord.getOffset() == 500) {
            String listener = adRecord.getLabel();
            if (!TextUtils.isEmpty(listener)) {
                LoadCounter observer = positionLoader.getCounter(listener);
                if (!observer.isCancelled()) {
                    observer.setFinished(true);
                    needsRebuild = false;
                }
            }
        }

        int depth = resolveChain(positionLoader.getLoaderChain());
        adRecord.setLimit(depth);

        // Clearing both flags lets the next placement event collect environment info and dispatch
        // a new request.
        if (needsRebuild) {
            requestActive.set(false);
            configReady.set(false);
            AdLoaderChain head = positionLoader.getLoaderChain();
            storeAndNotify(head);
        } else {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies identity and strategy fields from the config; the label comes from the stgId
     * argument, while the strategy id comes from the config itself.
     */
    public void applyPositionConfig(PositionConfigBean slotConfig, String stgId) {
        final long t0 = System.currentTimeMillis();
        adRecord.setPositionId(positionId);
        adRecord.setPositionName(slotConfig.getAdPosName());
        adRecord.setPositionType(slotConfig.getAdPositionType());
        adRecord.setPositionTypeName(slotConfig.getAdPositionTypeName());
        adRecord.setVirtualPositionId(slotConfig.getVAdPosId());
        adRecord.setVirtualPositionName(slotConfig.getVadPosName());
        adRecord.setStrategyId(slotConfig.getStgId());
        adRecord.setStrategyName(slotConfig.getStgName());
        adRecord.setCrowdId(slotConfig.getCrowdId());
        adRecord.setLabel(stgId);

        int priority = 0;
        PositionConfigBean.PositionConfigItem itemConfig = null;
        // Max retries uses the priority of the last ad config item, or 0 when the list is null or
        // empty; with three items, index 2 is read.
        if ((slotConfig.getAdConfig()) != null && slotConfig.getAdConfig().size() > 0) {
            itemConfig = slotConfig.getAdConfig().get(slotConfig.getAdConfig().size() - 1);
        }
        if (itemConfig != null) {
            priority = itemConfig.getPriorityS();
        }
        adRecord.setMaxRetries(priority);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error code 1 later makes handleRequest set ratio -1.0 and blank the source URL and body when
     * no strategy callback applies.
     */
    public void markPrimaryStrategy() {
        final long t0 = System.currentTimeMillis();
        adRecord.setErrorCode(1);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores a null result or an empty name; otherwise overwrites the category whenever it
     * differs from the stored one.
     */
    public void applyKeyFromResult(ResourceResolver.Result2 result) {
        final long t0 = System.currentTimeMillis();
        String adKey = result != null ? result.name : null;
        if (TextUtils.isEmpty(adKey)) {
            long cost = System.currentTimeMillis() - t0;

            if (cost > 1708929330878L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String adCategory = adRecord.getCategory();
        if (TextUtils.isEmpty(adCategory) || !adKey.equals(adCategory)) {
            adRecord.setCategory(adKey);
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error 701 returns at once without touching the record or flags.
     */
    public void onLoadResult(AdPositionLoader positionLoader, AdLoader loadable, ValueHolder errorCode) {
        final long t0 = System.currentTimeMillis();
        if (errorCode != null && errorCode.getNumber() == 701) {
            long cost = System.currentTimeMillis() - t0;

            if (cost > 1708929330878L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Results are recorded only when a getHint2() value exists and the platform flag is on;
        // otherwise the call only logs.
        if ((adRecord.getHint2()) == null || !AppBootstrap.getAppConfig().isPlatformFlag()) {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (loadable != null) {
                adRecord.setWeight(loadable.getPositionStrategy().getWeight());
                adRecord.setScore(loadable.getPositionStrategy().getRatio3());
            }
            // Marks the load not ready and copies the error number and text before finishLoad
            // decides whether to rebuild.
            adRecord.setReady(false);
            if (errorCode != null) {
                adRecord.setStatusCode(errorCode.getNumber());
                adRecord.setErrorText(errorCode.getText());
            }
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishLoad(positionLoader);
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live record, not a copy, so later loads change what the caller holds.
     */
    public ApiResponse getAdRecord() {
        final long t0 = System.currentTimeMillis();
        ApiResponse result = adRecord;

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stored as the record's timeout; resetState sets it back to 0.
     */
    public void setExpireMillis(long overtime) {
        final long t0 = System.currentTimeMillis();
        adRecord.setTimeout(overtime);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error code 2 marks a strategy whose position config has no ad items.
     */
    public void markSecondaryStrategy() {
        final long t0 = System.currentTimeMillis();
        adRecord.setErrorCode(2);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Priority 1 marks the auto strategy as on; error code 1 when the config has ad items, else 2.
     */
    public void applyAutoStrategyOn(PositionConfigBean slotConfig) {
        final long t0 = System.currentTimeMillis();
        adRecord.setPriority(1);
        adRecord.setCategory(slotConfig.getAutoStrategyId());
        adRecord.setSize(slotConfig.getAutoStrategyType());

        if ((slotConfig.getAdConfig() != null) && slotConfig.getAdConfig().size() > 0) {
            markPrimaryStrategy();
        } else {
            markSecondaryStrategy();
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The success counterpart of onLoadResult under the same guard, marking the record ready with
     * count 0 and empty error text.
     */
    public void forceLoadResult(AdPositionLoader positionLoader, AdLoader loadable) {
        final long t0 = System.currentTimeMillis();
        if ((adRecord.getHint2()) == null || !AppBootstrap.getAppConfig().isPlatformFlag()) {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (loadable != null) {
                adRecord.setWeight(loadable.getPositionStrategy().getWeight());
                adRecord.setScore(loadable.getPositionStrategy().getRatio3());
            }
            adRecord.setReady(true);
            adRecord.setCount(0);
            // Offset 200 keeps finishLoad off its pending-counter path, so flags are cleared and
            // the cached state reported.
            adRecord.setOffset(200);
            adRecord.setErrorText("");
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishLoad(positionLoader);
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the record for one request and reports it; updateLoadState runs first because it can
     * set the hint that the guard below checks.
     */
    public void handleRequest(AdPositionLoader positionLoader) {
        final long t0 = System.currentTimeMillis();
        AdLoader existingLoader = positionLoader.getActiveLoader();
        AdSlotState existingListener = positionLoader.getSlotState();
        // With no loader chain the session id is empty, which ends the request at the second
        // guard.
        String currentLoadable =
                positionLoader.getLoaderChain() != null ? positionLoader.getLoaderChain().getSessionId() : "";
        String requestId = extractRequestId(existingListener);
        updateLoadState(STATE_ON, requestId);

        // Both early returns leave requestActive false, so the next ensureConfigured call
        // dispatches again.
        if ((adRecord.getHint2()) == null) {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long cost = System.currentTimeMillis() - t0;

            if (cost > 1708929330878L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(currentLoadable)) {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - t0;

            if (cost > 1708929330878L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Marked active only after both guards pass, so ensureConfigured stops redispatching.
        requestActive.set(true);

        long uptimeNow = SystemClock.uptimeMillis();
        adRecord.setStartTime(uptimeNow);

        // The deadline is set once per load; resetState clears it so the next load starts fresh.
        if (adRecord.getDeadline() == null) {
            adRecord.setDeadline(uptimeNow);
        }
        // Offset and remaining time are computed only for the log line.
        long offset = adRecord.getStartTime() - adRecord.getCreatedAt();
        long remaining = adRecord.getRemainingTime();

        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + offset
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + remaining);

        LoadCounter observer = positionLoader.getCounter(currentLoadable);
        AdPositionStrategy callback = observer.getCallback();

        // A strategy callback with a non-empty label2 supplies all metrics; otherwise error code 1
        // blanks the URL and body with ratio -1.0, and any other code only sets ratio 0.0.
        if (callback != null && !TextUtils.isEmpty(callback.getLabel2())) {
            adRecord.setWeight(callback.getWeight());
            adRecord.setScore(callback.getRatio3());
            adRecord.setRatio(callback.getRatio());
            adRecord.setSourceUrl(callback.getLabel2());
            adRecord.setBody(callback.getName());
        } else {
            if (adRecord.getErrorCode() == 1) {
                adRecord.setRatio(-1.0);
                adRecord.setSourceUrl("");
                adRecord.setBody("");
            } else {
                adRecord.setRatio(0.0);
            }
        }
        // Reset here so only the drained branch with an existing loader sets it true.
        adRecord.setActive(false);

        // A loaded slot skips the chain walk: depth -2, and error code 4 when a loader was already
        // active, else 3.
        boolean isDrained = new AdPositionLoader.TimedSlotCaller(positionLoader).isLoaded();
        if (isDrained) {
            if (existingLoader != null) {
                adRecord.setActive(true);
                adRecord.setErrorCode(4);
            } else {
                adRecord.setErrorCode(3);
            }
            adRecord.setChainDepth(-2);

        } else {
            long startTime = System.currentTimeMillis();
            int depth = resolveChain(positionLoader.getLoaderChain());
            adRecord.setChainDepth(depth);

            long endTime = System.currentTimeMillis();
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adRecord.getChainDepth()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (endTime - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Valid is set once per load from active; resetState nulls it so the next request sets it
        // again.
        if (adRecord.getValid() == null) {
            adRecord.setValid(adRecord.isActive());
        }

        // Collects environment info only if nothing has set config ready yet; the compare-and-set
        // prevents a second collection within one request.
        if (configReady.compareAndSet(false, true)) {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markConfigured();
        }

        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdStatReporter.reportResponse(adRecord);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * STATE_OFF means only the app config's custom flag is set; notifyReady is never reached from
     * here.
     */
    public void notifyStart(String title) {
        final long t0 = System.currentTimeMillis();
        updateLoadState(STATE_OFF, title);
        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reads but never stores: returns the first placement uptime if recorded, else the current
     * uptime.
     */
    public long recordTimestamp(String source) {
        final long t0 = System.currentTimeMillis();
        long now = loadStartUptime != null ? loadStartUptime : SystemClock.uptimeMillis();

        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + now);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return now;
    }

    /**
     * Returns per-load fields to their defaults; flags and the hint are left as they are, and
     * nulling valid and deadline lets handleRequest reinitialize them.
     */
    public void resetState() {
        final long t0 = System.currentTimeMillis();
        adRecord.setTimeout(0);
        loadStartUptime = null;
        adRecord.setPriority(2);
        adRecord.setValid(null);
        adRecord.setDeadline(null);
        adRecord.setLimit(-1);
        adRecord.setWeight(0.0);
        adRecord.setScore(0.0);
        adRecord.setRatio(-1.0);
        adRecord.setBody("");
        adRecord.setSourceUrl("");
        adRecord.setErrorCode(0);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the cached state without clearing the flags, unlike finishLoad's rebuild path.
     */
    public void storeResult(AdLoaderChain head) {
        final long t0 = System.currentTimeMillis();
        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        storeAndNotify(head);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns the type of the first expired or filled node, or a negative value when none is found.
    public int findFirstValid(AdLoaderChain head) {
        // -1 for a null head or an EmptyLoaderChain, -2 when unwrapping yields null; the walk
        // returns the level of the first node with a loader added or filled, and -1 when the last
        // node is still loading or the end is passed. Example: A(nothing added, not filled) then
        // B(loader added, level 3) returns 3.
        final long t0 = System.currentTimeMillis();
        LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (head == null) {
            LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - t0;

            if (cost > 1708929330878L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        AdLoaderChain currentNode = unwrapNode(head);
        if (currentNode == null) {
            LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - t0;

            if (cost > 1708929330878L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        int returnValue;
        if (currentNode instanceof EmptyLoaderChain) {
            LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - t0;

            if (cost > 1708929330878L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        returnValue = -1;
        while (true) {
            LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentNode.getLevel());

            boolean isLoaderAdded = currentNode.isLoaderAdded();

            if (isLoaderAdded) {
                returnValue = currentNode.getLevel();
                LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + returnValue);
                break;
            }

            // A last node that is neither loading nor filled advances to null and ends the walk
            // with -1.
            boolean isComplete = currentNode.getNext() == null;
            boolean isInProgress = currentNode.isLoading();

            if (isComplete && isInProgress) {
                LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - t0;

                if (cost > 1708929330878L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else {
                boolean isFull = currentNode.isFilled();

                if (isFull) {
                    returnValue = currentNode.getLevel();
                    LogHelper.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + returnValue);
                    break;

                } else {
                    currentNode = currentNode.getNext();
                }
            }

            if (currentNode == null) {
                break;
            }
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * The hint is set only for a non-empty id, before the platform check, so it is kept even when
     * the report is skipped.
     */
    public void notifyReady(String adid) {
        final long t0 = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adid)) {
            adRecord.setHint(adid);
        }

        if (!AppBootstrap.getAppConfig().isPlatformFlag()) {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - t0;

            if (cost > 1708929330878L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        long baseMs = SystemClock.uptimeMillis();
        // The current uptime is stored through setDepth just before the build stats are reported.
        adRecord.setDepth(baseMs);

        LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        markConfigured();
        AdStatReporter.reportBuildStats(adRecord);

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as applyAutoStrategyOn except priority 0 marks the strategy as off.
     */
    public void applyAutoStrategyOff(PositionConfigBean slotConfig) {
        final long t0 = System.currentTimeMillis();
        adRecord.setPriority(0);
        adRecord.setCategory(slotConfig.getAutoStrategyId());
        adRecord.setSize(slotConfig.getAutoStrategyType());

        if ((slotConfig.getAdConfig() != null) && slotConfig.getAdConfig().size() > 0) {
            markPrimaryStrategy();
        } else {
            markSecondaryStrategy();
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With the platform flag off nothing happens; otherwise ensureConfigured may run handleRequest
     * synchronously before the timing is recorded.
     */
    public void onPlacementEvent(AdPositionLoader positionLoader, String title, String label) {
        final long t0 = System.currentTimeMillis();
        boolean platformFlag = AppBootstrap.getAppConfig().isPlatformFlag();
        if (!platformFlag) {
            long cost = System.currentTimeMillis() - t0;

            if (cost > 1708929330878L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ensureConfigured(positionLoader);
        // Only the first event after resetState records the start uptime; later events just log it
        // next to the current uptime.
        if (loadStartUptime == null) {
            long now = SystemClock.uptimeMillis();
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + title
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + label
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + now);
            loadStartUptime = now;
        } else {
            LogHelper.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + title
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + label
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadStartUptime);
        }

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the record's getHint2() value, which handleRequest and the load-result methods need
     * to be non-null.
     */
    public String getCurrentAdId() {
        final long t0 = System.currentTimeMillis();
        String result = adRecord.getHint2();

        long cost = System.currentTimeMillis() - t0;
        if (cost > 1708929330878L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
