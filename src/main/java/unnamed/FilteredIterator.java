/*
 * Yields the values of a source long iterator after dropping the leading run of values that the
 * predicate accepts. The first value it rejects is returned, and every later value passes through
 * untested. For source 1, 2, 5, 3 with predicate x < 3, the output is 5, 3.
 */
package unnamed;

public class FilteredIterator extends PrimitiveIterators.LongIterator {

    private final PrimitiveIterators2.LongIterator source;
    private final Predicate predicate;

    public FilteredIterator(PrimitiveIterators2.LongIterator source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // On the first pass, skip values while the predicate accepts them
        if (!this.fetched) {
            while (this.hasNextValue = this.source.hasNext()) {
                long j = this.source.next();
                this.nextValue = j;
                // The first rejected value stays in nextValue as the next element, and the
                // skipping ends.
                if (!this.predicate.test(j)) {
                    return;
                }
            }
        }
        // This runs on later calls and also when the skip loop drains the source; a false
        // hasNextValue stays false, so the source is not read again.
        this.hasNextValue = this.hasNextValue && this.source.hasNext();
        if (this.hasNextValue) {
            this.nextValue = this.source.next();
        }
    }
}
