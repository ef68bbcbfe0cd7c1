/*
 * Lazily filters an indexed source with a predicate that sees each element's index as well as its
 * value, storing the pulled element in nextValue and the match result in hasValue.
 */
package unnamed;

import com.annimon.stream.iterator.IndexedIterator;

public class FilterIterator3<T> extends LazyIterator2<T> {
    private final IndexedIterator<? extends T> source;
    private final IndexedPredicate<? super T> predicate;

    /**
     * nextValue is overwritten even when the predicate rejects the element.
     */
    @Override
    public void computeNext() {
        // The index is read before the source is advanced.
        this.hasValue = this.source.hasNext()
                && this.predicate.matchesAt(this.source.getIndex(), this.nextValue = this.source.next());
    }

    public FilterIterator3(IndexedIterator<? extends T> source, IndexedPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }
}
