/*
 * Wraps an iterator and yields its elements until one fails the predicate, setting the inherited
 * hasValue and nextValue fields on each step.
 */
package unnamed;

import java.util.Iterator;

public class FilteringIterator7<T> extends LazyIterator2<T> {
    private final Iterator<? extends T> delegate;
    private final ObjectPredicate<? super T> predicate;

    public FilteringIterator7(final Iterator<? extends T> delegate, final ObjectPredicate<? super T> predicate) {
        this.delegate = delegate;
        this.predicate = predicate;
    }

    // Ends the iteration at the first element that fails the predicate
    @Override
    public void computeNext() {
        // The && short-circuits, so the delegate is advanced only when it has an element; a
        // failing element is still stored in nextValue, but hasValue is false.
        this.hasValue = this.delegate.hasNext() && this.predicate.test(this.nextValue = this.delegate.next());
    }
}
