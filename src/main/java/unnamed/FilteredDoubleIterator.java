/*
 * Wraps a double iterator and yields only the values that pass the predicate, reading one element
 * ahead. hasNext fetches and caches the next match. nextDouble hands that match out and clears the
 * cache, so the following call searches further.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Iterates over only those values of the source iterator that match the predicate.
 */
public class FilteredDoubleIterator extends PrimitiveIterators2.DoubleIterator {
    private final PrimitiveIterators2.DoubleIterator source;
    private final DoublePredicate predicate;
    private double nextValue;
    /**
     * This is true while nextValue and hasNextValue hold a lookahead that has not been consumed
     * yet. It keeps repeated hasNext calls from skipping elements.
     */
    private boolean fetched;
    private boolean hasNextValue;

    public FilteredDoubleIterator(PrimitiveIterators2.DoubleIterator source, DoublePredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    /**
     * Skips non-matching values. For example, a source of 1, 2, 3 with an even-number test stops
     * with nextValue set to 2.
     */
    private void advance() {
        while (source.hasNext()) {
            nextValue = source.nextDouble();
            if (predicate.test(nextValue)) {
                hasNextValue = true;
                return;
            }
        }
        hasNextValue = false;
    }

    @Override
    public double nextDouble() {
        if (!fetched) {
            hasNextValue = hasNext();
        }

        if (!hasNextValue) {
            throw new NoSuchElementException();
        }

        // Clearing the flag makes the next hasNext call advance past the value just returned.
        fetched = false;
        return nextValue;
    }

    @Override
    public boolean hasNext() {
        if (!fetched) {
            advance();
            fetched = true;
        }

        return hasNextValue;
    }
}
