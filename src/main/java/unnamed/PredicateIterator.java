/*
 * Lazy iterator over objects that decides whether another element exists by checking the source
 * iterator and the previously fetched value against a predicate.
 */
package unnamed;

import java.util.Iterator;

public class PredicateIterator<T> extends LazyIterator2<T> {
    private final Iterator<? extends T> iterator;

    private final ObjectPredicate<? super T> predicate;

    public PredicateIterator(Iterator<? extends T> it, ObjectPredicate<? super T> objectPredicate) {
        this.iterator = it;
        this.predicate = objectPredicate;
    }

    @Override
    public void computeNext() {
        boolean z;
        if (this.iterator.hasNext()) {
            // Example: if a value has already been fetched and it passes the predicate, hasValue
            // becomes false and iteration stops, even though the source still has elements;
            // otherwise the next source element is loaded.
            if (this.fetched && this.predicate.test(this.nextValue)) {
                z = false;
            } else {
                z = true;
            }
            this.hasValue = z;

            if (z) {
                this.nextValue = this.iterator.next();
                return;
            }
            return;
        }
        // An exhausted source always ends iteration, whatever was fetched before.
        this.hasValue = false;
    }
}
