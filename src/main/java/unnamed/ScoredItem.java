/*
 * Captures one bid as a comparable record: price (ecpm), source and request identifiers, a state
 * code and a priority. It can be built from a live AdLoader, where state is derived from the
 * loader's flags and priority from its level, or from an AdRequestInfo with state and priority
 * given by the caller. The is* predicates compare state with the STATE_ constants, and
 * getStateName chains them to choose a label.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ScoredItem {
    public static final int STATE_NONE = 0;
    public static final int STATE_PRIMARY = 1;
    public static final int STATE_SECONDARY = 2;
    public static final int STATE_TERTIARY = 3;

    public final double ecpm;
    public final String sourceId;
    public final String requestId;
    /**
     * state is the only non-final field, so it can be reassigned after construction while the
     * other values stay fixed.
     */
    public int state;
    public final int priority;

    public ScoredItem(AdLoader loader) {
        ecpm = loader.getEcpm();
        sourceId = loader.getSourceId();
        requestId = loader.getSessionId();

        // Flags are checked in this order, so a loader reporting both isPrimary and isSecondary
        // gets STATE_PRIMARY, and one reporting none of the three gets STATE_NONE.
        if (loader.isPrimary()) {
            state = STATE_PRIMARY;
        } else if (loader.isSecondary()) {
            state = STATE_SECONDARY;
        } else if (loader.isTertiary()) {
            state = STATE_TERTIARY;
        } else {
            state = STATE_NONE;
        }

        priority = loader.getLevel();
    }

    /**
     * Here the caller supplies state directly; a value outside 0..3, such as 7, makes every is*
     * predicate false and lands in the last branch of getStateName.
     */
    public ScoredItem(AdRequestInfo info, int secSourceState, int priority) {
        ecpm = info.getPrice();
        sourceId = info.getPlacementId();
        // In this constructor requestId takes the slot id, whereas the loader constructor fills it
        // from the session id.
        requestId = info.getSlotId();
        this.state = secSourceState;
        this.priority = priority;
    }

    public boolean isPrimary() {
        long start = System.currentTimeMillis();

        boolean result = state == STATE_PRIMARY;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isNone() {
        long start = System.currentTimeMillis();

        boolean result = state == STATE_NONE;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Tests states in the order primary, secondary, tertiary, none; for example state 2 fails
     * isPrimary, passes isSecondary and returns the second label, while any state outside 0..3
     * reaches the final else.
     */
    public String getStateName() {
        long start = System.currentTimeMillis();

        if (isPrimary()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330681L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (isSecondary()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330681L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (isTertiary()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330681L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (isNone()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330681L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708929330681L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    public boolean isSecondary() {
        long start = System.currentTimeMillis();

        boolean result = state == STATE_SECONDARY;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isTertiary() {
        long start = System.currentTimeMillis();

        boolean result = state == STATE_TERTIARY;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
