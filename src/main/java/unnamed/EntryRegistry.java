/*
 * Keeps one NetworkTimings object per key string in a static map and lets callers record phase
 * marks on it by key. registerSlot must run first for a key: it creates the timings, sets a clock
 * offset parsed from the key, and stores them. Every other mutator looks the key up, calls exactly
 * one mark method, and does nothing for an unregistered key. findSlot hands the stored object back
 * for reading. Each method also times itself with System.currentTimeMillis and prints the duration
 * with a decoded suffix only when it exceeds a fixed threshold.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class EntryRegistry {
    /**
     * Shared by every method and keyed by the exact string passed in, so a mark call must use the
     * same key text that was given to registerSlot. Entries are added or replaced only by
     * registerSlot, and no method here removes one.
     */
    private static Map<String, NetworkTimings> slots = new HashMap<>();

    /**
     * Records markConnectStart on the key's timings; an unknown key is ignored.
     */
    public static void tickSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        if (slot != null)
            slot.markConnectStart();
        long elapsedTime = System.currentTimeMillis() - time;
        // The print branch runs only when the lookup and mark together took longer than the
        // threshold, and it has no effect on the recorded mark.
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records markConnectEnd; an unknown key is ignored.
     */
    public static void flushSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        if (slot != null)
            slot.markConnectEnd();
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records markTlsStart; an unknown key is ignored.
     */
    public static void refreshSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        if (slot != null)
            slot.markTlsStart();
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records markRequestStart; an unknown key is ignored.
     */
    public static void closeSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        if (slot != null)
            slot.markRequestStart();
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records markTlsEnd; an unknown key is ignored.
     */
    public static void sealSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        if (slot != null)
            slot.markTlsEnd();
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records markHeadersEnd; an unknown key is ignored.
     */
    public static void drainSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        if (slot != null)
            slot.markHeadersEnd();
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored timings, or null when registerSlot has not been called for this key. The
     * result is the live map entry, so marks recorded later under the key show through it.
     */
    public static NetworkTimings findSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return slot;
    }

    /**
     * Records markFallbackEnd; an unknown key is ignored.
     */
    public static void lockSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        if (slot != null)
            slot.markFallbackEnd();
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records markTlsFailed; an unknown key is ignored.
     */
    public static void dropSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        if (slot != null)
            slot.markTlsFailed();
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records markFallbackStart; an unknown key is ignored.
     */
    public static void startSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        if (slot != null)
            slot.markFallbackStart();
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records markDnsStart; an unknown key is ignored.
     */
    public static void stopSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        if (slot != null)
            slot.markDnsStart();
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Registers timings for the key; the value is read from the first prefixed token, 0 if it does not parse.
     */
    public static void registerSlot(String key) {
        long time = System.currentTimeMillis();
        // A fresh object is made on each call, so once the put below runs, registering a key again
        // discards every mark recorded under it.
        NetworkTimings timings = new NetworkTimings();
        // Stays 0 when no token has the prefix or when the matching token fails to parse.
        long timestamp = 0;
        // Splits the key on the decoded delimiter set; false means the delimiters themselves are
        // not returned as tokens.
        StringTokenizer st = new StringTokenizer(key, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token != null && token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace strips every occurrence of the prefix, not only the leading one,
                    // before parsing. Any exception, including NumberFormatException, is swallowed
                    // and leaves the timestamp unchanged.
                    timestamp = Long.parseLong(token.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                } catch (Exception e){

                }
                // Stops at the first prefixed token even when its parse failed, so a later valid
                // token is never tried.
                break;
            }
        }
        timings.setClockOffset(timestamp);
        // Overwrites any earlier entry for the same key.
        slots.put(key, timings);
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records markDnsEnd; an unknown key is ignored.
     */
    public static void suspendSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        if (slot != null)
            slot.markDnsEnd();
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records markLookupEnd; an unknown key is ignored.
     */
    public static void resumeSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        if (slot != null)
            slot.markLookupEnd();
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records markRequestEnd; an unknown key is ignored.
     */
    public static void archiveSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        if (slot != null)
            slot.markRequestEnd();
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records markResponseStart; an unknown key is ignored.
     */
    public static void restoreSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        if (slot != null)
            slot.markResponseStart();
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records markTcpStart; an unknown key is ignored.
     */
    public static void rebuildSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        if (slot != null)
            slot.markTcpStart();
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records markSslStart; an unknown key is ignored.
     */
    public static void expireSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        if (slot != null)
            slot.markSslStart();
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records markBodyEnd only; the entry itself stays in the map.
     */
    public static void purgeSlot(String key) {
        long time = System.currentTimeMillis();
        NetworkTimings slot = slots.get(key);
        if (slot != null)
            slot.markBodyEnd();
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1708929331094L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
