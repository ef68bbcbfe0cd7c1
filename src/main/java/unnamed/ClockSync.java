package unnamed;

import android.os.SystemClock;

public class ClockSync {
    private static volatile ClockSync instance;
    private long offsetMillis;
    private boolean offsetSet;

    private ClockSync() {
    }

    public static ClockSync getInstance() {
        if (instance == null) {
            synchronized (ClockSync.class) {
                if (instance == null)
                    instance = new ClockSync();
            }
        }
        return instance;
    }

    /** Returns the current server time, or the local time while no server time has been set. */
    public synchronized long getServerTime() {
        if (!offsetSet) {
            return System.currentTimeMillis();
        }
        long reltime = SystemClock.elapsedRealtime() + offsetMillis;
        return reltime;
    }

    /** Stores the offset of the given server time from the elapsed realtime clock. */
    public synchronized long setServerTime(long serverTime) {
        offsetMillis = serverTime - SystemClock.elapsedRealtime();
        offsetSet = true;
        return serverTime;
    }
}
