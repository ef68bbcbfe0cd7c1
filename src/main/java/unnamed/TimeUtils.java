/*
 * Keeps an adjustable clock: syncServerTime stores a server timestamp together with the monotonic
 * elapsedRealtime, and getCurrentTime extrapolates from that pair. Until a sync happens,
 * getCurrentTime falls back to the device wall clock. isSameTimeSlot groups epoch-millisecond
 * timestamps into day-long slots whose boundary falls at hour 16 of the UTC day rather than at
 * midnight.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class TimeUtils {
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    /**
     * Integer.MIN_VALUE, widened to long, marks the not-yet-synced state for both bases, and
     * getCurrentTime checks both.
     */
    private static long baseServerTime = Integer.MIN_VALUE;
    private static long baseElapsedTime = Integer.MIN_VALUE;

    public static boolean isSameTimeSlot(long time1, long time2) {
        long startTime = System.currentTimeMillis();
        long day1Start = time1 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        long day2Start = time2 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        // Times at or after 16:00 of their UTC day move to the next day's start. For example,
        // 17:00 on day 0 and 10:00 on day 1 both map to day 1 and match, while 15:00 and 16:00 on
        // day 0 map to different slots.
        long slot1 = (time1 % ONE_DAY_MILLIS / ONE_HOUR_MILLIS >= 16) ? day1Start + ONE_DAY_MILLIS : day1Start;
        long slot2 = (time2 % ONE_DAY_MILLIS / ONE_HOUR_MILLIS >= 16) ? day2Start + ONE_DAY_MILLIS : day2Start;
        boolean result = slot1 == slot2;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929331107L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static long getCurrentTime() {
        long startTime = System.currentTimeMillis();
        if (baseServerTime != Integer.MIN_VALUE && baseElapsedTime != Integer.MIN_VALUE) {
            // elapsedRealtime is monotonic and counts deep sleep, so changes to the device's wall
            // clock after a sync do not shift the result.
            long elapsedSinceSync = SystemClock.elapsedRealtime() - baseElapsedTime;
            long currentTime = baseServerTime + elapsedSinceSync;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708929331107L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return currentTime;
        }
        long result = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929331107L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void syncServerTime(long serverTimeStamp) {
        long startTime = System.currentTimeMillis();
        baseServerTime = serverTimeStamp;
        // Both bases are captured together, so the later difference measures only the time since
        // this call.
        baseElapsedTime = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929331107L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
