/*
 * Turns an object iterator into an int iterator lazily: each nextInt scores one source element
 * with mapper, and hasNext defers to the source.
 */
package unnamed;

import java.util.Iterator;

public class MappingIterator<T> extends PrimitiveIterators2.IntIterator {

    private final Iterator<? extends T> source;
    private final Scorer<? super T> mapper;

    public MappingIterator(Iterator<? extends T> source, Scorer<? super T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public int nextInt() {
        return mapper.score(source.next());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
