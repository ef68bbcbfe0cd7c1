/*
 * Estimates frames per second by counting frames per one-second tick and averaging the tick totals
 * over a window of windowSeconds; onFrame reports when fps has been recomputed.
 */
package unnamed;

public class FpsCounter {
    /**
     * 最近的窗口时间（毫秒）
     */
    private static final int WINDOW_MS = 1000;
    private int windowSeconds;

    /**
     * 自上次tick时间以来的帧数
     */
    public int frameCount;
    public float fps;
    public long windowStart;
    public long lastTickTime;
    /**
     * 上次帧的时间
     */
    public long lastTime;
    /**
     * 当前窗口内累计的帧数
     */
    public float fpsSum;

    public FpsCounter(int windowSeconds) {
        this.windowSeconds = windowSeconds;
        reset();
    }

    public float getFps() {
        return fps;
    }

    public boolean onFrame(long time) {
        lastTime = time;
        // A windowStart of 0 marks "not started", so the first frame anchors both the window and
        // the tick.
        if (windowStart == 0) {
            windowStart = lastTickTime = time;
        }

        // The frame landing on a tick boundary is counted after the flush, so it belongs to the
        // next second. With windowSeconds 2 and 60 frames a second, fpsSum reaches about 120 and
        // fps becomes 60.
        if (time >= lastTickTime + 1000) {
            lastTickTime = time;
            fpsSum += frameCount;
            frameCount = 0;
        }

        boolean windowUpdated = false;
        if (time >= windowStart + (windowSeconds * 1000)) {
            windowStart = time;
            fps = fpsSum / windowSeconds;
            fpsSum = 0;
            windowUpdated = true;
        }
        frameCount++;

        return windowUpdated;
    }

    /**
     * fps is not cleared, so getFps keeps the last value until a new window completes.
     */
    public void reset() {
        windowStart = lastTime = lastTickTime = 0;
        frameCount = 0;
        fpsSum = 0;
    }
}
