/*
 * Counts events per ad id and checks them against a sliding time window. reportEvent records a
 * timestamp, submit prunes stamps older than the window and compares the rest with maxCount, and
 * reportError wipes an id's history. All methods synchronize on the handler, so the shared map
 * stays consistent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The request-frequency handler of AdEventDispatcher2: an ad id asked for maxCount times within windowMinutes
 * (freqAdIdCeil and freqTime of the global config) is held back; submit then answers 1.
 */
public class ViewAdHandler implements EventReporter4 {
    private int maxCount;
    private int windowMinutes;
    /**
     * Timestamps in milliseconds, kept in the order they were added, one list per ad id.
     */
    private final Map<String, List<Long>> requestTimes = new HashMap<>();

    public synchronized void configure(int maxCount, int windowMinutes) {
        this.maxCount = maxCount;
        this.windowMinutes = windowMinutes;
    }

    @Override
    public synchronized void reportEvent(String adId, String appId, String tag, int eventType, String reason) {
        // Records nothing while the limit is off (maxCount 0 or less), so enabling it later starts
        // from an empty history.
        if (maxCount > 0 && adId != null) {
            List<Long> times = requestTimes.get(adId);
            if (times == null) {
                times = new ArrayList<>();
                requestTimes.put(adId, times);
            }
            times.add(System.currentTimeMillis());
        }
    }

    @Override
    public synchronized int submit(String adId, String appId, String pkg, boolean isGet, boolean force) {
        List<Long> times = requestTimes.get(adId);
        // A forced request, a disabled limit or an id never reported always passes with 0.
        if (maxCount <= 0 || force || times == null) {
            return 0;
        }
        // The long literal keeps the multiplication from overflowing int.
        long since = System.currentTimeMillis() - windowMinutes * 60_000L;
        for (Iterator<Long> it = times.iterator(); it.hasNext(); ) {
            if (it.next() < since) {
                it.remove();
            }
        }
        // For example, with maxCount 3 and windowMinutes 10, three events in the last ten minutes
        // give 1, and once one of them ages out the answer is 0.
        return times.size() >= maxCount ? 1 : 0;
    }

    @Override
    public synchronized void reportError(String adId, String appId, String msg) {
        // An error drops the id's whole history, so its count starts again from zero.
        requestTimes.remove(adId);
    }
}
