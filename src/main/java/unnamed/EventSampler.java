/*
 * Tracks ad ids per calendar day from reportEvent and uses them in submit to pick a return code.
 * configure must run first: it stores the sample percent and the allowed package list, and turns
 * the sampler on only for a non-empty list. Until then both entry points return at once.
 * reportEvent, for a matching tag, adds the ad id to seenKeys on event type 20001 with a matching
 * reason and removes it on any other event, logging each change through AdEventDispatcher2. submit
 * returns 5 for a seen id with samplePercent chance, and 0 otherwise.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class EventSampler implements EventReporter4 {

    /**
     * Together with a reason equal to expectedTag, this event type marks an ad id as seen in
     * reportEvent.
     */
    private static final int TARGET_EVENT_TYPE = 20001;
    /**
     * Decoded once at construction and compared with the reason argument of reportEvent.
     */
    private final String expectedTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Compared against nextInt(100) in submit, so 0 never hits and 100 or more always hits; 30
     * matches r values 0..29, which is 30 of 100.
     */
    private int samplePercent;
    /**
     * Package identifiers that submit accepts; stored by reference from configure, so later
     * changes to the caller's list take effect here.
     */
    private List<String> allowedIds;

    /**
     * Day of month of the last reset; -1 means no call has happened yet.
     */
    private int currentDay = -1;
    /**
     * Ad ids marked by reportEvent and checked by submit.
     */
    private Set<String> seenKeys = new HashSet<>();

    /**
     * Set only by configure; while false, reportEvent and submit do nothing.
     */
    private boolean enabled = false;

    // Clears the seen keys whenever the day of the month changes.
    private void resetDailyIfNeeded() {
        long a = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        int nowDay = cal.get(Calendar.DAY_OF_MONTH);
        // The first call only records the day; only the day of month is compared, so the 5th of
        // one month followed directly by the 5th of the next does not clear.
        if (currentDay == -1) {
            currentDay = nowDay;
        } else if (currentDay != nowDay) {
            seenKeys.clear();
            currentDay = nowDay;
        }
        long b = System.currentTimeMillis();
        if (b - a > 1708929330801L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the id unchanged; reportEvent and submit both derive keys here, so set lookups stay
     * consistent.
     */
    private String toKey(String encryptId) {
        long a = System.currentTimeMillis();

        long b = System.currentTimeMillis();
        if (b - a > 1708929330801L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encryptId;
    }

    @Override
    public void reportEvent(String encryptAdId, String encryptAppId, String encryptTag, int eventType, String encryptReason) {
        long a = System.currentTimeMillis();
        if (!enabled) {
            long b = System.currentTimeMillis();
            if (b - a > 1708929330801L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only events whose tag equals this decoded constant reach the tracking below.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(encryptTag)) {
            long b = System.currentTimeMillis();
            if (b - a > 1708929330801L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Runs before the set is read or changed, so ids from a previous day never match.
        resetDailyIfNeeded();

        if (eventType == TARGET_EVENT_TYPE && expectedTag.equals(encryptReason)) {
            String key = toKey(encryptAdId);
            // add is true only for a new id, so a repeated report logs once per day.
            if (seenKeys.add(key)) {
                AdEventDispatcher2.getInstance().logEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptAppId + "   " + encryptAdId
                );
            }
        } else {
            String key = toKey(encryptAdId);
            // remove is true only when the id was present, so events for unseen ids log nothing.
            if (seenKeys.remove(key)) {
                AdEventDispatcher2.getInstance().logEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptAppId + "   " + encryptAdId + eventType + "  " + encryptReason
                );
            }
        }
        long b = System.currentTimeMillis();
        if (b - a > 1708929330801L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int submit(String encryptAdId, String encryptAppId, String encryptPackage,
                      boolean isSubmitOnly, boolean forceReport) {
        long a = System.currentTimeMillis();
        if (!enabled) {
            long b = System.currentTimeMillis();
            if (b - a > 1708929330801L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Only the app id equal to this decoded constant is considered.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(encryptAppId)) {
            long b = System.currentTimeMillis();
            if (b - a > 1708929330801L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Either flag returns 0 without consulting seenKeys.
        if (isSubmitOnly || forceReport) {
            long b = System.currentTimeMillis();
            if (b - a > 1708929330801L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // A null or empty package, or one missing from the list, returns 0.
        if (TextUtils.isEmpty(encryptPackage) || allowedIds == null || !allowedIds.contains(encryptPackage)) {
            long b = System.currentTimeMillis();
            if (b - a > 1708929330801L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        resetDailyIfNeeded();

        String key = toKey(encryptAdId);
        if (seenKeys.contains(key)) {
            // A new Random per call gives a uniform value in 0..99.
            int r = new Random().nextInt(100);
            if (r < samplePercent) {
                AdEventDispatcher2.getInstance().logEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptAdId
                );
                long b = System.currentTimeMillis();
                if (b - a > 1708929330801L) {
                    System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // 5 is the only non-zero result, reached only on a sampled hit.
                return 5;
            } else {
                AdEventDispatcher2.getInstance().logEvent(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptAdId
                );
            }
        }
        long b = System.currentTimeMillis();
        if (b - a > 1708929330801L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Replaces all settings and may be called again; a null or empty list disables both entry
     * points.
     */
    public void configure(int sampleRatePercent, List<String> allowedPackages) {
        long a = System.currentTimeMillis();
        this.samplePercent = sampleRatePercent;
        this.allowedIds = allowedPackages;
        this.enabled = allowedPackages != null && allowedPackages.size() > 0;

        // A null list is logged as a decoded placeholder instead of "null".
        String packagesStr = allowedPackages != null ? allowedPackages.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});

        AdEventDispatcher2.getInstance().logEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + samplePercent
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + packagesStr
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long b = System.currentTimeMillis();
        if (b - a > 1708929330801L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Leaves seenKeys and all other state untouched.
     */
    @Override
    public void reportError(String encryptAdId, String encryptAppId, String encryptTag) {
        long a = System.currentTimeMillis();

        long b = System.currentTimeMillis();
        if (b - a > 1708929330801L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
