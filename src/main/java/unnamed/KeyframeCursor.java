/*
 * Passes through values from a source int iterator and ends once a fetched value satisfies the
 * filter.
 */
package unnamed;

public class KeyframeCursor extends PrimitiveIterators.IntIterator {
    private final PrimitiveIterators2.IntIterator iterator;
    private final IntPredicate filter;

    public KeyframeCursor(PrimitiveIterators2.IntIterator iterator, IntPredicate filter) {
        this.iterator = iterator;
        this.filter = filter;
    }

    @Override
    public void computeNext() {
        // Continues while the source has values and either nothing has been fetched yet or the
        // held value fails the filter.
        hasNextValue = iterator.hasNext() && (!fetched || !filter.test(nextValue));
        if (hasNextValue) {
            nextValue = iterator.next();
        }
    }
}
