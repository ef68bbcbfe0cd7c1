/*
 * Applies an indexed mapper to each element of an IndexedIterator, passing the element together
 * with the source's index.
 */
package unnamed;

import com.annimon.stream.iterator.IndexedIterator;

public class MappedIterator2<T, R> extends AbstractPrefetchIterator<R> {
    private final IndexedFunction<? super T, ? extends R> mapper;
    private final IndexedIterator<? extends T> source;
    public MappedIterator2(IndexedIterator<? extends T> source, IndexedFunction<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }
    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
    @Override
    public R computeNext() {
        // Java evaluates arguments left to right, so getIndex is read before next advances the
        // source.
        return mapper.apply(source.getIndex(), source.next());
    }
}
