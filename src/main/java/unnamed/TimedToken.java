/*
 * Captures an AdPositionStrategy together with its key and the time of capture, through a factory
 * that refuses null targets and empty keys. The factory and getters time themselves and report
 * through logIfSlow.
 */
package unnamed;

import android.text.TextUtils;

public class TimedToken {

    private final long createdAt;
    private final String key;
    public final AdPositionStrategy source;

    private TimedToken(AdPositionStrategy target, long createdAt) {
        this.createdAt = createdAt;
        // The key is read once here, so later changes to what the target's getKey returns are not
        // seen by this token's getKey.
        this.key = target.getKey();
        this.source = target;
    }

    public static TimedToken create(AdPositionStrategy target) {
        long start = System.currentTimeMillis();
        if (target == null) {
            logIfSlow((System.currentTimeMillis() - start));
            return null;
        }

        // Returns null for a target whose key is null or empty, so callers must check the result.
        if (TextUtils.isEmpty(target.getKey())) {
            logIfSlow((System.currentTimeMillis() - start));
            return null;
        }

        TimedToken token = new TimedToken(target, System.currentTimeMillis());
        logIfSlow((System.currentTimeMillis() - start));
        return token;
    }

    public long getCreatedAt() {
        long start = System.currentTimeMillis();
        long value = createdAt;
        logIfSlow((System.currentTimeMillis() - start));
        return value;
    }

    public String getKey() {
        long start = System.currentTimeMillis();
        String value = key;
        logIfSlow((System.currentTimeMillis() - start));
        return value;
    }

    private static void logIfSlow(long elapsed) {
        if ((elapsed) > 1708929330795L) {
            System.out.println((elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
