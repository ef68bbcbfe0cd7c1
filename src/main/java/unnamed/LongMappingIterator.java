/*
 * Yields the longs of a counting iterator, each passed through a mapper that also receives the
 * iterator's count.
 */
package unnamed;

public class LongMappingIterator extends PrimitiveIterators2.LongIterator {
    private final PrimitiveIterators3.CountingLongIterator iterator;
    private final IndexedLongMapper mapper;

    public LongMappingIterator(PrimitiveIterators3.CountingLongIterator countingLongIterator, IndexedLongMapper mapper) {
        this.iterator = countingLongIterator;
        this.mapper = mapper;
    }

    @Override
    public long nextLong() {
        // Java evaluates arguments left to right, so getCount is read before next advances the
        // iterator.
        return this.mapper.apply(this.iterator.getCount(), this.iterator.next());
    }

    @Override
    public boolean hasNext() {
        // Exhausted exactly when the wrapped iterator is.
        return this.iterator.hasNext();
    }
}
