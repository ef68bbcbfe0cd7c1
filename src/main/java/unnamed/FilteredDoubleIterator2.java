/*
 * Filters a counting double iterator, yielding only the values the predicate accepts given their
 * count and value. hasNext pulls from the source until it finds a match and caches it. nextDouble
 * hands the cached value out and clears the initialized flag, so the next hasNext call searches
 * again. Repeated hasNext calls without nextDouble therefore consume nothing further.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FilteredDoubleIterator2 extends PrimitiveIterators2.DoubleIterator {
    private final PrimitiveIterators3.CountingDoubleIterator source;
    private final NumberFilter predicate;
    /**
     * False means no look-ahead has been done since the last value was returned.
     */
    private boolean initialized;
    private boolean hasPending;
    private double pendingValue;

    public FilteredDoubleIterator2(PrimitiveIterators3.CountingDoubleIterator source, NumberFilter predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    private void advance() {
        while (source.hasNext()) {
            // The count is read before next(), so the predicate sees the count as it stood before
            // this value was taken.
            int index = source.getCount();
            // Overwritten even for rejected values, so it is only meaningful while hasPending is
            // true.
            double value = pendingValue = source.next();
            if (predicate.test(index, value)) {
                hasPending = true;
                return;
            }
        }
        hasPending = false;
    }

    @Override
    public double nextDouble() {
        if (!initialized) {
            // Runs the look-ahead when nextDouble is called without a preceding hasNext.
            hasPending = hasNext();
        }
        // Reached once the source runs out without another accepted value.
        if (!hasPending)
            throw new NoSuchElementException();
        initialized = false;
        return pendingValue;
    }

    @Override
    public boolean hasNext() {
        if (!initialized) {
            advance();
            initialized = true;
        }
        return hasPending;
    }
}
