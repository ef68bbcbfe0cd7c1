/*
 * Coordinates waterfall ad loading across a list of candidate slot states. Load requests are
 * deduplicated by ad id and posted to a main-thread Handler, which turns them into dispatch
 * requests. Each dispatch runs on a background thread, picks a range of attempt levels and starts
 * every loadable candidate in it, giving each a delayed timeout. A completion cancels that
 * timeout, while an expired one marks the loader failed and goes through the same path. After
 * either, tryLoadNext looks for a finished, successful candidate not blocked by an unfinished
 * lower level; once one is found, the running flag stops new loads and idle loaders are pruned
 * from the controller's chain.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class LoadDispatcher implements CacheController {

    /**
     * arg1 values of MSG_LOAD: MODE_SYNC marks a network-dependent request and is the only mode
     * whose priority is carried into the dispatch message.
     */
    private static final int MODE_ASYNC = 1;
    private static final int MODE_SYNC = 2;
    /**
     * Sentinel for no level or no priority. findReadyPriority returns it when nothing is ready,
     * and computeLoadRange tests for values above zero rather than for this value alone, so a
     * ready level of 0 is handled the same way.
     */
    private static final int NO_PRIORITY = -1;
    /**
     * Codes handled by the main-looper handler: MSG_LOAD comes from enqueueLoad, MSG_DISPATCH from
     * MSG_LOAD or a replayed dispatch, and MSG_TIMEOUT from scheduleTimeout.
     */
    private static final int MSG_DISPATCH = 3;
    private static final int MSG_TIMEOUT = 4;
    private static final int MSG_LOAD = 2;

    /**
     * Set by tryLoadNext when a ready candidate is found, or by markRunning. Nothing in this class
     * clears it, so once it is true, dispatches return at once and tryLoadNext returns true
     * without scanning.
     */
    private final AtomicBoolean running;
    /**
     * True while a background dispatchLoad is in flight. requestDispatch claims it with
     * compareAndSet(false, true), and every exit of dispatchLoad, including a thrown error,
     * releases it.
     */
    private final AtomicBoolean dispatching;
    /**
     * Supplies the loader chain (head, removeLoader), the timeout duration, the session id and the
     * slot used when loads start.
     */
    private final AdLoaderController queue;
    private final AdHandlerFactory channelFactory;
    /**
     * Bound to the main looper, so message handling, timeouts included, runs on the main thread
     * even when the message is posted from the background dispatch.
     */
    public final Handler handler;
    /**
     * Ad ids already passed through enqueueLoad. A repeated id is ignored until reset or destroy
     * clears the set.
     */
    public final Set<String> pendingKeys;
    /**
     * Raised when a dispatch is requested while another is in flight. Any number of such requests
     * collapse into a single replay.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);
    private String slotId;
    /**
     * Candidate slot states in waterfall order. The scanning methods use each state's attemptCount
     * as its level and read the last entry as the highest level, so setCandidates must run before
     * any dispatch.
     */
    public List<AdSlotState2> candidates;
    private String logTag;
    private String logPrefix;
    private String debugTag;

    public LoadDispatcher(AdLoaderController controller) {
        queue = controller;
        dispatching = new AtomicBoolean(false);
        running = new AtomicBoolean(false);
        pendingKeys = new HashSet<>();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // The same start-time measurement and threshold print wraps every method in this
                // class and never changes a result.
                long start = System.currentTimeMillis();
                int what = msg.what;
                // A load request leads to a dispatch only while no ready ad has been chosen.
                // Otherwise it only gives the controller a chance to finish its chain.
                if (what == MSG_LOAD) {
                    boolean syncMode = msg.arg1 == MODE_SYNC;
                    // Only network-dependent requests keep the loader's priority, which
                    // enqueueLoad truncated to int; async ones use NO_PRIORITY. Further on, this
                    // value only changes log text.
                    int priority = syncMode ? msg.arg2 : NO_PRIORITY;
                    String key = (String) msg.obj;
                    if (getRunning(LoadDispatcher.this).get()) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                key + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                (syncMode ? StringDecoder.decode( new byte[]{ -44, -106, -110, -36, -75, -77, -33, -69, -92, -45, -69, -88 },  new byte[]{})
                                        : StringDecoder.decode( new byte[]{ -44, -106, -110, -36, -75, -77, -36, -105, -123, -34, -123, -110 },     new byte[]{}));
                        LogHelper.logInfoLocal(getLogTag(LoadDispatcher.this), getLogPrefix(LoadDispatcher.this) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        finishIfPossible();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708929330838L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // Goes through a second message instead of calling requestDispatch here, so
                    // the dispatch is queued behind messages already waiting on the main looper.
                    obtainMessage(MSG_DISPATCH, priority, 0, key).sendToTarget();
                } else if (what == MSG_DISPATCH) {
                    String key = msg.obj == null ? null : (String) msg.obj;
                    int priority = msg.arg1;
                    // While DebugSwitch.disabled is true, the request is dropped outright. pending
                    // is not raised, so nothing replays it.
                    if (!DebugSwitch.disabled) {
                        requestDispatch(key, priority);
                    }
                } else if (what == MSG_TIMEOUT) {
                    // The object is the AdLoader that scheduleTimeout posted. Arriving here means
                    // onLoadCompleted did not remove the message in time.
                    AdLoader loader = (AdLoader) msg.obj;
                    performLoadFor(LoadDispatcher.this, loader);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929330838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        channelFactory = new AdHandlerFactory();
    }

    /**
     * Static accessors let the anonymous handler read private state through an explicit instance.
     * They return the field as it is, which is null before setupLogTags runs.
     */
    public static String getLogPrefix(LoadDispatcher controller) {
        long start = System.currentTimeMillis();
        String prefix = controller.logPrefix;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefix;
    }

    public static String getLogTag(LoadDispatcher controller) {
        long start = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }


    private boolean isDebugEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = LogHelper.isEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Posts MSG_TIMEOUT with the loader as its object, delayed by queue.timeout milliseconds.
     * cancelTimeout removes messages by that same object, so each loader has its own independent
     * timeout.
     */
    private void scheduleTimeout(AdLoader loader) {
        long start = System.currentTimeMillis();
        Handler handler = getHandler();
        handler.sendMessageDelayed(handler.obtainMessage(MSG_TIMEOUT, loader), queue.timeout);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AtomicBoolean getRunning(LoadDispatcher controller) {
        long start = System.currentTimeMillis();
        AtomicBoolean running = controller.running;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }


    /**
     * Timeout path, run on the main thread. The loader is reported as failed and re-enqueued as an
     * async request; enqueueLoad posts nothing if the ad id is already in pendingKeys. tryLoadNext
     * then re-evaluates the waterfall before the controller handles this loader.
     */
    private void loadAd(AdLoader loader) {
        long start = System.currentTimeMillis();
        LogHelper.logWarn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.notifyLoadFailed();
        enqueueLoad(loader, false);
        tryLoadNext(loader);
        LogHelper.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        queue.handleCurrentLoader(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scans in list order and returns the attemptCount of the first candidate whose loader is
     * finished, succeeded and not yet shown, or NO_PRIORITY if none is. Example: levels 1
     * (failed), 2 (succeeded) and 2 (succeeded) give 2.
     */
    private int findReadyPriority() {
        long start = System.currentTimeMillis();
        for (AdSlotState2 state : candidates) {
            AdLoader loader = state.adLoader;
            if (loader.finished && loader.succeeded && !loader.isShown()) {
                LogHelper.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        state.adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.attemptCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
                int level = state.attemptCount;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929330838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return level;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return NO_PRIORITY;
    }

    /**
     * Runs on the background thread started by requestDispatch. keyword and maxPriority only shape
     * the log text; the load range always comes from computeLoadRange.
     */
    private void dispatchLoad(String keyword, int maxPriority) {
        long start = System.currentTimeMillis();
        try {
            // A ready ad has already been chosen, so no load starts. pending is not consumed on
            // this exit, or on the null-range exit below.
            if (running.get()) {
                if (LogHelper.isEnabled()) {
                    String mode = StringDecoder.decode(new byte[]{}, new byte[]{}) + keyword +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            (maxPriority > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.logInfoLocal(logTag, logPrefix + mode + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatching.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929330838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // null means findNextCandidate found no idle or unfinished candidate within reach, so
            // nothing starts.
            int[] range = computeLoadRange();
            if (range == null) {
                dispatching.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929330838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            loadPriorityRange(range[0], range[1]);
            LogHelper.logInfoLocal(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyword + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            dispatching.compareAndSet(true, false);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // Released before the pending check, so the replayed MSG_DISPATCH can claim the flag
        // again.
        dispatching.compareAndSet(true, false);
        // a dispatch requested while this one was running is replayed once
        if (pending.compareAndSet(true, false)) {
            // The replay is skipped if a ready ad was chosen meanwhile. Otherwise it goes back
            // through the handler with no key and NO_PRIORITY, and so passes the DebugSwitch check
            // again.
            if (running.get()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929330838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogHelper.logInfoLocal(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.obtainMessage(MSG_DISPATCH, NO_PRIORITY, 0, null).sendToTarget();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry for the MSG_TIMEOUT branch of the handler.
     */
    public static void performLoadFor(LoadDispatcher controller, AdLoader loader) {
        long start = System.currentTimeMillis();
        controller.loadAd(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes only the MSG_TIMEOUT messages whose object is this loader, leaving the timeouts of
     * other loaders in place.
     */
    private void cancelTimeout(AdLoader loader) {
        long start = System.currentTimeMillis();
        getHandler().removeMessages(MSG_TIMEOUT, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Handler getHandler() {
        long start = System.currentTimeMillis();
        Handler handler = this.handler;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Only logs a warning. It neither cancels the loader's timeout nor advances the waterfall;
     * that happens when the timeout fires or another completion calls tryLoadNext.
     */
    @Override
    public void onLoadError(AdLoader loader, int priority) {
        long start = System.currentTimeMillis();
        boolean success = loader.finished;
        LogHelper.logWarnLines(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestLoad(AdLoader loader, boolean networkDependent) {
        long start = System.currentTimeMillis();
        enqueueLoad(loader, networkDependent);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadCompleted(AdLoader loader, boolean networkDependent) {
        long start = System.currentTimeMillis();
        cancelTimeout(loader);
        tryLoadNext(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dispatchNext() {
        long start = System.currentTimeMillis();
        requestDispatch(null, NO_PRIORITY);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setupLogTags(String baseTag, String prefix, String tag) {
        long start = System.currentTimeMillis();
        logPrefix = prefix;
        debugTag = tag;
        logTag = baseTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reset() {
        long start = System.currentTimeMillis();
        pendingKeys.clear();
        handler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        pendingKeys.clear();
        candidates = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands control to the controller only when it reports its chain as valid. It is called from
     * the MSG_LOAD branch once a ready ad has been chosen.
     */
    public void finishIfPossible() {
        long start = System.currentTimeMillis();
        if (queue.isChainValid()) {
            LogHelper.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            queue.onChainReady();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCandidates(List<AdSlotState2> slots) {
        long start = System.currentTimeMillis();
        this.candidates = slots;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts every candidate whose attemptCount lies in [minLevel, maxLevel], both ends inclusive,
     * and skips those already marked loading. Example: the range [2,4] over levels 1,2,2,3,5
     * considers the two level-2 entries and the level-3 one. A reversed range selects nothing.
     */
    public void loadPriorityRange(int minLevel, int maxLevel) {
        long start = System.currentTimeMillis();
        for (AdSlotState2 state : candidates) {
            int level = state.attemptCount;
            if (level < minLevel || level > maxLevel) continue;
            if (state.loading.get()) {
                if (LogHelper.isEnabled()) {
                    String status = describeStatus(state.adLoader);
                    LogHelper.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            state.adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.attemptCount + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            status + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                continue;
            }
            // The channel decides whether the loader may start. Only when it returns true is the
            // state marked loading and a timeout scheduled, so a refused candidate stays idle and
            // a later dispatch can pick it again.
            AdChannel handler = resolveChannel(state.adLoader);
            if (handler.canLoad(state.adLoader)) {
                queue.getSlot().onLoaderStarted(queue.sessionId);
                // Set on the background thread before the timeout is scheduled. From here on,
                // scans treat this state as in flight.
                state.loading.set(true);
                scheduleTimeout(state.adLoader);
                LogHelper.logInfoLocal(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.adLoader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + state.attemptCount + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        handler.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.adLoader.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + state.attemptCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + handler.getChannelName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callable from any thread. The compareAndSet lets one caller at a time start a background
     * dispatchLoad; every other caller only raises pending, which gives a single replay after that
     * dispatch ends.
     */
    public void requestDispatch(String keyword, int maxPriority) {
        long start = System.currentTimeMillis();
        if (dispatching.compareAndSet(false, true)) {
            if (LogHelper.isEnabled() && !TextUtils.isEmpty(keyword)) {
                String tip = maxPriority > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPriority + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.logInfoLocal(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyword + StringDecoder.decode(new byte[]{}, new byte[]{}) + tip);
            }
            ThreadUtils2.runInBackground(() -> dispatchLoad(keyword, maxPriority));
        } else {
            if (LogHelper.isEnabled() && !TextUtils.isEmpty(keyword)) {
                String tip = maxPriority > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPriority + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.logInfoLocal(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyword + StringDecoder.decode(new byte[]{}, new byte[]{}) + tip);
            }
            pending.set(true);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean comparePriority(AdLoader first, AdLoader second) {
        long start = System.currentTimeMillis();
        if (first.getPriority() == second.getPriority()) {
            // same priority: the one later in the candidate list wins
            int loadCount = 0;
            // Positions count from 1, so 0 means not found and a loader missing from the list
            // ranks lower. Example: first at position 3 and second absent gives 3 > 0, true; first
            // absent gives false.
            int firstIdx = 0;
            int secondIdx = 0;
            for (AdSlotState2 state : candidates) {
                loadCount++;
                if (state.adLoader == first) {
                    firstIdx = loadCount;
                } else if (state.adLoader == second) {
                    secondIdx = loadCount;
                }
                if (firstIdx > 0 && secondIdx > 0) break;
            }
            boolean result = firstIdx > secondIdx;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        boolean result = first.getPriority() > second.getPriority();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Deduplicates by ad id, lets the loader's channel record the request, then posts MSG_LOAD
     * with the mode, the priority cast to int, and the source name as key.
     */
    public void enqueueLoad(AdLoader loader, boolean networkDependent) {
        long start = System.currentTimeMillis();
        if (isKeyPending(loader)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The id is recorded before the message is posted, so a second request for the same id
        // made before the handler runs is already ignored.
        pendingKeys.add(loader.getAdId());
        AdChannel channel = resolveChannel(loader);
        channel.onLoadFinished(loader, networkDependent);
        handler.obtainMessage(MSG_LOAD, networkDependent ? MODE_SYNC : MODE_ASYNC, (int) loader.getPriority(), loader.getSourceName()).sendToTarget();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isKeyPending(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean contains = pendingKeys.contains(loader.getAdId());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    @Override
    public boolean isRunning() {
        long start = System.currentTimeMillis();
        boolean result = running.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public boolean tryLoadNext(AdLoader loader) {
        long start = System.currentTimeMillis();
        String loaderId = loader != null ? loader.getSourceName() : "";
        if (isDebugEnabled()) {
            LogHelper.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (candidates == null || candidates.size() == 0 || running.get()) {
            if (isDebugEnabled()) {
                LogHelper.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // failed records that an idle or unfinished candidate was seen, and prevAttempt keeps its
        // level. After that, only candidates at that same level are still checked.
        boolean failed = false;
        AdSlotState2 nextState = null;
        int prevAttempt = 0;
        Iterator<AdSlotState2> iterator = candidates.iterator();
        // stops at the first loaded and ready candidate, or when a new level starts after an unfinished one
        while (iterator.hasNext()) {
            AdSlotState2 state = iterator.next();
            int loadIdx = state.attemptCount;
            if (failed) {
                if (isDebugEnabled()) {
                    LogHelper.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + prevAttempt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Example: levels 1,1,2 where the second level-1 entry is unfinished and the
                // level-2 one has succeeded. failed is set at level 1, the level-2 entry breaks
                // the loop, and no ad is chosen. A success at level 1 would have been taken.
                if (prevAttempt != loadIdx) {
                    if (isDebugEnabled()) {
                        LogHelper.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + prevAttempt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    break;
                }
            }
            if (!state.loading.get()) {
                failed = true;
                prevAttempt = loadIdx;
                if (isDebugEnabled()) {
                    LogHelper.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadIdx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                continue;
            }
            if (!state.adLoader.finished) {
                failed = true;
                prevAttempt = loadIdx;
                if (isDebugEnabled()) {
                    LogHelper.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadIdx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                continue;
            }
            // A finished success is taken even when an earlier candidate at the same level is
            // still unfinished.
            if (state.adLoader.succeeded) {
                nextState = state;
                if (isDebugEnabled()) {
                    String status = describeStatus(state.adLoader);
                    LogHelper.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadIdx + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
            // Finished failures neither set failed nor stop the scan; they only update
            // prevAttempt.
            prevAttempt = loadIdx;
            if (isDebugEnabled()) {
                String status = describeStatus(state.adLoader);
                LogHelper.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadIdx + StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
            }
        }
        AdSlotState2 finalState = nextState;
        if (finalState != null) {
            AdLoader nextLoader = finalState.adLoader;
            // From here on, dispatches stop and later tryLoadNext calls return true without
            // scanning.
            running.set(true);
            LogHelper.logDebug(logTag, logPrefix + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Walks the controller's chain from its head and removes every loader that is not
            // loading, passing true as the second argument of removeLoader.
            AdLoader current = queue.head;
            while (current != null) {
                // The next link is read before removal, so removing current does not break the
                // walk.
                AdLoader next = current.getNext();
                if (!current.isLoading()) {
                    queue.removeLoader(current, true);
                    if (isDebugEnabled()) {
                        LogHelper.logDebug(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                current = next;
            }
        }
        boolean result = finalState != null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the first candidate that is idle or still unfinished and passes over finished ones.
     * With exceedLevel above 0, the scan returns null at the first finished candidate whose level
     * exceeds it. Example: exceedLevel 2 over levels 1 finished, 3 finished, 3 idle stops at the
     * first level-3 entry.
     */
    public AdSlotState2 findNextCandidate(int exceedLevel) {
        long start = System.currentTimeMillis();
        for (AdSlotState2 state : candidates) {
            if (!state.loading.get()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929330838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return state;
            }
            if (!state.adLoader.finished) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708929330838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return state;
            }
            if (exceedLevel > 0 && state.attemptCount > exceedLevel) {
                LogHelper.logInfoLocal(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @WorkerThread
    public int[] computeLoadRange() {
        long start = System.currentTimeMillis();
        int[] result = new int[2];
        int bestReadyLevel = findReadyPriority();
        AdSlotState2 chosen = findNextCandidate(bestReadyLevel);
        if (chosen == null) {
            if (LogHelper.isEnabled()) {
                // Used only in the warning. With no ready level, it falls back to the last
                // candidate's level.
                int level = bestReadyLevel == NO_PRIORITY
                        ? candidates.get(candidates.size() - 1).attemptCount : bestReadyLevel;
                String tip = bestReadyLevel > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.logWarn(logTag, logPrefix + tip + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (bestReadyLevel > 0) {
            result[0] = chosen.attemptCount;
            result[1] = bestReadyLevel;
        } else {
            int loadLvl = chosen.attemptCount;
            AdConfig2 config = AdConfigCache.getAdConfig();
            // Without a ready ad, the window is waterfallDropNum levels wide, or 3 when no config
            // is cached, and is capped at the last candidate's level. Example: chosen at level 2
            // with no config gives 2 + 3 = 5, and a last level of 4 gives [2,4].
            int range = config != null ? config.waterfallDropNum : 3;
            int maxAttempt = loadLvl + range;
            int maxAvailable = candidates.get(candidates.size() - 1).attemptCount;
            int limited = Math.min(maxAvailable, maxAttempt);
            if (LogHelper.isEnabled()) {
                String minfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + chosen.adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + chosen.adLoader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loadLvl + StringDecoder.decode(new byte[]{}, new byte[]{}) + range + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadLvl +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + limited + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.logDebug(logTag, logPrefix + minfo);
            }
            result[0] = loadLvl;
            result[1] = limited;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String describeStatus(AdLoader loader) {
        long start = System.currentTimeMillis();
        String result = "";
        result += loader.isShown() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        result += loader.finished ? (loader.succeeded ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isDestroyed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})))
                : (loader.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Each call asks the factory to select a channel for the loader; no result is cached here.
     */
    public AdChannel resolveChannel(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdChannel channel = channelFactory.selectHandler(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    @Override
    public void markRunning() {
        long start = System.currentTimeMillis();
        running.set(true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setSlotId(String slotId) {
        long start = System.currentTimeMillis();
        this.slotId = slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
