/*
 * Lazily yields the elements of an indexed source, dropping the leading run that the predicate
 * accepts and passing on everything from the first rejected element onward, unchanged.
 */
package unnamed;

import com.annimon.stream.iterator.IndexedIterator;

public class TakeWhileIterator<T> extends LazyIterator2<T> {

    private final IndexedIterator<? extends T> iterator;
    private final IndexedPredicate<? super T> predicate;

    public TakeWhileIterator(IndexedIterator<? extends T> iterator, IndexedPredicate<? super T> predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // Only the first call runs the skip loop. If every element matched, hasValue ends false
        // and iteration stops.
        if (!fetched) {
            // Skip leading elements as long as the predicate holds
            while (hasValue = iterator.hasNext()) {
                int index = iterator.getIndex();
                T value = iterator.next();
                nextValue = value;
                if (!predicate.matchesAt(index, value)) {
                    return;
                }
            }
        }
        // Later calls pass each remaining element on without testing it: for 1, 2, 5, 1 with the
        // test value < 3, the output is 5, 1.
        if (hasValue) {
            if (!iterator.hasNext()) {
                hasValue = false;
                return;
            }
        } else {
            return;
        }
        nextValue = iterator.next();
    }
}
