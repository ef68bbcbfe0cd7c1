/*
 * Wraps a counting long iterator and yields only values whose position and value pass the
 * predicate. hasNext looks ahead to the next accepted element and caches it; nextLong hands it
 * out.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FilteredLongIterator2 extends PrimitiveIterators2.LongIterator {

    private final PrimitiveIterators3.CountingLongIterator source;
    private final IntLongPredicate predicate;

    /**
     * True once advance has run since the last nextLong, meaning hasNextValue and nextValue
     * describe the pending element.
     */
    private boolean hasPeeked;
    private boolean hasNextValue;
    private long nextValue;

    public FilteredLongIterator2(PrimitiveIterators3.CountingLongIterator source, IntLongPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    // Moves the source forward to the next element accepted by the predicate.
    private void advance() {
        while (source.hasNext()) {
            // The count is read before next(), so the predicate receives the position as it stood
            // before this element was taken.
            int index = source.getCount();
            long current = nextValue = source.next();
            if (predicate.test(index, current)) {
                hasNextValue = true;
                return;
            }
        }
        hasNextValue = false;
    }

    @Override
    public long nextLong() {
        if (!hasPeeked) {
            hasNextValue = hasNext();
        }

        if (!hasNextValue) {
            throw new NoSuchElementException();
        }
        // Clearing this makes the next hasNext advance again, while repeated hasNext calls never
        // skip elements.
        hasPeeked = false;
        return nextValue;
    }

    @Override
    public boolean hasNext() {
        if (!hasPeeked) {
            advance();
            hasPeeked = true;
        }
        return hasNextValue;
    }
}
