/*
 * Adapts an int iterator into a long iterator lazily: each nextLong pulls the next int and
 * converts it with the mapper, and hasNext delegates, so exhaustion follows the source.
 */
package unnamed;

import com.annimon.stream.function.IntToLongFunction;

public class LongMappingIterator2 extends PrimitiveIterators2.LongIterator{
    private final PrimitiveIterators2.IntIterator iterator;
    private final IntToLongFunction mapper;

    public LongMappingIterator2(PrimitiveIterators2.IntIterator iterator, IntToLongFunction mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public long nextLong() {
        return mapper.applyAsLong(iterator.nextInt());
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
