/*
 * A mutable holder of the values for one ad position, built from plain getters and setters, plus a
 * shallow copy() and equals, hashCode and toString that are derived from the getters over every
 * field. The nested Metrics record holds a counter, a level, a timestamp and a TextValue id. Its
 * counter is volatile and is advanced under the instance lock by increment(). copy() hands the
 * same Metrics object to the new Snapshot, and Snapshot.hashCode folds in Metrics.hashCode, which
 * includes the counter. So one increment() changes the hash of every Snapshot that holds that
 * Metrics. Every method reads System.currentTimeMillis() before and after its work and compares
 * the difference with a fixed constant before it returns.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Each method measures its own run time and prints it when it exceeds a fixed threshold.
 */
public class Snapshot {

    /**
     * Compared through its own equals() in equals(). copy() passes the same reference to the new
     * instance rather than a duplicate.
     */
    private AdPositionLoader positionLoader;
    /**
     * The first value mixed into hashCode. It is also the first field that equals() checks after
     * the type checks.
     */
    private int index;
    private String slotId;
    private String positionKey;
    /**
     * May be null. equals() treats null as matching only another null, and hashCode() puts 43 in
     * its place.
     */
    @Nullable
    private AdListener adListener;
    /**
     * Stored as a plain strong reference. copy() gives the new instance this same Context object.
     */
    private Context context;
    private AdSlotState slotState;
    private String strategyId;
    private int adPositionType;
    private String sessionId;
    private boolean autoStrategy;
    private String autoStrategyId;
    /**
     * The one field that copy() does not carry over, so a copy keeps the Java default of 0 here.
     * equals() and hashCode() still include it.
     */
    private int autoStrategyType;
    private boolean bidStrategy;
    private int fillAdTargetNum;
    /**
     * copy() shares this object between the source and the copy, so a change made through one is
     * seen by both.
     */
    private Metrics metrics;

    /**
     * No lazy creation happens here: the method returns null until setContext has stored a value.
     */
    public Context getContext() {
        // The start time is taken before the field read and the end time after it, so the measured
        // span covers only the read. Every other method in the file uses the same bracketing.
        long currentTimeMillis = System.currentTimeMillis();
        Context context = this.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The test is a strict greater-than against a fixed long constant. When it passes, the
        // elapsed milliseconds and a decoded suffix go to System.out, not to a logger.
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Reads 0 on any instance made by copy(), whatever the source held, because copy() never
     * assigns this field.
     */
    public int getAutoStrategyType() {
        long currentTimeMillis = System.currentTimeMillis();
        int autoStrategyType = this.autoStrategyType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoStrategyType;
    }

    /**
     * Returns null until setAutoStrategyId is called. equals() compares it null-safely.
     */
    public String getAutoStrategyId() {
        long currentTimeMillis = System.currentTimeMillis();
        String autoStrategyId = this.autoStrategyId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoStrategyId;
    }

    /**
     * Returns the stored reference itself; no defensive copy is made.
     */
    public AdPositionLoader getPositionLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionLoader positionLoader = this.positionLoader;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionLoader;
    }

    /**
     * Returns null until setStrategyId is called.
     */
    public String getStrategyId() {
        long currentTimeMillis = System.currentTimeMillis();
        String strategyId = this.strategyId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyId;
    }

