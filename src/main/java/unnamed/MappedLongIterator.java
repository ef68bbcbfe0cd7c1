/*
 * Wraps another LongIterator and applies a LongOperator to each value as it is pulled, so mapping
 * is lazy and hasNext simply forwards to the source.
 */
package unnamed;

public class MappedLongIterator extends PrimitiveIterators2.LongIterator {

    private final PrimitiveIterators2.LongIterator iterator;
    private final LongOperator mapper;

    public MappedLongIterator(PrimitiveIterators2.LongIterator iterator, LongOperator mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public long nextLong() {
        return mapper.applyAsLong(iterator.nextLong());
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
