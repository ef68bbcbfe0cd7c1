/*
 * Runs as a background thread that notices when the Android main thread stops draining its message
 * queue. Each round it adds the sleep interval to a shared counter, posts a reset runnable to the
 * main looper when the counter was zero, and sleeps. If the counter is still nonzero afterwards
 * and no report is pending, the main thread is treated as stuck. It then skips the stall under a
 * debugger unless told otherwise, asks the delay strategy whether to wait longer, and finally
 * builds an ANRError for the error handler. The chained setters write plain fields, so the loop is
 * only guaranteed to see them when they are called before start().
 */
package unnamed;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.github.anrwatchdog.ANRError;

/**
 * Start it once with start(); interrupting it ends the loop through the interrupt handler.
 */
public class AnrWatchdog extends Thread {

    /**
     * 默认的超时时长, 单位为毫秒
     */
    private static final int DEFAULT_TIMEOUT_MS = 5000;

    /**
     * 默认的错误处理器, 当检测到ANR异常之后, 会自动调用这个处理器
     */
    private static final AnrHandler THROWING_HANDLER = new AnrHandler() {
        // The throw leaves run() on the watchdog thread, which ends that thread and reaches its
        // uncaught-exception handler, so no later stall is detected.
        @Override
        public void onAnr(ANRError error) {
            // 直接抛出错误
            throw error;
        }
    };

    /**
     * 默认的延迟策略, 不延迟报ANR错误
     */
    private static final DelayStrategy NO_DELAY_STRATEGY = new DelayStrategy() {
        // Zero means run() reports in the first round that ends without a tick.
        @Override
        public long computeDelay(long timeElapsed) {
            // 不用延迟 返回0
            return 0;
        }
    };

    /**
     * After this handler returns, run() returns too, so the watchdog stops for good.
     */
    private static final InterruptHandler LOGGING_INTERRUPT_HANDLER = new InterruptHandler() {
        @Override
        public void onInterrupted(InterruptedException e) {
            Log.w("ANRWatchdog", "Interrupted: " + e.getMessage());
        }
    };

    /**
     * Invoked on the watchdog thread, not on the main thread.
     */
    public interface AnrHandler {
        /**
         * 当ANR错误发生时回调
         * @param error ANR错误信息
         */
        void onAnr(ANRError error);
    }

    public interface InterruptHandler {
        void onInterrupted(InterruptedException exception);
    }

    /**
     * A positive result becomes the next sleep interval, and the strategy is asked again after it
     * with the counter grown by that amount.
     */
    public interface DelayStrategy {
        /**
         * 当ANR发生时, 这里用于处理是否延迟处理ANR错误
         * @param elapsed 自主线程上次响应以来累计的时长, 单位为毫秒.
         *     每轮循环该值会累加本轮的睡眠时长.
         * @return 0 或者负数为不延迟, 直接处理ANR错误; 正数为延迟的毫秒数, 比如我们返回 1000 (1秒), 表示检测到ANR之后推迟1秒后才处理这个错误.
         */
        long computeDelay(long elapsed);
    }

    // ANR 处理器
    private AnrHandler errorHandler = THROWING_HANDLER;

    private DelayStrategy delayStrategy = NO_DELAY_STRATEGY;

    private InterruptHandler interruptHandler = LOGGING_INTERRUPT_HANDLER;

    /**
     * Bound to the main looper, so tickRunnable runs only after the main thread has finished the
     * work queued ahead of it.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Used as the sleep interval for normal rounds and restored after each report. It must not be
     * negative, since Thread.sleep then throws IllegalArgumentException, which run() does not
     * catch.
     */
    private final int timeoutMs;

    /**
     * Null selects ANRError.NewMainOnly; any non-null value, including the empty string, is passed
     * to ANRError.New.
     */
    private String threadName = "";

    private boolean reportAllThreads = false;

    /**
     * When false, detected stalls are skipped while a debugger is attached or awaited.
     */
    private boolean ignoreDebugger = false;

    /**
     * 自主线程上次响应以来累计的时长
     */
    private volatile long elapsedSinceTick = 0;

    /**
     * 是否已经报告了ANR
     */
    private volatile boolean anrReported = false;

    /**
     * Runs on the main thread. Clearing the counter lets the next watchdog round post a fresh
     * tick, and clearing the flag re-enables reporting once the main thread has recovered.
     */
    private final Runnable tickRunnable = new Runnable() {

        @Override
        public void run() {
            // 主线程执行到这里时, 将累计时长重置为 0
            elapsedSinceTick = 0;
            // 将 anr 报告设置为 false
            anrReported = false;
        }
    };

    /**
     * Uses a 5000 ms timeout.
     */
    public AnrWatchdog() {
        this(DEFAULT_TIMEOUT_MS);
    }

