/*
 * Adapts an object iterator into a primitive double iterator. Each nextDouble pulls the next
 * source element and converts it with the mapper, and hasNext defers to the source, so mapping is
 * lazy.
 */
package unnamed;

import java.util.Iterator;

public class MappedDoubleIterator<T> extends PrimitiveIterators2.DoubleIterator {

    private final Iterator<? extends T> source;
    private final DoubleMapper<? super T> mapper;

    public MappedDoubleIterator(Iterator<? extends T> source, DoubleMapper<? super T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public double nextDouble() {
        return mapper.mapToDouble(source.next());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
