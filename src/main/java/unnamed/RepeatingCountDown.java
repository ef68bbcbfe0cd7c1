/*
 * Interval timer that runs its period again after each finish, either until a repetition count
 * runs out or forever when the count is MAX_COUNT. notifyRemaining is empty here and gets the
 * count left after each finish. The running flag makes start do nothing while the timer is already
 * going. pause, reset and markStopped clear the flag, and resume sets it.
 */
package unnamed;

public class RepeatingCountDown extends IntervalTimer {

    /**
     * Sentinel for unlimited repetition. Passing it as totalIntervals, which the two-argument
     * constructor does, makes the timer repeat without end.
     */
    public static final int MAX_COUNT = Integer.MAX_VALUE;

    private int remaining;
    private boolean running = false;


    public RepeatingCountDown(long millisInFuture, long intervalMillis) {
        this(millisInFuture, intervalMillis, MAX_COUNT);
    }

    public RepeatingCountDown(long millisInFuture, long intervalMillis, int totalIntervals) {
        super(millisInFuture, intervalMillis);
        remaining = totalIntervals;
    }

    private void resetCycle() {
        // reset must come first because it clears running. onFinish leaves running true, so start
        // alone would return early and the next cycle would never begin.
        reset();
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // NOP
    }

    @Override
    public final synchronized void pause() {
        super.pause();
        running = false;
    }

    public void markStopped() {
        running = false;
    }

    public void notifyRemaining(int remainingRepetitions) {
    }

    @Override
    public final synchronized IntervalTimer resume() {
        running = true;
        return super.resume();
    }

    @Override
    public final synchronized void reset() {
        super.reset();
        running = false;
    }

    public void restart() {
        resume();
    }

    public void startTimer() {
        start();
    }

    @Override
    public final synchronized IntervalTimer start() {

        if (running) {
            return this;
        }
        running = true;
        return super.start();
    }

    // MAX_COUNT repeats without end; otherwise counts down the remaining repetitions
    @Override
    public final void onFinish(long originalDurationMillis) {

        if (remaining == MAX_COUNT) {
            resetCycle();
            notifyRemaining(MAX_COUNT);

        } else {
            // For example, with totalIntervals 3 the finishes report 2, then 1, then 0 and stop,
            // so three periods run. A count of 0 or less still runs one period, because the first
            // finish drops below 1 and stops.
            remaining--;
            if (remaining > 0) {
                resetCycle();
                notifyRemaining(remaining);

            } else {
                notifyRemaining(0);
                markStopped();
            }
        }
    }

}
