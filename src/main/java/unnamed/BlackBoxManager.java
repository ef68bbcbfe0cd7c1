/*
 * Obtains a device token ("black box") from the TDRisk SDK and hands it to callers, with a
 * persisted copy as fallback. initialize() must run first: on a background thread it starts the
 * SDK, records an async result in callbackResult and a synchronous one in directResult, and pushes
 * each through dispatchResult(). requestBlackBox() answers at once if a token is already known, or
 * queues the callback and schedules a delayed check. The static fields pendingCallbacks, loaded,
 * reported and cachedBlackBox are shared between caller, background and main threads, and the
 * loaded flag decides which path delivers to the queue first.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {
    
    /**
     * Returns the last delivered token without triggering any work; it stays null until
     * requestBlackBox() or dispatchResult() has stored one.
     */
    public static String getBlackBox() {
        long startTime = System.currentTimeMillis();
        String blackBox = cachedBlackBox;
        long stopTime = System.currentTimeMillis();
        long diffTime = stopTime - startTime;
        if (diffTime > 1708929330997L) {
            System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blackBox;
    }

    /**
     * Delivers a token to the callback either synchronously or later on the main thread. The
     * in-memory SDK result is tried first, then the persisted one. Queued callbacks are answered
     * by whichever comes first: the delayed check or a non-empty dispatchResult().
     */
    public static void requestBlackBox(BlackBoxCallback callback) {
        long beginTime = System.currentTimeMillis();
        LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+callback);
        // Reopens delivery for this request, so a later non-empty dispatchResult() can answer the
        // queued callback even after an earlier request completed.
        loaded.set(false);
        // A null callback leaves nothing to deliver to, so the request is marked finished and no
        // token is read.
        if (callback == null) {
            loaded.set(true);
            long endTime = System.currentTimeMillis();
            long timeGap = endTime - beginTime;
            if (timeGap > 1708929330997L) {
                System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Empty string when neither SDK path has produced a result yet.
        String blackBox = readCachedBlackBox();
        if (TextUtils.isEmpty(blackBox)) {
            long time = KvStore.getSavedLongValue();
            // The persisted token is used only if its save time is under seven days old:
            // 7*24*60*60*1000 = 604,800,000 ms, which fits in an int. A token saved 3 days ago
            // (259,200,000 ms) is reused; one saved 8 days ago is ignored.
            if ((System.currentTimeMillis() - time) < (7 * 24 * 60 * 60 * 1000)) {
                blackBox = KvStore.getSavedText();
                LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+blackBox);
            } else {
                LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Used as the delay in milliseconds before the queued callback is answered anyway; zero
        // disables queuing.
        long saveTime = KvStore.getSavedTime();
        LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+saveTime);
        // Queue only when no token is available and a wait is configured; otherwise the else
        // branch answers right away, possibly with an empty string.
        if (TextUtils.isEmpty(blackBox) && saveTime != 0) {
            pendingCallbacks.add(callback);

            ThreadUtils2.postToBackgroundDelayed(new Runnable() {
                @Override
                public void run() {
                    long beginTime = System.currentTimeMillis();
                    // Skip if dispatchResult() or another path already delivered and set loaded,
                    // or the queue was emptied.
                    if (loaded.get() || pendingCallbacks.size() < 1) {
                        long endTime = System.currentTimeMillis();
                        long timeGap = endTime - beginTime;
                        if (timeGap > 1708929330997L) {
                            System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    // Callbacks are invoked on the main thread, matching dispatchResult().
                    ThreadUtils2.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            long beginTime = System.currentTimeMillis();
                            loaded.set(true);
                            // Whatever is available at timeout, even an empty string, is delivered
                            // so queued callers are not left waiting.
                            String blackBox = readCachedBlackBox();
                            cachedBlackBox = blackBox;
                            for (BlackBoxCallback pendingCallback : pendingCallbacks) {
                                pendingCallback.onResult(blackBox);
                            }
                            LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+blackBox+StringDecoder.decode(new byte[]{}, new byte[]{})+pendingCallbacks.size());
                            // Cleared after iterating; the copy-on-write list lets the loop run
                            // over a snapshot while other threads add.
                            pendingCallbacks.clear();
                            EventLogHelper.logDetails(!TextUtils.isEmpty(blackBox), -1, SystemClock.elapsedRealtime() - startTime);
                            long endTime = System.currentTimeMillis();
                            long timeGap = endTime - beginTime;
                            if (timeGap > 1708929330997L) {
                                System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    long endTime = System.currentTimeMillis();
                    long timeGap = endTime - beginTime;
                    if (timeGap > 1708929330997L) {
                        System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, saveTime);

        } else {
            // Immediate path: marks delivery done so a later dispatchResult() will not call this
            // callback again.
            loaded.set(true);
            cachedBlackBox = blackBox;
            callback.onResult(blackBox);
            EventLogHelper.logDetails(!TextUtils.isEmpty(blackBox), -1, SystemClock.elapsedRealtime() - startTime);
            LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+blackBox);
        }
        long endTime = System.currentTimeMillis();
        long timeGap = endTime - beginTime;
        if (timeGap > 1708929330997L) {
            System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persists a time value through KvStore.saveTimestamp(); requestBlackBox() reads its wait from
     * KvStore.getSavedTime().
     */
    public static void saveCacheTime(long saveTimeMils) {
        long beginTime = System.currentTimeMillis();
        LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+saveTimeMils);
        KvStore.saveTimestamp(saveTimeMils);
        long endTime = System.currentTimeMillis();
        long timeGap = endTime - beginTime;
        if (timeGap > 1708929330997L) {
            System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry used by the async SDK callback to hand a result to the queue.
     */
    public static void publishBlackBox(String blackBox, int resultSource, long startTime) {
        long beginTime = System.currentTimeMillis();
        dispatchResult(blackBox, resultSource, startTime);
        long endTime = System.currentTimeMillis();
        long timeGap = endTime - beginTime;
        if (timeGap > 1708929330997L) {
            System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True after a request has been answered or had a null callback; reset to false at the start
     * of each requestBlackBox().
     */
    public static boolean isLoaded() {
        long beginTime = System.currentTimeMillis();
        boolean loadedValue = loaded.get();
        long endTime = System.currentTimeMillis();
        long timeGap = endTime - beginTime;
        if (timeGap > 1708929330997L) {
            System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedValue;
    }

    /**
     * Runs on the main thread. It answers queued callbacks only with a non-empty token that
     * arrives while a request is still open. Separately, it logs one summary for the process: the
     * first call, from either SDK path, sets reported and later calls skip it.
     */
    private static void dispatchResult(final String blackBox, final int resultSource, final long startTime) {
        long beginTime = System.currentTimeMillis();
        ThreadUtils2.postToMainThread(new Runnable() {
            @Override
            public void run() {
                long beginTime = System.currentTimeMillis();
                // An empty token never releases the queue; those callers wait for the delayed
                // check in requestBlackBox().
                if (!TextUtils.isEmpty(blackBox) && pendingCallbacks.size() > 0 && !loaded.get()) {
                    loaded.set(true);
                    cachedBlackBox = blackBox;
                    for (BlackBoxCallback pendingCallback : pendingCallbacks) {
                        pendingCallback.onResult(blackBox);
                    }
                    pendingCallbacks.clear();
                    EventLogHelper.logDetails(!TextUtils.isEmpty(blackBox), -1, SystemClock.elapsedRealtime() - startTime);
                    LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +blackBox+StringDecoder.decode(new byte[]{}, new byte[]{})+resultSource);
                }

                // reported is never reset in this class, so later dispatches return here.
                if (reported.get()) {
                    long endTime = System.currentTimeMillis();
                    long timeGap = endTime - beginTime;
                    if (timeGap > 1708929330997L) {
                        System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                reported.set(true);

                EventLogHelper.logSummary(false, SystemClock.elapsedRealtime() - startTime, resultSource);
                long endTime = System.currentTimeMillis();
                long timeGap = endTime - beginTime;
                if (timeGap > 1708929330997L) {
                    System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long timeGap = endTime - beginTime;
        if (timeGap > 1708929330997L) {
            System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers the async result over the direct one. If callbackResult holds an empty string it is
     * returned as is, without looking at directResult. Each successful read also logs a detail
     * event with the source and elapsed time.
     */
    private static String readCachedBlackBox() {
        long beginTime = System.currentTimeMillis();
        if (callbackResult != null) {
            EventLogHelper.logDetails(true, callbackResult.second, SystemClock.elapsedRealtime() - startTime);
            String first = callbackResult.first;
            long endTime = System.currentTimeMillis();
            long timeGap = endTime - beginTime;
            if (timeGap > 1708929330997L) {
                System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }

        if (directResult != null) {
            EventLogHelper.logDetails(true, directResult.second, SystemClock.elapsedRealtime() - startTime);
            String first = directResult.first;
            long endTime = System.currentTimeMillis();
            long timeGap = endTime - beginTime;
            if (timeGap > 1708929330997L) {
                System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        long endTime = System.currentTimeMillis();
        long timeGap = endTime - beginTime;
        if (timeGap > 1708929330997L) {
            System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Written only on delivery paths; read by getBlackBox().
     */
    private static String cachedBlackBox;
    /**
     * Reference point for elapsed-time logging; set at class load and again when initialize()
     * runs.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    /**
     * Token from the async SDK callback, paired with SOURCE_CALLBACK; written on the SDK's
     * callback thread.
     */
    public static Pair<String, Integer> callbackResult;
    /**
     * Token from the synchronous SDK call, paired with SOURCE_DIRECT.
     */
    public static Pair<String, Integer> directResult;
    
    /**
     * Source codes stored as the pair's second value and passed as resultSource when logging.
     */
    public static final int SOURCE_CALLBACK = 0;
    public static final int SOURCE_DIRECT = 1;
    public static final int SOURCE_NONE = -1;

    /**
     * Callers waiting for a token; copy-on-write because it is added to on the caller's thread and
     * iterated and cleared on the main thread.
     */
    private static final List<BlackBoxCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Whether the current request has been answered; guards against delivering the queue twice.
     */
    private static final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Ensures logSummary() runs once per process.
     */
    private static final AtomicBoolean reported = new AtomicBoolean(false);

    /**
     * Receives the token, or an empty string when none was found in time.
     */
    public interface BlackBoxCallback {
        void onResult(String blackBox);
    }
    
    public static void initialize(Context applicationContext) {
        long beginTime = System.currentTimeMillis();
        final Context context = applicationContext;
        LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restarts the clock so logged durations measure from SDK setup rather than class load.
        startTime = SystemClock.elapsedRealtime();
        final TDRisk.Builder builder = new TDRisk.Builder();
        builder.partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.appKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.country(TDRisk.COUNTRY_CN);

        // 禁用项
        builder.disableInstallPackageList();
        // Installed-package list and sensor collection are turned off before the SDK starts.
        builder.disableSensor();

        // SDK setup and both token requests run off the calling thread; initialize() returns
        // immediately.
        ThreadUtils2.runInBackground(new Runnable() {
            @Override
            public void run() {
                long submitTaskTime = System.currentTimeMillis();
                try {
                    // An init failure is logged (and toasted in debug mode) but both token
                    // requests are still attempted.
                    TDRisk.initWithOptions(context, builder);
                } catch (Exception e) {
                    if (AppBootstrap.isDebugMode()) {
                        ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    e.printStackTrace();
                }

                // Async path: records the result, dispatches it, persists a non-empty token with
                // its time, and posts it through ApiClient.
                TDRisk.getBlackBox(new TDRiskCallback() {
                    @Override
                    public void onEvent(String blackBox) {
                        long callbackTime = System.currentTimeMillis();
                        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+(SystemClock.elapsedRealtime()-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{})+blackBox);
                        callbackResult = new Pair<>(blackBox, SOURCE_CALLBACK);
                        publishBlackBox(blackBox, SOURCE_CALLBACK, startTime);
                        if (!TextUtils.isEmpty(blackBox)) {
                            KvStore.saveTokenAndTime(blackBox);
                        }
                        ApiClient apiClient = new ApiClient(context);
                        apiClient.postParam(blackBox, null, null);
                        long endTime = System.currentTimeMillis();
                        long timeGap = endTime - callbackTime;
                        if (timeGap > 1708929330997L) {
                            System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                // Synchronous path; it may finish before or after the async callback, and
                // dispatchResult() delivers whichever non-empty result comes first.
                try {
                    String blackBox = TDRisk.getBlackBox();
                    LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +(SystemClock.elapsedRealtime()-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{})+blackBox);
                    directResult = new Pair<>(blackBox, SOURCE_DIRECT);
                    dispatchResult(blackBox, SOURCE_DIRECT, startTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long endTime = System.currentTimeMillis();
                long timeGap = endTime - submitTaskTime;
                if (timeGap > 1708929330997L) {
                    System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        LogHelper.logInfoLocal(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long timeGap = endTime - beginTime;
        if (timeGap > 1708929330997L) {
            System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
