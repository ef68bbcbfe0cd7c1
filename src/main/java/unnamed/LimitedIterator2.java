/*
 * Yields at most limit elements from the source, counting each one handed out; a limit of zero or
 * less gives an empty iterator, e.g. limit 2 over a, b, c yields a and b.
 */
package unnamed;

import java.util.Iterator;

public class LimitedIterator2<T> extends AbstractPrefetchIterator<T> {
    private final Iterator<? extends T> source;
    private final long limit;

    private long position;

    public LimitedIterator2(Iterator<? extends T> source, long limit) {
        this.source = source;
        this.limit = limit;
        this.position = 0L;
    }

    @Override
    public boolean hasNext() {
        return position < limit && source.hasNext();
    }

    @Override
    public T computeNext() {
        position += 1L;
        return source.next();
    }
}
