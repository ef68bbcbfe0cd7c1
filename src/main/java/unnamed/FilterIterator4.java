/*
 * Drops the leading run of source elements that satisfy the predicate, then passes every later
 * element through untested. It uses the fetched, hasValue and nextValue fields of LazyIterator2.
 * For example, with source 1,2,5,1 and predicate x<3, it yields 5 and then 1.
 */
package unnamed;

import java.util.Iterator;

public class FilterIterator4<T> extends LazyIterator2<T> {
    private final Iterator<? extends T> iterator;
    private final ObjectPredicate<? super T> predicate;

    public FilterIterator4(final Iterator<? extends T> iterator,
                           final ObjectPredicate<? super T> predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // While fetched is false, matching elements are consumed, and the first element that fails
        // the test becomes the next value.
        if (!this.fetched) {
            // Skip leading elements while the predicate holds.
            while (this.hasValue = this.iterator.hasNext()) {
                this.nextValue = this.iterator.next();

                if (!this.predicate.test(this.nextValue)) {
                    return;
                }
            }
        }

        // Reached once fetched is set, or when the source ran out during skipping, in which case
        // hasValue is already false and no element is read.
        if (this.hasValue = this.hasValue && this.iterator.hasNext()) {
            this.nextValue = this.iterator.next();
        }
    }
}