    public AnrWatchdog(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    /**
     * A null handler restores the default that throws the ANRError; returns this for chaining.
     */
    public AnrWatchdog setErrorHandler(AnrHandler errorHandler) {
        if (errorHandler == null) {
            this.errorHandler = THROWING_HANDLER;
        } else {
            this.errorHandler = errorHandler;
        }
        return this;
    }

    /**
     * Null restores the strategy that never delays.
     */
    public AnrWatchdog setDelayStrategy(DelayStrategy delayStrategy) {
        if (delayStrategy == null) {
            this.delayStrategy = NO_DELAY_STRATEGY;
        } else {
            this.delayStrategy = delayStrategy;
        }
        return this;
    }

    /**
     * Null restores the handler that only logs.
     */
    public AnrWatchdog setInterruptHandler(InterruptHandler interruptHandler) {
        if (interruptHandler == null) {
            this.interruptHandler = LOGGING_INTERRUPT_HANDLER;
        } else {
            this.interruptHandler = interruptHandler;
        }
        return this;
    }

    public AnrWatchdog setReportAllThreads(boolean reportAllThreads) {
        this.reportAllThreads = reportAllThreads;
        return this;
    }

    /**
     * Passing true makes run() report stalls even while a debugger is connected.
     */
    public AnrWatchdog setIgnoreDebugger2(boolean ignoreDebugger) {
        this.ignoreDebugger = ignoreDebugger;
        return this;
    }

    /**
     * 获取当前的超时时长
     * @return 返回超时时长, 单位为毫秒
     */
    public int getTimeoutMs() {
        return timeoutMs;
    }

    /**
     * Null is turned into the empty string, so only disableThreadName() selects the main-only
     * error.
     */
    public AnrWatchdog setThreadName(String threadName) {
        // 如果没有传入指定名称, 则默认使用一个空字符串
        if (threadName == null) {
            threadName = "";
        }
        this.threadName = threadName;
        return this;
    }

    /**
     * Makes run() build ANRError.NewMainOnly instead of ANRError.New.
     */
    public AnrWatchdog disableThreadName() {
        // 禁用之后, 值设置为 null
        this.threadName = null;
        return this;
    }


    public AnrWatchdog clearThreadName() {
        this.threadName = "";
        return this;
    }

    @Override
    public void run() {
        // 线程启动之后, 将当前线程名设置为空字符串
        setName("");
        // Starts at the timeout and is replaced only by a positive delay from the strategy.
        long requiredInterval = timeoutMs;
        // 判断当前线程是否中断
        while (!isInterrupted()) {
            // Posting only when the counter is zero avoids queuing a new tick each round while an
            // earlier one is still waiting on a stuck main thread.
            boolean tick = (elapsedSinceTick == 0);
            // 耗时累加
            elapsedSinceTick += requiredInterval;
            if (tick) {
                uiHandler.post(tickRunnable);
            }
            try {
                // 将当前线程暂停超时的时长
                Thread.sleep(requiredInterval);
            } catch (InterruptedException e) {
                // The interrupt handler is called, then the thread ends.
                interruptHandler.onInterrupted(e);
                return;
            }

            if (elapsedSinceTick == 0 || anrReported) {
                // 在本次循环的启动到睡眠时
                // 如果在这期间执行了 tickRunnable, 则会导致 elapsedSinceTick == 0
                // 表示是主线程中的代码执行了，这个时候, 我们继续下一轮, 直到我们无法执行此块代码为止
                // 如果主线程一直执行任务, 导致我们无法执行代码, 说明主线程阻塞了
                continue;
            }

            // 主线程没有在超时之内执行 tickRunnable, 说明发生了 ANR

            if (!ignoreDebugger && (Debug.isDebuggerConnected() || Debug.waitingForDebugger())) {
                Log.w("ANRWatchdog", "An ANR was detected but ignored because the debugger is connected (you can prevent this with setIgnoreDebugger(true))");
                // Marking the stall as reported makes later rounds skip it silently until the main
                // thread runs tickRunnable.
                anrReported = true;
                continue;
            }

            // 处理错误之前先来一下延迟策略
            long delay = delayStrategy.computeDelay(elapsedSinceTick);
            // Example with timeoutMs 5000 and a strategy returning 1000 until the counter reaches
            // 8000: rounds see 5000, 6000 and 7000 and each sleeps 1000 more, then at 8000 the
            // result is 0 and the ANRError carries 8000.
            if (delay > 0) {
                requiredInterval = delay;
                continue;
            }

            // Reached only once the strategy returns zero or less.
            ANRError error;
            if (threadName != null) {
                error = ANRError.New(elapsedSinceTick, threadName, reportAllThreads);
            } else {
                error = ANRError.NewMainOnly(elapsedSinceTick);
            }
            // With the default handler this throws, so the two lines below are not reached.
            errorHandler.onAnr(error);
            // Restores the normal interval after any delay rounds.
            requiredInterval = timeoutMs;
            // Blocks further reports for this stall; the counter keeps growing because no new tick
            // is posted until the main thread resets it.
            anrReported = true;
        }
    }
}
