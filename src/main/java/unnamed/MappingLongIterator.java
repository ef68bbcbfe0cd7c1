/*
 * Adapts an object iterator into a long iterator, converting each element with the mapper only
 * when nextLong pulls it; hasNext and exhaustion follow the source iterator.
 */
package unnamed;

import java.util.Iterator;

public class MappingLongIterator<T> extends PrimitiveIterators2.LongIterator {
    private final Iterator<? extends T> iterator;
    private final LongConverter<? super T> mapper;

    public MappingLongIterator(Iterator<? extends T> iterator, LongConverter<? super T> mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public long nextLong() {
        return mapper.toLong(iterator.next());
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
