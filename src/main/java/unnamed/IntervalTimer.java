/*
 * Runs a repeating countdown on an Android Handler. start posts a tick at once, and each tick adds
 * the SystemClock.elapsedRealtime time since startTime to accumulated. A tick then either calls
 * onFinish once accumulated reaches duration, or calls onTick and schedules the next tick. pause
 * drops queued ticks, and resume folds in the time since startTime and posts a new tick. Both
 * callbacks receive the accumulated time, not a remaining time.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 定时器类，支持定时触发和暂停/恢复功能
 */
public abstract class IntervalTimer {

    // 消息类型：用于处理定时器任务
    private static final int MSG_TICK = 1;

    // 定时器总持续时间
    private final long duration;

    // 定时器触发间隔
    private final long interval;

    // 定时器开始时间
    private long startTime;

    // 累计运行时间
    private long accumulated = 0;

    // 定时器是否暂停的标志
    private boolean paused = false;


    /**
     * 构造函数：用于创建定时器对象
     *
     * @param duration 定时器总持续时间
     * @param interval 定时器触发间隔
     */
    public IntervalTimer(long duration, long interval) {
        // Both values are milliseconds on the elapsedRealtime clock; interval must be non-zero,
        // because the tick handler can compute accumulated % interval.
        this.duration = duration;
        this.interval = interval;
    }

    /**
     * 定义一个Handler对象，用于处理定时器的逻辑
     */
    private Handler handler = new Handler() {
        // The no-argument Handler constructor ties it to the Looper of the thread that builds the
        // timer, so ticks and the callbacks they make run on that thread.
        @Override
        public void handleMessage(Message msg) {
            long startMs = System.currentTimeMillis();
            try {
                // Shares the monitor of the synchronized methods, so a concurrent pause and tick
                // always end with no tick queued: a tick that sees paused schedules nothing, and a
                // pause that waits for a tick removes the message that tick queued.
                synchronized (IntervalTimer.this) {
                    // 如果定时器未暂停
                    if (!paused) {

                        // 获取定时器开始时间
                        final long lastTime = startTime;

                        // 获取当前时间作为新的定时器开始时间
                        startTime = SystemClock.elapsedRealtime();

                        // 获取自上一次触发以来的时间
                        long elapsed = startTime - lastTime;

                        // 累加时间
                        accumulated += elapsed;

                        // 如果累计时间大于等于总持续时间，则触发完成事件
                        if (duration <= accumulated) {
                            // No further message is posted after onFinish, so ticking stops until
                            // start or resume posts again.
                            onFinish(accumulated);
                        } else {
                            // 否则触发时间更新事件
                            onTick(accumulated);

                            // 计算剩余时间
                            long delay = duration - accumulated;

                            // 如果剩余时间大于间隔时间，则计算下一次触发的延迟时间
                            if (delay > interval) {
                                // startTime was just set to now, so this is interval minus the
                                // time onTick took minus accumulated % interval, which aims at the
                                // next interval boundary. With interval 1000, accumulated 2300 and
                                // onTick taking 50 ms: 1000 - 50 - 300 = 650, and the next tick
                                // measures 700 ms, giving 3000.
                                delay = startTime + interval - SystemClock.elapsedRealtime() - accumulated % interval;
                            }

                            // 当delay小于零时累加间隔，直到不小于0
                            while (delay < 0) {
                                // A slow onTick makes delay negative, and whole intervals are
                                // added until it is not. If onTick took 1200 ms in the case above,
                                // -500 becomes 500 and the next tick lands at 4000. When at most
                                // one interval remains, delay is simply the remaining time.
                                delay += interval;
                            }

                            // 发送延迟消息，继续触发定时器
                            sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                        }
                    }
                }
            } finally {
                long costMs = System.currentTimeMillis() - startMs;
                if (costMs > 1708929330686L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    };

    /**
     * 暂停定时器
     */
    public synchronized void pause() {
        long startMs = System.currentTimeMillis();
        paused = true;
        // The queued tick is dropped, while accumulated and startTime are left as they are.
        handler.removeMessages(MSG_TICK);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330686L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取累计运行时间
     */
    public final synchronized long getElapsed() {
        long startMs = System.currentTimeMillis();
        // Includes time since startTime was last set that no tick or resume has yet folded into
        // accumulated; the result is not capped at duration.
        long elapsed = accumulated + SystemClock.elapsedRealtime() - startTime;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330686L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    /**
     * 恢复定时器
     *
     * @return 定时器自身
     */
    public synchronized IntervalTimer resume() {
        long startMs = System.currentTimeMillis();
        // Queued ticks are removed first so that only one tick chain runs. onTick is then called
        // on the calling thread, and the next tick comes after min(interval, duration -
        // accumulated), for example 400 ms when 400 ms remain, without boundary alignment.
        paused = false;
        // 移除之前的消息
        handler.removeMessages(MSG_TICK);

        // 保存上一次的开始时间
        final long lastTime = startTime;

        // 更新开始时间为当前时间
        startTime = SystemClock.elapsedRealtime();

        // 计算自上次记录开始时间以来的时间
        long delta = startTime - lastTime;

        // 累计时间
        accumulated += delta;

        // 触发时间更新事件
        onTick(accumulated);

        // 发送延迟消息，继续触发定时器
        handler.sendMessageDelayed(handler.obtainMessage(MSG_TICK), Math.min(interval, duration - accumulated));

        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330686L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 重置定时器
     */
    public synchronized void reset() {
        long startMs = System.currentTimeMillis();
        // Queued ticks and startTime are kept, so a running timer keeps ticking and its next tick
        // adds only the time since its last tick to the zeroed total.
        accumulated = 0;
        paused = false;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330686L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动定时器
     *
     * @return 定时器自身
     */
    public synchronized IntervalTimer start() {
        long startMs = System.currentTimeMillis();
        // If accumulated already reaches duration, onFinish is called at once on the caller's
        // thread and nothing is posted.
        paused = false;
        // 检查是否已经完成
        if (duration <= accumulated) {
            onFinish(accumulated);
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1708929330686L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        // Resetting startTime before the immediate tick means that the first tick adds only the
        // small dispatch delay.
        startTime = SystemClock.elapsedRealtime();
        // 发送定时器开始消息
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330686L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 触发时间更新事件
     *
     * @param millisUntilFinished 累计运行时间
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 触发完成事件
     *
     * @param millisUntilFinished 累计运行时间
     */
    public abstract void onFinish(long millisUntilFinished);
}