    /**
     * Changes the hash: hashCode() adds 79 for true and 97 for false at the third step.
     */
    public void setAutoStrategy(boolean autoStrategy) {
        long currentTimeMillis = System.currentTimeMillis();
        this.autoStrategy = autoStrategy;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live Metrics object. Calls such as increment() on it are seen by every Snapshot
     * that shares it through copy() or setMetrics.
     */
    public Metrics getMetrics() {
        long currentTimeMillis = System.currentTimeMillis();
        Metrics metrics = this.metrics;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return metrics;
    }

    /**
     * No range check is made, so any int, including a negative one, is stored. It is the last
     * primitive value that hashCode() mixes in.
     */
    public void setFillAdTargetNum(int fillAdTargetNum) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fillAdTargetNum = fillAdTargetNum;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Copies every field except autoStrategyType. */
    public Snapshot copy() {
        // The timing bracket starts before the new object is built, so the measured span covers
        // the whole field-by-field transfer.
        long currentTimeMillis = System.currentTimeMillis();
        // The no-argument constructor leaves every field at its Java default. That is why the
        // skipped autoStrategyType ends up 0 in the result.
        Snapshot instance = new Snapshot();
        // Each line below copies a value or a reference. The referenced objects (loader, listener,
        // Context, slot state, Metrics) are shared, not duplicated.
        instance.positionLoader = this.positionLoader;
        instance.index = this.index;
        instance.slotId = this.slotId;
        instance.positionKey = this.positionKey;
        instance.adListener = this.adListener;
        instance.context = this.context;
        instance.slotState = this.slotState;
        instance.strategyId = this.strategyId;
        instance.adPositionType = this.adPositionType;
        instance.sessionId = this.sessionId;
        instance.autoStrategy = this.autoStrategy;
        instance.autoStrategyId = this.autoStrategyId;
        instance.bidStrategy = this.bidStrategy;
        instance.fillAdTargetNum = this.fillAdTargetNum;
        // The copy and the source now point at one Metrics, so increment() on either one moves the
        // counter both of them see.
        instance.metrics = this.metrics;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // For example, a source with autoStrategyType 3 yields a copy with 0. Because equals()
        // compares that field, source.equals(copy) is false whenever the source value is nonzero.
        return instance;
    }

    public int getAdPositionType() {
        long currentTimeMillis = System.currentTimeMillis();
        int adPositionType = this.adPositionType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionType;
    }

    public String getSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String sessionId = this.sessionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    /**
     * Compares the fields in a fixed order: the six primitives first, then the nine references. It
     * returns false at the first mismatch, and each exit runs the timing check first.
     */
    @Override
    public boolean equals(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns true for the same reference at once, before any getter is called.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so a null argument ends here with false.
        if (!(o instanceof Snapshot)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The cast is safe only because the instanceof test above has passed.
        Snapshot other = (Snapshot) o;
        // The check asks the other object, not this one. A subclass that overrides canEqual to
        // reject plain Snapshots then makes the comparison false in both directions, which keeps
        // equals symmetric.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The primitives are compared with != before any object equals() is called. This ordering
        // runs the cheap checks first.
        if (getIndex() != other.getIndex()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getAdPositionType() != other.getAdPositionType()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isAutoStrategy() != other.isAutoStrategy()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getAutoStrategyType() != other.getAutoStrategyType()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isBidStrategy() != other.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getFillAdTargetNum() != other.getFillAdTargetNum()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdPositionLoader thisPositionLoader = getPositionLoader();
        AdPositionLoader otherPositionLoader = other.getPositionLoader();
        // Null-safe pattern used for each reference field: two nulls count as equal, one null
        // makes them unequal, and otherwise the decision is delegated to this side's equals().
        if (thisPositionLoader == null ? otherPositionLoader != null : !thisPositionLoader.equals(otherPositionLoader)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisSlotId = getSlotId();
        String otherSlotId = other.getSlotId();
        if (thisSlotId == null ? otherSlotId != null : !thisSlotId.equals(otherSlotId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisPositionKey = getPositionKey();
        String otherPositionKey = other.getPositionKey();
        if (thisPositionKey == null ? otherPositionKey != null : !thisPositionKey.equals(otherPositionKey)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdListener thisAdListener = getAdListener();
        AdListener otherAdListener = other.getAdListener();
        if (thisAdListener == null ? otherAdListener != null : !thisAdListener.equals(otherAdListener)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Context thisContext = getContext();
        Context otherContext = other.getContext();
        // Context equality is whatever Context.equals() decides. No special handling is applied
        // here.
        if (thisContext == null ? otherContext != null : !thisContext.equals(otherContext)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdSlotState thisSlotState = getSlotState();
        AdSlotState otherSlotState = other.getSlotState();
        if (thisSlotState == null ? otherSlotState != null : !thisSlotState.equals(otherSlotState)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisStrategyId = getStrategyId();
        String otherStrategyId = other.getStrategyId();
        if (thisStrategyId == null ? otherStrategyId != null : !thisStrategyId.equals(otherStrategyId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisSessionId = getSessionId();
        String otherSessionId = other.getSessionId();
        if (thisSessionId == null ? otherSessionId != null : !thisSessionId.equals(otherSessionId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisAutoStrategyId = getAutoStrategyId();
        String otherAutoStrategyId = other.getAutoStrategyId();
        if (thisAutoStrategyId == null ? otherAutoStrategyId != null : !thisAutoStrategyId.equals(otherAutoStrategyId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Metrics thisMetrics = getMetrics();
        Metrics otherMetrics = other.getMetrics();
        // Metrics is compared by value, counter included. Two Snapshots with distinct Metrics
        // objects that differ only in count are therefore unequal. Two Snapshots sharing one
        // Metrics always pass this step.
        if (thisMetrics == null ? otherMetrics != null : !thisMetrics.equals(otherMetrics)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // This point is reached only after all fifteen fields have matched.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Uses the same fifteen fields as equals(), so equal Snapshots produce equal hashes. The value
     * is not stable over time, because it includes the mutable Metrics.
     */
    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts from index + 59, then for each primitive multiplies by 59 and adds the value.
        // Each boolean adds 79 when true and 97 when false. Example: index 1 and adPositionType 2
        // give (1+59)*59+2 = 3542. With autoStrategy true the next step gives 3542*59+79 = 209057.
        // Larger values wrap around silently in int arithmetic.
        int result = (((((getIndex() + 59) * 59 + getAdPositionType()) * 59 + (isAutoStrategy() ? 79 : 97)) * 59 + getAutoStrategyType()) * 59
                + (!isBidStrategy() ? 97 : 79)) * 59 + getFillAdTargetNum();
        AdPositionLoader positionLoader = getPositionLoader();
        // Holds the same 43 that the other null cases write as a literal. It is used only in the
        // Metrics step.
        int nullHash = 43;
        // Each reference step multiplies by 59 and adds the object's hashCode, or 43 when the
        // reference is null.
        result = result * 59 + (positionLoader == null ? 43 : positionLoader.hashCode());
        String slotId = getSlotId();
        result = result * 59 + (slotId == null ? 43 : slotId.hashCode());
        String positionKey = getPositionKey();
        result = result * 59 + (positionKey == null ? 43 : positionKey.hashCode());
        AdListener adListener = getAdListener();
        result = result * 59 + (adListener == null ? 43 : adListener.hashCode());
        Context context = getContext();
        result = result * 59 + (context == null ? 43 : context.hashCode());
        AdSlotState slotState = getSlotState();
        result = result * 59 + (slotState == null ? 43 : slotState.hashCode());
        String strategyId = getStrategyId();
        result = result * 59 + (strategyId == null ? 43 : strategyId.hashCode());
        String sessionId = getSessionId();
        result = result * 59 + (sessionId == null ? 43 : sessionId.hashCode());
        String autoStrategyId = getAutoStrategyId();
        result = result * 59 + (autoStrategyId == null ? 43 : autoStrategyId.hashCode());
        Metrics metrics = getMetrics();
        // Metrics.hashCode includes the counter. After increment(), this Snapshot's hash changes,
        // so a Snapshot already stored as a HashMap key or HashSet element can no longer be found
        // under its new hash.
        result = result * 59 + (metrics != null ? metrics.hashCode() : nullHash);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Changes the hash: hashCode() adds 79 for true and 97 for false, the same mapping used for
     * autoStrategy.
     */
    public boolean isBidStrategy() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean bidStrategy = this.bidStrategy;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidStrategy;
    }

    /**
     * Null when no listener has been set or when null was passed to setAdListener.
     */
    @Nullable
    public AdListener getAdListener() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = this.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Replacing this flag changes both equals() and hashCode() results for this instance.
     */
    public void setBidStrategy(boolean bidStrategy) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bidStrategy = bidStrategy;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The reference is kept for the life of this object and is passed on to every copy().
     */
    public void setContext(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSlotId(String slotId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.slotId = slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStrategyId(String strategyId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.strategyId = strategyId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true for any Snapshot, including subclasses, and false for null or other types.
     * equals() calls it on the other object.
     */
    public boolean canEqual(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = o instanceof Snapshot;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Any value, including null, is stored. equals() and hashCode() both handle null.
     */
    public void setPositionLoader(AdPositionLoader positionLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.positionLoader = positionLoader;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces only this instance's reference. Copies made earlier keep pointing at the previous
     * Metrics.
     */
    public void setMetrics(Metrics metrics) {
        long currentTimeMillis = System.currentTimeMillis();
        this.metrics = metrics;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the reference as given. No check is made and no callback is run.
     */
    public void setSlotState(AdSlotState slotState) {
        long currentTimeMillis = System.currentTimeMillis();
        this.slotState = slotState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAutoStrategyId(String autoStrategyId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.autoStrategyId = autoStrategyId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference; callers that mutate it change what equals() and hashCode()
     * see.
     */
    public AdSlotState getSlotState() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState slotState = this.slotState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotState;
    }

    /**
     * false by default, which hashCode() maps to 97.
     */
    public boolean isAutoStrategy() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean autoStrategy = this.autoStrategy;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoStrategy;
    }

    public String getPositionKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String positionKey = this.positionKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionKey;
    }

    /**
     * Changing index changes the first term of hashCode(), and with it the whole hash.
     */
    public void setIndex(int index) {
        long currentTimeMillis = System.currentTimeMillis();
        this.index = index;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSessionId(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sessionId = sessionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdListener(@Nullable AdListener adListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adListener = adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = this.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public void setPositionKey(String positionKey) {
        long currentTimeMillis = System.currentTimeMillis();
        this.positionKey = positionKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 0 by default. It is the value that seeds hashCode() before the first multiply.
     */
    public int getIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        int index = this.index;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * No range check is made; any int is stored and is compared directly with != in equals().
     */
    public void setAdPositionType(int adPositionType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adPositionType = adPositionType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getFillAdTargetNum() {
        long currentTimeMillis = System.currentTimeMillis();
        int fillAdTargetNum = this.fillAdTargetNum;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fillAdTargetNum;
    }

    /**
     * Only this setter assigns the field. copy() does not, so the value must be set again on a
     * copy if it is needed there.
     */
    public void setAutoStrategyType(int autoStrategyType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.autoStrategyType = autoStrategyType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the text by concatenating decoded label strings with each getter's value in field
     * order. Null references appear as "null" through string concatenation.
     */
    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // The getters are called inside this expression, so each one runs its own timing bracket
        // too. getMetrics() brings in Metrics.toString().
        String s = StringDecoder.decode(new byte[]{},
                new byte[]{}) + getPositionLoader() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIndex()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPositionKey() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getAdListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getContext()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getSlotState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getStrategyId()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSessionId()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + isAutoStrategy() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getAutoStrategyId() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getAutoStrategyType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isBidStrategy() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getFillAdTargetNum()
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getMetrics()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330845L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * A mutable record that several Snapshots can share. Its equals() and hashCode() cover the
     * counter, shownLevel, timestamp and unitId.
     */
    public static class Metrics {
        /**
         * volatile makes a write from increment() on one thread visible to an unsynchronized
         * getCounter() on another. It does not make ++ atomic on its own.
         */
        private volatile int counter = 0;
        private int shownLevel;
        /**
         * Stored as given, with no unit enforced. hashCode() folds its high and low 32 bits
         * together.
         */
        private long timestamp;
        private TextValue unitId;

        private void setCounter(int counter) {
            long currentTimeMillis = System.currentTimeMillis();
            this.counter = counter;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Stores the reference as given; equals() compares it through TextValue.equals().
         */
        public void setUnitId(TextValue unitId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.unitId = unitId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Any long, including a negative one, is accepted.
         */
        public void setTimestamp(long timestamp) {
            long currentTimeMillis = System.currentTimeMillis();
            this.timestamp = timestamp;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * No range check is made; the value is the second term of hashCode().
         */
        public void setShownLevel(int shownLevel) {
            long currentTimeMillis = System.currentTimeMillis();
            this.shownLevel = shownLevel;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A plain read: unlike counter, this field is not volatile.
         */
        public long getTimestamp() {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = this.timestamp;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return timestamp;
        }

        public int getShownLevel() {
            long currentTimeMillis = System.currentTimeMillis();
            int shownLevel = this.shownLevel;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return shownLevel;
        }

        /**
         * Compares counter, shownLevel, timestamp and then unitId, returning false at the first
         * difference. The counter is read without the lock, so another thread's increment() can
         * change it between two comparisons.
         */
        @Override
        public boolean equals(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            if (o == this) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330844L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Metrics)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330844L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Metrics other = (Metrics) o;
            // As in Snapshot, canEqual is asked of the other object to keep equality symmetric if
            // a subclass overrides it.
            if (!other.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330844L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getCounter() != other.getCounter()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330844L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getShownLevel() != other.getShownLevel()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330844L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getTimestamp() != other.getTimestamp()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330844L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            TextValue thisUnitId = getUnitId();
            TextValue otherUnitId = other.getUnitId();
            // Uses the same null-safe rule as Snapshot: two nulls match, one null does not, and
            // otherwise TextValue.equals() decides.
            if (thisUnitId == null ? otherUnitId != null : !thisUnitId.equals(otherUnitId)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330844L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        public int hashCode() {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: counter 2 and shownLevel 1 give (2+59)*59+1 = 3600.
            int result = (getCounter() + 59) * 59 + getShownLevel();
            long timestamp = getTimestamp();
            TextValue unitId = getUnitId();
            // >>> binds tighter than ^, so this is timestamp ^ (timestamp >>> 32) cast to int.
            // Example: 4294967301 (2^32+5) shifts to 1, XORs to 4294967300, and casts to 4. The
            // unitId hash, or 43 when it is null, is then added after another multiply by 59.
            result = (result * 59 + (int) (timestamp ^ timestamp >>> 32)) * 59 + (unitId == null ? 43 : unitId.hashCode());
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * true for any Metrics, including subclasses, and false for null.
         */
        public boolean canEqual(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean result = o instanceof Metrics;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * synchronized because counter++ is a read, an add and a write; without the lock, two
         * threads could both read the same value and lose one increment. The lock is this Metrics
         * instance. At Integer.MAX_VALUE, the next increment wraps to Integer.MIN_VALUE.
         */
        public synchronized void increment() {
            long currentTimeMillis = System.currentTimeMillis();
            counter++;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored reference; null until setUnitId is called.
         */
        public TextValue getUnitId() {
            long currentTimeMillis = System.currentTimeMillis();
            TextValue unitId = this.unitId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return unitId;
        }

        /**
         * Reads without taking the lock and relies on the volatile field for visibility. The value
         * can already be stale by the time the caller uses it.
         */
        public int getCounter() {
            long currentTimeMillis = System.currentTimeMillis();
            int counter = this.counter;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return counter;
        }

        /**
         * Prints counter, shownLevel, unitId and timestamp in that order, which differs from the
         * order the fields are declared. A null unitId prints as "null".
         */
        @Override
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            String s = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getCounter() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getShownLevel() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getUnitId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getTimestamp()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }

}
